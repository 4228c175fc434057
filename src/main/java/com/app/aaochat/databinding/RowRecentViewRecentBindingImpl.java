/*
 * Builds the concrete binding for row_recent_view_recent by finding its views once and passing
 * them to the abstract parent. The static table gives each view id a slot. mapBindings fills an
 * 18-slot array, with slot 0 for the root LinearLayout and slots 1 to 17 from the table, and the
 * private constructor casts the slots into the parent's fields. Nothing is bound into the views,
 * so the dirty flags only track whether a rebind was requested.
 */
package com.app.aaochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public class RowRecentViewRecentBindingImpl extends RowRecentViewRecentBinding  {

    /**
     * Null means mapBindings looks for no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots differ from the row_recent_view table (iv_mute is 15 here and 6 there), so this
        // table cannot be shared between the two bindings.
        sViewsWithIds.put(R.id.imgUserRecent, 1);
        sViewsWithIds.put(R.id.closeSelectItem, 2);
        sViewsWithIds.put(R.id.iv_pin, 3);
        sViewsWithIds.put(R.id.txtTeam, 4);
        sViewsWithIds.put(R.id.txtUserNameRecent, 5);
        sViewsWithIds.put(R.id.txtUserDraft, 6);
        sViewsWithIds.put(R.id.iv_flag, 7);
        sViewsWithIds.put(R.id.txtUserMessageRecent, 8);
        sViewsWithIds.put(R.id.txtAddContact, 9);
        sViewsWithIds.put(R.id.linearCall, 10);
        sViewsWithIds.put(R.id.iv_audio, 11);
        sViewsWithIds.put(R.id.iv_video, 12);
        sViewsWithIds.put(R.id.linearTimeCounter, 13);
        sViewsWithIds.put(R.id.txtShareContact, 14);
        sViewsWithIds.put(R.id.iv_mute, 15);
        sViewsWithIds.put(R.id.txtCounterMessageRecent, 16);
        sViewsWithIds.put(R.id.txtTimeRecent, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowRecentViewRecentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root slot plus the 17 table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private RowRecentViewRecentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: the first is bindings[2],
        // closeSelectItem, and txtTimeRecent comes from slot 17.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.app.aaochat.customview.EmojiconTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the inflation marker tag on the root so it is not handled again as an unbound
        // view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on it returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 marks a full rebind as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both the all-ones start value and 1 report pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all that executeBindings does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
