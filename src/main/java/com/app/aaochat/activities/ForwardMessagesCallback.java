/*
 * Handles the reply to the forward-messages request sent from ForwardActivity. On HTTP 200 it logs
 * the round trip measured from OkHttp's raw response timestamps and parses the body as JSON. A
 * "success" status then shows a long toast and finishes the activity. The server's message is
 * logged whatever the status. On a network failure it logs the request body, dismisses the shared
 * progress dialog and shows the unable_connect string on the forward layout.
 */
package com.app.aaochat.activities;

import android.widget.LinearLayout;
import android.widget.Toast;

import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardMessagesCallback<T> implements Callback<T> {

    public final ForwardActivity activity;

    public ForwardMessagesCallback(ForwardActivity forwardActivity) {
        this.activity = forwardActivity;
    }



    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        Constant.Companion.showlog("ForwardActivity callForwardMessages onFailure = " + call.request().body());
        Constant.Companion.dismissProgressDialog();
        LinearLayout linearLayout = this.activity.getBinding().linearForward;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.linearForward");
        Constant.Companion companion = Constant.Companion;
        ForwardActivity forwardActivity = this.activity;

            // The text comes from string resources, so it follows the device language.
            String string = forwardActivity.getString(R.string.unable_connect);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.unable_connect)");
            companion.showmessage(linearLayout, string);

    }


    @Override
    public void onResponse(Call call, Response response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Constant.Companion companion = Constant.Companion;
            if (androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(companion, response) == 200) {
                // Example: a request sent at 1000 and answered at 1250 logs "250 ms".
                long sentRequestAtMillis = response.raw().sentRequestAtMillis();
                companion.showlog("ForwardActivity callForwardMessages response time : " + (response.raw().receivedResponseAtMillis() - sentRequestAtMillis) + " ms");



                Object body = response.body();
                Intrinsics.checkNotNull(body);

                String str = ((ResponseBody) body).string();
                JSONObject jsonObject =androidx.recyclerview.widget.CallbackHelpers.logAndParseJson("ForwardActivity callForwardMessages response is ", str, companion, str);

                // "message" is read before "status", so a reply without "message" throws
                // JSONException here. In that case neither the toast nor finish happens.
                String string = jsonObject.getString("message");
                // Any status other than exactly "success" leaves the activity open, and only the
                // log records the server's message.
                if (jsonObject.getString("status").equals("success")) {
                    ForwardActivity forwardActivity = this.activity;
                    Toast.makeText(forwardActivity, "forwarded successfully", 1).show();
                    // finish() does not stop this method, so the log line below still runs after
                    // it.
                    forwardActivity.finish();
                }
                androidx.recyclerview.widget.CallbackHelpers.log("ForwardActivity callForwardMessages response message = ", string, companion);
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
