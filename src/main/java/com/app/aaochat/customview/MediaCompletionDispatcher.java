/*
 * Routes a MediaPlayer completion to one of two handlers picked by kind at construction. Kind 0
 * treats target as an AttachmentView, and any other value treats it as a PlaybackController.
 */
package com.app.aaochat.customview;

import android.media.MediaPlayer;

public final class MediaCompletionDispatcher implements MediaPlayer.OnCompletionListener {
    public final Object target;
    public final int kind;

    public MediaCompletionDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        com.belvatix.audiorecorder.worker.MediaStateCallback mediaStateCallback = null;
        switch (this.kind) {
            case 0:
                // The AttachmentView handler receives the finished player as well.
                AttachmentView.onAudioCompletion((AttachmentView) this.target, mediaPlayer);
                return;
            default:
                com.belvatix.audiorecorder.worker.PlaybackController playbackController = (com.belvatix.audiorecorder.worker.PlaybackController) this.target;
                com.belvatix.audiorecorder.worker.MediaStateCallback mediaStateCallback2 = playbackController.mediaState;
                // If the controller has no media state callback yet, the completion is ignored;
                // otherwise onStopMedia is called.
                if (mediaStateCallback2 != null) {
                    mediaStateCallback = mediaStateCallback2;
                }
                if (mediaStateCallback == null) {
                    return;
                }
                mediaStateCallback.onStopMedia();
                return;
        }
    }
}
