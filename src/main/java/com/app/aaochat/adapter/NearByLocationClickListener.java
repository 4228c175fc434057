/*
 * Forwards taps on a nearby-place row to NearByLocationAdapter.ViewHolder. It passes the
 * LocationNearByModel and NearByLocationSelectListener captured at construction. actionId 0 calls
 * handleLocationClick, and any other value calls handleSendLocationClick.
 */
package com.app.aaochat.adapter;

public final class NearByLocationClickListener implements android.view.View.OnClickListener {
    final public int actionId;
    final public com.app.aaochat.model.LocationNearByModel model;
    final public com.app.aaochat.adapter.NearByLocationSelectListener listener;
    
    public NearByLocationClickListener(com.app.aaochat.model.LocationNearByModel model, com.app.aaochat.adapter.NearByLocationSelectListener listener, int actionId) {
        this.actionId = actionId;
        this.model = model;
        this.listener = listener;
    }
    
    @Override
    public final void onClick(android.view.View view) {
        int i = this.actionId;
        com.app.aaochat.adapter.NearByLocationSelectListener listener = this.listener;
        com.app.aaochat.model.LocationNearByModel model = this.model;
        // Example: actionId 0 for a place calls handleLocationClick(model, listener, view).
        // actionId 1, or any unlisted value, goes to handleSendLocationClick.
        switch(i) {
            default: {
                com.app.aaochat.adapter.NearByLocationAdapter.ViewHolder.handleSendLocationClick(model, listener, view);
                break;
            }
            case 0: {
                com.app.aaochat.adapter.NearByLocationAdapter.ViewHolder.handleLocationClick(model, listener, view);
                break;
            }
        }
    }
}
