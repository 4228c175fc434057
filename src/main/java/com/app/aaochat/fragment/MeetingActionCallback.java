/*
 * Reports the outcome of a meeting action on MeetingTodayFragment by showing the returned text
 * through Constant.showmessage, attached to the fragment's search field. Success also reruns the
 * fragment's onResume; failure leaves the screen as it is.
 */
package com.app.aaochat.fragment;

import androidx.appcompat.widget.AppCompatEditText;

import com.app.aaochat.interFace.CallBackActionListener;
import com.app.aaochat.utils.Constant;

import kotlin.jvm.internal.Intrinsics;

public final class MeetingActionCallback implements CallBackActionListener {

    public final MeetingTodayFragment meetingFragment;

    public MeetingActionCallback(MeetingTodayFragment meetingFragment) {
        this.meetingFragment = meetingFragment;
    }

    @Override
    public void onSuccess(String action) {
        Intrinsics.checkNotNullParameter(action, "action");
        Constant.Companion companion = Constant.Companion;
        AppCompatEditText edSearchView = meetingFragment.getBinding().includeEditTextLayout.edSearchView;
        Intrinsics.checkNotNullExpressionValue(edSearchView, "binding.includeEditTextLayout.edSearchView");
        companion.showmessage(edSearchView, action);
        // The fragment's resume logic is called directly so the screen can reflect the completed
        // action; onFailure skips this step.
        meetingFragment.onResume();
    }

    @Override
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Constant.Companion companion = Constant.Companion;
        // The search field serves only as the view that showmessage attaches the message to.
        AppCompatEditText edSearchView = meetingFragment.getBinding().includeEditTextLayout.edSearchView;
        Intrinsics.checkNotNullExpressionValue(edSearchView, "binding.includeEditTextLayout.edSearchView");
        companion.showmessage(edSearchView, message);
    }
}
