package com.app.aaochat.activities;

import com.app.aaochat.dialog.DialogMarker;

/**
 * Holds the MediaActivity for DialogMarker and declares no methods of its own.
 */
public final class MediaDialogCallback implements DialogMarker {
    public final MediaActivity activity;

    public MediaDialogCallback(MediaActivity mediaActivity) {
        this.activity = mediaActivity;
    }
}
