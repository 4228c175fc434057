/*
 * Builds and sends the login request for a login screen and routes the answer through
 * LoginCallback. The request is either a username/password model or an OTP JSON object. The
 * constructor stores the screen's context, message layout and listeners, and starts with an empty
 * LocationInfoModel; callers can replace locationInfoModel before autoLoginOtp so the password
 * request carries it. handleLoginError is the shared exit for failed outcomes and is also called
 * by LoginCallback.
 */
package com.app.aaochat.controller;

import android.content.Context;
import android.widget.LinearLayout;

import com.app.aaochat.interFace.LocationInforInterface;
import com.app.aaochat.interFace.LoginInterface;
import com.app.aaochat.model.DeviceInfo;
import com.app.aaochat.model.LocationInfoModel;
import com.app.aaochat.model.LoginRequestModel;
import com.app.aaochat.retrofit.ApiInterface;
import com.app.aaochat.utils.Constant;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.sndkcorp.aaochat.R;

import retrofit2.Call;
import kotlin.jvm.internal.Intrinsics;

public final class LoginPresenter {
    public final Context context;
    public final LinearLayout messageView;
    public final LocationInforInterface locationInfor;
    public final LoginInterface loginInterface;
    /**
     * Public and mutable so a caller can set the current location; it is read only when
     * autoLoginOtp builds the password-based request.
     */
    public LocationInfoModel locationInfoModel;

    public LoginPresenter(Context context, LinearLayout linearLayout, LoginInterface loginInterface, LocationInforInterface locationInforInterface) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(loginInterface, "loginInterface");
        Intrinsics.checkNotNullParameter(locationInforInterface, "locationInfoModel");
        this.locationInfor = locationInforInterface;
        this.context = context;
        this.messageView = linearLayout;
        this.loginInterface = loginInterface;
        this.locationInfoModel = new LocationInfoModel();
    }

    public final void autoLoginOtp(String username, String password, String otpId, String otp) {
        Intrinsics.checkNotNullParameter(otpId, "otp_id");
        Intrinsics.checkNotNullParameter(otp, "otp");
        Constant.Companion companion = Constant.Companion;
        companion.showlog(" autoLoginOtp callLogin callLogin callLogin ");
        // Without a connection the error is shown and nothing else happens: no progress dialog is
        // opened and no request is sent, so handleLoginError is not called either.
        if (!companion.isConnectingToInternet(this.context)) {
            Context networkContext = this.context;
            String string = networkContext.getString(R.string.error_network);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.error_network)");
            companion.showmessage(this.messageView, string);
            return;
        }
        Intrinsics.checkNotNull(this.context);
        Context dialogContext = this.context;
        String dialogText = dialogContext.getString(R.string.dialog_text);
        Intrinsics.checkNotNullExpressionValue(dialogText, "context.getString(R.string.dialog_text)");
        companion.showProgressDialog(dialogContext, dialogText, false);
        LoginRequestModel loginRequestModel = new LoginRequestModel();
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setDeviceToken(FirebaseInstanceId.getInstance().getToken() + "");
        deviceInfo.setDeviceType(companion.getDeviceType());
        deviceInfo.setImei(companion.getDeviceId(this.context));
        loginRequestModel.setDeviceInfo(deviceInfo);
        loginRequestModel.setLocationinfo(this.locationInfoModel);
        loginRequestModel.setUsername(username);
        loginRequestModel.setPassword(password);
        // The password request is always built first; with Retrofit nothing is sent until enqueue,
        // so replacing it below discards it unsent.
        ApiInterface create = ApiInterface.APIRest.create();
        Call loginCall = create.login(loginRequestModel);
        // An empty user name means the login is done with the OTP instead
        if (username.length() == 0) {
            // For example, an empty username with otpId "42" and otp "1234" sends otp_id "42", otp
            // "1234", login_type "otp" and device_info; the password and locationInfoModel are not
            // part of this body.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("otp_id", otpId);
            jsonObject.addProperty("otp", otp);
            jsonObject.addProperty("login_type", "otp");
            jsonObject.add("device_info", companion.getDeviceInfoJson(this.context));
            loginCall = create.loginJson(jsonObject);
        }
        loginCall.enqueue(new LoginCallback(this));
    }

    public final void handleLoginError() {
        Constant.Companion companion = Constant.Companion;
        // When isTeam() is true the listener's loginError is skipped, and the screen gets only the
        // message its caller has already shown.
        if (!companion.isTeam()) {
            this.loginInterface.loginError();
        }
    }
}
