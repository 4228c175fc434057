/*
 * Receives one page of today's meetings and merges it into the fragment's list. The "response"
 * array of a 200 body becomes JitsiMeeting objects. Each meeting with an end time gets a selected
 * date of today at that hour and minute. The page is appended, clearing first when page_no is 1,
 * then the whole list is sorted and reversed, page_no advances and the adapter is reset. Failures,
 * non-200 codes and parse errors hand the existing list to groupResponse instead, and every path
 * ends with setLoading(true).
 */
package com.app.aaochat.fragment;

import com.app.aaochat.model.JitsiMeeting;
import com.app.aaochat.utils.Constant;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** @brief Retrofit callback for the today meeting list API call. */
public final class MeetingDataCallback implements Callback {

    public final MeetingTodayFragment meetingFragment;
    /**
     * List given at construction; only onFailure uses it, while onResponse works on the fragment's
     * own arrayListGroup.
     */
    public final ArrayList meetingList;

    public MeetingDataCallback(MeetingTodayFragment meetingFragment, ArrayList meetingList) {
        this.meetingFragment = meetingFragment;
        this.meetingList = meetingList;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Constant.Companion.dismissProgressDialog();
        t.getLocalizedMessage();
        ArrayList arrayListGroup = meetingList;
        // A null list makes this check throw before groupResponse or setLoading can run.
        Intrinsics.checkNotNull(arrayListGroup);
        meetingFragment.groupResponse(arrayListGroup);
        meetingFragment.setLoading(true);
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Constant.Companion companion = Constant.Companion;
        try {
            companion.dismissProgressDialog();
            Intrinsics.checkNotNull(response);
            if (response.code() == 200) {
                Intrinsics.checkNotNull(response.body());
            }
            companion.showlog("reponse callMyGroup is " + response.body());

            long requestSentTime = response.raw().sentRequestAtMillis();
            long responseReceivedTime = response.raw().receivedResponseAtMillis();
            // Latency is OkHttp's receive time minus its send time; for example, sent at 1000 and
            // received at 1250 gives 250 ms. The value is only printed.
            long latency = responseReceivedTime - requestSentTime;

            System.out.println("callMyGroup response time : " + latency + " ms");
            response.body();
            if (response.code() == 200) {
                String responseString = ((ResponseBody) response.body()).string();
                companion.showlog("reponse MyFirebase callMyGroup  is " + responseString);
                JSONObject responseObject = (new JSONObject(responseString));
                // A missing "response" array ends in the catch block. Then the current list is
                // redelivered and setLoading(true) still runs, but the page does not advance.
                JSONArray data = responseObject.optJSONArray("response");
                // The anonymous TypeToken subclass keeps the generic element type, so jsonToPojo
                // can build JitsiMeeting items rather than untyped maps.
                Type type = (new MeetingTodayFragment$getMeetingData$1$onResponse$type$1()).getType();
                Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<Array…<JitsiMeeting>>() {}.type");

                String jsonString = data.toString();
                Intrinsics.checkNotNullExpressionValue(jsonString, "data.toString()");
                ArrayList jitsiArray = (ArrayList) companion.jsonToPojo(jsonString, type);

                companion.showlog("reponse MeetindTodayFragment MyFirebase callMyGroup  jitsiArray size " + jitsiArray.size());

                // Page 1 starts a fresh list, while later pages add to what earlier pages loaded.
                if (meetingFragment.getPage_no() == 1) {
                    meetingFragment.getArrayListGroup().clear();
                }

                int m = jitsiArray.size();
                for (int i = 0; i < m; i++) {
                    // Meetings with no end time are left unchanged.
                    if (((JitsiMeeting) jitsiArray.get(i)).getEnd_time() != null) {
                        // The Calendar starts at the current moment, so only hour and minute
                        // change: an end time of 14:30 on any day gives today at 14:30, keeping
                        // the current seconds and milliseconds.
                        Calendar calendar = Calendar.getInstance();
                        long timeStamp;
                        Constant.Companion companionDate = Constant.Companion;
                        timeStamp = companionDate.parseDateToTimeMilliTimeZone(
                                companionDate.dateFormatChange(String.valueOf(((JitsiMeeting) jitsiArray.get(i)).getEnd_time()), companionDate.getDATE_YYYY_MM_DD_T_H_MM_SS_Z$app_aaochatRelease()),
                                companionDate.getDATE_YYYY_MM_DD_T_H_MM_SS_Z$app_aaochatRelease());

                        long selected_time = timeStamp;
                        // Date.getHours and getMinutes read the timestamp in the device's default
                        // time zone.
                        int hour = (new Date(selected_time)).getHours();
                        int minute = (new Date(selected_time)).getMinutes();

                        // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE.
                        calendar.set(11, hour);
                        calendar.set(12, minute);
                        ((JitsiMeeting) jitsiArray.get(i)).setSelectedMeetingDate(calendar.getTimeInMillis());
                    }
                }

                meetingFragment.getArrayListGroup().addAll(jitsiArray);

                {
                    List arrayListGroup = meetingFragment.getArrayListGroup();
                    // The whole accumulated list is sorted again on every page, not just the new
                    // items; a list of zero or one item skips the sort.
                    if (arrayListGroup.size() > 1) {
                        kotlin.collections.CollectionsKt.sortWith(arrayListGroup, new SortComparator(3));
                    }
                }

                {
                    ArrayList<JitsiMeeting> arrayListGroup = meetingFragment.getArrayListGroup();
                    Intrinsics.checkNotNullParameter(arrayListGroup, "<this>");
                    // Reversing after the sort turns the list into the opposite of
                    // SortComparator(3)'s order.
                    Collections.reverse(arrayListGroup);
                }

                // The page counter advances only after a parsed 200 response, so a failed or
                // non-200 load leaves page_no unchanged.
                meetingFragment.setPage_no(meetingFragment.getPage_no() + 1);
                meetingFragment.setAdapter(meetingFragment.getArrayListGroup());
            } else {
                // Non-200 codes skip parsing and pass the unchanged list to groupResponse.
                meetingFragment.groupResponse(meetingFragment.getArrayListGroup());
            }

            meetingFragment.setLoading(true);
        } catch (Exception e) {
            e.printStackTrace();
            e.getLocalizedMessage();
            meetingFragment.groupResponse(meetingFragment.getArrayListGroup());
            meetingFragment.setLoading(true);
        }
    }
}
