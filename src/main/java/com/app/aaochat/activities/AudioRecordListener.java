/*
 * Receives the audio recorder's callbacks for ChatMessageActivity. When a recording is ready, its
 * URI is added to the activity's attachment list and the send button is clicked in code, so the
 * audio goes through the normal send path; failure and readiness are only logged.
 */
package com.app.aaochat.activities;

import com.app.aaochat.utils.Constant;

public final class AudioRecordListener implements com.belvatix.audiorecorder.worker.AudioRecordCallback {
    public final ChatMessageActivity activity;

    public AudioRecordListener(ChatMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAudioReady(String audioUri) {
        StringBuilder sb2 = new StringBuilder("chatMessageActivity openDialog onAudioReady audioUri ");
        sb2.append(audioUri);
        Constant.Companion.showlog(sb2.toString());
        // A null URI means there is nothing to send, so neither the list nor the button is
        // touched.
        if (audioUri != null) {
            activity.getAttachmentList().add(audioUri);
            // callOnClick runs the send listener without a touch event; the URI is added first so
            // the list already holds it when that listener runs.
            activity.getBinding().appCompactImageViewSendChatMessage.callOnClick();
        }
    }

    @Override
    public final void onRecordFailed(String errorMessage) {
        StringBuilder sb2 = new StringBuilder("chatMessageActivity openDialog onReadyForRecord errorMessage ");
        sb2.append(errorMessage);
        Constant.Companion.showlog(sb2.toString());
    }

    @Override
    public final void onReadyForRecord() {
        String s = "chatMessageActivity openDialog onReadyForRecord onReadyForRecord ";
        Constant.Companion.showlog(s);
    }
}
