/*
 * Stand-in for the Jitsi Meet SDK's JitsiMeetView (not served). There is no conference server or video
 * renderer here: the view shows the room and a "Hang up" button, and reports the conference's course as
 * the SDK's local broadcasts (BroadcastEvent): joining sends CONFERENCE_WILL_JOIN and CONFERENCE_JOINED,
 * hanging up (the button or BroadcastIntentHelper's intent) sends CONFERENCE_TERMINATED. Remote
 * participants are announced with participantJoined/participantLeft (for tests).
 */
package org.jitsi.meet.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;
import java.util.Map;

public class JitsiMeetView extends FrameLayout {
    private final TextView title;
    private String url;
    private final BroadcastReceiver hangUpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            leave();
        }
    };

    public JitsiMeetView(Context context) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        Button hangUp = new Button(context);
        hangUp.setText("Hang up");
        hangUp.setOnClickListener(v -> leave());
        column.addView(title);
        column.addView(hangUp);
        addView(column);
    }

    /** Joins the conference the options name; what they leave unset comes from the defaults. */
    public void join(JitsiMeetConferenceOptions options) {
        JitsiMeetConferenceOptions defaults = JitsiMeet.getDefaultConferenceOptions();
        String server = options != null && options.serverURL != null ? options.serverURL.toString()
                : defaults != null && defaults.serverURL != null ? defaults.serverURL.toString() : "";
        String room = options != null ? options.room : null;
        url = server + (server.endsWith("/") ? "" : "/") + (room == null ? "" : room);
        title.setText("Conference " + (room == null ? "" : room));
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getContext());
        manager.registerReceiver(hangUpReceiver, new IntentFilter(BroadcastIntentHelper.ACTION_HANG_UP));
        send(BroadcastEvent.Type.CONFERENCE_WILL_JOIN, "url", url);
        send(BroadcastEvent.Type.CONFERENCE_JOINED, "url", url);
    }

    /** Hangs up: the conference ends with CONFERENCE_TERMINATED. */
    public void leave() {
        if (url == null) return;
        String left = url;
        dispose();
        send(BroadcastEvent.Type.CONFERENCE_TERMINATED, "url", left);
    }

    /** Ends this view's part without an event (the screen is going away). */
    public void dispose() {
        if (url == null) return;
        url = null;
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(hangUpReceiver);
    }

    /** A remote participant comes into the conference. */
    public void participantJoined(String participantId, String name) {
        send(BroadcastEvent.Type.PARTICIPANT_JOINED, "participantId", participantId, "name", name);
    }

    /** A remote participant leaves the conference. */
    public void participantLeft(String participantId) {
        send(BroadcastEvent.Type.PARTICIPANT_LEFT, "participantId", participantId);
    }

    private void send(BroadcastEvent.Type type, String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) data.put(keysAndValues[i], keysAndValues[i + 1]);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(BroadcastEvent.buildIntent(type, data));
    }
}
