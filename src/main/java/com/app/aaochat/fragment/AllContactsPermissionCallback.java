/*
 * Handles the yes and no buttons of the contacts confirm dialog. Both buttons can end with the
 * loading spinner hidden; only yes can go on to check the database user list.
 */
package com.app.aaochat.fragment;

import android.Manifest;
import android.view.View;

import com.app.aaochat.utils.ConfirmDialog;

public final class AllContactsPermissionCallback implements ConfirmDialog.IDialogCallback {
    public final AllContactsFragment fragment;

    public AllContactsPermissionCallback(AllContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirmDialogYesClick() {
        // The steps below run only when permissionIfNeeded returns false; when it returns true the
        // spinner stays visible.
        if (!fragment.permissionIfNeeded(Manifest.permission.READ_CONTACTS)) {
            fragment.getBinding().contentLoadingProgressBar.setVisibility(View.GONE);
            fragment.checkDatabaseUserList();
        }
    }

    @Override
    public void onConfirmDialogNoClick() {
        // No only hides the spinner and loads nothing.
        fragment.getBinding().contentLoadingProgressBar.setVisibility(View.GONE);
    }
}
