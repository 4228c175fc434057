/*
 * Builds the concrete binding for row_recent_view by finding its views once and handing them to
 * the abstract parent. A static table gives each view id a slot number. The public constructor has
 * mapBindings fill a 19-slot array, with slot 0 for the root LinearLayout and slots 1 to 18 from
 * the table, and the private constructor casts each slot into the parent's fields. Nothing is
 * bound into the views, so the dirty-flag cycle only records that a rebind was requested and
 * clears the record when executeBindings runs.
 */
package com.app.aaochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public class RowRecentViewBindingImpl extends RowRecentViewBinding  {

    /**
     * Null tells mapBindings that this layout contributes no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must be unique and below the 19 passed to mapBindings, because slot 0 is
        // taken by the root view.
        sViewsWithIds.put(R.id.imgUserRecent, 1);
        sViewsWithIds.put(R.id.closeSelectItem, 2);
        sViewsWithIds.put(R.id.imgAutoClear, 3);
        sViewsWithIds.put(R.id.txtTeam, 4);
        sViewsWithIds.put(R.id.txtUserNameRecent, 5);
        sViewsWithIds.put(R.id.iv_mute, 6);
        sViewsWithIds.put(R.id.txtCounterMessageRecent, 7);
        sViewsWithIds.put(R.id.iv_pin, 8);
        sViewsWithIds.put(R.id.txtAddContact, 9);
        sViewsWithIds.put(R.id.iv_flag, 10);
        sViewsWithIds.put(R.id.txtUserMessageRecent, 11);
        sViewsWithIds.put(R.id.txtUserDraft, 12);
        sViewsWithIds.put(R.id.txtTimeRecent, 13);
        sViewsWithIds.put(R.id.linearCall, 14);
        sViewsWithIds.put(R.id.iv_audio, 15);
        sViewsWithIds.put(R.id.iv_video, 16);
        sViewsWithIds.put(R.id.linearTimeCounter, 17);
        sViewsWithIds.put(R.id.txtShareContact, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowRecentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root slot plus the 18 table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RowRecentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the first argument is
        // bindings[2], the closeSelectItem view, and ivAudio comes from slot 15.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.app.aaochat.customview.EmojiconTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag the root view had when it was inflated, so a later scan of this
        // tree does not treat it as unbound.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, which lets a later bind call on the same view
        // return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flags to 1 marks a full rebind as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every variable id and stores nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work; after this hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
