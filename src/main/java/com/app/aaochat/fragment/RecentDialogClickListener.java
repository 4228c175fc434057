/*
 * Routes a dialog click to one of two RecentFragment handlers chosen by the action code, passing
 * along the dialog and the clicked index.
 */
package com.app.aaochat.fragment;

import android.content.DialogInterface;

/** @brief DialogInterface.OnClickListener that dispatches to RecentFragment by action. */
public final class RecentDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final RecentFragment recentFragment;

    public RecentDialogClickListener(int action, RecentFragment recentFragment) {
        this.action = action;
        this.recentFragment = recentFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                RecentFragment.onBottomMenuChoice(recentFragment, dialog, which);
                break;
            // Every code other than 0 goes to onBottomMenuSelect.
            default:
                RecentFragment.onBottomMenuSelect(recentFragment, dialog, which);
                break;
        }
    }
}
