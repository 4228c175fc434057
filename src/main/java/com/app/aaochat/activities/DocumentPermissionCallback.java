/*
 * Confirm-dialog callback for ChatMessageActivity. Yes opens the document list once
 * permissionIfNeeded returns false for READ_EXTERNAL_STORAGE; no does nothing.
 */
package com.app.aaochat.activities;

import android.Manifest;

import com.app.aaochat.utils.ConfirmDialog;

public final class DocumentPermissionCallback implements ConfirmDialog.IDialogCallback {
    public final ChatMessageActivity activity;

    public DocumentPermissionCallback(ChatMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirmDialogYesClick() {
        ChatMessageActivity a = activity;
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        if (!a.permissionIfNeeded(permission)) {
            a.openDocumentList();
        }
    }

    @Override
    public final void onConfirmDialogNoClick() {
    }
}
