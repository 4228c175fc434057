/*
 * Passes a dialog button click to one of three static methods on ActivityMeetingDetails, picked by
 * kind. Kind 0 calls confirmDeleteFromClick, kind 1 calls confirmDeleteFromSave, and any other
 * value calls confirmUpdateMeeting. The dialog and the button index are passed on unchanged.
 */
package com.app.aaochat.activities;

import android.content.DialogInterface;

public final class MeetingDetailsClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ActivityMeetingDetails details;

    public MeetingDetailsClickListener(ActivityMeetingDetails activityMeetingDetails, int index) {
        this.kind = index;
        this.details = activityMeetingDetails;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                ActivityMeetingDetails.confirmDeleteFromClick(details, dialogInterface, i);
                return;
            case 1:
                ActivityMeetingDetails.confirmDeleteFromSave(details, dialogInterface, i);
                return;
            default:
                ActivityMeetingDetails.confirmUpdateMeeting(details, dialogInterface, i);
                return;
        }
    }
}
