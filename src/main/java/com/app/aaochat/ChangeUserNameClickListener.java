/*
 * Forwards a click from the change-user-name dialog to one of two static RegisterActivity
 * handlers, passing the binding, activity and dialog captured at construction together with the
 * clicked view.
 */
package com.app.aaochat;

import android.app.Dialog;
import android.view.View;

import com.app.aaochat.databinding.ChangeUserNameDailogBinding;

public final class ChangeUserNameClickListener implements View.OnClickListener {
    public final int mode;
    public final ChangeUserNameDailogBinding binding;
    public final RegisterActivity activity;
    public final Dialog dialog;

    public ChangeUserNameClickListener(ChangeUserNameDailogBinding changeUserNameDailogBinding, RegisterActivity registerActivity, Dialog dialog2, int i) {
        this.mode = i;
        this.binding = changeUserNameDailogBinding;
        this.activity = registerActivity;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 picks the first handler; every other value, negatives included, goes to the
        // second.
        switch (this.mode) {
            case 0:
                RegisterActivity.onChangeUserNameFirstClick(this.binding, this.activity, this.dialog, view);
                return;
            default:
                RegisterActivity.onChangeUserNameSecondClick(this.binding, this.activity, this.dialog, view);
                return;
        }
    }
}
