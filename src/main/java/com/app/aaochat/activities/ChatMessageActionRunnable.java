/*
 * Defers one of twelve static ChatMessageActivity actions behind a Runnable. The constructor
 * stores an action code and the activity, and run later passes that activity to the runActionN
 * method matching the code. The instance holds no other state, so running it again calls the same
 * action again.
 */
package com.app.aaochat.activities;

public final class ChatMessageActionRunnable implements Runnable {
    /**
     * Chosen once at construction and read only by run: codes 0 to 10 each select the runAction
     * method with the same number.
     */
    public final int action;
    public final ChatMessageActivity chatActivity;

    public ChatMessageActionRunnable(ChatMessageActivity chatMessageActivity, int i11) {
        this.action = i11;
        this.chatActivity = chatMessageActivity;
    }

    public final void run() {
        int i11 = this.action;
        ChatMessageActivity chatMessageActivity = this.chatActivity;
        switch (i11) {
            case 0:
                ChatMessageActivity.runAction0(chatMessageActivity);
                return;
            case 1:
                ChatMessageActivity.runAction1(chatMessageActivity);
                return;
            case 2:
                ChatMessageActivity.runAction2(chatMessageActivity);
                return;
            case 3:
                ChatMessageActivity.runAction3(chatMessageActivity);
                return;
            case 4:
                ChatMessageActivity.runAction4(chatMessageActivity);
                return;
            case 5:
                ChatMessageActivity.runAction5(chatMessageActivity);
                return;
            case 6:
                ChatMessageActivity.runAction6(chatMessageActivity);
                return;
            case 7:
                ChatMessageActivity.runAction7(chatMessageActivity);
                return;
            case 8:
                ChatMessageActivity.runAction8(chatMessageActivity);
                return;
            case 9:
                ChatMessageActivity.runAction9(chatMessageActivity);
                return;
            case 10:
                ChatMessageActivity.runAction10(chatMessageActivity);
                return;
            // Every other code, including 11, negatives and anything above 11, lands here, so an
            // out-of-range code still runs runAction11 rather than failing.
            default:
                ChatMessageActivity.runAction11(chatMessageActivity);
                return;
        }
    }
}
