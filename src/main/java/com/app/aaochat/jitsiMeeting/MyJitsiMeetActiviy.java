/*
 * Runs a Jitsi video call screen that lays a share-link button over the call view and ties the
 * call to the app's socket events. launch packs the conference options plus meeting id, host flag
 * and token into an intent, and onCreate reads them back, registers this activity as a socket
 * listener and publishes the id in a static field of MyJitsiMeetActivity. When the conference
 * terminates, a host emits a meeting-ended socket event before the screen closes. When the socket
 * reports a video meeting ended for the same id, the call is hung up. onDestroy clears the shared
 * id and unregisters the listener.
 */
package com.app.aaochat.jitsiMeeting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.aaochat.ApplicationClass;
import com.app.aaochat.SocketHelper;
import com.app.aaochat.interFace.SocketAppListener;
import com.app.aaochat.jitsi.MyJitsiMeetActivity;
import com.app.aaochat.model.Channel;
import com.app.aaochat.model.JitsiMeeting;
import com.app.aaochat.model.Message;
import com.app.aaochat.model.UserRecentModel;
import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jitsi.meet.sdk.BroadcastIntentHelper;
import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;
import org.jitsi.meet.sdk.JitsiMeetView;
import org.jitsi.meet.sdk.log.JitsiMeetLogger;
import org.json.JSONObject;
import org.webrtc.ContextUtils;

public class MyJitsiMeetActiviy extends JitsiMeetActivity implements SocketAppListener {

    /**
     * launch stores the conference options under this extra key; the meeting-specific strings use
     * their own literal keys, which onCreate must read back unchanged.
     */
    private static final String JITSI_MEET_CONFERENCE_OPTIONS =
            "JitsiMeetConferenceOptions";

    protected static final String TAG = "MyJitsiMeetActiviy";

    /**
     * Static, so it is shared by every instance and visible to other classes: set true in onCreate
     * and false only when a host's conference terminates.
     */
    public static boolean meetingClose;


    private static final String ACTION_JITSI_MEET_CONFERENCE
            = "org.jitsi.meet.CONFERENCE";

    /**
     * Defaults that hold only when the launching intent carries no extras; the host flag is
     * compared as the text "true", ignoring case.
     */
    String isMeetingHost = "false";
    String meeting_id = "";
    String meeting_token = "";

    ImageButton imageButton;

    int API_DELAY_TIME = 3000;


    /**
     * Starts this activity with an explicit intent whose action and extras match what onCreate
     * reads; MeetingHost is passed as a string, not a boolean.
     */
    public static void launch(Context context, JitsiMeetConferenceOptions options, String meeting_id,
                              String MeetingHost, String meeting_token) {
        Intent intent = new Intent(context, MyJitsiMeetActiviy.class);
        intent.setAction( ACTION_JITSI_MEET_CONFERENCE );
        intent.putExtra( JITSI_MEET_CONFERENCE_OPTIONS,  options );
        intent.putExtra( "meeting_id",  meeting_id );
        intent.putExtra( "MeetingHost",  MeetingHost );
        intent.putExtra( "meeting_token",  meeting_token );
        context.startActivity( intent );
    }

    @Override
    public JitsiMeetView getJitsiView() {
        return super.getJitsiView();
    }

