/*
 * Receives a list through MuteConfigsCallback and copies it into ChatMessageActivity's custom
 * receiver list. It then updates the send-privately icon, the count badge and the label to match
 * the list.
 */
package com.app.aaochat.activities;

import androidx.core.content.ContextCompat;

import com.app.aaochat.dialog.MuteConfigsCallback;
import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;

import java.util.ArrayList;

public final class CustomReceiverListCallback implements MuteConfigsCallback {
    public final ChatMessageActivity activity;

    public CustomReceiverListCallback(ChatMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigsReceived(ArrayList list) {
        ChatMessageActivity chatMessageActivity = this.activity;
        // Clear followed by addAll makes the activity list equal the received list, rather than
        // growing with each call.
        chatMessageActivity.getCustomReceiverList().clear();
        chatMessageActivity.getCustomReceiverList().addAll(list);
        Constant.Companion.showlog("setId BottomSheetDialogFragment bottomSheetFragment " + list.size());
        // A non-empty list shows the orange icon and a visible count; with two receivers the badge
        // reads "2".
        if (list.size() > 0) {
            chatMessageActivity.getBinding().appCompactImageViewSendPrivately.setImageResource(R.drawable.ic_send_privaetly_round_orange);
            chatMessageActivity.getBinding().appCompatTextViewSendPrivatelyCount.setVisibility(0);
            chatMessageActivity.getBinding().appCompatTextViewSendPrivatelyCount.setText("" + chatMessageActivity.getCustomReceiverList().size());
            return;
        }
        // An empty list resets the icon and its tag, sets the count to "0" and hides it, and turns
        // the label black.
        chatMessageActivity.getBinding().appCompactImageViewSendPrivately.setTag(Integer.valueOf(R.drawable.ic_send_privaetly_round));
        chatMessageActivity.getBinding().appCompactImageViewSendPrivately.setImageResource(R.drawable.ic_send_privaetly_round);
        chatMessageActivity.getBinding().appCompatTextViewSendPrivatelyCount.setText("0");
        chatMessageActivity.getBinding().appCompatTextViewSendPrivatelyCount.setVisibility(8);
        chatMessageActivity.getBinding().appCompatTextViewSendPrivatelyLabel.setTextColor(ContextCompat.getColor(chatMessageActivity, R.color.black));
    }
}
