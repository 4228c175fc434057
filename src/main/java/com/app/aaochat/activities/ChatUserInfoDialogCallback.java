/*
 * Acts on the Yes button of a confirm dialog raised from ChatUserInforActivity. It reads the
 * activity's controller, channel id and bound coordinator layout and hands them to the
 * controller's deleteChat2 call, with a RenameUserCallback bound to the same activity. No does
 * nothing.
 */
package com.app.aaochat.activities;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.aaochat.controller.ChatMessageController;
import com.app.aaochat.utils.ConfirmDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ChatUserInfoDialogCallback implements ConfirmDialog.IDialogCallback {
    public final ChatUserInforActivity chatUserInfoActivity;

    public ChatUserInfoDialogCallback(ChatUserInforActivity chatUserInforActivity) {
        this.chatUserInfoActivity = chatUserInforActivity;
    }

    public final void onConfirmDialogNoClick() {
    }

    public final void onConfirmDialogYesClick() {
        ChatUserInforActivity chatUserInforActivity = this.chatUserInfoActivity;
        ChatMessageController chatMessageController = chatUserInforActivity.getChatMessageController();
        String channel_id = chatUserInforActivity.getChannel_id();
        CoordinatorLayout coordinatorLayout = chatUserInforActivity.getBinding().cordinatorLayout;
        // Throws at once if the binding holds no cordinatorLayout, so the controller is never
        // called with a missing view.
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.cordinatorLayout");
        chatMessageController.deleteChat2(coordinatorLayout, new RenameUserCallback(chatUserInforActivity), channel_id);
    }
}
