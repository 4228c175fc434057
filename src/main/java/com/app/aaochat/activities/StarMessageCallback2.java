/*
 * Handles the server reply to starring a message in StarTagMessageActivity. After
 * dismissDialogAndGetCode returns the status code, a 200 body is read as text and parsed as JSON.
 * An error status shows the server message in a long toast; any other status closes the screen. A
 * transport failure only dismisses the progress dialog.
 */
package com.app.aaochat.activities;

import android.widget.Toast;

import com.app.aaochat.utils.Constant;

import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StarMessageCallback2<T> implements Callback<T> {
    public final StarTagMessageActivity starTagActivity;
    public StarMessageCallback2(StarTagMessageActivity activity) {
        this.starTagActivity = activity;
    }
    @Override
    public void onResponse(Call call, Response response) {
        try {
            Constant.Companion instance = Constant.Companion;
            if (androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(instance, response) == 200) {
                Object body = response.body();
                Objects.requireNonNull(body);
                // The body is cast to ResponseBody, so this callback expects a raw response type.
                // string() consumes the body, so it is read once and the text reused.
                String str = ((ResponseBody) body).string();
                instance.showlog("reponse starMessage is " + str);
                JSONObject jsonObject = new JSONObject(str);
                String message = jsonObject.optString("message");
                // Only the exact lowercase status error keeps the screen open; a missing status
                // gives an empty string and finishes the activity.
                if (jsonObject.optString("status").equals("error")) {
                    Toast.makeText(this.starTagActivity, (CharSequence) message, 1).show();
                } else {
                    this.starTagActivity.finish();
                }
            }
        } catch (Throwable e) {
            // Read and parse errors, including JSONException, are rethrown through sneakyThrow
            // without being declared, so they propagate to the caller instead of being handled
            // here.
            throw sneakyThrow(e);
        }
    }
    @Override
    public void onFailure(Call call, Throwable t) {
        Constant.Companion.dismissProgressDialog();
    }

    // Rethrows checked exceptions (e.g. the IOException of ResponseBody.string()) unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
