/*
 * Handles the profile image upload answer for SignupPresenter. It logs the round-trip time, parses
 * the body as JSON and reports either the profileUploaded or the fail action to
 * signupListener.signupResult. Transport failures are only logged and close the progress dialog;
 * the listener is not told.
 */
package com.app.aaochat.controller;

import com.app.aaochat.utils.Constant;

import java.io.PrintStream;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class UploadProfileImageCallback implements Callback<ResponseBody> {
    public final SignupPresenter presenter;

    public UploadProfileImageCallback(SignupPresenter signupPresenter) {
        this.presenter = signupPresenter;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        Constant.Companion companion = Constant.Companion;
        companion.showlog("onFailure uploadProfileImage reponse is " + th.getMessage());
        companion.dismissProgressDialog();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // body().string() and the JSON parsing throw checked exceptions that onResponse cannot declare
        try {
            Long sentAt;
            Long receivedAt;
            okhttp3.Response sentRaw;
            okhttp3.Response receivedRaw;
            Intrinsics.checkNotNullParameter(call, "call");
            Constant.Companion companion = Constant.Companion;
            companion.dismissProgressDialog();
            // The request and response timestamps come from the raw OkHttp response; a null
            // response or raw response leaves them null.
            if (response == null || (sentRaw = response.raw()) == null) {
                sentAt = null;
            } else {
                sentAt = Long.valueOf(sentRaw.sentRequestAtMillis());
            }
            if (response == null || (receivedRaw = response.raw()) == null) {
                receivedAt = null;
            } else {
                receivedAt = Long.valueOf(receivedRaw.receivedResponseAtMillis());
            }
            PrintStream printStream = System.out;
            // checkNotNull throws NullPointerException when either timestamp is null, before the
            // body is read.
            Intrinsics.checkNotNull(receivedAt);
            long receivedMillis = receivedAt.longValue();
            Intrinsics.checkNotNull(sentAt);
            StringBuilder sb = new StringBuilder();
            sb.append("uploadProfileImage response time : ");
            // Elapsed time is received minus sent: sent at 1000 ms and received at 1350 ms prints
            // 350 ms to standard output.
            sb.append(receivedMillis - sentAt.longValue());
            sb.append(" ms");
            printStream.println(sb.toString());
            Intrinsics.checkNotNull(response);
            ResponseBody body = (ResponseBody) response.body();
            Intrinsics.checkNotNull(body);
            // The body is read before the status code is checked. Retrofit leaves body() null for
            // non-2xx codes, so checkNotNull above throws for them, and the fail branch is reached
            // only with a body present.
            String string = body.string();
            JSONObject jSONObject = androidx.recyclerview.widget.CallbackHelpers.logAndParseJson("uploadProfileImage reponse is ", string, companion, string);
            int code = response.code();
            SignupPresenter signupPresenter = this.presenter;
            // Unlike the other callbacks this comparison is case-sensitive: both code 200 and a
            // status of exactly "success" are needed, so "Success" takes the fail action with the
            // same JSON.
            if (code == 200 && jSONObject.getString("status").equals("success")) {
                companion.showlog("uploadProfileImage reponse is " + jSONObject);
                companion.showlog("uploadProfileImage reponse is getChannels size ");
                signupPresenter.signupListener.signupResult(jSONObject, companion.getVerifyOtpActivity_action_profileUploaded());
                return;
            }
            signupPresenter.signupListener.signupResult(jSONObject, companion.getVerifyOtpActivity_action_fail());
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