    /**
     * Asks the Jitsi SDK to hang up the current call by sending its hang-up intent through a local
     * broadcast on the application context.
     */
    public void hangUp() {
        Intent hangupBroadcastIntent = BroadcastIntentHelper.buildHangUpIntent();
        LocalBroadcastManager.getInstance(ContextUtils.getApplicationContext()).sendBroadcast(hangupBroadcastIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs first because the base activity builds the view that getJitsiView returns, and the
        // overlay below is added to that view.
        super.onCreate(savedInstanceState);
        Constant.Companion.showlog("Myjitsiactivity  jitsiMeeting onCreate 69->");
        // Paired with the unregister call in onDestroy so the socket helper stops calling this
        // activity once it is gone.
        SocketHelper.registerSocketListener(this);
        meetingClose = true;

        if (getIntent().getExtras() !=null)
        {
            isMeetingHost = getIntent().getStringExtra("MeetingHost");
            meeting_id  = getIntent().getStringExtra("meeting_id");
            meeting_token  = getIntent().getStringExtra("meeting_token");
            // Publishes the active meeting id through another class's static field; onDestroy
            // resets it to an empty string.
            MyJitsiMeetActivity.current_meeting_id = meeting_id;
        }

        RelativeLayout relativeLayout = new RelativeLayout(this);

        imageButton = new ImageButton(this);
        imageButton.setId(1);
        imageButton.setImageResource(R.drawable.ic_add_member);
        imageButton.setBackgroundColor(Color.WHITE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_RIGHT, 0);
        relativeLayout.setGravity(Gravity.RIGHT);
        imageButton.setLayoutParams(lp);
        // The margins are set on the same params object already attached to the button, so they
        // still take effect; the values are raw pixels, not dp.
        lp.setMargins(0, 10, 10, 0);
        imageButton.setPadding(10, 10, 10, 10);

        relativeLayout.addView(imageButton);

        // The overlay is added on top of the call view, so the share button stays visible over the
        // video.
        getJitsiView().addView(relativeLayout);

        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The base URL is joined directly with "meeting/" and the id, so it needs a
                // trailing slash for the path to come out right.
                String meeting_link_text = "Click the following link to join the meeting\n" + Constant.Companion.getBaseUrl() + "meeting/"+ meeting_id;
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "Share Meeting");
                share.putExtra(Intent.EXTRA_TEXT, meeting_link_text);
                // A chooser lets the user pick which app sends the link text.
                startActivity(Intent.createChooser(share, "Share Meeting"));

            }
        });
    }

    @Override
    public void onConferenceJoined(HashMap<String, Object> data) {
        JitsiMeetLogger.i("Participant Conference joined 93: " + data);
        super.onConferenceJoined(data);
    }

    @Override
    public void onConferenceTerminated(HashMap<String, Object> data) {

        JitsiMeetLogger.i("Participant Conference terminated: " + data);
        // The share button is hidden once the call ends so it cannot be used while the screen
        // closes.
        imageButton.setVisibility(View.GONE);

        try {
            // Only the host announces the end of the meeting; other participants just close their
            // screen.
            if (isMeetingHost.equalsIgnoreCase("true"))
            {
                meetingClose = false;

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("meeting_id", meeting_id);
                jsonObject.put("token", meeting_token);
                // When the socket is missing or disconnected the event is skipped without a retry,
                // though the log line below is still written.
                if (ApplicationClass.mSocket != null && ApplicationClass.mSocket.connected()) {
                    ApplicationClass.mSocket.emit(Constant.Companion.getEVENT_MEETING_ENDED(), jsonObject);
                }
                Constant.Companion.showlog("MyJitsiMeetActivity call end meeting socket in onConferenceTerminated");
            }

            // Both close steps sit inside the try, so an exception thrown earlier in this block
            // skips them and leaves the screen open.
            onBackPressed();
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConferenceWillJoin(HashMap<String, Object> data) {
        JitsiMeetLogger.i("Participant Conference will join: " + data);
        super.onConferenceWillJoin(data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Constant.Companion.showlog("Myjitsiactivity jitsiMeeting onDestroy");
        // Cleared after super.onDestroy so other code no longer treats this meeting as the active
        // one.
        MyJitsiMeetActivity.current_meeting_id = "";
        SocketHelper.unregisterSocketListener(this);

    }

    @Override
    public void onParticipantJoined(HashMap<String, Object> data) {
        try {
            JitsiMeetLogger.i("Participant joined: ", data);
        } catch (Exception e) {
            JitsiMeetLogger.w("Invalid participant joined extraData", e);
        }
        super.onParticipantJoined(data);
    }

    @Override
    public void onParticipantLeft(HashMap<String, Object> data) {
        try {
            // The share button is hidden as soon as any participant leaves, not only when the call
            // ends.
            imageButton.setVisibility(View.GONE);
            JitsiMeetLogger.i("Participant left: ", data);
        } catch (Exception e) {
            JitsiMeetLogger.w("Exception Invalid participant left extraData", e);
        }
        super.onParticipantLeft(data);
    }

    /**
     * The socket callbacks that follow are empty; this screen reacts only to onVideoMeetingEnded
     * and ignores every other event.
     */
    @Override
    public void onBlockChannel(@NotNull JSONObject data) {

    }

    @Override
    public void onUpdateMessageToDoObjects(@NotNull String event_id, @NotNull String message_id, @NotNull ArrayList<String> mObjects) {

    }

    @Override
    public void onUnBlockChannel(@NotNull JSONObject data) {

    }

    @Override
    public void onUserLastSeen(@NotNull JSONObject data) {

    }

    @Override
    public void onTeamUpdated(@NotNull JSONObject data) {

    }

    @Override
    public void onAppForeground() {

    }

    @Override
    public void onAppBackground() {

    }

    @Override
    public void onChannelDeleted(@NotNull JSONObject data) {

    }

    @Override
    public void onConnected(@NotNull JSONObject data) {

    }

    @Override
    public void onDeleteChat(@NotNull JSONObject data) {

    }

    @Override
    public void onDisConnected(@NotNull JSONObject data) {

    }

    @Override
    public void onGroupCreated(@NotNull JSONObject data) {

    }

    @Override
    public void onGroupNameChanged(@NotNull JSONObject data) {

    }

    @Override
    public void onGroupPin(@NotNull String event_id, boolean pin) {

    }

    @Override
    public void onMessageDeleted(@NotNull JSONObject data) {

    }

    @Override
    public void onMessageReceived(@NotNull JSONObject data) {

    }

    @Override
    public void onMessageSaved(@NotNull JSONObject data) {

    }

    @Override
    public void onMessageSeen(@NotNull JSONObject data) {

    }

    @Override
    public void onMessageStarred(@NotNull JSONObject data) {

    }

    @Override
    public void onMessageUnStarred(@NotNull JSONObject data) {

    }

    @Override
    public void onMuteChannel(@NotNull Channel channel) {

    }

    @Override
    public void onNewMessageListReceived(@NotNull String event_id, @NotNull ArrayList<Message> messages) {

    }

    @Override
    public void onNewMessageReceived(@NotNull JSONObject data, @NotNull Message message) {

    }

    @Override
    public void onRecentPin(@NotNull String event_id, boolean pin) {

    }

    @Override
    public void onStopLocationStatus(@NotNull JSONObject data) {

    }

    @Override
    public void onSyncChannelInsert(@NotNull JSONObject data) {

    }

    @Override
    public void onSyncChannelUpdate(@NotNull JSONObject data) {

    }

    @Override
    public void onSyncMessageInsert(@NotNull JSONObject data) {

    }

    @Override
    public void onSyncMessageUpdate(@NotNull JSONObject data) {

    }

    @Override
    public void onUserAdded(@NotNull JSONObject data) {

    }

    @Override
    public void onUserConnected(@NotNull JSONObject data) {

    }

    @Override
    public void onUserDisConnected(@NotNull JSONObject data) {

    }

    @Override
    public void onUserPin(@NotNull String event_id, boolean pin) {

    }

    @Override
    public void onUserRemoved(@NotNull JSONObject data) {

    }

    @Override
    public void onUserTyping(@NotNull JSONObject data) {

    }

    @Override
    public void onChannelUpdate(@NotNull Channel channel) {

    }

    @Override
    public void onForceLogout(@Nullable JSONObject data) {

    }

    @Override
    public void onJoinMeeting(@NotNull JitsiMeeting mJitsiMeetingModel) {

    }

    @Override
    public void onRejectMeeting(@NotNull JitsiMeeting mJitsiMeetingModel, @NotNull String reason) {

    }

    @Override
    public void onEndMeeting(@NotNull JitsiMeeting mJitsiMeetingModel) {
    }

    @Override
    public void onVideoMeetingStarted(@NotNull JSONObject data) {

    }

    /**
     * Compares the ended meeting's id with this screen's id, ignoring case; a payload without
     * "meeting_id" yields an empty string and matches only when this screen also has no id.
     */
    @Override
    public void onVideoMeetingEnded(@NotNull JSONObject data) {
        Constant.Companion.showlog("data from MyJitsiMeetActivity onVideoMeetingEnded" + data);
        try {
            String meetingId = data.optString("meeting_id");
            if (meetingId.equalsIgnoreCase(meeting_id)) {
                // The socket event can arrive off the main thread, so the hang-up is posted to the
                // UI thread. The SDK then ends the call and onConferenceTerminated runs its close
                // steps.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //End the meeting from here
                        hangUp();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUserJoinedMeeting(@NotNull JitsiMeeting mJitsiMeetingModel, @NotNull UserRecentModel user) {

    }
}
