/*
 * Turns tab selection in the bottom sheet's TabLayout into a filter on the fragment's
 * MuteConfigDataListAdapter by passing it the selected tab's position; unselect and reselect
 * events do nothing.
 */
package com.app.aaochat.dialog;

import com.app.aaochat.adapter.MuteConfigDataListAdapter;
import com.app.aaochat.utils.Constant;
import com.google.android.material.tabs.TabLayout;
import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetTabSelectedListener implements TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
    public final MuteConfigBottomSheetFragment fragment;

    public BottomSheetTabSelectedListener(MuteConfigBottomSheetFragment muteConfigBottomSheetFragment) {
        this.fragment = muteConfigBottomSheetFragment;
    }

    public void onTabSelected(TabLayout.Tab tab) {
        Constant.Companion companion = Constant.Companion;
        // The null check only protects the log text, so a null tab logs "position null".
        companion.showlog("onTabSelected BottomSheetDialogFragment   position " + (tab != null ? tab.getPosition() : null));
        MuteConfigDataListAdapter muteConfigDataListAdapter = this.fragment.getMuteConfigDataListAdapter();
        if (muteConfigDataListAdapter != null) {
            // This runs only when the adapter exists, and here a null tab makes the Kotlin check
            // throw before getPosition is reached.
            Intrinsics.checkNotNull(tab);
            muteConfigDataListAdapter.setFilter(tab.getPosition());
        }
    }

    public void onTabUnselected(TabLayout.Tab tab) {
    }

    public void onTabReselected(TabLayout.Tab tab) {
    }
}
