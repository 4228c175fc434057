/*
 * Handles the answer to the send-OTP request from SignupPresenter. A 200 response with JSON status
 * "success" is passed to signupListener.signupResult with the sendOTP action, and a 200 with
 * another status shows the server message in a long Toast. Any other code shows the HTTP reason
 * phrase in the coordinatorLayout. Transport failures are split into a certificate-path error and
 * a generic error, each with its own message.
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

public final class SendOtpCallback implements Callback<ResponseBody> {
    public final SignupPresenter presenter;

    public SendOtpCallback(SignupPresenter signupPresenter) {
        this.presenter = signupPresenter;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        Constant.Companion companion = Constant.Companion;
        companion.dismissProgressDialog();
        th.getLocalizedMessage();
        // A null message becomes empty text, which cannot contain the marker, so such failures get
        // the generic message.
        String localizedMessage = th.getLocalizedMessage() != null ? th.getLocalizedMessage() : "";
        Intrinsics.checkNotNullExpressionValue(localizedMessage, "t.localizedMessage");
        // The search is case-sensitive. A message containing "CertPathValidatorException", the
        // standard exception for a certificate chain that fails validation, selects the security
        // text; anything else, such as a timeout, falls to something_went_wrong.
        boolean certificateError = kotlin.text.StringsKt.contains(localizedMessage, "CertPathValidatorException", false);
        SignupPresenter signupPresenter = this.presenter;
        if (certificateError) {
            CoordinatorLayout coordinatorLayout = signupPresenter.coordinatorLayout;
            String string = signupPresenter.context.getString(R.string.secutity_exception);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.secutity_exception)");
            companion.showmessage(coordinatorLayout, string);
            return;
        }
        CoordinatorLayout coordinatorLayout = signupPresenter.coordinatorLayout;
        String string = signupPresenter.context.getString(R.string.something_went_wrong);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.something_went_wrong)");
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
            // Only exactly 200 counts as success; other codes skip body parsing entirely.
            if (code == 200) {
                ResponseBody body = (ResponseBody) response.body();
                Intrinsics.checkNotNull(body);
                String string = body.string();
                JSONObject jSONObject = androidx.recyclerview.widget.CallbackHelpers.logAndParseJson("reponse is ", string, companion, string);
                // The status comparison ignores case, so "Success" passes; a missing key makes
                // getString throw, and the catch below rethrows it.
                if (!kotlin.text.StringsKt.equals(jSONObject.getString("status"), "success", true)) {
                    Toast.makeText(signupPresenter.context, jSONObject.getString("message"), 1).show();
                    return;
                }
                signupPresenter.signupListener.signupResult(jSONObject, companion.getVerifyOtpActivity_action_sendOTP());
                return;
            }
            CoordinatorLayout coordinatorLayout = signupPresenter.coordinatorLayout;
            String message = response.message();
            Intrinsics.checkNotNullExpressionValue(message, "response.message()");
            companion.showmessage(coordinatorLayout, message);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
