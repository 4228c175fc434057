/*
 * Handles the reply to an app-update request for MainActivity. A failed call only dismisses the
 * progress dialog. A 200 reply is read as text and parsed as JSON, and a non-empty android_version
 * is stored on the activity before updatePopupDialog runs. Exceptions thrown while handling the
 * reply are rethrown unchanged.
 */
package com.app.aaochat;

import androidx.recyclerview.widget.CallbackHelpers;

import com.app.aaochat.utils.Constant;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateCallback implements Callback {
   public final MainActivity activity;

   public AppUpdateCallback(MainActivity activity) {
      this.activity = activity;
   }

   public void onFailure(Call call, Throwable t) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(t, "t");
      Constant.Companion.dismissProgressDialog();
   }

   public void onResponse(Call call, Response response) {
      try {
         Intrinsics.checkNotNullParameter(call, "call");
         Constant.Companion companion = Constant.Companion;
         // Any status other than 200 ends handling here, with no message shown and the activity
         // left unchanged.
         if (CallbackHelpers.dismissDialogAndGetCode(companion, response) == 200) {
            ResponseBody body = (ResponseBody)response.body();
            Intrinsics.checkNotNull(body);
            String bodyText = body.string();
            JSONObject jsonObject = CallbackHelpers.logAndParseJson("getAppUpdate reponse is ", bodyText, companion, bodyText);
            // If android_version is missing or empty, nothing is stored and no popup is requested.
            if (jsonObject.has("android_version") && !jsonObject.getString("android_version").equals("")) {
               String version = jsonObject.getString("android_version");
               Intrinsics.checkNotNullExpressionValue(version, "JsonObject.getString(\"android_version\")");
               this.activity.setAndroid_tasktower_curversion(version);
               this.activity.updatePopupDialog();
            }
         }
      } catch (Throwable thrown) {
         // body.string() and the JSON getters throw checked exceptions that onResponse cannot
         // declare, so sneakyThrow rethrows the original exception without wrapping it.
         throw sneakyThrow(thrown);
      }

   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
