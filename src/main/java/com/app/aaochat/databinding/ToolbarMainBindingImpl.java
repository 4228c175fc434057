/*
 * Concrete binding for toolbar_main. A static table assigns twelve view ids to slots 1 to 12, and
 * mapBindings collects them, plus the root LinearLayout at slot 0, into a thirteen-slot array. The
 * private constructor casts each slot to its widget type and passes them in the superclass's
 * alphabetical order. The layout has no variables, so the rebind cycle is just invalidateAll
 * setting bit 0 and executeBindings clearing it.
 */
package com.app.aaochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sndkcorp.aaochat.R;

public class ToolbarMainBindingImpl extends ToolbarMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The constructor reads slot numbers, not view ids: imgBackChatMessage is at slot 1 and
        // img_more_toolbar at slot 12.
        sViewsWithIds.put(R.id.imgBackChatMessage, 1);
        sViewsWithIds.put(R.id.txt_tab_name_toolbar, 2);
        sViewsWithIds.put(R.id.framlayout_down, 3);
        sViewsWithIds.put(R.id.iv_counter, 4);
        sViewsWithIds.put(R.id.txtDraft, 5);
        sViewsWithIds.put(R.id.img_refresh_toolbar, 6);
        sViewsWithIds.put(R.id.img_audio_call, 7);
        sViewsWithIds.put(R.id.img_group_call, 8);
        sViewsWithIds.put(R.id.action_add_contact, 9);
        sViewsWithIds.put(R.id.action_add_group, 10);
        sViewsWithIds.put(R.id.action_add_all, 11);
        sViewsWithIds.put(R.id.img_more_toolbar, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ToolbarMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: twelve ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ToolbarMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument, actionAddAll, comes from slot 11 and the last, txtTabNameToolbar,
        // from slot 2. Each cast must match the widget type in the layout, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with bit 0 and asks for one rebind,
        // so hasPendingBindings is true until that rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since no view property depends on data here.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
