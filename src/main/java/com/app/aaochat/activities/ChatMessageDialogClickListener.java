/*
 * Dialog click listener for the chat screen that ignores which button was pressed and picks its
 * action only from the kind fixed at construction.
 */
package com.app.aaochat.activities;

import android.content.DialogInterface;

public final class ChatMessageDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ChatMessageActivity activity;

    public ChatMessageDialogClickListener(ChatMessageActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        ChatMessageActivity chatMessageActivity = this.activity;
        switch (kind) {
            case 0:
                chatMessageActivity.openScheduleScreen(dialogInterface);
                return;
            // Every kind other than 0, including negative values, toggles auto-clear.
            default:
                chatMessageActivity.toggleAutoClear();
                return;
        }
    }
}
