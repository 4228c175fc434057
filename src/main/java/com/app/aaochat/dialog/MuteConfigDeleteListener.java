/*
 * Handles a delete click on a mute config row. It removes that config from the fragment's list,
 * then reapplies the adapter filter for the selected tab. The action code is only written to the
 * log and does not change what happens.
 */
package com.app.aaochat.dialog;

import com.app.aaochat.adapter.MuteConfigDataListAdapter;
import com.app.aaochat.adapter.MuteConfigListener;
import com.app.aaochat.model.MuteConfig;
import com.app.aaochat.utils.Constant;
import kotlin.jvm.internal.Intrinsics;

// Helper for deleting a config row and refreshing adapter state.
public final class MuteConfigDeleteListener implements MuteConfigListener {
    public final MuteConfigFragment fragment;

    public MuteConfigDeleteListener(MuteConfigFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMuteConfig(MuteConfig arrayItem, int action) {
        Intrinsics.checkNotNullParameter(arrayItem, "arrayItem");
        Constant.Companion.showlog("onClick MuteConfigDataListAdapter   delete  " + action);
        Constant.Companion.showlog("onClick MuteConfigDataListAdapter   delete  " + arrayItem.getRule_day());
        // remove drops the first element equal to arrayItem, using equals; if nothing matches, the
        // list stays the same but the filter still runs again.
        fragment.getMuteConfigData().remove(arrayItem);
        MuteConfigDataListAdapter adapter = fragment.getMuteConfigDataListAdapter();
        if (adapter != null) {
            // Passes the selected tab position so the filter uses the current tab; with a null
            // adapter the item is still removed but nothing is refreshed.
            adapter.setFilter(fragment.getBinding().tabLayout.getSelectedTabPosition());
        }
    }
}
