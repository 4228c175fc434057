/*
 * Finds the eleven id'd views of activity_profile_picture, stores them in twelve binding slots and
 * passes them to the base. The root LinearLayout stays private. No variables or observed fields
 * are declared, so the binding keeps only one dirty flag. invalidateAll raises it and
 * executeBindings clears it, both under the instance lock.
 */
package com.app.aaochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sndkcorp.aaochat.R;

public class ActivityProfilePictureBindingImpl extends ActivityProfilePictureBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 11 go to the id'd views and slot 0 is the root, hence twelve slots requested
        // from mapBindings.
        sViewsWithIds.put(R.id.imgBackChatMessage, 1);
        sViewsWithIds.put(R.id.img_share, 2);
        sViewsWithIds.put(R.id.iv_activity_profile_picture, 3);
        sViewsWithIds.put(R.id.vv_activity_profile_player, 4);
        sViewsWithIds.put(R.id.pb_activity_profile_picture, 5);
        sViewsWithIds.put(R.id.ll_profile_bottom, 6);
        sViewsWithIds.put(R.id.iv_image_share, 7);
        sViewsWithIds.put(R.id.iv_image_forward, 8);
        sViewsWithIds.put(R.id.iv_image_edit, 9);
        sViewsWithIds.put(R.id.relative_layout_send, 10);
        sViewsWithIds.put(R.id.iv_image_send, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityProfilePictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityProfilePictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the base's parameter order. For example, ivImageEdit is the
        // base's fourth view but comes from slot 9, and ivImageSend, sixth, comes from slot 11.
        // Each cast throws ClassCastException if the layout holds a different view type at that
        // id.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.VideoView) bindings[4]
            );
        // The root is kept privately, only so its layout tag can be cleared on the next line.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later lookup of that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one flag and asks the base for a rebind.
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
            // There are no expressions, so clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
