/*
 * Runnable that runs one of four refresh steps of ChatUserInforActivity, chosen by the action code
 * given at construction.
 */
package com.app.aaochat.activities;

public final class ChatUserInfoRunnable implements Runnable {
    public final ChatUserInforActivity activity;
    public final int action;

    public ChatUserInfoRunnable(ChatUserInforActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Codes 0 to 2 each pick a refresh method; any other value, negatives included, enables
        // the info actions.
        switch (action) {
            case 0:
                ChatUserInforActivity.refreshAfterUserRemoved(activity);
                break;
            case 1:
                ChatUserInforActivity.refreshChannelView(activity);
                break;
            case 2:
                ChatUserInforActivity.refreshChannelViewNested(activity);
                break;
            default:
                ChatUserInforActivity.enableActionInfo(activity);
                break;
        }
    }
}
