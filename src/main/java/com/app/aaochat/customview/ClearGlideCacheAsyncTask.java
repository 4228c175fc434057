/*
 * Clears Glide's disk cache on the background thread, reporting false if that throws. It then
 * clears the memory cache in onPostExecute on the main thread, where Glide requires it.
 */
package com.app.aaochat.customview;

import android.content.Context;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;

public class ClearGlideCacheAsyncTask extends AsyncTask<Void, Void, Boolean> {

    Context context;
    private boolean result;
    public ClearGlideCacheAsyncTask(Context context)
    {
        this.context=context;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        try {
            Glide.get(context).clearDiskCache();
            result = true;
        } catch (Exception e) {
            result = false;
        }
        return result;

    }
    @Override
    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        Glide.get(context).clearMemory();
    }
}
