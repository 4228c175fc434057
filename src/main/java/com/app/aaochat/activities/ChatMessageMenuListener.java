/*
 * Routes popup-menu clicks in ChatMessageActivity to one of two static handlers, chosen by the
 * type fixed at construction, and returns that handler's result as the consumed flag.
 */
package com.app.aaochat.activities;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

public final class ChatMessageMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final ChatMessageActivity activity;
    public final int type;

    public ChatMessageMenuListener(final ChatMessageActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Type 0 goes to the selection-menu handler; every other value, not only 1, goes to the
        // delete-message handler.
        switch(type) {
            case 0:
                return ChatMessageActivity.onSelectionMenuItem(activity, item);
            default:
                return ChatMessageActivity.onMenuDeleteMessage(activity, item);
        }
    }
}
