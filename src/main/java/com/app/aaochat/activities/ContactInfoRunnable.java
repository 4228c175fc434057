/*
 * Runnable that calls one of two static ChatUserContactInfoActivity methods on the held activity:
 * kind 0 runs runSetIdOnChannelUpdate, and every other kind runs runNestedSetIdOnChannelUpdate.
 */
package com.app.aaochat.activities;

public final class ContactInfoRunnable implements Runnable {
    public final int kind;
    public final ChatUserContactInfoActivity activity;

    public ContactInfoRunnable(ChatUserContactInfoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ChatUserContactInfoActivity chatUserContactInfoActivity = this.activity;
        switch (kind) {
            case 0:
                ChatUserContactInfoActivity.runSetIdOnChannelUpdate(chatUserContactInfoActivity);
                return;
            // Any kind but 0 lands here, so only two behaviours exist.
            default:
                ChatUserContactInfoActivity.runNestedSetIdOnChannelUpdate(chatUserContactInfoActivity);
                return;
        }
    }
}
