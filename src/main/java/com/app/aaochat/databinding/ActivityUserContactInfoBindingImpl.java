/*
 * Fills the fields of ActivityUserContactInfoBinding from an inflated tree and tracks whether a
 * rebind is pending. mapBindings walks the tree once into a 16-slot array guided by sViewsWithIds,
 * and the private constructor casts each slot into its field. Since nothing is bound or observed,
 * invalidateAll only raises mDirtyFlags and schedules a rebind, and executeBindings lowers it
 * again.
 */
package com.app.aaochat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public class ActivityUserContactInfoBindingImpl extends ActivityUserContactInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Routes view ids to slots; for example R.id.iv_profile_picture goes to slot 4, which
        // becomes ivProfilePicture as a ShapeableImageView. Slot 0, the root linearParent, comes
        // from its tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarChatInfo, 1);
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.llMainView, 3);
        sViewsWithIds.put(R.id.iv_profile_picture, 4);
        sViewsWithIds.put(R.id.contact_info, 5);
        sViewsWithIds.put(R.id.txtcopyNumber, 6);
        sViewsWithIds.put(R.id.txtUserName, 7);
        sViewsWithIds.put(R.id.img_call, 8);
        sViewsWithIds.put(R.id.img_video, 9);
        sViewsWithIds.put(R.id.ll_create_new_contact, 10);
        sViewsWithIds.put(R.id.ll_group_lbl, 11);
        sViewsWithIds.put(R.id.txtCommonGroups, 12);
        sViewsWithIds.put(R.id.recycleView, 13);
        sViewsWithIds.put(R.id.txtMoreCommonGroup, 14);
        sViewsWithIds.put(R.id.imgPreview, 15);
    }
    /**
     * Starts with all bits set, so a pending rebind is reported even before invalidateAll sets it
     * to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityUserContactInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one past the highest slot in sViewsWithIds (15), giving slots 0 to 15; a new slot
        // would require a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityUserContactInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        // Clears the tag mapBindings used to find the root, then setRootTag stores this binding on
        // the root so binding that view again returns it.
        this.linearParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards mDirtyFlags, which is shared with hasPendingBindings and executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing needs pushing into views, so a rebind only resets the flags and
        // hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
