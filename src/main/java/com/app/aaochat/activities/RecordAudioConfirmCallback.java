/*
 * Reacts to the confirm dialog shown by ChatMessageActivity. "No" does nothing, while "Yes" may
 * start audio recording.
 */
package com.app.aaochat.activities;

import com.app.aaochat.utils.ConfirmDialog;

public final class RecordAudioConfirmCallback implements ConfirmDialog.IDialogCallback {

    public final ChatMessageActivity activity;

    public RecordAudioConfirmCallback(ChatMessageActivity chatMessageActivity) {
        this.activity = chatMessageActivity;
    }

    @Override
    public void onConfirmDialogNoClick() {
    }

    @Override
    public void onConfirmDialogYesClick() {
        ChatMessageActivity chatMessageActivity = this.activity;
        // recordAudio runs only when permissionIfNeeded returns false for RECORD_AUDIO. Otherwise
        // nothing more happens here.
        if (!chatMessageActivity.permissionIfNeeded("android.permission.RECORD_AUDIO")) {
            chatMessageActivity.recordAudio();
        }
    }
}
