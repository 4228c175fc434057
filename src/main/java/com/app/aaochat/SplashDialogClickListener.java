package com.app.aaochat;

import android.content.DialogInterface;

/**
 * Forwards dialog clicks to SplashActivity handlers, each given the activity, the dialog and the
 * button index.
 */
public final class SplashDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which handler the click is forwarded to
    public final int caseId;
    public final SplashActivity activity;

    public SplashDialogClickListener(SplashActivity splashActivity, int caseId) {
        this.caseId = caseId;
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int caseId = this.caseId;
        SplashActivity splashActivity = this.activity;
        // Any id other than 0 and 1 goes to onOverlaySettingsClick, so a new handler
        // needs its own case before default.
        switch (caseId) {
            case 0:
                SplashActivity.onMiuiSettingsClick(splashActivity, dialogInterface, which);
                return;
            case 1:
                SplashActivity.onOverlayNoClick(splashActivity, dialogInterface, which);
                return;
            default:
                SplashActivity.onOverlaySettingsClick(splashActivity, dialogInterface, which);
                return;
        }
    }
}
