/*
 * Starts account deletion on RecentFragment when the user confirms the dialog; declining does
 * nothing.
 */
package com.app.aaochat.fragment;

import com.app.aaochat.utils.ConfirmDialog;

public final class RecentConfirmDialogCallback implements ConfirmDialog.IDialogCallback {

    public final RecentFragment recentFragment;

    public RecentConfirmDialogCallback(RecentFragment recentFragment) {
        this.recentFragment = recentFragment;
    }

    /**
     * Runs each time yes is pressed, so every confirmation calls callDeleteAccount again.
     */
    @Override
    public void onConfirmDialogYesClick() {
        recentFragment.getActivity();
        recentFragment.callDeleteAccount();
    }

    @Override
    public void onConfirmDialogNoClick() {
        // no-op
    }
}
