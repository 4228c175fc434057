/*
 * Routes a dialog button click to a handler picked by an integer id fixed at construction. No
 * target object is held. Each case either dismisses the dialog itself or passes the dialog and the
 * which value to a static handler on ChatMessageActivity or Constant.Companion.
 */
package com.app.aaochat;

import android.content.DialogInterface;

import com.app.aaochat.activities.ChatMessageActivity;
import com.app.aaochat.utils.Constant;

public final class SwitchDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which handler the click is forwarded to
    public final int caseId;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Ids 1, 5, 6 and 14-23 map one to one to the cases below. Any other value, including
        // negatives, does nothing, so a new handler needs its own case before default.
        switch (this.caseId) {
            // Ids 1 and 23 behave the same: both only dismiss the dialog and call no other
            // handler.
            case 1:
                dialogInterface.dismiss();
                return;
            case 5:
                // Ids 5 and 6 call ChatMessageActivity statics with only the dialog and which; no
                // activity instance is passed.
                ChatMessageActivity.openMultiplePickerDialog$lambda$15(dialogInterface, which);
                return;
            case 6:
                ChatMessageActivity.showSelectedMessageMenu$lambda$38(dialogInterface, which);
                return;
            // Ids 14 to 22 each call a different Constant.Companion static with just the dialog
            // and which. The id chosen when building the listener must match the dialog it is
            // attached to, because the handler gets no other context.
            case 14:
                Constant.Companion.dialogMeetingDeleteConfirmationAlert$lambda$34(dialogInterface, which);
                return;
            case 15:
                Constant.Companion.showDatePicDialog$lambda$32(dialogInterface, which);
                return;
            case 16:
                Constant.Companion.showSchedulePicTimeDialog$lambda$35(dialogInterface, which);
                return;
            case 17:
                Constant.Companion.messageDialog$lambda$2(dialogInterface, which);
                return;
            case 18:
                Constant.Companion.dialogDeleteConfirmationAlert$lambda$24(dialogInterface, which);
                return;
            case 19:
                Constant.Companion.dialogDeletePrivate$lambda$7(dialogInterface, which);
                return;
            case 20:
                Constant.Companion.showTimePicDialog$lambda$21(dialogInterface, which);
                return;
            case 21:
                Constant.Companion.showMonthPicDialog$lambda$31(dialogInterface, which);
                return;
            case 22:
                Constant.Companion.showSchedulePicDialog$lambda$33(dialogInterface, which);
                return;
            case 23:
                // The download-failed dialog of startDownloadFileAmazons3 (StartDownloadFileAmazons3Task)
                // only closes on OK.
                dialogInterface.dismiss();
                return;
            default:
                return;
        }
    }

    public SwitchDialogClickListener(int caseId) {
        this.caseId = caseId;
    }
}
