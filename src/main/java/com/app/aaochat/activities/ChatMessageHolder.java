package com.app.aaochat.activities;

/**
 * Holds only the activity reference; adds no behaviour of its own here.
 */
public final class ChatMessageHolder implements com.shain.messenger.a {
    public final ChatMessageActivity activity;

    public ChatMessageHolder(final ChatMessageActivity activity) {
        this.activity = activity;
    }
}
