/*
 * Posts a highlight of the message at id in ChatMessageActivity. The two constructors set kind 0
 * or 1, but both branches call highlightMessageAt, so the effect is the same.
 */
package com.app.aaochat.activities;

public final class ChatRunnable implements Runnable {
    public final int kind;
    public final ChatMessageActivity activity;
    public final int id;

    public ChatRunnable(ChatMessageActivity chatMessageActivity, int i) {
        this.kind = 0;
        this.activity = chatMessageActivity;
        this.id = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                activity.highlightMessageAt(id);
                return;
            default:
                activity.highlightMessageAt(id);
                return;
        }
    }

    /**
     * The argument order tells this constructor apart from the other one; it sets kind 1.
     */
    public ChatRunnable(int id, ChatMessageActivity activity) {
        this.kind = 1;
        this.id = id;
        this.activity = activity;
    }
}
