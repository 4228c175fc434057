/*
 * Same routing as RecentNewClickListener, but for RecentNewAdapterSearch rows and with the search
 * listener type.
 */
package com.app.aaochat.adapter;

import android.view.View;

import com.app.aaochat.model.RecentNewModel;

final public class RecentNewSearchClickListener implements View.OnClickListener {
    public final int position;
    public final RecentNewSearchListener listener;
    public final RecentNewModel model;

    public RecentNewSearchClickListener(RecentNewSearchListener listener, RecentNewModel model, int position) {
        this.position = position;
        this.listener = listener;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        // The choice rests on position alone: 0 routes to onPinClick and anything else to
        // onViewClick, and both receive the tapped view along with the listener and model.
        switch (this.position) {
            case 0:
                RecentNewAdapterSearch.ViewHolder.onPinClick(this.listener, this.model, view);
                return;
            default:
                RecentNewAdapterSearch.ViewHolder.onViewClick(this.listener, this.model, view);
                return;
        }
    }
}
