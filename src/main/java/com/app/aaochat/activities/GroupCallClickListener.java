/*
 * Click handler for the group call screen that forwards the click and its view to a static
 * GroupCallActivity handler: id 0 goes to the voice call handler, and any other id goes to the
 * video call handler.
 */
package com.app.aaochat.activities;

import android.view.View;

public final class GroupCallClickListener implements View.OnClickListener {
    public final int actionId;
    public final GroupCallActivity activity;

    public GroupCallClickListener(GroupCallActivity groupCallActivity, int actionId) {
        this.actionId = actionId;
        this.activity = groupCallActivity;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        GroupCallActivity groupCallActivity = this.activity;
        switch (actionId) {
            case 0:
                GroupCallActivity.onVoiceCallClick(groupCallActivity, view);
                return;
            default:
                GroupCallActivity.onVideoCallClick(groupCallActivity, view);
                return;
        }
    }
}
