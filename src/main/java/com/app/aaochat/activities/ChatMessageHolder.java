package com.app.aaochat.activities;

/**
 * Swipe-to-reply actions of the chat list: holds the activity reference.
 */
public final class ChatMessageHolder implements com.shain.messenger.SwipeControllerActions {
    public final ChatMessageActivity activity;

    public ChatMessageHolder(final ChatMessageActivity activity) {
        this.activity = activity;
    }

    // A row swiped to the right becomes the reply target, as the reply action makes it.
    @Override
    public void showReplyUI(int position) {
        activity.setReplyMessage(activity.getArrayList().get(position));
        activity.callMessageReply();
    }
}
