/*
 * Handles the reply to ForwardActivity's upload-and-send request by posting ActionRunnable actions
 * to the UI thread of the activity that getActivity() returns. A failed call posts action 5, and
 * any response at once posts action 6. On a 200 reply with status "success", action 6 is posted
 * again and the activity finishes. The server message is logged for every 200 reply.
 */
package com.app.aaochat.activities;

import com.app.aaochat.utils.Constant;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardUploadCallback<T> implements Callback<T> {
    public final ForwardActivity activity;

    public ForwardUploadCallback(ForwardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Constant.Companion.showlog("ForwardActivity callUploadFileSendMessages onFailure = ");
        activity.getActivity().runOnUiThread(new ActionRunnable(5));
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        try {
            ForwardActivity forwardActivity = activity;
            // Posted before the response code is checked, so it also runs for non-200 replies.
            forwardActivity.getActivity().runOnUiThread(new ActionRunnable(6));

            Intrinsics.checkNotNull(response);
            // Non-200 replies stop here after the UI post, with no body read.
            int responseCode = response.code();
            if (responseCode != 200) {
                return;
            }

            long startTime = response.raw().sentRequestAtMillis();
            long endTime = response.raw().receivedResponseAtMillis();
            Constant.Companion.showlog("ForwardActivity callUploadFileSendMessages response time : " + (endTime - startTime) + " ms");

            Object body2 = response.body();
            Intrinsics.checkNotNull(body2);
            String result = ((ResponseBody) body2).string();
            JSONObject jsonObject = androidx.recyclerview.widget.CallbackHelpers.logAndParseJson("ForwardActivity callUploadFileSendMessages response is ",
                    result, Constant.Companion, result);
            // message and status must both exist, or JSONException is thrown and rethrown
            // unchecked.
            String feedMessage = jsonObject.getString("message");
            String status = jsonObject.getString("status");
            if (status.equals("success")) {
                // Action 6 is posted a second time here, before finish().
                forwardActivity.getActivity().runOnUiThread(new ActionRunnable(6));
                forwardActivity.finish();
            }
            androidx.recyclerview.widget.CallbackHelpers.log("ForwardActivity callUploadFileSendMessages response message = ",
                    feedMessage, Constant.Companion);
        } catch (IOException | JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
