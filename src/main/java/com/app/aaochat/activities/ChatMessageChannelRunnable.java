/*
 * Runnable that carries a channel into ChatMessageActivity, with the action code choosing the
 * work: 0 passes the channel to the activity's channel-update listener as JSON, and any other
 * value clears the channel through clearChanelAutoFromSocket.
 */
package com.app.aaochat.activities;

import com.app.aaochat.model.Channel;
import com.app.aaochat.utils.Constant;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChatMessageChannelRunnable implements Runnable {
    public final Channel channel;
    public final ChatMessageActivity activity;
    public final int action;

    public ChatMessageChannelRunnable(Channel channel, ChatMessageActivity activity, int action) {
        this.action = action;
        this.channel = channel;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // The socket listener reads the channel as the JSON the server sends.
                try {
                    // The Gson text is parsed again into an org.json JSONObject, the type the
                    // listener's call takes; a parse failure is only logged and the update is
                    // dropped.
                    activity.getOnChannelUpdate().call(new JSONObject(Constant.Companion.gsonToString(channel)));
                } catch (JSONException e) {
                    Constant.Companion.showlog("ChatMessageChannelRunnable " + e.getMessage());
                }
                break;
            default:
                // The activity is passed both as the receiver and as an argument.
                activity.clearChanelAutoFromSocket(channel, activity);
                break;
        }
    }
}
