/*
 * Sends view clicks in ChatUserContactInfoActivity to one of two static handlers, chosen by the
 * type fixed at construction.
 */
package com.app.aaochat.activities;

import android.view.View;

public final class ChatUserContactClickListener implements View.OnClickListener {
    public final ChatUserContactInfoActivity activity;
    public final int type;

    public ChatUserContactClickListener(final ChatUserContactInfoActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Type 0 runs the open-contact handler; every other value runs the copy-name handler.
        switch (type) {
            case 0:
                ChatUserContactInfoActivity.runOpenContactOnClick(activity, view);
                break;
            default:
                ChatUserContactInfoActivity.runCopyNameOnClick(activity, view);
                break;
        }
    }
}
