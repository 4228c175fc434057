/*
 * Binds activity_signup, whose root holds one included layout with its own binding. The parent
 * adopts that binding as a contained child and forwards invalidation, pending checks, execution
 * and lifecycle owner to it. It also observes the child as local field 0, so a change reported
 * with field id 0 marks the parent dirty. mDirtyFlags is shared by these methods and guarded by
 * the instance lock.
 */
package com.app.aaochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sndkcorp.aaochat.R;

public class ActivitySignupBindingImpl extends ActivitySignupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        // Sized for two slots. The include sits inside slot 0, the root, and its binding goes to
        // slot 1, built from the content_signup layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"content_signup"},
            new int[] {1},
            new int[] {R.layout.content_signup});
    }

    public ActivitySignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are requested: the root and the included binding, and no plain id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivitySignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 makes room to observe the included binding as local field 0.
        super(bindingComponent, root, 1
            , (com.app.aaochat.databinding.ContentSignupBinding) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        // Registers this binding as the child's container, so the child's changes are routed
        // through this one.
        setContainedBinding(this.includeContentSignup);
        this.linearLogin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 stands for invalidateAll; flag 0 is kept for changes in the included
                // binding.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind covers the included views.
        includeContentSignup.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent is pending if either its own flags or the child's are set.
        if (includeContentSignup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child, so both bindings follow one lifecycle.
        includeContentSignup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeContentSignup((com.app.aaochat.databinding.ContentSignupBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeContentSignup(com.app.aaochat.databinding.ContentSignupBinding IncludeContentSignup, int fieldId) {
        // Only field id 0 marks the parent dirty, setting flag 0x1; other field ids are ignored
        // and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared first, and then the child's pending bindings are executed.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeContentSignup);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeContentSignup
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
