/*
 * Confirm-dialog callback for ChatUserInforActivity. On Yes it finds the current user's position
 * in the member list by comparing each user_id with the stored "userId" preference. It then asks
 * ChatMessageController.removeGroupMember to remove that user from the channel, passing a
 * GroupUserRemover with the same position to update the list afterwards. If the user is not found,
 * nothing is sent; No does nothing.
 */
package com.app.aaochat.activities;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.aaochat.controller.ChatMessageController;
import com.app.aaochat.model.UserRecentModel;
import com.app.aaochat.utils.ConfirmDialog;
import com.app.aaochat.utils.Prefrence;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveUserDialogCallback implements ConfirmDialog.IDialogCallback {
    public final ChatUserInforActivity activity;

    public RemoveUserDialogCallback(ChatUserInforActivity chatUserInforActivity) {
        this.activity = chatUserInforActivity;
    }

    @Override // com.app.aaochat.utils.ConfirmDialog.IDialogCallback
    public final void onConfirmDialogNoClick() {
    }

    @Override // com.app.aaochat.utils.ConfirmDialog.IDialogCallback
    public final void onConfirmDialogYesClick() {
        ChatUserInforActivity chatUserInforActivity = this.activity;
        Iterator<UserRecentModel> iterator = chatUserInforActivity.getUserList().iterator();
        int index = 0;
        // Find the position of the current user in the member list
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            // The preference is read again on every iteration, and String.valueOf turns a missing
            // value into the text "null".
            if (iterator.next().getUser_id().equals(String.valueOf(Prefrence.Companion.getStringPreference(chatUserInforActivity, "userId")))) {
                break;
            } else {
                index++;
            }
        }
        if (index != -1) {
            ChatMessageController chatMessageController = chatUserInforActivity.getChatMessageController();
            String channel_id = chatUserInforActivity.getChannel_id();
            // This id is the one that just matched the preference, read back from the list at the
            // found position.
            String userId = chatUserInforActivity.getUserList().get(index).getUser_id().toString();
            CoordinatorLayout coordinatorLayout = chatUserInforActivity.getBinding().cordinatorLayout;
            Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.cordinatorLayout");
            // The position handed to GroupUserRemover is the one found now; it removes that row
            // once the controller calls back.
            chatMessageController.removeGroupMember(channel_id, userId, coordinatorLayout, new GroupUserRemover(chatUserInforActivity, index));
        }
    }
}
