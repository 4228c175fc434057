/*
 * Starts a meeting from the server's JSON reply. It reads data.meeting_id, data.created_by and
 * data.meta.start_token, then calls StartOrJoinMeeting with the fragment's context. An empty data
 * field or a missing meta shows the server message as a long toast instead. A failed action shows
 * its failure message.
 */
package com.app.aaochat.fragment;

import android.content.Context;

import com.app.aaochat.interFace.CallBackActionListener;
import com.app.aaochat.utils.Constant;
import com.app.aaochat.utils.ToastUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class MeetingJoinCallback implements CallBackActionListener {

    public final MeetingTodayFragment meetingFragment;

    public MeetingJoinCallback(MeetingTodayFragment meetingFragment) {
        this.meetingFragment = meetingFragment;
    }

    @Override
    public void onSuccess(String response) {
        try {
            Intrinsics.checkNotNullParameter(response, "response");
            Constant.Companion companion = Constant.Companion;
            companion.showlog("Response ==> " + response);
            JSONObject jsonObject = (new JSONObject(response));

            String message = jsonObject.optString("status");
            String meetingMessage = jsonObject.optString("message");
            String data = jsonObject.optString("data");
            // optString gives an empty result when "data" is absent, so a reply without data goes
            // straight to the toast.
            if (data.isEmpty()) {
                ToastUtilsKt.longToast(meetingMessage);
                return;
            }
            // data holds JSON text that is parsed again for each field read; text that is not a
            // JSON object throws JSONException.
            String meetingId = (new JSONObject(data)).optString("meeting_id");
            String meetingCreatedBy = (new JSONObject(data)).optString("created_by");
            // "meta" must be present. Its string form is parsed for start_token; when it is
            // missing, the server message is shown instead.
            Object metaObj = (new JSONObject(data)).opt("meta");
            if (metaObj == null) {
                ToastUtilsKt.longToast(meetingMessage);
                return;
            }
            String token = (new JSONObject(metaObj.toString())).optString("start_token");
            androidx.recyclerview.widget.CallbackHelpers.log("meetingId ==> ", meetingId, companion);
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the reply arrives.
            Context context = meetingFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Intrinsics.checkNotNullExpressionValue(meetingId, "meetingId");
            Intrinsics.checkNotNullExpressionValue(meetingCreatedBy, "meetingCreatedBy");
            Intrinsics.checkNotNullExpressionValue(token, "token");
            companion.StartOrJoinMeeting(context, meetingId, meetingCreatedBy, token, true);
        } catch (JSONException e) {
            // sneakyThrow rethrows the JSONException unchanged even though onSuccess declares no
            // checked exceptions, so callers see the original exception type.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        ToastUtilsKt.longToast(message);
    }

    /** Rethrows a checked exception without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as it is; the RuntimeException
        // return type exists only so callers can write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
