/*
 * Forwards a checked-state change to one of two static RegisterActivity handlers with the captured
 * activity, the toggled button and its new state; mode 0 selects onFirstCheckChanged and any other
 * value onSecondCheckChanged.
 */
package com.app.aaochat;

import android.widget.CompoundButton;

public final class RegisterCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final RegisterActivity activity;

    public RegisterCheckedChangeListener(RegisterActivity registerActivity, int i) {
        this.mode = i;
        this.activity = registerActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.mode) {
            case 0:
                RegisterActivity.onFirstCheckChanged(this.activity, compoundButton, z);
                return;
            default:
                RegisterActivity.onSecondCheckChanged(this.activity, compoundButton, z);
                return;
        }
    }
}
