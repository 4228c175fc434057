/*
 * Holds the MediaActivity and is passed to MediaLinksAdapter as its link action handler; it
 * declares no methods of its own.
 */
package com.app.aaochat.activities;

import com.app.aaochat.adapter.LinkActionHandler;

public final class MediaLinkListener implements LinkActionHandler {
    public final MediaActivity activity;

    public MediaLinkListener(MediaActivity mediaActivity) {
        this.activity = mediaActivity;
    }

}
