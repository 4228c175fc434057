/*
 * Confirmation-dialog callback for ChatMessagePreviewActivity: Yes calls callDeleteChat, and No
 * does nothing, so the chat stays.
 */
package com.app.aaochat.activities;

import com.app.aaochat.utils.ConfirmDialog;

public final class ConfirmDeleteChatListener implements ConfirmDialog.IDialogCallback {
    public final ChatMessagePreviewActivity activity;

    public ConfirmDeleteChatListener(final ChatMessagePreviewActivity activity) {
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
