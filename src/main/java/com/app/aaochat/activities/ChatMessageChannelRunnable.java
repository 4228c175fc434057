package com.app.aaochat.activities;

import com.app.aaochat.model.Channel;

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
        // Action 0 handles the channel update. Every other value applies auto-clear to the same
        // channel.
        switch (action) {
            case 0:
                ChatMessageActivity.handleChannelUpdate(channel, activity);
                break;
            default:
                ChatMessageActivity.applyChannelAutoClear(channel, activity);
                break;
        }
    }
}
