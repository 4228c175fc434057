/*
 * Stand-in for VideoSlimmer (com.zolad.videoslimmer, not served). It does not re-encode: on a
 * background thread it copies the source video to the destination, reporting onStart, onProgress
 * (0-100) and a(success) on the main thread. width, height and bitrate are accepted and unused.
 */
package com.zolad.videoslimmer;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class VideoSlimmer {
    private VideoSlimmer() {
    }

    public static void convertVideo(String srcPath, String destPath, int width, int height, int bitrate, b listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        new Thread(() -> {
            boolean success = false;
            File src = new File(srcPath);
            File dst = new File(destPath);
            if (!src.getAbsoluteFile().equals(dst.getAbsoluteFile())) {
                try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
                    long total = Math.max(1, src.length()), done = 0;
                    int lastPercent = -1;
                    byte[] buffer = new byte[65536];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            main.post(() -> listener.onProgress(percent));
                        }
                    }
                    success = true;
                } catch (IOException e) {
                    success = false;
                }
            } else {
                success = src.exists();
            }
            boolean result = success;
            main.post(() -> listener.a(result));
        }, "VideoSlimmer").start();
    }
}
