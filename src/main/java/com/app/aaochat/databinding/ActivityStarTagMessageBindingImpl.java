/*
 * Fills the star-tag screen's binding fields by mapping its inflated views into an 11-slot array,
 * and tracks rebinding for its only dynamic part, the nested toolbar binding. Static tables fix a
 * slot for each id-bearing view and for the include. The constructor walks the tree once, hands
 * the slots to the parent, wires the include in as a child and schedules the first pass. Toolbar
 * change callbacks set a dirty bit, invalidateAll resets the flags to the invalidate-all bit, and
 * executeBindings clears them and rebinds the toolbar.
 */
package com.app.aaochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityStarTagMessageBindingImpl extends ActivityStarTagMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 11 slots: the root at 0, the toolbar at 1, the included binding at 2 and the
        // eight id views at 3 to 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The view in slot 1 hosts the chat_toolbar include, whose binding is placed in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"chat_toolbar"},
            new int[] {2},
            new int[] {com.sndkcorp.aaochat.R.layout.chat_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the searchView id maps to slot 6, which the constructor casts to
        // ContactsCompletionView.
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.appbar, 3);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.nsv_star, 4);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.recycleViewStarMessage, 5);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.searchView, 6);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.recycler_view, 7);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.ll_bottom, 8);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.btn_star, 9);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.btn_cancel, 10);
    }

    public ActivityStarTagMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityStarTagMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single observed field, local field 0 in onFieldChange. Casts follow
        // parameter order, so btnCancel comes from slot 10 before btnStar from slot 9.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (com.app.aaochat.databinding.ChatToolbarBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.app.aaochat.customview.autocomplete.ContactsCompletionView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Makes the include contained by this binding, so its rebinds are routed through here.
        setContainedBinding(this.includeChatToolbar);
        // These two views are found by tag, not by id, and the tags are cleared once the fields
        // hold them.
        this.linearstarMessage.setTag(null);
        this.toolbarStar.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and requests a pass, so the toolbar is bound at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, dropping a pending 0x1, under the same lock the
                // change callbacks take.
                mDirtyFlags = 0x2L;
        }
        includeChatToolbar.invalidateAll();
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
        if (includeChatToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and any id or value yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeChatToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeChatToolbar((com.app.aaochat.databinding.ChatToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeChatToolbar(com.app.aaochat.databinding.ChatToolbarBinding IncludeChatToolbar, int fieldId) {
        // Only the catch-all field id 0 marks the include dirty; for example, 0x2 becomes 0x3.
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
            // The flags are reset before rebinding, so a callback during the pass leaves its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeChatToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeChatToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
