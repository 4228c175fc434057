/*
 * Stand-in for SiliCompressor (com.iceteck.silicompressorr, not served): decodes an image from a
 * content/file URI or a path, scales it to fit 816x612 keeping its ratio, re-encodes it as JPEG at
 * quality 80 in the given folder and returns the new file's path.
 */
package com.iceteck.silicompressorr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class SiliCompressor {
    private static final int MAX_WIDTH = 816;
    private static final int MAX_HEIGHT = 612;

    private final Context context;

    private SiliCompressor(Context context) {
        this.context = context;
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor(context.getApplicationContext());
    }

    public String compress(String imageUri, File destination) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = open(imageUri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int width = bounds.outWidth, height = bounds.outHeight;
            if (width <= 0 || height <= 0) throw new IOException("Not an image: " + imageUri);
            float ratio = Math.min(1f, Math.min((float) MAX_WIDTH / Math.max(width, height),
                    (float) MAX_HEIGHT / Math.min(width, height)));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (width / (options.inSampleSize * 2) >= width * ratio && height / (options.inSampleSize * 2) >= height * ratio) {
                options.inSampleSize *= 2;
            }
            Bitmap decoded;
            try (InputStream in = open(imageUri)) {
                decoded = BitmapFactory.decodeStream(in, null, options);
            }
            if (decoded == null) throw new IOException("Cannot decode " + imageUri);
            int targetWidth = Math.max(1, Math.round(width * ratio));
            int targetHeight = Math.max(1, Math.round(height * ratio));
            Bitmap scaled = Bitmap.createScaledBitmap(decoded, targetWidth, targetHeight, true);
            if (!destination.exists() && !destination.mkdirs()) throw new IOException("Cannot create " + destination);
            File out = new File(destination, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                scaled.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private InputStream open(String imageUri) throws IOException {
        Uri uri = Uri.parse(imageUri);
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getScheme() == null ? imageUri : uri.getPath());
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("Cannot open " + imageUri);
        return in;
    }
}
