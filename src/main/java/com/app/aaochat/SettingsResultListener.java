/*
 * Saves a settings response and loads the chat configuration from it. On success it stores the
 * whole JSON text as a string preference under the settings key. It then reads that preference
 * back through the application context and, when the read returns a value, parses its
 * FRONTEND_CHAT_CONFIGURATION object into the static ApplicationClass.frontendChatConfiguration. A
 * failure is only null-checked.
 */
package com.app.aaochat;

import androidx.recyclerview.widget.CallbackHelpers;

import com.app.aaochat.interFace.CallBackJSONObject;
import com.app.aaochat.model.FrontendChatConfiguration;
import com.app.aaochat.utils.Constant;
import com.app.aaochat.utils.Prefrence;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsResultListener implements CallBackJSONObject {
   public final MainActivity activity;

   public SettingsResultListener(MainActivity activity) {
      this.activity = activity;
   }

   public void onFailure(String message) {
      Intrinsics.checkNotNullParameter(message, "message");
   }

   public void onSuccess(JSONObject jsonObject) throws JSONException {
      Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
      Constant.Companion companion = Constant.Companion;
      CallbackHelpers.log("ApplicationClass getSettings jsonObject =  ", jsonObject, companion);
      Prefrence.Companion prefrence = Prefrence.Companion;
      String settingKey = companion.getPREF_SETTING();
      String settingJson = jsonObject.toString();
      Intrinsics.checkNotNullExpressionValue(settingJson, "jsonObject.toString()");
      prefrence.setStringPreference(this.activity, settingKey, settingJson);
      // The parse uses the value read back from the store rather than settingJson; a null read
      // skips it and keeps the previous static configuration.
      String settingStr = prefrence.getStringPreference(CallbackHelpers.appContext(ApplicationClass.Companion), companion.getPREF_SETTING());
      CallbackHelpers.log("ApplicationClass getSettings settingStr =  ", settingStr, companion);
      if (settingStr != null) {
         // getJSONObject throws JSONException when the key is absent or not an object; onSuccess
         // declares it, so the exception reaches the caller and the configuration is left
         // unchanged.
         JSONObject configJson = (new JSONObject(settingStr)).getJSONObject("FRONTEND_CHAT_CONFIGURATION");
         Type type = (new TypeToken<FrontendChatConfiguration>() {}).getType();
         Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<Front\u2026tConfiguration>() {}.type");
         String configText = configJson.toString();
         Intrinsics.checkNotNullExpressionValue(configText, "jsonObject.toString()");
         ApplicationClass.frontendChatConfiguration = (FrontendChatConfiguration)companion.jsonToPojo(configText, type);
      }

   }
}
