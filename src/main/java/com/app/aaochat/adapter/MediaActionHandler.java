package com.app.aaochat.adapter;

import com.app.aaochat.model.Message;

/**
 * Receives the actions of MediaAdapter rows: "row", "download" and "gotochat" taps, and long
 * presses.
 */
public interface MediaActionHandler {
    void onItemAction(Message message, String action);

    void onItemLongClick(Message message);
}
