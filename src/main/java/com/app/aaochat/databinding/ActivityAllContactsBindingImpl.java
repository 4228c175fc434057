/*
 * Concrete binding for the all-contacts layout, which includes edittext_layout and binds no
 * variables of its own. The constructor maps the tree into five slots, wires the included binding
 * as a child, and then marks everything dirty. Dirty state is shared with the child:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass through to
 * includeEditTextLayout. A change the child reports as local field 0 sets bit 0x1 here.
 */
package com.app.aaochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sndkcorp.aaochat.R;

public class ActivityAllContactsBindingImpl extends ActivityAllContactsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits inside slot 0 (the root), and its binding lands in slot 1. The size 5
        // matches the slot count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"edittext_layout"},
            new int[] {1},
            new int[] {R.layout.edittext_layout});
        // Plain views take slots 2 to 4, after the root and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.txtNoContactFound, 3);
        sViewsWithIds.put(R.id.recycleViewRecent, 4);
    }

    public ActivityAllContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, include 1, toolbar 2, txtNoContactFound 3, recycleViewRecent 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAllContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the include. The root from slot 0 is passed as
        // linearParent.
        super(bindingComponent, root, 1
            , (com.app.aaochat.databinding.EdittextLayoutBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Makes this binding the container of the included one, so the child's rebinds are driven
        // from here and not scheduled on their own.
        setContainedBinding(this.includeEditTextLayout);
        this.linearParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag. The child is invalidated as well, so a full
                // rebind covers both.
                mDirtyFlags = 0x2L;
        }
        includeEditTextLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (includeEditTextLayout.hasPendingBindings()) {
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
        // The child receives the same owner, so any lifecycle-aware values inside the include
        // follow this screen's lifecycle.
        includeEditTextLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is observed. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeEditTextLayout((com.app.aaochat.databinding.EdittextLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeEditTextLayout(com.app.aaochat.databinding.EdittextLayoutBinding IncludeEditTextLayout, int fieldId) {
        // Only field id 0 from the child marks this binding dirty. For example, a call with (0,
        // child, 0) sets bit 0x1 and returns true, while any other field id returns false and
        // leaves the flags as they were.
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
            mDirtyFlags = 0;
        }
        // The flags are cleared first, under the lock. The child's pending bindings then run,
        // since this layout has none of its own to apply.
        executeBindingsOn(includeEditTextLayout);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeEditTextLayout
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
