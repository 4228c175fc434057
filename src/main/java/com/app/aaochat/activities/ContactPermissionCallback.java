/*
 * Confirm-dialog callback for contact access in ContactGroupPickerActivity. Yes loads the user
 * list from the database once permissionIfNeeded returns false for READ_CONTACTS; no only hides
 * the loading bar.
 */
package com.app.aaochat.activities;

import android.Manifest;
import android.view.View;

import com.app.aaochat.utils.ConfirmDialog;

public final class ContactPermissionCallback implements ConfirmDialog.IDialogCallback {
    public final ContactGroupPickerActivity activity;

    public ContactPermissionCallback(ContactGroupPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirmDialogYesClick() {
        ContactGroupPickerActivity a = activity;
        if (!a.permissionIfNeeded(Manifest.permission.READ_CONTACTS)) {
            // The bar is hidden only on this path; when permissionIfNeeded returns true, it stays
            // visible.
            a.getBinding().contentLoadingProgressBar.setVisibility(View.GONE);
            a.checkDatabaseUserList();
        }
    }

    @Override
    public final void onConfirmDialogNoClick() {
        activity.getBinding().contentLoadingProgressBar.setVisibility(View.GONE);
    }
}
