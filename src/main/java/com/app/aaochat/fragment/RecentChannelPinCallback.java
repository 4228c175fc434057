/*
 * Handles the server reply to a pin or unpin of a channel in the recent list. On success it shows
 * the reply's "message" text over the recent layout. It then adds the current user id to, or
 * removes it from, the channel's pinnedBy list. Last, it passes the channel to
 * ChatMessageController. A failure is only logged.
 */
package com.app.aaochat.fragment;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.aaochat.ApplicationClass;
import com.app.aaochat.controller.ChatMessageController;
import com.app.aaochat.interFace.CallBackJSONObject;
import com.app.aaochat.model.Channel;
import com.app.aaochat.utils.Constant;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class RecentChannelPinCallback implements CallBackJSONObject {
    public final RecentFragment fragment;
    /**
     * True removes the current user's id from pinnedBy; false adds it.
     */
    public final boolean unpin;
    public final Channel channel;

    public RecentChannelPinCallback(RecentFragment fragment, boolean unpin, Channel channel) {
        this.fragment = fragment;
        this.unpin = unpin;
        this.channel = channel;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) throws JSONException {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        Constant.Companion.showlog("onSuccess iconClick jsonObject  " + jsonObject);
        Constant.Companion companion = Constant.Companion;
        CoordinatorLayout linearRecent = fragment.getBinding().linearRecent;
        Intrinsics.checkNotNullExpressionValue(linearRecent, "binding.linearRecent");
        // If "message" is missing, getString throws JSONException out of this method before
        // pinnedBy is touched or the channel is updated.
        String messageText = jsonObject.getString("message");
        Intrinsics.checkNotNullExpressionValue(messageText, "jsonObject.getString(\"message\")");
        companion.showmessage(linearRecent, messageText);
        if (unpin) {
            // A null pinnedBy list skips the change, but the channel is still sent for update
            // below.
            if (channel.getPinnedBy() != null) {
                channel.getPinnedBy().remove(fragment.getIdUser());
            }
        } else {
            if (channel.getPinnedBy() != null) {
                // The id is appended whether or not it is already in the list.
                channel.getPinnedBy().add(fragment.getIdUser());
            }
        }
        // The channel is updated only while a chat message controller exists.
        if (ApplicationClass.chatMessageController != null) {
            ChatMessageController.updateChannel(channel);
        }
    }

    @Override
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Constant.Companion.showlog("onFailure iconClick message  " + message);
    }
}
