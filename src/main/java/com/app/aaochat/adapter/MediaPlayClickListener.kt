/*
 * Toggles audio playback for the chat message at a fixed adapter position. If that message is
 * flagged as playing, it resets the play icon, stops the shared player, clears the flag and
 * redraws the row. Otherwise it first stops and unflags every other playing message. It then
 * resolves the message's audio file under ChatAdapterAdapter.rootAudioDir and starts
 * Constant.playAudio with the row's seek bar, play icon and a ChatMediaProgressListener for the
 * adapter. Every messageList entry it touches is cast to Message.
 */
package com.app.aaochat.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.aaochat.model.Message
import com.app.aaochat.utils.Constant
import com.sndkcorp.aaochat.R
import java.io.File

internal class MediaPlayClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val adapter: ChatAdapterAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The row's contact tab is hidden on every click, whether playback starts or stops.
        holder.itemView.findViewById<LinearLayout>(R.id.ll_contact_tab).setVisibility(View.GONE)
        if ((adapter.messageList[position] as Message).isPlaying) {
            Constant.showlog(
                "MediaAdapter onBindViewHolder" + (adapter.messageList[position] as Message).seekProgress,
            )
            holder.itemView.findViewById<AppCompatImageView>(R.id.iv_attachment_play)
                .setBackgroundResource(R.drawable.attach_camera)
            Constant.StopMediaPlayer()
            (adapter.messageList[position] as Message).isPlaying = false
            adapter.notifyItemChanged(position)
        } else {
            // This loop keeps the playing flag on at most one message. StopMediaPlayer runs once
            // for each other message that is still flagged, and each one is redrawn so its
            // controls reset.
            val size = adapter.messageList.size
            var i = 0
            while (i < size) {
                if (i != position && (adapter.messageList[i] as Message).isPlaying) {
                    Constant.StopMediaPlayer()
                    (adapter.messageList[i] as Message).isPlaying = false
                    adapter.notifyItemChanged(i)
                }
                i++
            }
            val fileNameFromMessage = Constant.getFileNameFromMessage((adapter.messageList[position]) as Message)
            Constant.showlog("MediaActivity selectGroupMemober  position -  $fileNameFromMessage")
            // File joins rootAudioDir with the file name taken from the message, and playAudio
            // receives the absolute path. If the name is empty, the path is the directory itself.
            val file = File(ChatAdapterAdapter.rootAudioDir, fileNameFromMessage)

            Constant.playAudio(
                adapter.context,
                file.absolutePath,
                holder.itemView.findViewById<SeekBar>(R.id.audio_seekbar_chat),
                holder.itemView.findViewById<ImageView>(R.id.iv_attachment_play),
                adapter.messageList[position] as Message,
                position,
                ChatMediaProgressListener(adapter)
            )
        }
    }
}
