/*
 * Click listener for a RecentNewAdapter row that passes its listener and model to one of two view
 * holder handlers.
 */
package com.app.aaochat.adapter;

import android.view.View;

import com.app.aaochat.model.RecentNewModel;

final public class RecentNewClickListener implements View.OnClickListener {
    public final int position;
    public final RecentNewListener listener;
    public final RecentNewModel model;

    public RecentNewClickListener(RecentNewListener listener, RecentNewModel model, int position) {
        this.position = position;
        this.listener = listener;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        // position selects the handler rather than acting as a row index: 0 calls onPinClick and
        // every other value calls onViewClick.
        switch (this.position) {
            case 0:
                RecentNewAdapter.ViewHolder.onPinClick(this.listener, this.model, view);
                return;
            default:
                RecentNewAdapter.ViewHolder.onViewClick(this.listener, this.model, view);
                return;
        }
    }
}
