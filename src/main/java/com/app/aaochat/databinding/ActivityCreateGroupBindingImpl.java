/*
 * Fills ActivityCreateGroupBinding's fields from a 10-slot array that mapBindings builds from the
 * inflated tree, and keeps the included search list binding in step. The root LinearLayout takes
 * slot 0, the include slot 1 and the id-only views slots 2 to 9. One bit mask, mDirtyFlags, is
 * shared by invalidateAll, onFieldChange, hasPendingBindings and executeBindings under the
 * instance lock. Besides handling its own bit, each of these also reaches into the search list
 * binding.
 */
package com.app.aaochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCreateGroupBindingImpl extends ActivityCreateGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: index 0 for the root, 1 for the include, and 2 to 9 for the views listed
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // search_userlist is included directly under the root view at index 0, and its binding is
        // stored at index 1.
        sIncludes.setIncludes(0, 
            new String[] {"search_userlist"},
            new int[] {1},
            new int[] {com.sndkcorp.aaochat.R.layout.search_userlist});
        // Each id maps to the slot the constructor casts, so the two must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.editGroupMember, 2);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.editSearchMember, 3);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.recycleViewSelectMember, 4);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.viewBackground, 5);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.recycleViewMemberList, 6);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.progressCreateGroup, 7);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.floatingNext, 8);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.txtNoGroup, 9);
    }

    /**
     * Every bit starts set, so the binding counts as pending until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityCreateGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCreateGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, the search list include, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (com.app.aaochat.databinding.SearchUserlistBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[5]
            );
        // Links the include to this parent, so its rebind requests go through this binding.
        setContainedBinding(this.includeSearchUserList);
        // Clears the mapping tag on the root layout before setRootTag stores this binding on it.
        this.linearCreateGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After this assignment only the invalidate-all bit 0x2 is set, whatever was
                // pending before.
                mDirtyFlags = 0x2L;
        }
        // The include's dirty state is kept separately, so it is invalidated here as well.
        includeSearchUserList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if either this mask or the include has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeSearchUserList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id, stores nothing and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeSearchUserList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 is recognised; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeSearchUserList((com.app.aaochat.databinding.SearchUserlistBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeSearchUserList(com.app.aaochat.databinding.SearchUserlistBinding IncludeSearchUserList, int fieldId) {
        // fieldId 0 sets bit 0x1 and reports a change; any other fieldId is ignored.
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
            // Cleared before the include is bound, so changes made during the pass set new bits
            // rather than being lost.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings immediately, inside this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeSearchUserList);
    }
    /* flag mapping
        flag 0 (0x1L): includeSearchUserList
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
