/*
 * Retrofit callback for a request whose JSON reply holds a "message". When the status code is 200,
 * it logs the body, shows that message on the given view and calls renameUser("success") on the
 * listener. A network failure only dismisses the progress dialog. Read and parse errors are thrown
 * on unchanged through rethrow.
 */
package com.app.aaochat.controller;

import android.view.View;
import android.widget.LinearLayout;

import com.app.aaochat.activities.BlockUserRenameCallback;
import com.app.aaochat.interFace.RenameInterface;
import com.app.aaochat.utils.Constant;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BlockUnblockCallback implements Callback {
   public final RenameInterface listener;
   public final View view;

   public BlockUnblockCallback(LinearLayout view, boolean flag, BlockUserRenameCallback listener) {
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
         // Any code other than 200 ends the method with nothing shown here and the listener not
         // called.
         if (androidx.recyclerview.widget.CallbackHelpers.dismissDialogAndGetCode(companion, response) == 200) {
            Object body = response.body();
            // string() reads and closes the body, so it can be read only once; the text is kept
            // for both the log and the parse.
            String bodyText = ((ResponseBody)body).string();
            companion.showlog("reponse is " + bodyText);
            JSONObject json = new JSONObject(bodyText);
            String message = json.optString("message");
            companion.showmessage(this.view, message);
            RenameInterface listener = this.listener;
            // This runs for every 200 reply, whatever status the body itself reports.
            listener.renameUser("success");
         }
      } catch (Throwable thrown) {
         // rethrow does the throwing itself; this throw only satisfies the compiler.
         throw rethrow(thrown);
      }

   }

   // Rethrows checked exceptions from reading the body without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
