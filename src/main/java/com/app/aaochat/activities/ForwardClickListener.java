/*
 * Routes a click to one of two static ForwardActivity handlers chosen by kind, passing along the
 * activity, lists and dialog captured at construction. Kind 0 calls onStorageSaverClick. Every
 * other value, including unexpected ones, calls onOriginalQualityClick.
 */
package com.app.aaochat.activities;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

public final class ForwardClickListener implements View.OnClickListener {

    public final int kind;
    public final ForwardActivity activity;
    /**
     * The three lists are stored by reference, so the handler sees their contents as they are at
     * click time.
     */
    public final ArrayList items;
    public final ArrayList users;
    public final ArrayList groups;
    public final Dialog dialog;

    public ForwardClickListener(ForwardActivity forwardActivity, ArrayList items, ArrayList users, ArrayList groups, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = forwardActivity;
        this.items = items;
        this.users = users;
        this.groups = groups;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                ForwardActivity.onStorageSaverClick(this.activity, this.items, this.users, this.groups, this.dialog, view);
                return;
            default:
                ForwardActivity.onOriginalQualityClick(this.activity, this.items, this.users, this.groups, this.dialog, view);
                return;
        }
    }
}
