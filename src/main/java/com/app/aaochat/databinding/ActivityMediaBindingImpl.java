/*
 * Concrete binding for activity_media that resolves the view tree into a fixed slot array once and
 * hands those slots to the abstract parent's fields. Rebinding work is forwarded to the included
 * edit-text binding. The layout has no variables or expressions of its own, so the dirty flags
 * only decide whether the included binding needs to run; invalidateAll, onFieldChange and
 * executeBindings set and clear the same mDirtyFlags under the instance lock.
 */
package com.app.aaochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sndkcorp.aaochat.R;

public class ActivityMediaBindingImpl extends ActivityMediaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Records that the view in slot 1 contains an include of edittext_layout whose binding
        // lands in slot 2; the 20 matches the slot array size passed to mapBindings in the
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"edittext_layout"},
            new int[] {2},
            new int[] {R.layout.edittext_layout});
        // Maps each view id to its slot, here 3 through 19, while slot 0 is the root, slot 1 the
        // app bar and slot 2 the included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.tab_media, 5);
        sViewsWithIds.put(R.id.tab_video, 6);
        sViewsWithIds.put(R.id.tab_audio, 7);
        sViewsWithIds.put(R.id.tab_documents, 8);
        sViewsWithIds.put(R.id.tab_links, 9);
        sViewsWithIds.put(R.id.recycleViewRecent, 10);
        sViewsWithIds.put(R.id.txtNodata, 11);
        sViewsWithIds.put(R.id.recycleViewRecentLink, 12);
        sViewsWithIds.put(R.id.ll_bottom, 13);
        sViewsWithIds.put(R.id.action_message_delete, 14);
        sViewsWithIds.put(R.id.action_message_forward, 15);
        sViewsWithIds.put(R.id.action_message_share, 16);
        sViewsWithIds.put(R.id.action_message_cancel, 17);
        sViewsWithIds.put(R.id.action_message_done, 18);
        sViewsWithIds.put(R.id.edtMessageChat, 19);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;

    public ActivityMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from the slot recorded above, so toolbar comes from slot 3 and the
        // root LinearLayout from slot 0; the 1 is the count of observed local fields, with the
        // included binding as field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (com.app.aaochat.utils.customview.MentionEditText) bindings[19]
            , (com.app.aaochat.databinding.EdittextLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.google.android.material.tabs.TabItem) bindings[7]
            , (com.google.android.material.tabs.TabItem) bindings[8]
            , (com.google.android.material.tabs.TabItem) bindings[9]
            , (com.google.android.material.tabs.TabItem) bindings[5]
            , (com.google.android.material.tabs.TabItem) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Registers the include so that its change notifications arrive in onFieldChange as local
        // field 0.
        setContainedBinding(this.includeEditTextLayout);
        this.linearMedia.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so the binding can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no variable behind it (see the mapping at the end);
                // assigning it replaces any pending bits and forces the next pass to run.
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own flags, so it must be invalidated separately before the rebind
        // is scheduled.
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
        // Pending work in the include counts as pending here too, even when this binding's own
        // flags are clear.
        if (includeEditTextLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeEditTextLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeEditTextLayout((com.app.aaochat.databinding.EdittextLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeEditTextLayout(com.app.aaochat.databinding.EdittextLayoutBinding IncludeEditTextLayout, int fieldId) {
        // 0 means every field of the included binding changed
        if (fieldId == 0) {
            // Sets bit 0x1 under the lock; returning true lets the superclass schedule a rebind,
            // while any other fieldId is ignored.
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
            // Flags are cleared before the include runs, so a change arriving during that run sets
            // a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeEditTextLayout);
    }

    /* flag mapping
        flag 0 (0x1L): includeEditTextLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
