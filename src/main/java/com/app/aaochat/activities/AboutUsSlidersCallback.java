/*
 * Handles the slider response for AboutUsActivity. On a 200 reply whose JSON status is "success",
 * it rebuilds the activity's list with the base URL plus each "file" value from the data array,
 * and then asks the activity to load the images. A missing or different status dismisses the
 * progress dialog and finishes the activity. A network failure or any other HTTP code only logs
 * and dismisses the dialog.
 */
package com.app.aaochat.activities;

import com.app.aaochat.utils.Constant;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class AboutUsSlidersCallback<T> implements Callback<T> {
    public final AboutUsActivity activity;

    public AboutUsSlidersCallback(AboutUsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Constant.Companion companion = Constant.Companion;
        companion.showlog("getSliders onFailure is ");
        companion.dismissProgressDialog();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            // A null response fails here with a NullPointerException, which the catch below
            // rethrows.
            Intrinsics.checkNotNull(response);
            // Only a 200 response is handled. Any other code only dismisses the progress dialog.
            if (response.code() == 200) {
                Object body = response.body();
                Intrinsics.checkNotNull(body);
                // The body string is read once and reused for both logging and parsing, since an
                // OkHttp body can be consumed only once.
                String string = ((ResponseBody) body).string();
                Constant.Companion companion = Constant.Companion;
                StringBuilder sb2 = new StringBuilder("getSliders getSliders is ");
                sb2.append(string);
                companion.showlog(sb2.toString());
                JSONObject object = new JSONObject(string);
                boolean has = object.has("status");
                AboutUsActivity activity2 = activity;
                // A missing "status" key is treated like a failed status: the dialog is dismissed
                // and the activity finishes.
                if (has && object.getString("status").equals("success")) {
                    JSONArray data = object.getJSONArray("data");
                    StringBuilder sb3 = new StringBuilder("getSliders loadImage arrayList.size ");
                    sb3.append(activity2.getArrayList().size());
                    companion.showlog(sb3.toString());
                    // The list is cleared first, so it holds only this response's URLs and none
                    // from an earlier call.
                    activity2.getArrayList().clear();
                    // Walks the indices 0 until data.length() with step 1.
                    kotlin.ranges.IntProgression range = kotlin.ranges.RangesKt.step(kotlin.ranges.RangesKt.until(0, data.length()), 1);
                    int first = range.getFirst();
                    int last = range.getLast();
                    int step = range.getStep();
                    // With step 1, this test comes down to first <= last; for an empty data array
                    // the range is empty, the loop is skipped, and loadImage runs with an empty
                    // list.
                    if ((step > 0 && first <= last) || (step < 0 && last <= first)) {
                        while (true) {
                            // Each element must be an object with a "file" string; a missing key
                            // throws JSONException and leaves the list partly filled.
                            String fileName = data.getJSONObject(first).getString("file");
                            AboutUsActivity activity3 = activity2;
                            activity3.getArrayList().add(Constant.Companion.getBaseUrl() + fileName);
                            // Testing first != last before adding the step stops exactly on the
                            // last index: three items visit 0, 1 and 2.
                            if (first != last) {
                                first += step;
                            } else {
                                break;
                            }
                        }
                    }
                    StringBuilder sb4 = new StringBuilder("getSliders loadImage arrayList.size ");
                    sb4.append(activity2.getArrayList().size());
                    companion.showlog(sb4.toString());
                    activity2.loadImage();
                    companion.dismissProgressDialog();
                } else {
                    companion.dismissProgressDialog();
                    activity2.finish();
                }
            } else {
                Constant.Companion.dismissProgressDialog();
            }
        } catch (Throwable thrown) {
            // An exception from reading or parsing leaves onResponse unchanged, and the progress
            // dialog is not dismissed on that path.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions on without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
