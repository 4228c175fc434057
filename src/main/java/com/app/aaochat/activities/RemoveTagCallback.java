/*
 * Retrofit callback for removing a tag on the starred messages screen. On HTTP 200 it logs the
 * round-trip time, parses the JSON reply, shows its message text and reloads the list through the
 * activity. Other codes and failures only dismiss the progress dialog.
 */
package com.app.aaochat.activities;

import androidx.annotation.NonNull;

import com.app.aaochat.utils.Constant;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RemoveTagCallback implements Callback<ResponseBody> {

    public final StarMessageActivity activity;

    public RemoveTagCallback(StarMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        Constant.Companion.dismissProgressDialog();
        if (response.code() == 200) {

            okhttp3.Response networkResponse = response.raw();
            assert networkResponse != null;
            // Time between sending the request and receiving the response, taken from the raw
            // OkHttp response and printed to standard output.
            long t1 = networkResponse.sentRequestAtMillis();
            networkResponse = response.raw();
            assert networkResponse != null;
            long t2 = networkResponse.receivedResponseAtMillis();
            System.out.println("removeTag response time : " + (t2 - t1) + " ms");

            assert response.body() != null;
            try {
                // An OkHttp body can be read only once, so its text is kept in a local for parsing
                // and logging.
                String responseData = ((ResponseBody) response.body()).string();
                JSONObject jsonRootObject = null;
                jsonRootObject = new JSONObject(responseData);
                Constant.Companion.showlog("removeTag reponse removeTag is " + responseData);

                Constant.Companion.showmessage(activity.getBinding().linearstarMessage, jsonRootObject.optString("message"));
                jsonRootObject.optString("status").equals("error");
                // The list is reloaded whatever the status field says, so every 200 reply
                // refreshes it.
                activity.getListData();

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
