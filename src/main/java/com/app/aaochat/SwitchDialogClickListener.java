package com.app.aaochat;

import android.content.DialogInterface;

import com.app.aaochat.activities.ActivityMeetingDetails;
import com.app.aaochat.activities.ChatMessageActivity;
import com.app.aaochat.activities.MeetingActivity;
import com.app.aaochat.activities.ScheduleActivity;
import com.app.aaochat.activities.StarMessageActivity;
import com.app.aaochat.fragment.AllContactsFragment;
import com.app.aaochat.fragment.MeetingTodayFragment;
import com.app.aaochat.utils.Constant;
import com.app.aaochat.utils.Constant$Companion$startDownloadFileAmazons3$1$1;

import iamutkarshtiwari.github.io.ananas.editimage.EditImageActivity;

/**
 * Dialog click listener without a target. Each caseId routes to a static handler that receives
 * only the dialog and the button index.
 */
public final class SwitchDialogClickListener implements DialogInterface.OnClickListener {
    // Selects which handler the click is forwarded to
    public final int caseId;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Ids 0-23 map one to one to the cases below. Any other value, including negatives, falls
        // to EditImageActivity.i, so a new handler needs its own case before default.
        switch (this.caseId) {
            case 0:
                BaseActivity.askPermissionSecond$lambda$12(dialogInterface, which);
                return;
            case 1:
                // Case 1 calls no handler; it only closes the dialog.
                dialogInterface.dismiss();
                return;
            case 2:
                SplashActivity.onOverlaySettingsClick$lambda$4(dialogInterface, which);
                return;
            case 3:
                ActivityMeetingDetails.shortPopup$lambda$9(dialogInterface, which);
                return;
            case 4:
                ActivityMeetingDetails.saveChangedDialog$lambda$10(dialogInterface, which);
                return;
            case 5:
                ChatMessageActivity.openMultiplePickerDialog$lambda$15(dialogInterface, which);
                return;
            case 6:
                ChatMessageActivity.showSelectedMessageMenu$lambda$38(dialogInterface, which);
                return;
            case 7:
                MeetingActivity.deletePopup$lambda$1(dialogInterface, which);
                return;
            case 8:
                ScheduleActivity.deletePopup$lambda$13(dialogInterface, which);
                return;
            case 9:
                StarMessageActivity.deletePopup$lambda$3(dialogInterface, which);
                return;
            case 10:
                StarMessageActivity.showAlertForSchedule$lambda$6(dialogInterface, which);
                return;
            case 11:
                StarMessageActivity.showAlertForSchedule$lambda$8(dialogInterface, which);
                return;
            case 12:
                AllContactsFragment.delete$lambda$15(dialogInterface, which);
                return;
            case 13:
                MeetingTodayFragment.deletePopup$lambda$1(dialogInterface, which);
                return;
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
                // This handler belongs to the nested callback of startDownloadFileAmazons3, not to
                // Constant.Companion itself.
                Constant$Companion$startDownloadFileAmazons3$1$1.onClick$lambda$1(dialogInterface, which);
                return;
            default:
                EditImageActivity.i(dialogInterface, which);
                return;
        }
    }

    /**
     * caseId is fixed at construction, so one instance always routes to the same handler. Create a
     * separate instance for each dialog action.
     */
    public SwitchDialogClickListener(int caseId) {
        this.caseId = caseId;
    }
}
