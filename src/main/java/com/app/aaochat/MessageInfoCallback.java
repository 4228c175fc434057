/*
 * Handles a RegisterActivity message-info response. The progress dialog is dismissed on every
 * response and on failure. On HTTP 200 the round-trip time and the body are logged, and the
 * server's message is toasted when status is exactly "success". Other codes and other statuses
 * show nothing.
 */
package com.app.aaochat;

import android.widget.Toast;

import com.app.aaochat.utils.Constant;

import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MessageInfoCallback implements Callback<ResponseBody> {
    public final RegisterActivity activity;

    public MessageInfoCallback(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Constant.Companion companion = Constant.Companion;
        companion.showlog("RegisterActivity getMessageInfo onFailure = " + call.request().body());
        companion.dismissProgressDialog();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            Constant.Companion companion = Constant.Companion;
            Objects.requireNonNull(response);
            // Runs before the code check, so the dialog closes whatever the HTTP status is, and
            // even if parsing later throws.
            companion.dismissProgressDialog();
            if (response.code() == 200) {
                // Both timestamps come from the raw OkHttp response; for example, sent at 1000 and
                // received at 1250 logs "250 ms".
                long sentRequestAtMillis = response.raw().sentRequestAtMillis();
                companion.showlog("RegisterActivity getMessageInfo response time : " + (response.raw().receivedResponseAtMillis() - sentRequestAtMillis) + " ms");
                Object body = response.body();
                Objects.requireNonNull(body);
                String string = ((ResponseBody) body).string();
                companion.showlog("RegisterActivity getMessageInfo response is " + string);
                JSONObject mainObj = new JSONObject(string);
                // optString gives an empty string for a missing key instead of throwing. A success
                // without a message therefore toasts empty text, and a missing status skips the
                // toast. The check is case-sensitive.
                String message = mainObj.optString("message");
                if (mainObj.optString("status").equals("success")) {
                    Toast.makeText(this.activity, message, 0).show();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from reading and parsing the body without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
