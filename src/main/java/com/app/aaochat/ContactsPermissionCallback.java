/*
 * Reacts to a confirm dialog about contacts. Yes asks MainActivity for the READ_CONTACTS
 * permission if needed, and no does nothing.
 */
package com.app.aaochat;

import com.app.aaochat.utils.ConfirmDialog;

public final class ContactsPermissionCallback implements ConfirmDialog.IDialogCallback {
   public final MainActivity activity;

   public ContactsPermissionCallback(MainActivity activity) {
      this.activity = activity;
   }

   public final void onConfirmDialogNoClick() {
   }

   public final void onConfirmDialogYesClick() {
      this.activity.permissionIfNeeded("android.permission.READ_CONTACTS");
   }
}
