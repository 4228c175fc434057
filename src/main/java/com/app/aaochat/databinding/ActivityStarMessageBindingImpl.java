/*
 * Binds the star-message screen's views to one object, so callers reach each widget through a
 * typed field instead of looking it up. Two static tables give each view a slot. The constructor
 * fills a slot array from the inflated tree in one walk, passes the slots to the parent
 * constructor and wires in the nested toolbar layout as a child binding. A bit field records what
 * needs rebinding: change callbacks set bits, invalidateAll resets them, and executeBindings
 * clears them and rebinds only the nested toolbar.
 */
package com.app.aaochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityStarMessageBindingImpl extends ActivityStarMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 32 is the length of the slot array that mapBindings fills: slot 0 holds the root, slot 1
        // the toolbar, slot 2 the included binding, and slots 3 to 31 the views listed below. The
        // count must grow if a slot is added.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        // The view in slot 1 hosts one include, chat_toolbar, and that include's binding is placed
        // in slot 2; the three arrays line up by position.
        sIncludes.setIncludes(1, 
            new String[] {"chat_toolbar"},
            new int[] {2},
            new int[] {com.sndkcorp.aaochat.R.layout.chat_toolbar});
        // Each entry sends the view with that id to a fixed slot, which is the index the
        // constructor reads it from; for example tabs lands in bindings[4] and is passed on as a
        // TabLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.topbar, 3);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.tabs, 4);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.frameLayoutSearch, 5);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.frameLayoutSearch_small, 6);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.tv_search_result, 7);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.iv_chat_search_show, 8);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.iv_chat_search_cancel_small, 9);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.frameLayoutSearch_details, 10);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.et_chat_search, 11);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.sp_chat_search_user124, 12);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.sPchatSearchUser, 13);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.imgClear, 14);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.et_chat_search_start_date, 15);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.et_chat_search_end_date, 16);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.tv_chat_search_object, 17);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.btn_chat_search, 18);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.btn_chat_search_cancel, 19);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.nsv_star, 20);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.recycleViewStarMessage, 21);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.recycleViewSearchMessage, 22);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.txtNodata, 23);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.rel_start_filter, 24);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.relativeLayout, 25);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.edt_search_tag, 26);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.ivClearSearchLable, 27);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.recycler_view, 28);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.ll_bottom, 29);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.txt_filter, 30);
        sViewsWithIds.put(com.sndkcorp.aaochat.R.id.txt_close, 31);
    }

    public ActivityStarMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityStarMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, here only the included toolbar, which is
        // field 0 in onFieldChange. The casts follow the parent constructor's parameter order, not
        // slot order, so bindings[18] comes first.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[26]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[15]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.app.aaochat.databinding.ChatToolbarBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[25]
            , (com.chivorn.smartmaterialspinner.SmartMaterialSpinner) bindings[13]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[12]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            );
        // Marks the included binding as contained by this one, so its rebinds go through this
        // binding.
        setContainedBinding(this.includeChatToolbar);
        // Root and toolbar are located by tag rather than by id, so their tags are cleared once
        // the views sit in their fields.
        this.linearstarMessage.setTag(null);
        this.toolbarStar.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and requests a pass, so the toolbar is bound once even if nothing
        // changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so a pending 0x1 is dropped and only flag
                // 1, the invalidate-all bit, remains. The lock is the same monitor the change
                // callbacks use.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated before requestRebind, so the scheduled pass finds it dirty as
        // well.
        includeChatToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction this reads 0x2, so the result stays true until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeChatToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: the id and value are ignored, and every call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is also passed to the include, so both bindings observe under the same owner.
        includeChatToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeChatToolbar((com.app.aaochat.databinding.ChatToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeChatToolbar(com.app.aaochat.databinding.ChatToolbarBinding IncludeChatToolbar, int fieldId) {
        // fieldId 0 is the catch-all id meaning the whole object changed; it turns a pending 0x2
        // into 0x3. Any other field id returns false.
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
            // The flags are cleared before the work, so a callback that fires during the pass sets
            // a fresh bit instead of being wiped by this reset.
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
