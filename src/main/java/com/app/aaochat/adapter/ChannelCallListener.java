/*
 * Handed with a contact model to the actionType 0 row-click handler.
 */
package com.app.aaochat.adapter;

import com.app.aaochat.model.UserRecentModel;

public interface ChannelCallListener {
    void callByChanalList(UserRecentModel model, int type, boolean flag);
}
