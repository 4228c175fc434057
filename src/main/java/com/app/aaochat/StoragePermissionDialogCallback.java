/*
 * Handles the yes and no answers of a confirm dialog for MainActivity: on yes, mFileMigrating runs
 * when permissionIfNeeded returns false for WRITE_EXTERNAL_STORAGE; when it returns true, or on
 * no, the flow moves on to askContactPermission.
 */
package com.app.aaochat;

import com.app.aaochat.utils.ConfirmDialog;

public final class StoragePermissionDialogCallback implements ConfirmDialog.IDialogCallback {
    public final MainActivity activity;

    public StoragePermissionDialogCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onConfirmDialogYesClick() {
        MainActivity mainActivity = this.activity;
        if (!mainActivity.permissionIfNeeded("android.permission.WRITE_EXTERNAL_STORAGE")) {
            mainActivity.mFileMigrating();
        } else {
            mainActivity.askContactPermission();
        }
    }

    @Override
    public final void onConfirmDialogNoClick() {
        activity.askContactPermission();
    }
}
