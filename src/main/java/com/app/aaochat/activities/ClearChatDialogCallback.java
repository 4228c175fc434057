/*
 * Confirm-dialog callback for ChatUserInforActivity. On Yes, when there is no internet connection,
 * it shows the error_network text on cordinatorLayout and stops. Otherwise it passes the clear_con
 * text to sendIntentResult. No does nothing.
 */
package com.app.aaochat.activities;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.aaochat.utils.ConfirmDialog;
import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;
import kotlin.jvm.internal.Intrinsics;

public final class ClearChatDialogCallback implements ConfirmDialog.IDialogCallback {
    public final ChatUserInforActivity activity;

    public ClearChatDialogCallback(ChatUserInforActivity chatUserInforActivity) {
        this.activity = chatUserInforActivity;
    }

    @Override // com.app.aaochat.utils.ConfirmDialog.IDialogCallback
    public final void onConfirmDialogNoClick() {
    }

    @Override // com.app.aaochat.utils.ConfirmDialog.IDialogCallback
    public final void onConfirmDialogYesClick() {
        Constant.Companion companion = Constant.Companion;
        ChatUserInforActivity chatUserInforActivity = this.activity;
        if (!companion.isConnectingToInternet(chatUserInforActivity)) {
            CoordinatorLayout coordinatorLayout = chatUserInforActivity.getBinding().cordinatorLayout;
            Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.cordinatorLayout");
            String string = chatUserInforActivity.getResources().getString(R.string.error_network);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.error_network)");
            companion.showmessage(coordinatorLayout, string);
            // Returning here means nothing is sent while offline; the user has to confirm again
            // once connected.
            return;
        }
        String string2 = chatUserInforActivity.getResources().getString(R.string.clear_con);
        Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.clear_con)");
        // The localized clear_con text itself is the value handed to sendIntentResult, so editing
        // that string resource changes what is sent.
        chatUserInforActivity.sendIntentResult(string2);
    }
}
