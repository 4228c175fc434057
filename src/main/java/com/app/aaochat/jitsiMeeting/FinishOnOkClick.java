/*
 * Implements the dialog OK-click callback by finishing the MeetingBaseActivity passed to its
 * constructor, so a dialog can close that screen.
 */
package com.app.aaochat.jitsiMeeting;

import com.app.aaochat.utils.Constant;

public final class FinishOnOkClick implements Constant.Companion.OnOkClick {
    public final MeetingBaseActivity activity;

    public FinishOnOkClick(MeetingBaseActivity a1) {
        this.activity = a1;
    }

    @Override
    public void okButtonClicked() {
        activity.finish();
    }
}
