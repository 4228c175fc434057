/*
 * Plays a bundled raw sound through MediaPlayer and runs a repeating vibration pattern for call
 * and notification alerts. Either constructor builds the player and prepares it synchronously,
 * with audio attributes picked for the case. play and resume start it and choose vibration from
 * the device ringer mode; play saves that mode in ringerMode for resume to reuse. stop releases
 * the player and cancels the vibrator kept in v, so sound cannot restart on this instance
 * afterwards.
 */
package com.app.aaochat.jitsi

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.annotation.Keep
import com.sndkcorp.aaochat.R
import java.io.IOException

@Keep
class RingtonePlayer {
    private val TAG = "RingtonePlayer"
    /**
     * Holds an AudioManager ringer mode: 2 is RINGER_MODE_NORMAL and 1 is RINGER_MODE_VIBRATE. It
     * starts at normal, so resume plays sound if play(false) never ran.
     */
    var ringerMode = 2
    private var mediaPlayer: MediaPlayer? = null
    var context: Context? = null
    var v: Vibrator? = null

    constructor(context: Context) {
        this.context = context
        // The player is only built when a default ringtone, notification or alarm URI exists;
        // otherwise mediaPlayer stays null and every method skips sound. The tone played is the
        // bundled resource, not that default URI.
        if (getNotification() != null) {
            val uri = Uri.parse("android.resource://${context.packageName}/${R.raw.notification_tone_01}")
            mediaPlayer = MediaPlayer().apply {
                setVolume(3.5f, 4.5f)

            }
            val audioAttributesbuilder = AudioAttributes.Builder()
            audioAttributesbuilder.setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING)
            audioAttributesbuilder.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            mediaPlayer?.setAudioAttributes(audioAttributesbuilder.build())
            try {
                mediaPlayer?.apply {
                    setDataSource(context, uri)
                    prepare()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    constructor(context: Context, resource: Int, isVideoCall: Boolean) {
        this.context = context
        val uri = Uri.parse("android.resource://${context.packageName}/$resource")
        mediaPlayer = MediaPlayer()
        val audioAttributesbuilder = AudioAttributes.Builder()
        // Voice calls get voice-communication usage with speech content; video calls get
        // signalling usage with music content, as in the notification constructor.
        if (!isVideoCall) {
            audioAttributesbuilder.setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
            audioAttributesbuilder.setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
        } else {
            audioAttributesbuilder.setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING)
            audioAttributesbuilder.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
        }
        mediaPlayer?.setAudioAttributes(audioAttributesbuilder.build())
        try {
            mediaPlayer?.apply {
                setDataSource(context, uri)
                prepare()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun getNotification(): Uri? {
        var uri: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE) ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        return uri ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
    }

    fun play(isLooping: Boolean) {
        if (isLooping) {
            if (mediaPlayer != null) {
                mediaPlayer!!.isLooping = true
                mediaPlayer!!.start()
                return
            }
        } else {
            // Non-looping requests follow the ringer mode: sound only in normal mode, where the
            // player is still set to loop; vibration in normal or vibrate mode; nothing in silent
            // mode.
            val audioManager = context!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            ringerMode = audioManager.ringerMode
            if (audioManager.ringerMode == 2 || isLooping) {
                if (mediaPlayer != null) {
                    mediaPlayer!!.isLooping = true
                    mediaPlayer!!.start()
                }
            }
            if (ringerMode == 1 || ringerMode == 2) {
                if (!isLooping) {
                    vibrate(context!!)
                    return
                }
            }
        }
    }

    fun resume(isLooping: Boolean) {
        // Uses the mode saved by the last play(false), not the current device mode.
        if (ringerMode == 2) {
            mediaPlayer?.start()
        }
        if (ringerMode == 1 || ringerMode == 2) {
            if (!isLooping) {
                vibrate(context!!)
                return
            }
        }
    }

    /**
     * stop throws IllegalStateException if the player was never prepared or started; catching it
     * lets release still run. Nulling the field turns later play and resume into no-ops for sound.
     */
    @Synchronized
    fun stop() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer!!.stop()
            } catch (illegalstateexception: IllegalStateException) {
                illegalstateexception.printStackTrace()
            }
            mediaPlayer!!.release()
            mediaPlayer = null
        }
        v?.cancel()
    }

    fun vibrate(context: Context) {
        // The vibrator is kept in v so stop can cancel it. The pattern alternates off and on
        // durations in milliseconds from a 0 ms delay, and repeat index 0 loops it until cancel.
        v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        val values = longArrayOf(0L, 100L, 1000L, 300L, 200L, 100L, 500L, 200L, 100L)
        if (v != null && v!!.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= 26) {
                v?.vibrate(
                    VibrationEffect.createWaveform(values, 0)
                )
            } else {
                v!!.vibrate(values, 0)
            }
        }
    }

    /**
     * False when no player was built or stop has released it.
     */
    val isPlaying: Boolean
        get() = mediaPlayer?.isPlaying ?: false
}
