/*
 * Binds a screen whose root includes the toolbar_main layout as a nested binding. The static
 * tables place the included toolbar in slot 1 and three views in slots 2 to 4, and the constructor
 * casts those slots into the parent's fields. A 64-bit dirty mask uses bit 0 for changes reported
 * by the toolbar binding and bit 1 for a full invalidation. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on the toolbar binding, so the two are
 * refreshed and queried together.
 */
package com.app.aaochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sndkcorp.aaochat.R;

public class GroupcontactFragmentBindingImpl extends GroupcontactFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in all; setIncludes(0, ...) states the include sits inside the view in slot
        // 0, the root, and that the toolbar_main binding goes to slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_main"},
            new int[] {1},
            new int[] {R.layout.toolbar_main});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.txt_no_records, 3);
        sViewsWithIds.put(R.id.container1, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public GroupcontactFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GroupcontactFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, which onFieldChange maps to the toolbar
        // binding.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (com.app.aaochat.databinding.ToolbarMainBinding) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Registers this binding as the toolbar binding's container, so the toolbar's changes can
        // reach onFieldChange as local field 0.
        setContainedBinding(this.includeToolBarMain);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 only, dropping the all-ones start value; the toolbar binding is
                // invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        includeToolBarMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind counts as pending if either binding's mask is non-zero, even when this
        // binding's own mask is 0.
        if (includeToolBarMain.hasPendingBindings()) {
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
        includeToolBarMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolBarMain((com.app.aaochat.databinding.ToolbarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolBarMain(com.app.aaochat.databinding.ToolbarMainBinding IncludeToolBarMain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: after construction the mask is 0x2; a change with fieldId 0 ORs in
                    // 0x1 to give 0x3, and executeBindings later resets it to 0. Other field ids
                    // return false and leave the mask unchanged.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending work after this binding's own mask is cleared.
        executeBindingsOn(includeToolBarMain);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolBarMain
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
