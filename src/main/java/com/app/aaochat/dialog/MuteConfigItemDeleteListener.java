/*
 * Receives delete events from MuteConfigDataListAdapter for the bottom sheet. It removes the
 * reported rule from MuteConfigBottomSheetFragment's muteConfigData list, then applies the adapter
 * filter again for the selected tab.
 */
package com.app.aaochat.dialog;

import com.app.aaochat.adapter.MuteConfigDataListAdapter;
import com.app.aaochat.adapter.MuteConfigListener;
import com.app.aaochat.model.MuteConfig;
import com.app.aaochat.utils.Constant;
import kotlin.jvm.internal.Intrinsics;

public final class MuteConfigItemDeleteListener implements MuteConfigListener {
    public final MuteConfigBottomSheetFragment fragment;

    public MuteConfigItemDeleteListener(MuteConfigBottomSheetFragment muteConfigBottomSheetFragment) {
        this.fragment = muteConfigBottomSheetFragment;
    }

    @Override // com.app.aaochat.adapter.MuteConfigListener
    public void onMuteConfig(MuteConfig muteConfig, int i) {
        Intrinsics.checkNotNullParameter(muteConfig, "arrayItem");
        Constant.Companion companion = Constant.Companion;
        // The index i is only logged; the removal below goes by the MuteConfig object, not by its
        // position.
        companion.showlog("onClick MuteConfigDataListAdapter   delete  " + i);
        companion.showlog("onClick MuteConfigDataListAdapter   delete  " + muteConfig.getRule_day());
        this.fragment.getMuteConfigData().remove(muteConfig);
        MuteConfigDataListAdapter muteConfigDataListAdapter = this.fragment.getMuteConfigDataListAdapter();
        if (muteConfigDataListAdapter != null) {
            // Without an adapter, the rule is still removed from the list but no filter is
            // applied.
            muteConfigDataListAdapter.setFilter(this.fragment.getBinding().tabLayout.getSelectedTabPosition());
        }
    }
}
