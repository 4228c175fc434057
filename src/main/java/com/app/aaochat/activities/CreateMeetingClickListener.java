/*
 * One click listener serves several buttons of ActivityCreateMeeting, with the action code set at
 * construction choosing which static handler gets the activity and the clicked view.
 */
package com.app.aaochat.activities;

import android.view.View;

public final class CreateMeetingClickListener implements View.OnClickListener {
    public final ActivityCreateMeeting activity;

    public CreateMeetingClickListener(ActivityCreateMeeting activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final int action;

    @Override
    public final void onClick(View view) {
        // 0 selects contacts and 1 cancels; 2 and 3 pick the start and end times, and every other
        // code goes to the repeat-year handler.
        switch (action) {
            case 0:
                ActivityCreateMeeting.onSelectContactsClick(activity, view);
                break;
            case 1:
                ActivityCreateMeeting.onCancelClick(activity, view);
                break;
            case 2:
                ActivityCreateMeeting.onStartTimeClick(activity, view);
                break;
            case 3:
                ActivityCreateMeeting.onEndTimeClick(activity, view);
                break;
            default:
                ActivityCreateMeeting.onRepeatYearClick(activity, view);
                break;
        }
    }
}
