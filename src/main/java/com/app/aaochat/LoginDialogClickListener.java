/*
 * Sends a button press in a LoginActivity dialog about auto-start permission to one of two static
 * handlers on the activity, chosen by kind.
 */
package com.app.aaochat;

import android.content.DialogInterface;

public final class LoginDialogClickListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final LoginActivity activity;

   public LoginDialogClickListener(LoginActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   public final void onClick(DialogInterface dialog, int which) {
      int kind = this.kind;
      LoginActivity activity = this.activity;
      // Only kind 0 reaches the permission handler. Every other value, negative ones included,
      // runs the cancel handler.
      switch(kind) {
      case 0:
         LoginActivity.onAutoStartPermissionClick(activity, dialog, which);
         break;
      default:
         LoginActivity.onAutoStartPermissionCancelClick(activity, dialog, which);
      }
   }
}
