/*
 * Holds a MediaStateCallback together with a MediaPlayer that is created when the controller is
 * built. The player field is public and can be reassigned.
 */
package com.belvatix.audiorecorder.worker;

import android.media.MediaPlayer;

public final class PlaybackController {
    public final MediaStateCallback mediaState;

    public MediaPlayer mediaPlayer = new MediaPlayer();

    public PlaybackController(MediaStateCallback mediaStateCallback) {
        this.mediaState = mediaStateCallback;
    }
}
