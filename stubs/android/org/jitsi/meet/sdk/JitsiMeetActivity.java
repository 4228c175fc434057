/*
 * Stand-in for the Jitsi Meet SDK's JitsiMeetActivity (not served): a screen that shows a JitsiMeetView,
 * joins the conference its intent's options name (extra "JitsiMeetConferenceOptions") and hands the
 * conference's local broadcasts to the overridable on* methods; a terminated conference closes it.
 */
package org.jitsi.meet.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.jitsi.meet.sdk.log.JitsiMeetLogger;
import org.webrtc.ContextUtils;

import java.util.HashMap;

public class JitsiMeetActivity extends FragmentActivity {
    public static final String TAG = "JitsiMeetActivity";
    private static final String EXTRA_OPTIONS = "JitsiMeetConferenceOptions";

    private JitsiMeetView jitsiView;
    private final BroadcastReceiver eventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onBroadcastReceived(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContextUtils.initialize(this);
        jitsiView = new JitsiMeetView(this);
        setContentView(jitsiView);
        IntentFilter filter = new IntentFilter();
        for (BroadcastEvent.Type type : BroadcastEvent.Type.values()) filter.addAction(type.getAction());
        LocalBroadcastManager.getInstance(this).registerReceiver(eventReceiver, filter);
        jitsiView.join(getIntent().getParcelableExtra(EXTRA_OPTIONS));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(eventReceiver);
        jitsiView.dispose();
        super.onDestroy();
    }

    public JitsiMeetView getJitsiView() {
        return jitsiView;
    }

    private void onBroadcastReceived(Intent intent) {
        BroadcastEvent event = new BroadcastEvent(intent);
        switch (event.getType()) {
            case CONFERENCE_WILL_JOIN:
                onConferenceWillJoin(event.getData());
                break;
            case CONFERENCE_JOINED:
                onConferenceJoined(event.getData());
                break;
            case CONFERENCE_TERMINATED:
                onConferenceTerminated(event.getData());
                break;
            case PARTICIPANT_JOINED:
                onParticipantJoined(event.getData());
                break;
            case PARTICIPANT_LEFT:
                onParticipantLeft(event.getData());
                break;
            default:
                break;
        }
    }

    protected void onConferenceWillJoin(HashMap<String, Object> extraData) {
        JitsiMeetLogger.i("Conference will join: ", extraData);
    }

    protected void onConferenceJoined(HashMap<String, Object> extraData) {
        JitsiMeetLogger.i("Conference joined: ", extraData);
    }

    protected void onConferenceTerminated(HashMap<String, Object> extraData) {
        JitsiMeetLogger.i("Conference terminated: ", extraData);
        finish();
    }

    protected void onParticipantJoined(HashMap<String, Object> extraData) {
        JitsiMeetLogger.i("Participant joined: ", extraData);
    }

    protected void onParticipantLeft(HashMap<String, Object> extraData) {
        JitsiMeetLogger.i("Participant left: ", extraData);
    }
}
