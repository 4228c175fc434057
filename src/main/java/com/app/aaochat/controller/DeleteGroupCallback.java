/*
 * Retrofit callback that handles a 200 reply by logging the body, showing its JSON "message" on
 * the given CoordinatorLayout and calling renameUser("success") on the listener. On a network
 * failure it only dismisses the progress dialog, so the listener hears nothing.
 */
package com.app.aaochat.controller;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.aaochat.activities.GroupRenameCallback;
import com.app.aaochat.interFace.RenameInterface;
import com.app.aaochat.utils.Constant;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DeleteGroupCallback implements Callback {
   public final RenameInterface listener;
   public final View view;

   public DeleteGroupCallback(CoordinatorLayout view, GroupRenameCallback listener) {
      this.view = view;
      this.listener = listener;
   }

   @Override
   public final void onFailure(Call call, Throwable t) {
      Constant.Companion.dismissProgressDialog();
   }

   @Override
   public final void onResponse(Call call, Response response) {
      try {
         Constant.Companion companion = Constant.Companion;
         // For other status codes the body is skipped and the listener is not called.
         if (androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(companion, response) == 200) {
            Object body = response.body();
            String bodyText = ((ResponseBody)body).string();
            companion.showlog("reponse is " + bodyText);
            JSONObject json = new JSONObject(bodyText);
            // optString returns "" when "message" is missing, so an empty text is shown instead of
            // an exception being thrown.
            String message = json.optString("message");
            companion.showmessage(this.view, message);
            RenameInterface listener = this.listener;
            // The body's own status, if any, is not checked: any 200 reply counts as success here.
            listener.renameUser("success");
         }
      } catch (Throwable thrown) {
         // IOException from string() and JSONException leave the callback as they are, not
         // wrapped.
         throw rethrow(thrown);
      }

   }

   // Rethrows checked exceptions from reading the body without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
