/*
 * Callback with one method receiving a JitsiMeeting and a string.
 */
package com.app.aaochat.adapter;

public interface MeetingClickListener {
    void onClick(com.app.aaochat.model.JitsiMeeting arg, String s);
}
