/*
 * Captures the generic ArrayList<JitsiMeeting> type so Gson can build a typed list of meetings.
 */
package com.app.aaochat.fragment

import com.app.aaochat.model.JitsiMeeting
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class JitsiMeetingListType : TypeToken<ArrayList<JitsiMeeting>>()
