/*
 * Runs one of several UI follow-up steps, picked by an integer code fixed at construction, so one
 * Runnable class can be posted for each. Code 0 fetches chat messages. Codes 1 and 3 to 6 close
 * the shared progress dialog, and code 1 logs first. Code 2 closes the preview activity's dialog.
 */
package com.app.aaochat.activities;

import com.app.aaochat.utils.Constant;

public final class ActionRunnable implements Runnable {
    public final int action;

    public ActionRunnable(int i) {
        this.action = i;
    }

    @Override
    public final void run() {
        // Any code outside 0 to 6 matches no case and returns without doing anything.
        switch (this.action) {
            case 0:
                ChatMessageActivity.fetchMessages();
                return;
            case 1:
                Constant.Companion companion = Constant.Companion;
                companion.showlog("*****dismissProgressDialog muteChat failur 4727*********");
                companion.dismissProgressDialog();
                return;
            case 2:
                ChatMessagePreviewActivity.dismissProgressDialog();
                return;
            case 3:
                Constant.Companion.dismissProgressDialog();
                return;
            case 4:
                Constant.Companion.dismissProgressDialog();
                return;
            case 5:
                Constant.Companion.dismissProgressDialog();
                return;
            case 6:
                Constant.Companion.dismissProgressDialog();
                return;
        }
    }
}
