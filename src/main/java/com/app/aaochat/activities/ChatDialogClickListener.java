/*
 * Routes a dialog button click to ChatMessageActivity along with the stored text, picking the
 * action by kind. Kind 1 confirms through confirmListDialog. Kind 0 and every other kind cancel
 * through cancelListDialog.
 */
package com.app.aaochat.activities;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class ChatDialogClickListener implements DialogInterface.OnClickListener {
    public final String Text;
    public final ChatMessageActivity activity;
    public final int kind;

    /**
     * This form sets kind 2, which falls to the default branch and so cancels.
     */
    public ChatDialogClickListener(ChatMessageActivity chatMessageActivity, String str) {
        this.kind = 2;
        this.Text = str;
        this.activity = chatMessageActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                this.activity.cancelListDialog(this.Text, dialogInterface);
                return;
            case 1:
                // Throws ClassCastException if the dialog passed in is not an AlertDialog.
                this.activity.confirmListDialog(this.Text, (AlertDialog) dialogInterface);
                return;
            default:
                this.activity.cancelListDialog(this.Text, dialogInterface);
                return;
        }
    }

    /**
     * Lets the caller choose kind. For example, index 1 confirms, while 0 or 5 cancel.
     */
    public ChatDialogClickListener(ChatMessageActivity chatMessageActivity, String str,
                                   int index) {
        this.kind = index;
        this.activity = chatMessageActivity;
        this.Text = str;
    }
}
