package com.app.aaochat.jitsi;

import android.content.Context;
import android.content.Intent;

import com.app.aaochat.interFace.CallBackJSONObject;
import com.app.aaochat.model.JitsiMeeting;
import com.app.aaochat.retrofit.ApiInterface;
import com.app.aaochat.utils.Constant;

import java.util.HashMap;

/**
 * Helper class for Jitsi video calling functionality
 */
public final class JitsiConferenceHelper {

    /**
     * Start a Jitsi video call
     * 
     * @param helper The helper instance
     * @param context The context to start the activity from
     * @param meeting_id The meeting ID for the call
     * @param isGroup Whether this is a video call
     * @param isAnswer Whether this is answering a call
     * @param jitsiMeeting The JitsiMeeting object with call details
     */
    public static void startJitsiCall(JitsiConferenceHelper helper, Context context, String meeting_id, boolean isGroup, boolean isAnswer, JitsiMeeting jitsiMeeting) {
        Intent mIntent = new Intent(context, JitsiCallActivity.class);
        // NEW_TASK lets a non-activity context start the screen. CLEAR_TOP with SINGLE_TOP hands
        // the intent to an existing JitsiCallActivity on top instead of stacking a second one.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The start flag is always false on this path.
        mIntent.putExtra(Constant.Companion.getJitsiCallActivity_intentData_key_isStart(), false);
        mIntent.putExtra(Constant.Companion.getJitsiCallActivity_intentData_key_answer(), isAnswer);
        mIntent.putExtra(Constant.Companion.getJitsiCallActivity_intentData_key_meetingId(), meeting_id);
        // The isGroup argument is sent as the video-call flag. The group extra below is always
        // false.
        mIntent.putExtra(Constant.Companion.getJitsiCallActivity_intentData_key_isVideoCall(), isGroup);
        // The caller name is always empty from this helper.
        mIntent.putExtra(Constant.Companion.getJitsiCallActivity_intentData_key_callerName(), "");
        // The meeting travels as an intent extra, so JitsiMeeting must be Serializable or
        // Parcelable.
        mIntent.putExtra(Constant.Companion.getJitsiCallActivity_intentData_key_jitsiMeeting(), jitsiMeeting);
        mIntent.putExtra(Constant.Companion.getJitsiCallActivity_intentData_key_isGroup(), false);
        context.startActivity(mIntent);
    }

    /**
     * Reject a Jitsi conference
     * 
     * @param context The context
     * @param meeting_id The meeting ID
     * @param callback The callback for response
     */
    public static void rejectConference2(Context context, String meeting_id, CallBackJSONObject callback) {
        Constant.Companion.showlog("jitsi JitsiCallActivity rejectConference ");
        HashMap<String, Object> hashmap = new HashMap<>();
        // The request body holds only the "meeting_id" key.
        hashmap.put("meeting_id", meeting_id);
        
        // The request is queued asynchronously, and its result reaches the caller through
        // RejectConferenceCallback.
        ApiInterface.APIRest.create().rejectConference(Constant.Companion.getAuthHeader(context), hashmap).enqueue(new RejectConferenceCallback(callback));
    }

    /**
     * Terminate a Jitsi conference
     * 
     * @param context The context
     * @param meeting_id The meeting ID
     * @param callback The callback for response
     */
    public static void terminateConference(Context context, String meeting_id, CallBackJSONObject callback) {
        Constant.Companion.showlog("jitsi MyJitsiMeetActivity terminateConference ");
        HashMap<String, Object> hashmap = new HashMap<>();
        // The request body holds only the "meeting_id" key.
        hashmap.put("meeting_id", meeting_id);
        
        // The request is queued asynchronously, and its result reaches the caller through
        // TerminateConferenceCallback.
        ApiInterface.APIRest.create().endConference(Constant.Companion.getAuthHeader(context), hashmap).enqueue(new TerminateConferenceCallback(callback));
    }

    /**
     * Ask the server for a Jitsi conference's info
     *
     * @param context The context
     * @param meeting_id The meeting ID
     * @param callback The callback for response
     */
    public static void getInfo(Context context, String meeting_id, CallBackJSONObject callback) {
        HashMap<String, Object> hashmap = new HashMap<>();
        hashmap.put("meeting_id", meeting_id);
        ApiInterface.APIRest.create().getMeetingInfo(Constant.Companion.getAuthHeader(context), hashmap).enqueue(new MeetingInfoCallback(callback));
    }
}
