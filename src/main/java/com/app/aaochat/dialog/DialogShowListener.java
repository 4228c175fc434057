/*
 * Forwards a dialog's show event to one of two static handlers, chosen by type. A type of 0 calls
 * BottomSheetFragment.onDialogShow, and any other value calls
 * MuteConfigBottomSheetFragment.onBottomSheetShow.
 */
package com.app.aaochat.dialog;

import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int type;

    public DialogShowListener(int type) {
        this.type = type;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface p0) {
        switch (this.type) {
            case 0:
                BottomSheetFragment.onDialogShow(p0);
                return;
            default:
                MuteConfigBottomSheetFragment.onBottomSheetShow(p0);
                return;
        }
    }
}
