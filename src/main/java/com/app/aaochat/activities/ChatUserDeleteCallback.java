/*
 * Retrofit callback for a request made from the chat user info screen. On HTTP 200 it reads the
 * JSON body, shows its message text on the coordinator layout, and hands the localized delete
 * string back to the activity as its result. The progress dialog is dismissed first on both the
 * response and the failure path.
 */
package com.app.aaochat.activities;

import androidx.annotation.NonNull;

import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ChatUserDeleteCallback implements Callback<ResponseBody> {

    public final ChatUserInforActivity activity;

    public ChatUserDeleteCallback(ChatUserInforActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        Constant.Companion.dismissProgressDialog();
        // Any status other than 200 does nothing beyond dismissing the dialog.
        if (response.code() == 200) {

            assert response.body() != null;
            try {
                // An OkHttp body can be read only once, so its text is kept in a local for both
                // parsing and logging.
                String responseData = ((ResponseBody) response.body()).string();
                JSONObject jsonRootObject = null;
                jsonRootObject = new JSONObject(responseData);
                Constant.Companion.showlog("reponse is " + responseData);
                Constant.Companion.showmessage(activity.getBinding().cordinatorLayout, jsonRootObject.optString("message"));
                String text = activity.getResources().getString(R.string.delete);
                // Passes a string resource rather than a fixed literal, so the value the activity
                // receives follows the current locale.
                activity.sendIntentResult(text);
            } catch (Exception e) {
                // Parsing or IO failures leave the callback as they are instead of being caught
                // here.
                throw rethrowUnchecked(e);
            }

        }
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull Throwable t) {
        Constant.Companion.dismissProgressDialog();
    }

    // Rethrows checked exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
