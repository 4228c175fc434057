/*
 * Wires the id'd views of the share-location screen into binding slots and passes them, cast to
 * their expected types, to ActivityShareLocationBinding. There are eighteen id'd views plus the
 * root LinearLayout, which stays private. Nothing is bound from variables or observed fields, so
 * one dirty flag holds all binding state. invalidateAll raises it, hasPendingBindings reads it and
 * executeBindings clears it, all under the instance lock.
 */
package com.app.aaochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sndkcorp.aaochat.R;

public class ActivityShareLocationBindingImpl extends ActivityShareLocationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot from 1 to 18, in the order listed; slot 0 is the root. That is
        // why nineteen slots are requested below.
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.conslyt, 3);
        sViewsWithIds.put(R.id.map_layout, 4);
        sViewsWithIds.put(R.id.img_marker_bg, 5);
        sViewsWithIds.put(R.id.imgMarker, 6);
        sViewsWithIds.put(R.id.toggle_map_type, 7);
        sViewsWithIds.put(R.id.card_title, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.current_location_title, 10);
        sViewsWithIds.put(R.id.current_address, 11);
        sViewsWithIds.put(R.id.recycle_nearbylocation, 12);
        sViewsWithIds.put(R.id.rel_live_location, 13);
        sViewsWithIds.put(R.id.tv_time_one, 14);
        sViewsWithIds.put(R.id.tv_time_two, 15);
        sViewsWithIds.put(R.id.tv_time_three, 16);
        sViewsWithIds.put(R.id.edt_location_comment, 17);
        sViewsWithIds.put(R.id.imgSendChatMessage, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityShareLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills each slot with the view whose id
        // appears in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityShareLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order. The first
        // argument is slot 8, the view with id card_title, cast to CardView, and the last of the
        // AppBarLayout-to-end run starts with slot 1, the topbar. A layout view whose type differs
        // from its cast throws ClassCastException here, for example a plain Button at
        // toggle_map_type, which is slot 7 and expects a ToggleButton.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.ToggleButton) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        // The root is held only so its layout tag can be cleared; no public field exposes it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the tag is cleared, this binding is stored on the root so it can be looked up from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, standing for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is locked because executeBindings may clear the flag from another call.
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
            // With no expressions to evaluate, a rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
