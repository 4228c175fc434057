/*
 * Routes a click to one of four ChatMessageActivity actions, chosen by an integer fixed at
 * construction. The dialog it was built with is passed to that action so the activity can act on
 * it: 0 sends with storage saving, 1 sends without it, 2 opens an existing media attachment, and
 * any other value opens an existing document attachment.
 */
package com.app.aaochat.activities;

import android.app.Dialog;
import android.view.View;

public final class ChatMessageClickListener implements View.OnClickListener {
    public final int actionId;
    public final ChatMessageActivity activity;
    public final Dialog dialog;

    public ChatMessageClickListener(ChatMessageActivity chatMessageActivity, Dialog dialog2, int actionId) {
        this.actionId = actionId;
        this.activity = chatMessageActivity;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        Dialog dialog2 = this.dialog;
        ChatMessageActivity chatMessageActivity = this.activity;
        switch (actionId) {
            case 0:
                chatMessageActivity.sendWithStorageSaving(dialog2);
                return;
            case 1:
                chatMessageActivity.sendWithoutStorageSaving(dialog2);
                return;
            case 2:
                chatMessageActivity.openExistingMediaAttachment(dialog2);
                return;
            // Any id outside 0 to 2, negatives included, falls through to the document attachment
            // action.
            default:
                chatMessageActivity.openExistingDocumentAttachment(dialog2);
                return;
        }
    }
}
