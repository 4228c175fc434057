/*
 * Resets MediaActivity's list and reloads content when the user picks a tab. It stops media
 * playback, empties the shared user list, hands it to the adapter filtered by tab position, hides
 * the keyboard, ends the selection context menu and clears the timestamp. Tab 4 hides the select
 * action and loads links. Any other tab shows that action, sets the grid span and loads media.
 */
package com.app.aaochat.activities;

import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import com.app.aaochat.utils.Constant;
import com.google.android.material.tabs.TabLayout;
import com.sndkcorp.aaochat.R;
import kotlin.jvm.internal.Intrinsics;

public final class MediaTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final MediaActivity activity;

    public MediaTabSelectedListener(MediaActivity mediaActivity) {
        this.activity = mediaActivity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        Constant.Companion companion = Constant.Companion;
        Intrinsics.checkNotNull(tab);
        companion.showlog("MediaActivity   position   " + tab.getPosition());
        companion.StopMediaPlayer();
        MediaActivity mediaActivity = this.activity;
        // The list is emptied before the new fetch so rows from the previous tab don't mix with
        // the results of the new one.
        mediaActivity.getUserList().clear();
        mediaActivity.setSelectedTab(tab.getPosition());
        mediaActivity.getMediaAdapter().setMessageList(mediaActivity.getUserList());
        mediaActivity.getMediaAdapter().filterMessages(tab.getPosition());
        mediaActivity.getMediaAdapter().notifyDataSetChanged();
        RecyclerView recyclerView = mediaActivity.getBinding().recycleViewRecent;
        companion.hideKeyboard(mediaActivity, recyclerView);
        mediaActivity.selectionContetxMenu();
        mediaActivity.finishContextMenu();
        mediaActivity.setTimestamp("");
        // menuItem stays null if the main menu isn't created yet, and then the visibility change
        // is skipped.
        MenuItem menuItem = null;
        if (mediaActivity.getSelectedTab() == 4) {
            Menu mainMenu = mediaActivity.getMainMenu();
            if (mainMenu != null) {
                menuItem = mainMenu.findItem(R.id.action_media_select);
            }
            if (menuItem != null) {
                menuItem.setVisible(false);
            }
            mediaActivity.getLinkdata();
        } else {
            // For example, tab 3 gives one column per row, while tabs 0 and 1 give two.
            if (mediaActivity.getSelectedTab() >= 2) {
                mediaActivity.getGridLayoutManager().setSpanCount(1);
            } else {
                mediaActivity.getGridLayoutManager().setSpanCount(2);
            }
            Menu mainMenu2 = mediaActivity.getMainMenu();
            if (mainMenu2 != null) {
                menuItem = mainMenu2.findItem(R.id.action_media_select);
            }
            if (menuItem != null) {
                menuItem.setVisible(true);
            }
            mediaActivity.getMedia();
        }
    }
}
