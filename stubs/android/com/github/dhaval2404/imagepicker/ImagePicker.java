/*
 * Stand-in for ImagePicker (com.github.dhaval2404:imagepicker, not served): start() opens the
 * system picker for one image (ACTION_GET_CONTENT, image/*) with REQUEST_CODE; the caller's
 * onActivityResult gets RESULT_OK with the image URI as data. The system picker neither crops nor
 * scales, so cropSquare, compress and maxResultSize change nothing.
 */
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

public final class ImagePicker {
    public static final int REQUEST_CODE = 2404;
    public static final int RESULT_ERROR = 64;
    public static final String EXTRA_ERROR = "extra.error";

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static String getError(Intent data) {
        String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
        return error != null ? error : "Unknown Error!";
    }

    public static final class Builder {
        private final Activity activity;
        private final Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder cropSquare() {
            return this;
        }

        public Builder compress(int maxSizeKb) {
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            return this;
        }

        public void start() {
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
