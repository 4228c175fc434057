/*
 * Receives mute configs from a bottom sheet and logs how many arrived; the list is not stored. A
 * null list throws on size().
 */
package com.app.aaochat.fragment;

import com.app.aaochat.dialog.MuteConfigsCallback;
import com.app.aaochat.utils.Constant;

import java.util.ArrayList;

public final class BottomSheetActionListener implements MuteConfigsCallback {
    @Override
    public void onConfigsReceived(ArrayList dataList) {
        Constant.Companion.showlog("action BottomSheetDialogFragment iconClick info bottomSheetFragment " + dataList.size());
        dataList.size();
    }
}
