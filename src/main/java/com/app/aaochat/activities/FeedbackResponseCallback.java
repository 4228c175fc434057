/*
 * Receives the server's reply to a feedback submission from FeedbackActivity. On HTTP 200 the body
 * is parsed as JSON. A "status" of "success" shows the server's "message" as a long toast. The
 * activity is then finished whatever the status was. On a network failure a no-internet toast is
 * shown and the shared progress dialog is dismissed. A non-200 code leaves the activity open.
 */
package com.app.aaochat.activities;

import android.widget.Toast;

import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackResponseCallback<T> implements Callback<T> {

    public final FeedbackActivity activity;

    public FeedbackResponseCallback(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }



    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Constant.Companion companion = Constant.Companion;
        companion.showlog(  "getSliders onFailure is ");
        // The literal 1 is the value of Toast.LENGTH_LONG.
        Toast.makeText(this.activity, R.string.no_internet_connection, 1).show();
        companion.dismissProgressDialog();
    }


    @Override
    public void onResponse(Call call, Response response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Constant.Companion companion = Constant.Companion;
            if (androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(companion, response) == 200) {
                Object body = response.body();
                Intrinsics.checkNotNull(body);


                String str = ((ResponseBody) body).string();
                JSONObject jsonObject =androidx.recyclerview.widget.CallbackHelpers.logAndParseJson("setFeedback setFeedback is ", str, companion, str);




                // has() is checked first because getString throws JSONException for a missing key.
                // If "status" is absent, the toast is skipped but finish still runs.
                if (jsonObject.has("status") && jsonObject.getString("status").equals("success")) {
                    // getString throws JSONException when "message" is absent. That exception is
                    // rethrown below before finish is reached, so the screen stays open.
                    Toast.makeText(this.activity, jsonObject.getString("message"), 1).show();
                    companion.showlog("setFeedback setFeedback arrayList.size ");
                }
                // Runs for every 200 reply that parsed, so a reply whose status is not "success"
                // closes the screen with no message.
                this.activity.finish();
            }
        } catch (Throwable thrown) {
            // Checked exceptions from reading or parsing the body are rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
