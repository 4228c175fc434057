/*
 * Maps the tab chosen in ForwardActivity to a selected-tab index and refreshes the list shown for
 * it. The tab text is checked, case-sensitively, for the labels of four string resources in turn,
 * giving indexes 0 to 3, and the first match wins. Afterwards the keyboard is hidden and
 * changeSelectedList is called, whether or not any label matched.
 */
package com.app.aaochat.activities;

import androidx.recyclerview.widget.RecyclerView;

import com.app.aaochat.utils.Constant;
import com.google.android.material.tabs.TabLayout;
import com.sndkcorp.aaochat.R;

import java.util.Objects;

public final class ForwardTabListener implements TabLayout.OnTabSelectedListener {
    public final ForwardActivity forwardActivity;
    public ForwardTabListener(ForwardActivity activity) {
        this.forwardActivity = activity;
    }
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Constant.Companion instance = Constant.Companion;
        Objects.requireNonNull(tab);
        StringBuilder sb = new StringBuilder();
        sb.append("ForwardActivity   position   ");
        sb.append(tab.getPosition());
        sb.append("    tab text ");
        sb.append(tab.getText());
        instance.showlog(sb.toString());
        ForwardActivity forwardActivity2 = this.forwardActivity;
        // matched carries over between checks. A null tab text skips that contains call and leaves
        // matched false, so the next label is tried.
        boolean matched = false;
        CharSequence text = tab.getText();
        // contains checks for the label anywhere in the text, so a tab whose text holds the label
        // plus extra characters, such as a count, still matches.
        if (text != null) {
            String string = this.forwardActivity.getString(R.string.tab_text_1);
            matched = kotlin.text.StringsKt.contains(text, string, false);
        }
        if (matched) {
            forwardActivity2.setSelectedTab(0);
        } else {
            CharSequence text2 = tab.getText();
            if (text2 != null) {
                String string2 = this.forwardActivity.getString(R.string.groups);
                matched = kotlin.text.StringsKt.contains(text2, string2, false);
            }
            if (matched) {
                forwardActivity2.setSelectedTab(1);
            } else {
                CharSequence text3 = tab.getText();
                if (text3 != null) {
                    String string3 = this.forwardActivity.getString(R.string.tab_text_team);
                    matched = kotlin.text.StringsKt.contains(text3, string3, false);
                }
                if (matched) {
                    forwardActivity2.setSelectedTab(2);
                } else {
                    CharSequence text4 = tab.getText();
                    if (text4 != null) {
                        String string4 = this.forwardActivity.getString(R.string.tab_text_user);
                        matched = kotlin.text.StringsKt.contains(text4, string4, false);
                    }
                    // When no label matches, setSelectedTab is not called and the activity keeps
                    // its previous index.
                    if (matched) {
                        forwardActivity2.setSelectedTab(3);
                    }
                }
            }
        }
        // hideKeyboard receives the recent-list RecyclerView as the view it works from;
        // changeSelectedList runs after it on every tab change.
        RecyclerView recyclerView = this.forwardActivity.getBinding().recycleViewRecent;
        instance.hideKeyboard(this.forwardActivity, recyclerView);
        this.forwardActivity.changeSelectedList();
    }
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
