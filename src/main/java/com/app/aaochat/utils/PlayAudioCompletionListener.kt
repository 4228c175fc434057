/*
 * Resets an audio message's row when playback ends. It shows the play icon again, marks the
 * message not playing, and tells the progress listener the position is back at 0.
 */
package com.app.aaochat.utils

import android.media.MediaPlayer
import android.widget.ImageView
import com.app.aaochat.interFace.MediaPlayerProgress
import com.app.aaochat.model.Message
import com.sndkcorp.aaochat.R

class PlayAudioCompletionListener(val img: ImageView, val messageList: Message, val mediaPlayerProgress: MediaPlayerProgress, val position: Int) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        img.setBackgroundResource(R.drawable.ic_audio_play)
        messageList.isPlaying = false
        mediaPlayerProgress.onProgressChange(messageList, position, 0)
    }
}
