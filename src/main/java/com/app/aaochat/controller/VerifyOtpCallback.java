/*
 * Handles the OTP verification answer for SignupPresenter. A 200 response whose JSON status is
 * "success", ignoring case, goes to signupListener.signupResult with the verifyOTP action. A 200
 * with another status shows the server's message, and any other code shows a fixed "OTP
 * verification failed" text, both as long Toasts. Transport failures show the network error in the
 * coordinatorLayout.
 */
package com.app.aaochat.controller;

import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class VerifyOtpCallback implements Callback<ResponseBody> {
    public final SignupPresenter presenter;

    public VerifyOtpCallback(SignupPresenter signupPresenter) {
        this.presenter = signupPresenter;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        Constant.Companion companion = Constant.Companion;
        companion.dismissProgressDialog();
        SignupPresenter signupPresenter = this.presenter;
        CoordinatorLayout coordinatorLayout = signupPresenter.coordinatorLayout;
        String string = signupPresenter.context.getString(R.string.error_network);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.error_network)");
        companion.showmessage(coordinatorLayout, string);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // body().string() and the JSON parsing throw checked exceptions that onResponse cannot declare
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Constant.Companion companion = Constant.Companion;
            int code = androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(companion, response);
            SignupPresenter signupPresenter = this.presenter;
            if (code == 200) {
                ResponseBody body = (ResponseBody) response.body();
                Intrinsics.checkNotNull(body);
                // string() consumes the OkHttp body, so it is read once and the same text is given
                // to the parsing helper.
                String string = body.string();
                JSONObject jSONObject = androidx.recyclerview.widget.CallbackHelpers.logAndParseJson("reponse is ", string, companion, string);
                if (!kotlin.text.StringsKt.equals(jSONObject.getString("status"), "success", true)) {
                    Toast.makeText(signupPresenter.context, jSONObject.getString("message"), 1).show();
                    return;
                }
                signupPresenter.signupListener.signupResult(jSONObject, companion.getVerifyOtpActivity_action_verifyOTP());
                return;
            }
            // Unlike the register and send-OTP callbacks, a non-200 code ignores the HTTP reason
            // phrase and shows fixed text.
            Toast.makeText(signupPresenter.context, "OTP verification failed", 1).show();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
