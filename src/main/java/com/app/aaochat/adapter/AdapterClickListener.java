/*
 * One click listener class shared by several list adapters: each instance keeps an action code, a
 * row position and two untyped objects, and on click routes them, with the tapped view, to one
 * adapter view holder's static handler.
 */
package com.app.aaochat.adapter;

import android.view.View;

import com.app.aaochat.model.Message;
import com.app.aaochat.model.MuteConfig;
import com.app.aaochat.model.UnReadMessageActionModel;
import com.app.aaochat.model.UserRecentModel;

final public class AdapterClickListener implements View.OnClickListener {
    public final int actionType;
    public final int position;
    public final Object target;
    public final Object data;

    /**
     * For actionType 2 the marker is stored as data and the model as target, which matches the
     * casts in onClick.
     */
    public AdapterClickListener(ContactActionMarker marker, UserRecentModel model, int position) {
        this.actionType = 2;
        this.data = marker;
        this.target = model;
        this.position = position;
    }

    public AdapterClickListener(PreviewActionListener target, int position, UnReadMessageActionModel data) {
        this.actionType = 5;
        this.target = target;
        this.position = position;
        this.data = data;
    }

    /**
     * The caller's target and data must have the types onClick casts to for the chosen actionType,
     * or the click throws ClassCastException. For example, 1 needs a ForwardItemListener target
     * and a Message data.
     */
    public AdapterClickListener(Object target, int position, int actionType, Object data) {
        this.actionType = actionType;
        this.target = target;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionType) {
            case 2:
                MessageInfoAdapter.ViewHolder.onRowClick((ContactActionMarker) this.data, (UserRecentModel) this.target, this.position, v);
                return;
            // Unlike the other cases, 0 takes the model from target and the listener from data.
            case 0:
                ContactsListAdapter.ViewHolder.handleItemClick((UserRecentModel) this.target, (ChannelCallListener) this.data, this.position, v);
                return;
            case 1:
                ForwardListAdapter.ViewHolder.onRowClick((ForwardItemListener) this.target, (Message) this.data, this.position, v);
                return;
            case 3:
                MuteConfigDataListAdapter.ViewHolder.deleteClick((MuteConfigListener) this.target, (MuteConfig) this.data, this.position, v);
                return;
            case 4:
                MuteConfigListAdapter.ViewHolder.setOnClickListenr((SimpleCallback) this.target, (String) this.data, this.position, v);
                return;
            // Any code outside 0 to 4 lands here, including the 5 set by the preview constructor.
            default:
                PreviewActionAdapter.ViewHolder.bindItemsClick((PreviewActionListener) this.target, this.position, (UnReadMessageActionModel) this.data, v);
                return;
        }
    }
}
