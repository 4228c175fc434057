/*
 * Handles the yes/no answer of a confirm dialog for blocking or unblocking the user of the current
 * chat. On yes, it checks connectivity with the context of the activity's ChatMessageController,
 * shows a progress dialog, and sends the channel id to the block or unblock endpoint chosen by
 * isBlock. The reply goes to BlockUnblockCallback, which gets a BlockUserRenameCallback holding
 * the same flag so the activity can be updated afterwards.
 */
package com.app.aaochat.activities;

import android.content.Context;
import android.widget.LinearLayout;

import com.app.aaochat.controller.BlockUnblockCallback;
import com.app.aaochat.controller.ChatMessageController;
import com.app.aaochat.retrofit.ApiInterface;
import com.app.aaochat.utils.ConfirmDialog;
import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class BlockUserConfirmListener implements ConfirmDialog.IDialogCallback {
    public final ChatMessageActivity activity;
    /**
     * True selects the block endpoint and false the unblock one; the same value later goes to
     * setTrashed on the activity.
     */
    public final boolean isBlock;

    public BlockUserConfirmListener(ChatMessageActivity chatMessageActivity, boolean z) {
        this.activity = chatMessageActivity;
        this.isBlock = z;
    }

    @Override
    public final void onConfirmDialogNoClick() {
    }

    @Override
    public final void onConfirmDialogYesClick() {
        ChatMessageController chatMessageController = this.activity.getChatMessageController();
        // With no controller, nothing happens: no request is made and no message is shown.
        if (chatMessageController != null) {
            String channelId = this.activity.getChannel_id();
            LinearLayout linearChat = this.activity.getBinding().linearChat;
            boolean block = this.isBlock;
            BlockUserRenameCallback renameCallback = new BlockUserRenameCallback(this.activity, block);
            Constant.Companion companion = Constant.Companion;
            Context context = chatMessageController.appContext;
            // When offline, only a network error is shown in linearChat and no request is made, so
            // no progress dialog is opened.
            if (!companion.isConnectingToInternet(context)) {
                String string = context.getString(R.string.error_network);
                companion.showmessage(linearChat, string);
            } else {
                Intrinsics.checkNotNull(context);
                String string = context.getString(R.string.dialog_text);
                companion.showProgressDialog(context, string, false);
                // The body carries only channel_id, set to the activity's current channel.
                HashMap<String, String> map = new HashMap<>();
                map.put("channel_id", channelId);
                ApiInterface apiInterface = ApiInterface.APIRest.create();
                (block ? apiInterface.blockUser(companion.getAuthHeader(context), map) : apiInterface.unBlockUser(companion.getAuthHeader(context), map))
                        .enqueue(new BlockUnblockCallback(linearChat, block, renameCallback));
            }
        }
    }
}
