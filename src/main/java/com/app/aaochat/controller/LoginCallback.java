/*
 * Handles the result of the login request that LoginPresenter enqueues. Each outcome becomes
 * either a LoginResponse.Data handed to the presenter's loginInterface, or a message in the
 * presenter's messageView followed by handleLoginError. The callback reads context, messageView
 * and loginInterface straight from the presenter it was built with, so that presenter must be
 * fully constructed before the call is enqueued. Transport failures and all unsuccessful responses
 * end in the same error path, which handleLoginError may suppress.
 */
package com.app.aaochat.controller;

import android.widget.LinearLayout;

import com.app.aaochat.model.LoginResponse;
import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class LoginCallback implements Callback<LoginResponse> {
    public final LoginPresenter presenter;

    public LoginCallback(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        Constant.Companion companion = Constant.Companion;
        LoginPresenter loginPresenter = this.presenter;
        LinearLayout linearLayout = loginPresenter.messageView;
        String string = loginPresenter.context.getString(R.string.error_network);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.error_network)");
        companion.showmessage(linearLayout, string);
        companion.dismissProgressDialog();
        loginPresenter.handleLoginError();
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Constant.Companion companion = Constant.Companion;
        // Only the status code returned by this helper decides the branch: exactly 200 is success,
        // and any other code, including other 2xx values, goes to the else branch at the bottom.
        int code = androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(companion, response);
        LoginPresenter loginPresenter = this.presenter;
        if (code == 200) {
            LoginResponse body = (LoginResponse) response.body();
            Intrinsics.checkNotNull(body);
            StringBuilder sb = new StringBuilder();
            sb.append("callLogin reponse is ");
            sb.append(body.getmessage());
            companion.showlog(sb.toString());
            LoginResponse statusBody = (LoginResponse) response.body();
            Intrinsics.checkNotNull(statusBody);
            // The status text is compared ignoring case, so "ERROR" or "Error" also count; a null
            // status does not match and falls through to the data check.
            if (kotlin.text.StringsKt.equals(statusBody.getStatus(), "error", true)) {
                LinearLayout linearLayout = loginPresenter.messageView;
                LoginResponse messageBody = (LoginResponse) response.body();
                Intrinsics.checkNotNull(messageBody);
                companion.showmessage(linearLayout, String.valueOf(messageBody.getmessage()));
                loginPresenter.handleLoginError();
                return;
            }
            LoginResponse dataBody = (LoginResponse) response.body();
            Intrinsics.checkNotNull(dataBody);
            // A non-error status without data is still a failure, but here the HTTP reason phrase
            // is shown, not the body's message.
            if (dataBody.getData() != null) {
                LoginResponse loginResponse = (LoginResponse) response.body();
                if (loginResponse != null) {
                    LoginResponse.Data data = loginResponse.getData();
                    if (data != null) {
                        loginPresenter.loginInterface.loginResult(data);
                    }
                }
            } else {
                LinearLayout linearLayout = loginPresenter.messageView;
                String message = response.message();
                Intrinsics.checkNotNullExpressionValue(message, "response!!.message()");
                companion.showmessage(linearLayout, message);
                loginPresenter.handleLoginError();
            }
        } else {
            LinearLayout linearLayout = loginPresenter.messageView;
            String message = response.message();
            Intrinsics.checkNotNullExpressionValue(message, "response!!.message()");
            companion.showmessage(linearLayout, message);
            loginPresenter.handleLoginError();
        }
    }
}
