/*
 * Sends the group-deletion request when the user confirms the delete dialog on
 * ChatUserInforActivity. Yes checks connectivity through the controller's application context;
 * offline, it shows the network error on the coordinator layout. Online, it shows a progress
 * dialog and posts the channel id to deleteGroup, handing the result to DeleteGroupCallback
 * together with a GroupRenameCallback for the activity. No does nothing.
 */
package com.app.aaochat.activities;

import android.content.Context;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.aaochat.controller.ChatMessageController;
import com.app.aaochat.controller.DeleteGroupCallback;
import com.app.aaochat.retrofit.ApiInterface;
import com.app.aaochat.utils.ConfirmDialog;
import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;

import java.util.HashMap;
import java.util.Objects;

public final class DeleteGroupDialogCallback implements ConfirmDialog.IDialogCallback {
    public final ChatUserInforActivity chatUserInforActivity;
    public DeleteGroupDialogCallback(ChatUserInforActivity activity) {
        this.chatUserInforActivity = activity;
    }
    @Override
    public void onConfirmDialogYesClick() {
        ChatMessageController chatMessageController = this.chatUserInforActivity.getChatMessageController();
        String channel_id = this.chatUserInforActivity.getChannel_id();
        CoordinatorLayout coordinatorLayout = this.chatUserInforActivity.getBinding().cordinatorLayout;
        GroupRenameCallback callback = new GroupRenameCallback(this.chatUserInforActivity);
        Constant.Companion companion = Constant.Companion;
        Context context = chatMessageController.appContext;
        // The offline branch sends no request and opens no progress dialog, so nothing is left to
        // dismiss.
        if (!companion.isConnectingToInternet(context)) {
            String string = context.getString(R.string.error_network);
            companion.showmessage(coordinatorLayout, string);
        } else {
            Objects.requireNonNull(context);
            String string = context.getString(R.string.dialog_text);
            companion.showProgressDialog(context, string, false);
            HashMap<String, String> map = new HashMap<>();
            map.put("channel_id", channel_id);
            // The request body holds only channel_id; authorization comes from the header built
            // from the same application context.
            ApiInterface.APIRest.create().deleteGroup(companion.getAuthHeader(context), map)
                    .enqueue(new DeleteGroupCallback(coordinatorLayout, callback));
        }
    }
    @Override
    public void onConfirmDialogNoClick() {
    }
}
