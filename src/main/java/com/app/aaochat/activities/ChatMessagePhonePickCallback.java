/*
 * Confirm-dialog callback for ChatMessageActivity. On yes, it opens the system picker once
 * permissionIfNeeded returns false for READ_CONTACTS, and the result comes back under the
 * activity's SELECT_PHONE_NUMBER request code; no does nothing.
 */
package com.app.aaochat.activities;

import android.Manifest;
import android.content.Intent;
import android.provider.ContactsContract;

import com.app.aaochat.utils.ConfirmDialog;

public final class ChatMessagePhonePickCallback implements ConfirmDialog.IDialogCallback {
    public final ChatMessageActivity activity;

    public ChatMessagePhonePickCallback(ChatMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirmDialogYesClick() {
        ChatMessageActivity a = activity;
        String permission = Manifest.permission.READ_CONTACTS;
        if (!a.permissionIfNeeded(permission)) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            // The phone content type makes the picker list phone entries, so the result refers to
            // a number rather than a whole contact.
            intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            a.startActivityForResult(intent, a.getSELECT_PHONE_NUMBER());
        }
    }

    @Override
    public final void onConfirmDialogNoClick() {
    }
}
