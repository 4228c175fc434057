/*
 * Refreshes an AttachmentView's audio playback UI from its player: each run shows the play icon,
 * hides the progress bar, moves the seek bar and rewrites both time labels. It then reposts itself
 * on the given handler with no delay, so the refresh repeats on every pass of the handler's queue
 * while it stays posted.
 */
package com.app.aaochat.customview;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.app.aaochat.utils.Constant;

public final class AudioProgressUpdater implements Runnable {
    public final Handler handler;
    public final AttachmentView view;

    public AudioProgressUpdater(AttachmentView attachmentView, Handler handler) {
        this.view = attachmentView;
        this.handler = handler;
    }

    @Override
    public final void run() {
        AttachmentView attachmentView = this.view;
        if (attachmentView.getPlayer() != null) {
            attachmentView.getBinding().imgPlay.setVisibility(View.VISIBLE);
            attachmentView.getBinding().progressBar.setVisibility(View.GONE);
            // Seek bar progress is in whole seconds, so a position of 65400 ms gives 65.
            int currentPosition = attachmentView.getPlayer().getCurrentPosition() / 1000;
            attachmentView.getBinding().audioSeekbar.setProgress(currentPosition);
            TextView textView = attachmentView.getBinding().txtTotalTime;
            Constant.Companion companion = Constant.Companion;
            textView.setText(companion.getAudioTotalTime(attachmentView.getPlayer().getCurrentPosition(), attachmentView.getPlayer().getDuration()));
            attachmentView.getBinding().txtTotalElapsedTime.setText(companion.getAudioElapsedTime(attachmentView.getPlayer().getCurrentPosition(), attachmentView.getPlayer().getDuration()));
        }
        this.handler.postDelayed(this, 0);
    }
}
