/*
 * Retrofit callback for group creation from the create group screen. On HTTP 200 it parses the
 * JSON reply and shows its message. It then returns the selected user list to the caller with
 * result code 1003 and closes the screen. Other codes only log the error body. The progress dialog
 * is dismissed before anything else on every outcome.
 */
package com.app.aaochat.activities;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CreateGroupCallback implements Callback<ResponseBody> {

    public final CreateGroupActivity activity;

    public CreateGroupCallback(CreateGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        Constant.Companion.dismissProgressDialog();
        if (response.code() == 200) {
            Constant.Companion.showlog("reponse is isSuccessful " + response.isSuccessful());
            assert response.body() != null;
            try {
                // An OkHttp body can be read only once, so its text is kept in a local for parsing
                // and both log lines.
                String responseData = ((ResponseBody) response.body()).string();
                JSONObject jsonRootObject = null;
                jsonRootObject = new JSONObject(responseData);
                Constant.Companion.showlog("reponse is " + responseData);
                Constant.Companion.showlog("reponse is body " + responseData);
                Constant.Companion.showmessage(activity.getBinding().linearCreateGroup, jsonRootObject.optString("message"));
                Intent intent = new Intent();
                // The extra's key is a string resource, so the receiving screen must read it with
                // the same resource string.
                intent.putExtra(activity.getResources().getString(R.string.group_user_list), activity.getSelectedarrayList());
                // 1003 is the result code the launching screen has to match to pick up the user
                // list.
                activity.setResult(1003, intent);
                activity.finish();
            } catch (Exception e) {
                // Parsing or IO failures leave the callback as they are instead of being caught
                // here.
                throw rethrowUnchecked(e);
            }

        } else {
            Constant.Companion.showlog("reponse is errorBody " + response.errorBody());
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
