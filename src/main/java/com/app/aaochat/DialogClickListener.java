package com.app.aaochat;

import android.app.Dialog;
import android.view.View;

import com.app.aaochat.activities.ChatMessageActivity;
import com.app.aaochat.activities.SearchUserActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * One click listener serves dialogs on several screens, and mode picks the static handler that
 * receives the dialog and clicked view. Modes 4–5 go to ChatMessageActivity and 10 to
 * SearchUserActivity.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DialogClickListener(Dialog dialog2, int i) {
        this.mode = i;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 4:
                ChatMessageActivity.onFirstDialogClick(this.dialog, view);
                return;
            case 5:
                ChatMessageActivity.onSecondDialogClick(this.dialog, view);
                return;
            case 10:
                SearchUserActivity.onDismissDialogClick(this.dialog, view);
                return;
            // Mode 11 and every unlisted value only dismiss the dialog. A wrong mode number
            // therefore closes the dialog without an error.
            case 11:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
        }
    }
}
