/*
 * Handles taps on the SMS and email options of a bottom sheet in VerifyOtpActivity. It passes the
 * activity, that BottomSheetDialog and the tapped view to the matching static handler.
 */
package com.app.aaochat;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class VerifyOtpClickListener implements View.OnClickListener {
   public final int kind;
   public final VerifyOtpActivity activity;
   public final BottomSheetDialog dialog;

   public VerifyOtpClickListener(VerifyOtpActivity activity, BottomSheetDialog dialog, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.dialog = dialog;
   }

   public final void onClick(View view) {
      int kind = this.kind;
      BottomSheetDialog dialog = this.dialog;
      VerifyOtpActivity activity = this.activity;
      // Kind 0 selects the SMS handler. Any other value falls to the email handler, so only two
      // behaviours exist.
      switch(kind) {
      case 0:
         VerifyOtpActivity.onSmsOptionClick(activity, dialog, view);
         break;
      default:
         VerifyOtpActivity.onEmailOptionClick(activity, dialog, view);
      }
   }
}
