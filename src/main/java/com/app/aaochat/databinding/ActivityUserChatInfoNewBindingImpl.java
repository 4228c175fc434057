/*
 * Fills the fields of ActivityUserChatInfoNewBinding from an inflated tree and keeps the rebind
 * bookkeeping ViewDataBinding expects. The public constructor has mapBindings walk the tree once
 * into a 23-slot array, using sViewsWithIds to route each view id to its slot, and the private
 * constructor casts each slot into its field. The layout has no variables or observed fields, so a
 * rebind does nothing but clear mDirtyFlags.
 */
package com.app.aaochat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sndkcorp.aaochat.R;

public class ActivityUserChatInfoNewBindingImpl extends ActivityUserChatInfoNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Routes each view id to a slot in the bindings array; for example R.id.imgPreview goes to
        // slot 22, which the private constructor casts to ShapeableImageView. Slot 0 has no entry
        // because mapBindings fills it with the tagged root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarChat, 1);
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.llMainView, 3);
        sViewsWithIds.put(R.id.toolbar_image, 4);
        sViewsWithIds.put(R.id.linearUserNotification, 5);
        sViewsWithIds.put(R.id.txtStarredMessage, 6);
        sViewsWithIds.put(R.id.linearEnableOnetoOne, 7);
        sViewsWithIds.put(R.id.txtEnableOnetoOne, 8);
        sViewsWithIds.put(R.id.switchEnableOnetoOne, 9);
        sViewsWithIds.put(R.id.linearUserList, 10);
        sViewsWithIds.put(R.id.linearParticipant, 11);
        sViewsWithIds.put(R.id.txtParticipats, 12);
        sViewsWithIds.put(R.id.searchViewInfo, 13);
        sViewsWithIds.put(R.id.linearAddMembers, 14);
        sViewsWithIds.put(R.id.recycleViewUserMemberList, 15);
        sViewsWithIds.put(R.id.txtMoreUser, 16);
        sViewsWithIds.put(R.id.txtClearGroup, 17);
        sViewsWithIds.put(R.id.txtDeleteChat, 18);
        sViewsWithIds.put(R.id.linearLeaveGroup, 19);
        sViewsWithIds.put(R.id.txtDeleteGroup, 20);
        sViewsWithIds.put(R.id.txtExitGroup, 21);
        sViewsWithIds.put(R.id.imgPreview, 22);
    }
    /**
     * Starts at -1, all bits set, so hasPendingBindings already reports true before the
     * constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityUserChatInfoNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is one more than the highest slot in sViewsWithIds (22), covering slots 0 to 22;
        // adding a view at slot 23 would require raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityUserChatInfoNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the root's tag that mapBindings read to place it, then setRootTag records this
        // binding on the root so a later bind of the same view finds it.
        this.cordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which is written here and in executeBindings and read in
        // hasPendingBindings, possibly on different threads.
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
        // There are no observed local fields, so a change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags, as there are no values to push into views; hasPendingBindings
        // then returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
