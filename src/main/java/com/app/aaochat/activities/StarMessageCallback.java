/*
 * Handles the reply to a request made from StarMessageActivity. The code comes from
 * CallbackHelpers.dismissDialogAndGetCode. On 200, the body is parsed as JSON, its message is
 * shown on the starred-message layout, and the list reloads unless the status is error. A failure
 * only closes the progress dialog, and errors while reading or parsing are rethrown unchanged.
 */
package com.app.aaochat.activities;

import androidx.recyclerview.widget.CallbackHelpers;

import com.app.aaochat.utils.Constant;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class StarMessageCallback implements Callback {

    public final StarMessageActivity activity;

    public StarMessageCallback(StarMessageActivity starMessageActivity) {
        this.activity = starMessageActivity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {

        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Constant.Companion.dismissProgressDialog();

    }

    @Override
    public void onResponse(Call call, Response response) {
        try {

            Intrinsics.checkNotNullParameter(call, "call");
            StarMessageActivity starMessageActivity = activity;
            if (CallbackHelpers.dismissDialogAndGetCode(Constant.Companion, response) == 200) {
                ResponseBody responseBody = (ResponseBody) response.body();
                Intrinsics.checkNotNull(responseBody);
                String responseString = responseBody.string();
                JSONObject jsonObject = CallbackHelpers.logAndParseJson("reponse removeScheduledMessage is ",
                        responseString, Constant.Companion, responseString);
                // The message is shown for every status, before the status is checked.
                Constant.Companion.showmessage(starMessageActivity.getBinding().linearstarMessage,
                        "" + jsonObject.optString("message"));
                // The compare is case-sensitive: only exactly "error" skips the reload, and a
                // missing status counts as success and reloads through getListData.
                if (!jsonObject.optString("status").equals("error"))
                    starMessageActivity.getListData();

            }
        } catch (Throwable throwable) {
            // Rethrows the original exception unchanged, checked or not.
            throw rethrow(throwable);
        }
    }

    // Passes checked exceptions from reading and parsing the body on without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
