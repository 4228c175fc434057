/*
 * Builds the create-meeting request from the meeting screen's form and sends it. The repeat
 * spinner's text picks the repeat value and, for every choice except "No Repeat" and "Daily", a
 * repeat_duration. The subject, channel, start and end times, timezone and users follow. The call
 * is enqueued with Retrofit, so this coroutine returns before the server answers, and
 * CreateMeetingCallback handles the result.
 */
package com.app.aaochat.activities

import android.widget.Toast
import com.app.aaochat.retrofit.ApiInterface
import com.app.aaochat.utils.Constant
import com.sndkcorp.aaochat.R
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import retrofit2.Call

class CreateMeetingCoroutine(val meeting: ActivityCreateMeeting) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
            var arguments: HashMap<String, Any> = HashMap()
            // Defaults to "never". The label matches below are exact and case-sensitive, and "No
            // Repeat" and "Daily" send no repeat_duration key at all.
            var mRepeat: String = "never"
            if (meeting.binding.edtRepeat.selectedItem.toString().equals("No Repeat", false)) {
                mRepeat = "never"
            } else if ((meeting.binding.edtRepeat.selectedItem.toString().equals("Daily", false))) {
                // Daily sends the lowercased spinner label, "daily".
                mRepeat = meeting.binding.edtRepeat.selectedItem.toString().toLowerCase()
            } else if ((meeting.binding.edtRepeat.selectedItem.toString().equals("Yearly", false))) {
                // Yearly: "dd-MMM" text is re-formatted to "dd-MM", so "05-Mar" becomes "05-03";
                // the month name follows the default locale. With no date picked, the progress
                // dialog is closed and "Select date" is shown instead.
                val sdf = java.text.SimpleDateFormat("dd-MMM")
                val d = try {
                    sdf.parse(meeting.binding.txtRepeatYear.text.toString())
                } catch (e: java.text.ParseException) {
                    meeting.runOnUiThread {
                        Constant.dismissProgressDialog()
                        Toast.makeText(meeting, meeting.resources.getString(R.string.lbl_select_date), Toast.LENGTH_SHORT).show()
                    }
                    // Returning here means no request is built or sent.
                    return
                }
                val f2 = java.text.SimpleDateFormat("dd-MM")
                meeting.repeatDuration = f2.format(d)
                arguments["repeat_duration"] = meeting.repeatDuration
                mRepeat = meeting.binding.edtRepeat.selectedItem.toString().toLowerCase()
            } else {
                // Every other repeat option sends the duration chosen earlier
                arguments["repeat_duration"] = meeting.repeatDuration
                mRepeat = meeting.binding.edtRepeat.selectedItem.toString().toLowerCase()
            }

            // The subject is trimmed, so "  Standup " is sent as "Standup". The other fields are
            // sent as the activity holds them.
            arguments["subject"] = meeting.binding.edtSubject.text.toString().trim()
            arguments["repeat"] = mRepeat
            arguments["channel_id"] = meeting.channel_id
            arguments["start_time"] = meeting.stratTimeMilli
            arguments["end_time"] = meeting.endTimeMilli
            arguments["timezone"] = meeting.mTimeZoneValue
            arguments["users"] = meeting.meetingUsers

            arguments.toString()
            var call: Call<ResponseBody>
            call = ApiInterface.APIRest.create().createMeeting(Constant.getAuthHeader(meeting), arguments)

            arguments.toString()

            // Asynchronous: CreateMeetingCallback receives the response or the failure, and this
            // method does not wait for either.
            call.enqueue(CreateMeetingCallback(meeting))
    }
}
