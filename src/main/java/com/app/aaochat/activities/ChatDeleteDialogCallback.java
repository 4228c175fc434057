/*
 * Confirm-dialog callback for the chat message screen: a yes click asks the activity to delete the
 * chat, and a no click does nothing.
 */
package com.app.aaochat.activities;

import com.app.aaochat.utils.ConfirmDialog;

public final class ChatDeleteDialogCallback implements ConfirmDialog.IDialogCallback {

    public final ChatMessageActivity activity;

    public ChatDeleteDialogCallback(ChatMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirmDialogNoClick() {

    }

    @Override
    public void onConfirmDialogYesClick() {
        activity.callDeleteChat();
    }
}
