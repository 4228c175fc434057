/*
 * Sends view clicks in ImagePreviewActivity to one of two static close handlers, chosen by the
 * type fixed at construction.
 */
package com.app.aaochat.activities;

import android.view.View;

public final class ImagePreviewClickListener implements View.OnClickListener {
    public final ImagePreviewActivity activity;
    public final int type;

    public ImagePreviewClickListener(final ImagePreviewActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Type 0 runs the back-click handler; every other value runs the image-click handler.
        switch (type) {
            case 0:
                ImagePreviewActivity.closeOnBackClick(activity, view);
                break;
            default:
                ImagePreviewActivity.closeOnImageClick(activity, view);
                break;
        }
    }
}
