/*
 * Reports the result of a meeting delete on MeetingActivity, with the search field as the anchor
 * view for messages. A failure shows the message it is given. Success shows a fixed text and then
 * calls onResume.
 */
package com.app.aaochat.activities;

import androidx.appcompat.widget.AppCompatEditText;

import com.app.aaochat.interFace.CallBackActionListener;
import com.app.aaochat.utils.Constant;
import kotlin.jvm.internal.Intrinsics;

public final class MeetingDeleteCallback implements CallBackActionListener {
    public final MeetingActivity activity;

    public MeetingDeleteCallback(MeetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // The search field serves only as the view the message is attached to.
        Constant.Companion.showmessage(activity.getBinding().includeEditTextLayout.edSearchView, message);
    }

    @Override
    public void onSuccess(String action) {
        Intrinsics.checkNotNullParameter(action, "action");
        MeetingActivity meetingActivity = activity;
        AppCompatEditText edSearchView = meetingActivity.getBinding().includeEditTextLayout.edSearchView;
        Constant.Companion.showmessage(edSearchView, "Meeting deleted successfully");
        // onResume is called directly, not by the framework, so its work runs again without any
        // lifecycle change.
        meetingActivity.onResume();
    }
}
