/*
 * Updates a channel's local pinned-by list after the server accepts a pin toggle. When isPinned is
 * true the current user's id is removed, otherwise it is added. The channel is then saved through
 * ChatMessageController if the application's controller exists. Failures are only logged, and the
 * local state stays unchanged.
 */
package com.app.aaochat.fragment;

import com.app.aaochat.ApplicationClass;
import com.app.aaochat.controller.ChatMessageController;
import com.app.aaochat.interFace.CallBackJSONObject;
import com.app.aaochat.model.Channel;
import com.app.aaochat.utils.Constant;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class PinChannelCallback implements CallBackJSONObject {

    /**
     * True makes a successful call remove the user's id from pinnedBy; false makes it add the id.
     */
    public final boolean isPinned;
    public final Channel channel;
    public final GroupFragment groupFragment;

    public PinChannelCallback(boolean isPinned, Channel channel, GroupFragment groupFragment) {
        this.isPinned = isPinned;
        this.channel = channel;
        this.groupFragment = groupFragment;
    }

    @Override
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Constant.Companion.showlog("onFailure iconClick message  " + message);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        androidx.recyclerview.widget.CallbackHelpers.log("onSuccess iconClick jsonObject  ", jsonObject, Constant.Companion);
        if (isPinned) {
            ArrayList<String> pinBy = channel.getPinnedBy();
            // A null pinnedBy list stays null, so no change is recorded in that case, yet
            // updateChannel still runs below.
            if (pinBy != null) {
                pinBy.remove(groupFragment.getIdUser());
            }
        } else {
            ArrayList<String> pinBy = channel.getPinnedBy();
            if (pinBy != null) {
                pinBy.add(groupFragment.getIdUser());
            }
        }

        if (ApplicationClass.chatMessageController != null) {
            ChatMessageController.updateChannel(channel);
        }
    }
}
