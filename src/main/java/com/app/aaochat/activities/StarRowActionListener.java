/*
 * Updates StarMessageActivity's toolbar after a row action in the tag filter list. It first
 * redraws the star adapter when there is one. For type "star" it writes the number of selected
 * labels into the title. For "schedule" it sets the schedule title and shows the more button with
 * a plus icon. Other types only get the adapter redraw.
 */
package com.app.aaochat.activities;

import android.widget.TextView;

import com.app.aaochat.adapter.AdapterMarker;
import com.app.aaochat.adapter.StarTagFilterAdapter;
import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class StarRowActionListener implements AdapterMarker {
    public final StarMessageActivity activity;

    public StarRowActionListener(StarMessageActivity starMessageActivity) {
        this.activity = starMessageActivity;
    }

    public final void onRowAction(int i, String str, boolean z) {
        Constant.Companion companion = Constant.Companion;
        companion.showlog("StarMessageActivity   position " + i + " tag " + str + " bool " + z + " action row");
        StarMessageActivity starMessageActivity = this.activity;
        StarTagFilterAdapter staradapter = starMessageActivity.getStaradapter();
        if (staradapter != null) {
            staradapter.notifyDataSetChanged();
        }
        // The match is exact and case-sensitive; a null type goes to the else branch.
        if (kotlin.text.StringsKt.equals(starMessageActivity.getType(), "star", false)) {
            StarTagFilterAdapter staradapter2 = starMessageActivity.getStaradapter();
            ArrayList selectedItems;
            if (staradapter2 != null) {
                selectedItems = staradapter2.getMSelectedItems();
            } else {
                selectedItems = null;
            }
            // In star mode with no adapter, checkNotNull throws NullPointerException here.
            Intrinsics.checkNotNull(selectedItems);
            companion.showlog("staradapter?.mSelectedItems!!.size" + selectedItems.size());
            TextView textView = starMessageActivity.getBinding().includeChatToolbar.txtUserNameChatMessage;
            StarTagFilterAdapter staradapter3 = starMessageActivity.getStaradapter();
            ArrayList selectedItems2 = null;
            if (staradapter3 != null) {
                selectedItems2 = staradapter3.getMSelectedItems();
            }
            Intrinsics.checkNotNull(selectedItems2);
            // For example, three selected items give "(3) Selected labels".
            textView.setText("(" + selectedItems2.size() + ") Selected labels");
        } else {
            companion.showlog("****ListData**** *259****TYPE******" + starMessageActivity.getType());
            if (Intrinsics.areEqual(starMessageActivity.getType(), "schedule")) {
                starMessageActivity.getBinding().includeChatToolbar.txtUserNameChatMessage.setText(starMessageActivity.getResources().getString(R.string.schedule_messages));
                // 0 is View.VISIBLE, so the more button is shown.
                starMessageActivity.getBinding().includeChatToolbar.imgMoreChatMessage.setVisibility(0);
                starMessageActivity.getBinding().includeChatToolbar.imgMoreChatMessage.setImageResource(R.drawable.ic_plus);
            }
        }
    }
}
