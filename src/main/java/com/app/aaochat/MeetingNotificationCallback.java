/*
 * Handles the response to a meeting request. On HTTP 200 with a status of success, it parses the
 * data object into a JitsiMeeting, stores the meeting id on the held BaseActivity, and launches
 * MyJitsiMeetActivity with the videoCall flag given at construction. A transport failure, or a 200
 * with any other status, shows an error toast. Any other HTTP code does nothing.
 */
package com.app.aaochat;

import android.content.Context;
import android.widget.Toast;

import com.app.aaochat.jitsi.MyJitsiMeetActivity;
import com.app.aaochat.model.JitsiMeeting;
import com.app.aaochat.utils.Constant;

import java.util.Objects;

import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MeetingNotificationCallback implements Callback {
    public final BaseActivity activity;
    public final Context context;
    public final boolean videoCall;

    public MeetingNotificationCallback(BaseActivity baseActivity, Context context, boolean z) {
        this.activity = baseActivity;
        this.context = context;
        this.videoCall = z;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Constant.Companion.showlog("sendNotification  sendNotification   onFailure  ");
        Toast.makeText(this.context, "Error creating meeting", 0).show();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            Objects.requireNonNull(response);
            if (response.code() == 200) {
                Object body = response.body();
                Objects.requireNonNull(body);
                String string = ((ResponseBody) body).string();
                Constant.Companion companion = Constant.Companion;
                companion.showlog("sendNotification sendNotification reponse is " + string);
                JSONObject jsonObject = new JSONObject(string);
                // The comparison ignores case, so "SUCCESS" or "Success" also pass. A missing
                // status key makes getString throw JSONException, which goes to the catch below.
                if (StringsKt.equals(jsonObject.getString("status"), "success", true)) {
                    BaseActivity baseActivity = this.activity;
                    JitsiMeeting meeting = companion.jsonToMeeting(jsonObject.getJSONObject("data").toString());
                    // If jsonToMeeting returns null, meetingId is null and requireNonNull throws
                    // NullPointerException before setMeetingId runs. As a result, the later
                    // requireNonNull(meeting) can't fail once reached.
                    String meetingId = meeting != null ? meeting.getMeeting_id() : null;
                    Objects.requireNonNull(meetingId);
                    baseActivity.setMeetingId(meetingId);

                    companion.showlog(baseActivity.getTAG() + " BaseActivity sendNotification sendNotification  meetingId " + baseActivity.getMeetingId());
                    companion.showlog("BaseActivity sendNotification reponse meeting_id 1 " + baseActivity.getMeetingId());
                    Objects.requireNonNull(meeting);
                    companion.showlog("BaseActivity sendNotification reponse meeting_id 2 " + meeting.getMeeting_id());
                    // The id is read back from the activity, which now holds the value set above,
                    // and it is passed together with the parsed meeting.
                    MyJitsiMeetActivity.Companion.launchMeeting(this.context, this.videoCall, baseActivity.getMeetingId(), meeting, true);
                    return;
                }
                Toast.makeText(this.context, "Error creating meeting", 0).show();
            }
        } catch (Throwable thrown) {
            // Every Throwable, including the checked IOException and JSONException, leaves
            // onResponse unchanged and undeclared. Nothing here logs it or shows the toast.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from reading and parsing the body without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as is. The
        // return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
