/*
 * Confirm-dialog callback for ChatMessageActivity: Yes starts camera capture, but only when
 * permissionIfNeeded returns false for the CAMERA permission; No does nothing.
 */
package com.app.aaochat.activities;

import com.app.aaochat.utils.ConfirmDialog;

public final class CameraPermissionCallback implements ConfirmDialog.IDialogCallback {
    public final ChatMessageActivity activity;

    public CameraPermissionCallback(ChatMessageActivity chatMessageActivity) {
        this.activity = chatMessageActivity;
    }

    @Override // com.app.aaochat.utils.ConfirmDialog.IDialogCallback
    public final void onConfirmDialogNoClick() {
    }

    @Override // com.app.aaochat.utils.ConfirmDialog.IDialogCallback
    public final void onConfirmDialogYesClick() {
        ChatMessageActivity chatMessageActivity = this.activity;
        if (!chatMessageActivity.permissionIfNeeded("android.permission.CAMERA")) {
            chatMessageActivity.CaptureCamera();
        }
    }
}
