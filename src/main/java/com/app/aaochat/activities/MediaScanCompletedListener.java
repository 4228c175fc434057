/*
 * Forwards a finished media scan, with its path and Uri, to a static handler picked by kind. Kind
 * 0 goes to ChatMessageActivity.onAttachmentPicked, and any other value goes to
 * ChatMessagePreviewActivity.handleEditorResult.
 */
package com.app.aaochat.activities;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {

    public final int kind;

    public MediaScanCompletedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onScanCompleted(String str, Uri uri) {
        switch (this.kind) {
            case 0:
                ChatMessageActivity.onAttachmentPicked(str, uri);
                return;
            default:
                ChatMessagePreviewActivity.handleEditorResult(str, uri);
                return;
        }
    }
}
