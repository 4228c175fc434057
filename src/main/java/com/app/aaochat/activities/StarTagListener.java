/*
 * Mirrors tag selections into StarTagMessageActivity's search view. A selected tag is added as a
 * Person token and a deselected one is removed; the tag text is passed as both Person arguments.
 */
package com.app.aaochat.activities;

import com.app.aaochat.adapter.ChatActionListener;
import com.app.aaochat.customview.autocomplete.Person;
import com.app.aaochat.utils.Constant;

public final class StarTagListener implements ChatActionListener {
    public final StarTagMessageActivity activity;

    public StarTagListener(StarTagMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChatAction(int position, String tag, String action, boolean selected) {
        Constant.Companion.showlog("StarMessageActivity   position " + position
                + " tag " + tag
                + " bool " + selected
                + " action " + action);
        // A new Person is built on each call, so removal passes a fresh object rather than the one
        // added earlier.
        Person person = new Person(tag, tag);
        StarTagMessageActivity starTagMessageActivity = activity;
        if (selected) {
            starTagMessageActivity.getBinding().searchView.addObjectSync(person);
        } else {
            starTagMessageActivity.getBinding().searchView.removeObjectSync(person);
        }
    }
}
