/*
 * Handles the reply to an update request sent from StarMessageActivity. On HTTP 200 the body is
 * parsed as JSON and the server's "message" is shown on the starred-message layout. Unless
 * "status" is "error", the activity then reloads its list with getListData. A network failure only
 * dismisses the progress dialog held by Constant.Companion.
 */
package com.app.aaochat.activities;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.aaochat.utils.Constant;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class StarMessageUpdateCallback<T> implements Callback<T> {

    public final StarMessageActivity activity;

    public StarMessageUpdateCallback(StarMessageActivity starMessageActivity) {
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
            Constant.Companion companion = Constant.Companion;
            if (androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(companion, response) == 200) {
                Object body = response.body();
                Intrinsics.checkNotNull(body);




                String str = ((ResponseBody) body).string();
                JSONObject jsonObject = androidx.recyclerview.widget.CallbackHelpers.logAndParseJson("reponse updateScheduledMessage is ", str, companion, str);

                StarMessageActivity starMessageActivity = activity;



                ConstraintLayout constraintLayout = starMessageActivity.getBinding().linearstarMessage;
                Intrinsics.checkNotNullExpressionValue(constraintLayout,   "binding.linearstarMessage");
                // optString returns "" for a missing key, so a reply without "message" shows an
                // empty message.
                companion.showmessage(constraintLayout, ""+jsonObject.optString("message"));

                // Only the exact value "error" skips the reload. A missing "status" gives "", so
                // that reply still reloads the list.
                if (!jsonObject.optString("status").equals("error")) {
                    starMessageActivity.getListData();
                }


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
