/*
 * Dismiss listener that sends the dialog to one static handler chosen by dismissAction. 0 goes to
 * the group contact bottom menu's dismiss handler, 1 to the recent screen's cancel handler, and
 * any other value to the recent screen's dismiss handler.
 */
package com.app.aaochat.fragment;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int dismissAction;

    public DialogDismissListener(int dismissAction) {
        this.dismissAction = dismissAction;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (dismissAction) {
            case 0:
                GroupContactFragment.onBottomMenuDismissed(dialog);
                return;
            case 1:
                RecentFragment.onBottomMenuCancelled(dialog);
                return;
            default:
                RecentFragment.onBottomMenuDismissed(dialog);
                return;
        }
    }
}
