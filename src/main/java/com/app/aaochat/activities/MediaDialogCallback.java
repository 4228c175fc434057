package com.app.aaochat.activities;

import com.app.aaochat.dialog.DialogMarker;

/**
 * Holds the MediaActivity for DialogMarker; a message picked in the sheet opens its chat.
 */
public final class MediaDialogCallback implements DialogMarker {
    public final MediaActivity activity;

    public MediaDialogCallback(MediaActivity mediaActivity) {
        this.activity = mediaActivity;
    }

    public void onClick(com.app.aaochat.model.Message message) {
        com.app.aaochat.utils.Constant.Companion.openChatScreen(activity, message, false);
    }
}
