/*
 * Listener for a channel lookup started from the chat user info screen. Both outcomes dismiss the
 * progress dialog, and success passes the found channel, possibly null, to the activity to fill in
 * its group details.
 */
package com.app.aaochat.activities;

import androidx.annotation.NonNull;

import com.app.aaochat.interFace.FindChannelInterface;
import com.app.aaochat.model.Channel;
import com.app.aaochat.utils.Constant;

public final class ChatUserFindChannelListener implements FindChannelInterface {

    public final ChatUserInforActivity activity;

    public ChatUserFindChannelListener(ChatUserInforActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Channel channel, @NonNull String action) {
        Constant.Companion.dismissProgressDialog();
        Constant.Companion.showlog("onSuccess error is " + action);
        // The null check covers only the log line; setGroupData still receives a null channel.
        Constant.Companion.showlog("reponse is getChannelName " + (channel != null ? channel.getChannelName() : null));
        activity.setGroupData(channel);
    }

    @Override
    public void onFailure(@NonNull String error) {
        Constant.Companion.dismissProgressDialog();
        Constant.Companion.showlog("onFailure error is " + error);
    }
}
