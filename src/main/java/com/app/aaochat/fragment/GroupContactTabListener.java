/*
 * Switches GroupContactFragment between its contacts tab and groups tab. Selecting position 0 or 1
 * creates the matching child fragment on first use, stores it in the parent so later selections
 * reuse it, retitles the toolbar, sets which toolbar actions are visible and opens the child
 * through openFragment. Unselect and reselect events are ignored, so tapping the current tab again
 * neither rebuilds nor reopens it.
 */
package com.app.aaochat.fragment;

import android.view.View;

import com.app.aaochat.utils.Constant;
import com.google.android.material.tabs.TabLayout;
import com.sndkcorp.aaochat.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/** @brief Handles tab selection events and switches fragments. */
public final class GroupContactTabListener implements TabLayout.OnTabSelectedListener {

    /**
     * The parent supplies the binding, the resources and the two cached child fragments that this
     * listener reads and writes.
     */
    public final GroupContactFragment groupContactFragment;

    public GroupContactTabListener(GroupContactFragment groupContactFragment) {
        this.groupContactFragment = groupContactFragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Constant.Companion companion = Constant.Companion;
        // requireNonNull makes a null tab fail here with NullPointerException before any toolbar
        // or fragment state changes.
        companion.showlog("onTabSelected   position   " + Objects.requireNonNull(tab).getPosition());

        // Positions other than 0 and 1 match no case, so only the log line above runs.
        switch (tab.getPosition()) {
            case 0:
                // The contacts fragment is created once and then reused, so its instance survives
                // switching between tabs.
                if (groupContactFragment.getAllContactFragment() == null) {
                    groupContactFragment.setAllContactFragment(new AllContactsFragment());
                }

                groupContactFragment.getBinding().includeToolBarMain.txtTabNameToolbar
                        .setText(groupContactFragment.getResources().getString(R.string.tab_text_3));
                // The contacts tab shows audio call, group call and refresh and hides more and add
                // group; the groups tab inverts all of these except more, which stays hidden on
                // both tabs.
                groupContactFragment.getBinding().includeToolBarMain.imgMoreToolbar
                        .setVisibility(View.GONE);
                groupContactFragment.getBinding().includeToolBarMain.imgAudioCall
                        .setVisibility(View.VISIBLE);
                groupContactFragment.getBinding().includeToolBarMain.imgGroupCall
                        .setVisibility(View.VISIBLE);
                groupContactFragment.getBinding().includeToolBarMain.actionAddGroup
                        .setVisibility(View.GONE);
                groupContactFragment.getBinding().includeToolBarMain.imgRefreshToolbar
                        .setVisibility(View.VISIBLE);

                AllContactsFragment allContactsFragment = groupContactFragment.getAllContactFragment();
                // The branch above stores an instance whenever none was set, so this check throws
                // only if the setter did not keep it.
                Intrinsics.checkNotNull(allContactsFragment);
                groupContactFragment.openFragment(allContactsFragment);
                break;

            case 1:
                if (groupContactFragment.getGroupFragment() == null) {
                    companion.showlog("onTabSelected  groupFragment  position   " + tab.getPosition());
                    groupContactFragment.setGroupFragment(new GroupFragment());
                }

                groupContactFragment.getBinding().includeToolBarMain.imgAudioCall
                        .setVisibility(View.GONE);
                groupContactFragment.getBinding().includeToolBarMain.imgGroupCall
                        .setVisibility(View.GONE);
                groupContactFragment.getBinding().includeToolBarMain.imgRefreshToolbar
                        .setVisibility(View.GONE);
                groupContactFragment.getBinding().includeToolBarMain.imgMoreToolbar
                        .setVisibility(View.GONE);
                groupContactFragment.getBinding().includeToolBarMain.actionAddGroup
                        .setVisibility(View.VISIBLE);
                groupContactFragment.getBinding().includeToolBarMain.txtTabNameToolbar
                        .setText(groupContactFragment.getResources().getString(R.string.groups));

                GroupFragment groupFragment = groupContactFragment.getGroupFragment();
                Intrinsics.checkNotNull(groupFragment);
                groupContactFragment.openFragment(groupFragment);
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // no-op
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // no-op
    }
}
