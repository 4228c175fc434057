/*
 * Runs the confirm dialog's yes action on ChatUserInforActivity. When the button text equals the
 * block string, ignoring case, the user is blocked; otherwise the user is unblocked. No does
 * nothing.
 */
package com.app.aaochat.activities;

import com.app.aaochat.utils.ConfirmDialog;
import com.sndkcorp.aaochat.R;

public final class BlockUserDialogCallback implements ConfirmDialog.IDialogCallback {
    public final ChatUserInforActivity activity;

    public BlockUserDialogCallback(ChatUserInforActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirmDialogYesClick() {
        ChatUserInforActivity chatUserInforActivity = this.activity;
        String status = chatUserInforActivity.getBinding().txtDeleteGroup.getText().toString();
        // The button label alone picks the action. Any text that is not the block string leads to
        // blockOrUnBlockUser(false).
        if (kotlin.text.StringsKt.equals(status, chatUserInforActivity.getResources().getString(R.string.block), true)) {
            chatUserInforActivity.blockOrUnBlockUser(true);
        } else {
            chatUserInforActivity.blockOrUnBlockUser(false);
        }
    }

    @Override
    public void onConfirmDialogNoClick() {
    }
}
