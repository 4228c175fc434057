/*
 * Sends a button press in MainActivity's update dialog to the update-now handler or the
 * update-later handler, chosen by kind.
 */
package com.app.aaochat;

import android.content.DialogInterface;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final MainActivity activity;

   public MainDialogClickListener(MainActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   public final void onClick(DialogInterface dialog, int which) {
      int kind = this.kind;
      MainActivity activity = this.activity;
      // Only kind 0 means update now. Every other value, negative ones included, is treated as
      // later.
      switch(kind) {
      case 0:
         MainActivity.onUpdateNowClicked(activity, dialog, which);
         break;
      default:
         MainActivity.onUpdateLaterClicked(activity, dialog, which);
      }
   }
}
