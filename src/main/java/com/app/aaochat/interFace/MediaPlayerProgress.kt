/*
 * Reports playback progress for a Message together with its current time.
 */
package com.app.aaochat.interFace

import com.app.aaochat.model.Message

interface MediaPlayerProgress {
    fun onProgressChange(message: Message, progress: Int, currentTime: Int)
}
