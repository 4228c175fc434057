package com.app.aaochat.adapter

import androidx.recyclerview.widget.RecyclerView

/** Releases the media player of a chat row when the row leaves the screen. */
class ExoPlayerClass {
    companion object {
        /** Chat rows hand playback to the media screens and hold no player, so there is nothing to release. */
        fun releaseExoPlayer(holder: RecyclerView.ViewHolder) {}
    }
}
