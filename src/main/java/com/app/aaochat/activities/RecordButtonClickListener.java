/*
 * Handles a click on ChatMessageActivity's record button. With RECORD_AUDIO granted it starts
 * recordAudio; otherwise it shows a ConfirmDialog with accept and deny labels, whose answer goes
 * to a RecordAudioConfirmCallback.
 */
package com.app.aaochat.activities;

import android.view.View;

import com.app.aaochat.utils.ConfirmDialog;
import com.sndkcorp.aaochat.R;

import org.jetbrains.annotations.Nullable;

public final class RecordButtonClickListener implements com.devlomi.record_view.d {
    public final ChatMessageActivity chatActivity;

    public RecordButtonClickListener(ChatMessageActivity chatMessageActivity) {
        this.chatActivity = chatMessageActivity;
    }

    public void onClick(@Nullable View view) {
        ChatMessageActivity chatMessageActivity = this.chatActivity;
        // checkSelfPermission returns 0, PERMISSION_GRANTED, only when granted; any other value
        // shows the dialog instead, and recording does not start on this click.
        if (chatMessageActivity.checkSelfPermission("android.permission.RECORD_AUDIO") != 0) {
            new ConfirmDialog(chatMessageActivity.getResources().getString(R.string.accept), chatMessageActivity.getResources().getString(R.string.deny), chatMessageActivity.getResources().getString(R.string.chat_message_permission_required), chatMessageActivity.getResources().getString(R.string.chat_message_audio_permission_request_message), new RecordAudioConfirmCallback(chatMessageActivity)).show(chatMessageActivity.getSupportFragmentManager(), "dialog");
        } else {
            chatMessageActivity.recordAudio();
        }
    }
}
