/*
 * Stand-in for the vendored media picker's Gallery activity (a renamed MediaPicker library, no
 * artifact). It opens the system picker (ACTION_GET_CONTENT, several items) for the extras' mode:
 * 2 = images, 3 = videos, anything else = images and videos. It copies at most "maxSelection"
 * picked items into the cache folder and returns their paths as the string list "result" with
 * RESULT_OK; a cancelled pick returns RESULT_CANCELED. "title" titles the window; the picker has
 * no tab bar, so "tabBarHidden" changes nothing.
 */
package com.nordaro.freakycoder.mediapicker.galleries;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class Gallery extends Activity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (title != null) setTitle(title);
        if (savedInstanceState != null) return;
        int mode = getIntent().getIntExtra("mode", 1);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra("maxSelection", 1) > 1);
        if (mode == 2) {
            pick.setType("image/*");
        } else if (mode == 3) {
            pick.setType("video/*");
        } else {
            pick.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        startActivityForResult(pick, PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) return;
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) uris.add(data.getClipData().getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int max = getIntent().getIntExtra("maxSelection", uris.size());
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            if (paths.size() >= max) break;
            try {
                paths.add(copyToCache(uri));
            } catch (IOException e) {
                // An unreadable item is left out.
            }
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        finish();
    }

    private String copyToCache(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String name = "media_" + System.currentTimeMillis();
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) name = cursor.getString(0);
        }
        File dir = new File(getCacheDir(), "media");
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
        File out = new File(dir, name);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) throw new IOException("Cannot open " + uri);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) os.write(buffer, 0, n);
        }
        return out.getAbsolutePath();
    }
}
