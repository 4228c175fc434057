/*
 * Handles the reply to a web-login token request from WebLoginActivity. A failed call dismisses
 * the progress dialog and passes an unable-to-connect message, with tvResend, to showmessage. A
 * 200 reply is parsed as JSON. A success status fills the message and web OTP views from its data
 * object and starts the activity's countdown. Any other status shows the server message both as a
 * toast and through showmessage. A non-200 reply shows the HTTP status message instead, and
 * exceptions are rethrown unchanged.
 */
package com.app.aaochat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.CallbackHelpers;

import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;

import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class WebLoginCallback implements Callback {
   public final WebLoginActivity activity;
   /**
    * context supplies the link color and the toast. tvResend is the view passed to every
    * showmessage call.
    */
   public final Context context;
   public final View tvResend;

   public WebLoginCallback(WebLoginActivity activity, Context context, View tvResend) {
      this.activity = activity;
      this.context = context;
      this.tvResend = tvResend;
   }

   public void onFailure(Call call, Throwable t) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(t, "t");
      Constant.Companion companion = Constant.Companion;
      companion.dismissProgressDialog();
      String message = this.activity.getString(R.string.unable_connect);
      Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.unable_connect)");
      companion.showmessage(this.tvResend, message);
   }

   public void onResponse(Call call, Response response) {
      try {
         Intrinsics.checkNotNullParameter(call, "call");
         Constant.Companion companion = Constant.Companion;
         if (CallbackHelpers.dismissDialogAndGetCode(companion, response) == 200) {
            ResponseBody body = (ResponseBody)response.body();
            Intrinsics.checkNotNull(body);
            String bodyText = body.string();
            JSONObject jsonObj = CallbackHelpers.logAndParseJson("reponse is registerToken ", bodyText, companion, bodyText);
            // Passing true makes the comparison ignore case, so "SUCCESS" also counts. A missing
            // status key makes getString throw a JSONException, which the catch rethrows.
            if (StringsKt.equals(jsonObj.getString("status"), "success", true)) {
               // On success the data object must hold both message and otp, or getString throws
               // before countDown is reached.
               JSONObject data = jsonObj.getJSONObject("data");
               String message = data.getString("message");
               this.activity.getBinding().tvMessage.setLinkTextColor(this.context.getColor(R.color.colorPrimary));
               this.activity.getBinding().tvMessage.setLinksClickable(false);
               TextView tvMessage = this.activity.getBinding().tvMessage;
               StringBuilder text = new StringBuilder();
               text.append("");
               text.append(message);
               tvMessage.setText(text.toString());
               this.activity.getBinding().tvWebOtp.setText(data.getString("otp"));
               this.activity.countDown();
            } else {
               // Toast duration 1 is Toast.LENGTH_LONG. The same message is also passed on to
               // showmessage with tvResend.
               Toast.makeText(this.context, jsonObj.getString("message"), 1).show();
               String message = jsonObj.getString("message");
               Intrinsics.checkNotNullExpressionValue(message, "jsonObj.getString(\"message\")");
               companion.showmessage(this.tvResend, message);
            }
         } else {
            // For a non-200 code the body is never read, and only the HTTP status message is
            // shown.
            String message = response.message();
            Intrinsics.checkNotNullExpressionValue(message, "response.message()");
            companion.showmessage(this.tvResend, message);
         }
      } catch (Throwable thrown) {
         // body.string() and the JSON getters throw checked exceptions that onResponse cannot
         // declare. sneakyThrow passes them through unwrapped, so a malformed reply reaches the
         // caller as the original exception.
         throw sneakyThrow(thrown);
      }

   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
