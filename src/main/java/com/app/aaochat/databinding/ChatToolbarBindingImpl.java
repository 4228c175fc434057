/*
 * Constructs this binding from an inflated tree. mapBindings fills a 27-slot array, with the root
 * at slot 0 and the 26 ids in sViewsWithIds at slots 1 to 26, and the private constructor casts
 * each slot to the base constructor's parameter types. The binding has no variables and observes
 * no fields, so its only state is the dirty flag, which invalidateAll sets and executeBindings
 * clears. ActivityStarMessageBinding holds a binding of the base type for its included toolbar.
 */
package com.app.aaochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sndkcorp.aaochat.R;

public class ChatToolbarBindingImpl extends ChatToolbarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order of the ids here. Each must be unique and smaller than the
        // array size given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgBackChatMessage, 1);
        sViewsWithIds.put(R.id.linear_user_toolbar, 2);
        sViewsWithIds.put(R.id.img_user_chat_message, 3);
        sViewsWithIds.put(R.id.txt_user_name_chat_message, 4);
        sViewsWithIds.put(R.id.ll_subtitle, 5);
        sViewsWithIds.put(R.id.txt_is_typing_chat, 6);
        sViewsWithIds.put(R.id.txt_user_status, 7);
        sViewsWithIds.put(R.id.search_chat_message, 8);
        sViewsWithIds.put(R.id.linear_user_chat_toolbar, 9);
        sViewsWithIds.put(R.id.txt_select_counter, 10);
        sViewsWithIds.put(R.id.img_replay_chat_message, 11);
        sViewsWithIds.put(R.id.img_star_chat_message, 12);
        sViewsWithIds.put(R.id.img_copy_chat_message, 13);
        sViewsWithIds.put(R.id.img_forward_chat_message, 14);
        sViewsWithIds.put(R.id.img_reminder_chat_message, 15);
        sViewsWithIds.put(R.id.img_delete_chat_message, 16);
        sViewsWithIds.put(R.id.linearCall, 17);
        sViewsWithIds.put(R.id.iv_group_call, 18);
        sViewsWithIds.put(R.id.iv_audio, 19);
        sViewsWithIds.put(R.id.iv_video, 20);
        sViewsWithIds.put(R.id.imgEditSchedule, 21);
        sViewsWithIds.put(R.id.imgDeleteSchedule, 22);
        sViewsWithIds.put(R.id.img_search_out_side, 23);
        sViewsWithIds.put(R.id.img_lable_filter, 24);
        sViewsWithIds.put(R.id.btn_edit, 25);
        sViewsWithIds.put(R.id.img_more_chat_message, 26);
    }

    public ChatToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 27 is one root slot plus the 26 ids above. Adding an id to the table without
        // raising this count would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ChatToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base's parameter order, not slot order. For example, the first
        // argument is slot 25, the btn_edit view, cast to AppCompatTextView, and slot 3,
        // img_user_chat_message, is the only ShapeableImageView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // topLayoutMain is slot 0, the root. Clearing its tag removes the marker that mapBindings
        // used to recognise it.
        this.topLayoutMain.setTag(null);
        // Stores this binding on the root, so a later lookup from that view returns it.
        setRootTag(root);
        // Leaves the flag at bit 0 and asks for a rebind, so hasPendingBindings reports true until
        // that pass runs.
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
        // The value is ignored, and true comes back for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change notification never schedules a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, and no view value is set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
