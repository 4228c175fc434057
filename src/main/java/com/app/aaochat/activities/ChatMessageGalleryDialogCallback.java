/*
 * Answers a confirm dialog on the chat screen: "No" does nothing, and "Yes" opens the gallery only
 * when the read-storage permission check reports nothing to do.
 */
package com.app.aaochat.activities;

import com.app.aaochat.utils.ConfirmDialog;

public final class ChatMessageGalleryDialogCallback implements ConfirmDialog.IDialogCallback {
    public final ChatMessageActivity activity;

    public ChatMessageGalleryDialogCallback(ChatMessageActivity chatMessageActivity) {
        this.activity = chatMessageActivity;
    }

    @Override
    public final void onConfirmDialogNoClick() {
    }

    @Override
    public final void onConfirmDialogYesClick() {
        ChatMessageActivity chatMessageActivity = this.activity;
        // A true result from permissionIfNeeded skips opening the gallery in this call.
        if (!chatMessageActivity.permissionIfNeeded("android.permission.READ_EXTERNAL_STORAGE")) {
            chatMessageActivity.OpenGallery();
        }
    }
}
