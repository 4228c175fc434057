/*
 * Switches MeetingActivity's list when a tab is picked: tab 0 shows getArrayListGroupUpComing()
 * and tab 1 shows getArrayListGroup(). Any other position only records the selection.
 */
package com.app.aaochat.activities;

import com.app.aaochat.utils.Constant;
import com.google.android.material.tabs.TabLayout;

public final class MeetingTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final MeetingActivity activity;

    public MeetingTabSelectedListener(MeetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Constant.Companion.showlog("StarMessageActivity   position   " + tab.getPosition());
        activity.setSelectedTab(tab.getPosition());
        // The position is stored first and then read back through the getter to pick the list.
        // Reselecting a tab does nothing.
        if (activity.getSelectedTab() == 0) {
            activity.setAdapter(activity.getArrayListGroupUpComing());
        } else if (activity.getSelectedTab() == 1) {
            activity.setAdapter(activity.getArrayListGroup());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
