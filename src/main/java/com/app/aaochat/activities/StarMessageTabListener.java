/*
 * Tab listener for the starred messages screen. Selecting a tab stores its position, sets the view
 * orientation, hides the no-data text and reloads the list; unselect and reselect do nothing.
 */
package com.app.aaochat.activities;

import android.view.View;

import androidx.annotation.Nullable;

import com.app.aaochat.utils.Constant;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public final class StarMessageTabListener implements TabLayout.OnTabSelectedListener {

    public final StarMessageActivity activity;

    public StarMessageTabListener(StarMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(@Nullable TabLayout.Tab tab) {
        // requireNonNull throws on a null tab before any state changes.
        Constant.Companion.showlog("StarMessageActivity   position   " + Objects.requireNonNull(tab).getPosition());
        activity.setSelectedTab(tab.getPosition());

        // Tab 0 sets left and tab 1 sets right; any other position keeps the previous orientation.
        if (activity.getSelectedTab() == 0)
            activity.setViewOrientation("left");
        else if (activity.getSelectedTab() == 1)
            activity.setViewOrientation("right");
        activity.getBinding().txtNodata.setVisibility(View.GONE);
        activity.getListData();
    }

    @Override
    public void onTabUnselected(@Nullable TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(@Nullable TabLayout.Tab tab) {

    }
}
