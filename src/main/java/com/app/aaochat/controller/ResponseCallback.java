/*
 * Reads a reply as a JSON object and reports it to a CallBackJSONObject. On a 200 code it shows
 * the reply's message text on the view, then passes the parsed object to onSuccess. Any other
 * code, or a transport failure, calls onFailure with the network error string. Errors from reading
 * or parsing the body are not reported to the callback; they are rethrown unchecked.
 */
package com.app.aaochat.controller;

import android.content.Context;
import android.view.View;

import com.app.aaochat.activities.AddUsersToGroupCallback;
import com.app.aaochat.interFace.CallBackJSONObject;
import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResponseCallback implements Callback {
   public final CallBackJSONObject callback;
   public final Context context;
   public final View view;

   public ResponseCallback(View view, AddUsersToGroupCallback callback, Context context) {
      this.view = view;
      this.callback = callback;
      this.context = context;
   }

   @Override
   public final void onFailure(Call call, Throwable t) {
      Constant.Companion.dismissProgressDialog();
      String message = this.context.getString(R.string.error_network);
      this.callback.onFailure(message);
   }

   @Override
   public final void onResponse(Call call, Response response) {
      try {
         Constant.Companion companion = Constant.Companion;
         int code = androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(companion, response);
         Context context = this.context;
         CallBackJSONObject callback;
         if (code == 200) {
            StringBuilder successMessage = new StringBuilder("reponse is isSuccessful ");
            successMessage.append(response.isSuccessful());
            companion.showlog(successMessage.toString());
            Object body = response.body();
            // string() consumes the body, so the text is kept once and used for both parsing and
            // logging.
            String bodyText = ((ResponseBody)body).string();
            JSONObject json = androidx.recyclerview.widget.CallbackHelpers.logAndParseJson("reponse is ", bodyText, companion, bodyText);
            companion.showlog("reponse is body " + bodyText);
            StringBuilder message = new StringBuilder();
            // optString gives an empty string when message is missing, so the view then shows an
            // empty message.
            message.append(json.optString("message"));
            String text = message.toString();
            companion.showmessage(this.view, text);
            callback = this.callback;
            callback.onSuccess(json);
         } else {
            StringBuilder errorMessage = new StringBuilder("reponse is errorBody ");
            // Only the errorBody object is logged; its content is not read.
            errorMessage.append(response.errorBody());
            companion.showlog(errorMessage.toString());
            String networkError = context.getString(R.string.error_network);
            callback = this.callback;
            callback.onFailure(networkError);
         }
      } catch (Throwable thrown) {
         // rethrow never returns, and writing throw here lets the compiler treat the catch block
         // as ending.
         throw rethrow(thrown);
      }

   }

   // Rethrows checked exceptions from reading the body without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original exception object propagates
      // unchanged, with its type and stack trace.
      throw (T) thrown;
   }
}
