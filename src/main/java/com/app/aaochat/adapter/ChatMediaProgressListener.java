/*
 * Receives playback progress for a media message in the chat list. It logs the position, the
 * progress, the message's seek progress and its playing state. It then asks ChatAdapterAdapter to
 * rebind that single row so the row's player view reflects the new state.
 */
package com.app.aaochat.adapter;

import kotlin.jvm.internal.Intrinsics;

public final class ChatMediaProgressListener implements com.app.aaochat.interFace.MediaPlayerProgress {
    final public com.app.aaochat.adapter.ChatAdapterAdapter chatAdapter;
    
    public ChatMediaProgressListener(com.app.aaochat.adapter.ChatAdapterAdapter adapter) {
        super();
        this.chatAdapter = adapter;
    }
    
    @Override
    public final void onProgressChange(com.app.aaochat.model.Message arrayList, int position, int progress) {
        // Kotlin null check: a null message throws here, before anything is logged or redrawn.
        Intrinsics.checkNotNullParameter(arrayList, "arrayList");
        com.app.aaochat.utils.Constant.Companion companion = com.app.aaochat.utils.Constant.Companion;
        companion.showlog(new StringBuilder().append("MediaActivity onProgressChange  onProgressChange  position -  ").append(position).toString());
        companion.showlog(new StringBuilder().append("MediaActivity onProgressChange  onProgressChange  progress -  ").append(progress).toString());
        companion.showlog(new StringBuilder().append("MediaActivity onProgressChange  onProgressChange  arrayList seekProgress -  ").append(arrayList.getSeekProgress()).toString());
        androidx.recyclerview.widget.CallbackHelpers.log("MediaActivity onProgressChange  onProgressChange  arrayList isPlaying -  ", arrayList.isPlaying(), companion);
        // Only the row at position is rebound, not the whole list. position therefore has to be
        // the adapter position of this message, or a different row redraws.
        this.chatAdapter.notifyItemChanged(position);
    }
}
