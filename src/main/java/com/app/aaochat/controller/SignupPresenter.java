/*
 * Starts the signup network calls for a screen: sending an OTP, checking it, registering with or
 * without a photo, and uploading a profile photo. Each request method first checks connectivity;
 * without a connection, it shows an error message on the coordinator layout and sends nothing.
 * Otherwise it shows a progress dialog and enqueues an asynchronous Retrofit call. The callback
 * object for that call receives this presenter.
 */
package com.app.aaochat.controller;

import android.content.Context;
import android.net.Uri;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.aaochat.interFace.SignupInterface;
import com.app.aaochat.retrofit.ApiInterface;
import com.app.aaochat.utils.Constant;
import com.app.aaochat.utils.CryptLib;
import com.app.aaochat.utils.Prefrence;
import com.app.aaochat.utils.SecurePrefrence;
import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;
import com.sndkcorp.aaochat.R;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class SignupPresenter {
    public final Context context;
    public final CoordinatorLayout coordinatorLayout;
    public final SignupInterface signupListener;

    /**
     * Only context and signupListener are null-checked; coordinatorLayout is stored as given and
     * used for error messages.
     */
    public SignupPresenter(Context context, CoordinatorLayout coordinatorLayout, SignupInterface signupListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(signupListener, "signupInterface");

        this.context = context;
        this.coordinatorLayout = coordinatorLayout;
        this.signupListener = signupListener;
    }

    /** Sends the OTP by SMS to the number typed after the picker's selected country code. */
    public final void sendOtp2(@NotNull CountryCodePicker ccp, @NotNull String fullNumber) {
        // Delegates with an empty email and the phone type constant, taking the country code with
        // its plus sign from the picker.
        sendOtp2(ccp.getSelectedCountryCodeWithPlus(), fullNumber, "", Constant.verifyOtpActivity_sendOTP_type_phone);
    }

    public final void sendOtp2(@NotNull String countrycode, @NotNull String fullNumber, @NotNull String email, @NotNull String type) {
        try {
            Intrinsics.checkNotNullParameter(countrycode, "countrycode");
            Intrinsics.checkNotNullParameter(fullNumber, "fullNumber");
            Intrinsics.checkNotNullParameter(email, "email");
            Intrinsics.checkNotNullParameter(type, "type");

            Constant.Companion companion = Constant.Companion;
            // With no network, this shows the error and returns without opening a dialog or
            // sending a request.
            if (!companion.isConnectingToInternet(this.context)) {
                String errorText = this.context.getString(R.string.error_network);
                Intrinsics.checkNotNullExpressionValue(errorText, "context.getString(R.string.error_network)");
                companion.showmessage(this.coordinatorLayout, errorText);
            } else {
                String dialogText = this.context.getString(R.string.dialog_text);
                Intrinsics.checkNotNullExpressionValue(dialogText, "context.getString(R.string.dialog_text)");
                companion.showProgressDialog(this.context, dialogText, false);
                Map params = new HashMap<>();
                params.put("country_code", countrycode);
                params.put("phone_no", fullNumber);
                if (kotlin.text.StringsKt.equals(type, "EMAIL", false)) {
                    params.put("email", email);
                    params.put("otp_type", type);
                }

                JsonObject payloadJson = new JsonObject();
                payloadJson.addProperty("country_code", countrycode);
                payloadJson.addProperty("phone_no", fullNumber);
                // The match against "EMAIL" is exact and case-sensitive. Only then are email and
                // otp_type added; otherwise the JSON holds just country_code and phone_no.
                if (kotlin.text.StringsKt.equals(type, "EMAIL", false)) {
                    payloadJson.addProperty("email", email);
                    payloadJson.addProperty("otp_type", type);
                }

                CryptLib cryptLib = new CryptLib();
                // The JSON text is encrypted with CryptLib's secretKey. Only this cipherText is
                // sent, as the single payload field.
                String cipherText = cryptLib.encryptPlainTextWithRandomIV(payloadJson.toString(), cryptLib.secretKey);
                String logText = "Signup EncryptionUtils payload cipherText " + cipherText;
                System.out.println((Object) logText);
                HashMap<String, String> payload = new HashMap<>();
                Intrinsics.checkNotNullExpressionValue(cipherText, "cipherText");
                payload.put("payload", cipherText);

                // The call runs asynchronously, and SendOtpCallback is given this presenter to
                // handle the reply.
                ApiInterface.APIRest.create().sendOtp(payload).enqueue(new SendOtpCallback(this));
            }
        } catch (Throwable thrown) {
            // Any Throwable from the checks, the encryption or the request setup is rethrown as
            // the same object, not wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    /** Checks the code the user typed against the OTP the server sent. */
    public final void verifyOtp(@NotNull String otpId, @NotNull String otp) {
        Constant.Companion companion = Constant.Companion;
        if (!companion.isConnectingToInternet(this.context)) {
            companion.showmessage(this.coordinatorLayout, this.context.getString(R.string.error_network));
            return;
        }
        companion.showProgressDialog(this.context, this.context.getString(R.string.dialog_text), false);
        // This body is plain JSON with otp_id and otp, not encrypted like the sendOtp2 payload.
        JsonObject body = new JsonObject();
        body.addProperty("otp_id", otpId);
        body.addProperty("otp", otp);
        ApiInterface.APIRest.create().verifyOtp(body).enqueue(new VerifyOtpCallback(this));
    }

    /** Registers the user with the verified OTP; the photo part is sent only when one was picked. */
    public final void verifyOtp(@NotNull String otpId, @NotNull String otp, @NotNull String name, @NotNull String email, Uri uri) {
        Constant.Companion companion = Constant.Companion;
        if (!companion.isConnectingToInternet(this.context)) {
            companion.showmessage(this.coordinatorLayout, this.context.getString(R.string.error_network));
            return;
        }
        companion.showProgressDialog(this.context, this.context.getString(R.string.dialog_text), false);
        ApiInterface api = ApiInterface.APIRest.create();
        // A null uri uses registerWithoutProfile with four text parts; otherwise register adds a
        // file part named profile_pic. RegisterCallback handles either reply.
        if (uri == null) {
            api.registerWithoutProfile(companion.createPartFromString(otpId), companion.createPartFromString(otp),
                    companion.createPartFromString(name), companion.createPartFromString(email)).enqueue(new RegisterCallback(this));
        } else {
            api.register(companion.createPartFromString(otpId), companion.createPartFromString(otp),
                    companion.createPartFromString(name), companion.createPartFromString(email),
                    companion.prepareFilePart(this.context, "profile_pic", uri)).enqueue(new RegisterCallback(this));
        }
    }

    /** Uploads a new profile photo for the signed-in user. */
    public final void uploadProfileImage(@NotNull Uri uri) {
        Constant.Companion companion = Constant.Companion;
        if (!companion.isConnectingToInternet(this.context)) {
            companion.showmessage(this.coordinatorLayout, this.context.getString(R.string.error_network));
            return;
        }
        companion.showProgressDialog(this.context, this.context.getString(R.string.dialog_text), false);
        // String.valueOf turns a missing stored auth value into the text "null" rather than
        // failing; the userId part is built the same way.
        String auth = String.valueOf(SecurePrefrence.Companion.getStringPreference(this.context, companion.getUserAuth()));
        // Sends the auth header as the header, plus the constant "profile", the stored userId and
        // the auth value as text parts, and the image as a part named file.
        ApiInterface.APIRest.create().uploadUserImage(companion.getAuthHeader(this.context),
                companion.createPartFromString("profile"),
                companion.createPartFromString(String.valueOf(Prefrence.Companion.getStringPreference(this.context, "userId"))),
                companion.createPartFromString(auth),
                companion.prepareFilePart(this.context, "file", uri)).enqueue(new UploadProfileImageCallback(this));
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable, checked or not, propagates
     * unwrapped. The RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
