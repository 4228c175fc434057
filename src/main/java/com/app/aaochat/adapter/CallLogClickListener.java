/*
 * Dispatches clicks from a call log row to one of four static handlers in
 * CallLogAdapter.ViewHolder. Each handler gets the JitsiMeeting and IconClickListener fixed at
 * construction, plus the clicked view. actionId picks the target: 0 is audio, 1 video, 2 info, and
 * any other value the row handler.
 */
package com.app.aaochat.adapter;

public final class CallLogClickListener implements android.view.View.OnClickListener {
    final public int actionId;
    final public com.app.aaochat.model.JitsiMeeting meeting;
    final public com.app.aaochat.adapter.IconClickListener listener;
    
    public CallLogClickListener(com.app.aaochat.model.JitsiMeeting meeting, com.app.aaochat.adapter.IconClickListener listener, int actionId) {
        this.actionId = actionId;
        this.meeting = meeting;
        this.listener = listener;
    }
    
    @Override
    public final void onClick(android.view.View view) {
        int i = this.actionId;
        com.app.aaochat.adapter.IconClickListener listener = this.listener;
        com.app.aaochat.model.JitsiMeeting meeting = this.meeting;
        // actionId is final, so each instance serves exactly one icon or the row. Example: an
        // instance built with actionId 2 always calls onInfoClick(meeting, listener, view), and
        // one built with 7 falls to onRowClick.
        switch(i) {
            default: {
                com.app.aaochat.adapter.CallLogAdapter.ViewHolder.onRowClick(meeting, listener, view);
                break;
            }
            case 2: {
                com.app.aaochat.adapter.CallLogAdapter.ViewHolder.onInfoClick(meeting, listener, view);
                break;
            }
            case 1: {
                com.app.aaochat.adapter.CallLogAdapter.ViewHolder.onVideoClick(meeting, listener, view);
                break;
            }
            case 0: {
                com.app.aaochat.adapter.CallLogAdapter.ViewHolder.onAudioClick(meeting, listener, view);
                break;
            }
        }
    }
}
