/*
 * Drives one audio message's seek progress from the shared player, ticking every millisecond. Each
 * tick reads the player's position, and while the last recorded position is below the max it
 * stores that position on the message and reports it. onFinish only restores the play icon and
 * clears the playing flag.
 */
package com.app.aaochat.utils

import android.os.CountDownTimer
import android.widget.ImageView
import com.app.aaochat.interFace.MediaPlayerProgress
import com.app.aaochat.model.Message
import com.app.aaochat.utils.Constant.Companion.player
import com.app.aaochat.utils.Constant.Companion.showlog
import com.sndkcorp.aaochat.R
import kotlin.jvm.internal.Ref

/**
 * duration.element is read once at construction, so changing the ref later does not change the
 * timer's length.
 */
class PlayAudioCountDownTimer(duration: Ref.LongRef, private val oldprocess: Ref.IntRef, private val seekBarmax: Ref.IntRef, private val messageList: Message, val mediaPlayerProgress: MediaPlayerProgress, val position: Int, val img: ImageView) : CountDownTimer(duration.element, 1) {

    override fun onTick(millisUntilFinished: Long) {
        val mediaPlayer = player
        val currentPosition = mediaPlayer!!.currentPosition
        // The refs are shared with the caller. After a tick records a position at or past the max,
        // later ticks report nothing.
        if (oldprocess.element < seekBarmax.element) {
            messageList.seekProgress = currentPosition
            messageList.seekMax = seekBarmax.element
            mediaPlayerProgress.onProgressChange(messageList, position, currentPosition)
            oldprocess.element = currentPosition
            showlog("Constant seekbar process$currentPosition")
        }
    }

    override fun onFinish() {
        showlog("Constant seekbar process onFinish" + messageList.seekProgress)
        img.setBackgroundResource(R.drawable.ic_audio_play)
        messageList.isPlaying = false


    }
}
