/*
 * Fills the sub-group screen's binding fields from an 11-slot array and keeps rebind state for its
 * one dynamic part, the nested search-list binding. Two static tables fix where the include and
 * each id-bearing view land. The constructor maps the tree once, passes the slots up, links the
 * include as a child and schedules a first pass. A change to the include sets bit 0x1,
 * invalidateAll resets the flags to 0x2, and executeBindings clears them and rebinds only the
 * include.
 */
package com.app.aaochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySubGroupBindingImpl extends ActivitySubGroupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 11 slots: the root at 0, the toolbar at 1, the search-list binding at 2 and
        // the eight id views at 3 to 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The view in slot 1 holds the search_userlist include, whose binding is placed in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"search_userlist"},
            new int[] {2},
            new int[] {com.sndkcorp.aaochat.R.layout.search_userlist});
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, switchOneWay maps to slot 7 and reaches the parent constructor as a
        // SwitchCompat.
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.imgGroupCreate, 3);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.editGroupName, 4);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.ll_switchOneWay, 5);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.tv_one_way_mode, 6);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.switchOneWay, 7);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.ll_switchBroadcast, 8);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.switchBroadcast, 9);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.recycleViewSelectList, 10);
    }

    public ActivitySubGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySubGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the include at local field 0. Casts follow parameter
        // order, so editGroupName from slot 4 precedes imgGroupCreate from slot 3, and the root
        // from slot 0 becomes linearSubGroup.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.app.aaochat.databinding.SearchUserlistBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Marks the include as contained by this binding, so its rebinds are routed through here.
        setContainedBinding(this.includeSearchUserList);
        // The root and toolbar are found by tag rather than by id, so those tags are cleared now
        // that the fields hold the views.
        this.linearSubGroup.setTag(null);
        this.toolbarRecent.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and requests a pass, so the include is bound at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing drops a pending 0x1; this uses the same lock as the
                // change callbacks.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated before requestRebind, so the coming pass sees it dirty.
        includeSearchUserList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending inside the include also counts as pending here.
        if (includeSearchUserList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept; every id and value yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded, so the include observes under the same owner as this binding.
        includeSearchUserList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeSearchUserList((com.app.aaochat.databinding.SearchUserlistBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeSearchUserList(com.app.aaochat.databinding.SearchUserlistBinding IncludeSearchUserList, int fieldId) {
        // Only the catch-all field id 0 marks the include dirty; for example, a pending 0x2
        // becomes 0x3.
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
            // The flags are cleared first, so a change arriving mid-pass leaves a bit for the next
            // pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeSearchUserList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeSearchUserList
        flag 1 (0x2L): null
    flag mapping end*/
}
