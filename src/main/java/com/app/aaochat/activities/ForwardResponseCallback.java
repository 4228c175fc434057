/*
 * Handles the Retrofit reply to ForwardActivity's upload-and-send request. On a 200 reply it logs
 * the round trip, parses the body as a JSON object and, when its status is "success", shows a long
 * toast and finishes the activity. The message field is logged either way. A failed call only logs
 * and dismisses the progress dialog, leaving the activity open.
 */
package com.app.aaochat.activities;

import android.app.Activity;
import android.widget.Toast;

import com.app.aaochat.utils.Constant;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardResponseCallback<T> implements Callback<T> {
    public final ForwardActivity forwardActivity;

    public ForwardResponseCallback(ForwardActivity forwardActivity2) {
        this.forwardActivity = forwardActivity2;
    }

    public final void onFailure(Call call, Throwable th2) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th2, "t");
        Constant.Companion.showlog("ForwardActivity callUploadFileSendMessages onFailure = ");
        Constant.Companion.dismissProgressDialog();
    }

    public final void onResponse(Call call, Response response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Constant.Companion companion = Constant.Companion;
            // Only a 200 code is handled; any other code leaves the activity open with no toast.
            if (androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(companion, response) == 200) {
                long sentRequestAtMillis = response.raw().sentRequestAtMillis();
                long receivedResponseAtMillis = response.raw().receivedResponseAtMillis();
                // Time between the request being sent and the response arriving; sent at 1,000,200
                // and received at 1,000,450 logs as 250 ms.
                companion.showlog("ForwardActivity callUploadFileSendMessages response time : " + (receivedResponseAtMillis - sentRequestAtMillis) + " ms");
                Object body = response.body();
                Intrinsics.checkNotNull(body);
                String string = ((ResponseBody) body).string();
                JSONObject jSONObject = androidx.recyclerview.widget.CallbackHelpers.logAndParseJson("ForwardActivity callUploadFileSendMessages response is ", string, companion, string);
                // The message key is read before status is checked, so a reply without it throws
                // JSONException and the activity is not finished even when status is success.
                String string2 = jSONObject.getString("message");
                if (jSONObject.getString("status").equals("success")) {
                    Activity forwardActivity2 = this.forwardActivity;
                    Toast.makeText(forwardActivity2, "Shared successfully", 1).show();
                    forwardActivity2.finish();
                }
                androidx.recyclerview.widget.CallbackHelpers.log("ForwardActivity callUploadFileSendMessages response message = ", string2, companion);
            }
        } catch (Throwable thrown) {
            // Passes IOException from reading the body, JSONException from parsing and the
            // null-body failure up to the caller of onResponse as they are.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from body parsing without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased type parameter is never checked, so the original throwable itself
        // is thrown; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
