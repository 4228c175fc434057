/*
 * Click listener for a group row that hands its channel and listener to a GroupAdapter view holder
 * handler, chosen by position.
 */
package com.app.aaochat.adapter;

import android.view.View;

import com.app.aaochat.model.Channel;

final public class GroupClickListener implements View.OnClickListener {
    public final int position;
    public final Channel channel;
    public final GroupListener listener;

    public GroupClickListener(Channel channel, GroupListener listener, int position) {
        this.position = position;
        this.channel = channel;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // position acts as a selector: 0 goes to the pin handler and any other value goes to the
        // row handler.
        switch (this.position) {
            case 0:
                GroupAdapter.ViewHolder.onPinClick(this.channel, this.listener, view);
                return;
            default:
                GroupAdapter.ViewHolder.onRowClick(this.channel, this.listener, view);
                return;
        }
    }
}
