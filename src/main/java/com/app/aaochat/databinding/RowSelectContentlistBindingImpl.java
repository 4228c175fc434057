/*
 * Builds the concrete binding for row_select_contentlist by finding its views once and passing
 * them to the abstract parent. mapBindings fills a 9-slot array, with slot 0 for the root
 * LinearLayout and slots 1 to 8 from the static id table, and the private constructor casts each
 * slot into the parent's fields. Nothing is bound into the views, so the dirty flags only track
 * whether a rebind was requested.
 */
package com.app.aaochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public class RowSelectContentlistBindingImpl extends RowSelectContentlistBinding  {

    /**
     * Null means there are no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots must be unique and below 9, because slot 0 is taken by the root.
        sViewsWithIds.put(R.id.imgUserRecent, 1);
        sViewsWithIds.put(R.id.closeSelectItem, 2);
        sViewsWithIds.put(R.id.txtTeam, 3);
        sViewsWithIds.put(R.id.txtUserNameRecent, 4);
        sViewsWithIds.put(R.id.txtUserMessageRecent, 5);
        sViewsWithIds.put(R.id.linearTimeCounter, 6);
        sViewsWithIds.put(R.id.txtTimeRecent, 7);
        sViewsWithIds.put(R.id.txtCounterMessageRecent, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowSelectContentlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus the 8 table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowSelectContentlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: the first is bindings[2],
        // closeSelectItem, and linearTimeCounter comes from slot 6.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.app.aaochat.customview.EmojiconTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's inflation marker tag so the view is not handled again as unbound.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind on it returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 marks a full rebind as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value counts as pending.
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags ends the pending state until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
