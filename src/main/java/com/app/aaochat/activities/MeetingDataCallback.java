/*
 * Loads one page of meetings into MeetingActivity's lists and works out each meeting's next date.
 * A 200 reply's data array becomes JitsiMeeting objects; those ending after now get a next
 * occurrence from their repeat rule and join the upcoming list, the rest keep their end time and
 * join the sort list. Both lists are then sorted, reversed and copied, upcoming first, into the
 * group list; the page number advances and the adapter is set for the selected tab. A failed call
 * shows an unable-to-connect state and falls back to the list given at construction.
 */
package com.app.aaochat.activities;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.aaochat.model.JitsiMeeting;
import com.app.aaochat.utils.Constant;
import com.sndkcorp.aaochat.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;

public final class MeetingDataCallback implements Callback {

    /**
     * Holds all state this callback reads and writes: the three meeting lists, page_no, the
     * selected tab and the loading flag.
     */
    public final MeetingActivity meetingActivity;
    /**
     * Used only by onFailure, where it goes to groupResponse; it must not be null then, or
     * checkNotNull throws before the list is shown.
     */
    public final ArrayList meetingList;

    public MeetingDataCallback(MeetingActivity meetingActivity, ArrayList arrayList) {
        this.meetingActivity = meetingActivity;
        this.meetingList = arrayList;
    }

    public final void onFailure(Call call, Throwable th2) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th2, "t");
        Constant.Companion.showlog("MeetingFragment ===> onFailure" + th2.getLocalizedMessage());
        Constant.Companion companion = Constant.Companion;
        companion.dismissProgressDialog();
        // 0 is View.VISIBLE and 8, below, is View.GONE: the error text takes the place of the
        // search bar.
        this.meetingActivity.getBinding().tvSearch.setVisibility(0);
        this.meetingActivity.getBinding().tvSearch.setText(this.meetingActivity.getResources().getString(R.string.unable_connect));
        this.meetingActivity.getBinding().includeEditTextLayout.relativeLayout.setVisibility(8);
        CoordinatorLayout coordinatorLayout = this.meetingActivity.getBinding().linearMyGroup;
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.linearMyGroup");
        String string = this.meetingActivity.getString(R.string.unable_connect);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.unable_connect)");
        companion.showmessage(coordinatorLayout, string);
        // A null meetingList throws NullPointerException here, so neither groupResponse nor
        // setLoading runs.
        Intrinsics.checkNotNull(this.meetingList);
        this.meetingActivity.groupResponse(this.meetingList);
        // setLoading(true) is called on the failure path as well as after a handled reply.
        this.meetingActivity.setLoading(true);
    }

    public final void onResponse(Call call, Response response) {
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            Constant.Companion companion = Constant.Companion;
            companion.dismissProgressDialog();
            Intrinsics.checkNotNull(response);
            // A non-2xx reply is logged from its error body; if the chosen body is null,
            // checkNotNull throws before anything else runs.
            Object body = response.isSuccessful() ? response.body() : response.errorBody();
            Intrinsics.checkNotNull(body);
            companion.showlog("reponse callMyGroup is " + body);
            long sentRequestAtMillis = response.raw().sentRequestAtMillis();
            long receivedResponseAtMillis = response.raw().receivedResponseAtMillis();
            System.out.println("callMyGroup response time : " + (receivedResponseAtMillis - sentRequestAtMillis) + " ms");
            response.body();
            // Only exactly 200 reaches the parsing; another success code such as 201 takes the
            // else branch like an error does.
            if (response.code() == 200) {
                Object body3 = response.body();
                Intrinsics.checkNotNull(body3);
                String string = ((ResponseBody) body3).string();
                Constant.Companion companion2 = Constant.Companion;
                companion2.showlog("reponse MyFirebase callMyGroup  is " + string);
                // getJSONArray throws JSONException when data is missing or not an array; it is
                // rethrown and setLoading is then skipped.
                JSONArray optJSONArray = new JSONObject(string).getJSONArray("data");
                // The list type for jsonToPojo comes from an anonymous subclass because a plain
                // class literal cannot carry the JitsiMeeting element type through erasure.
                Type type = new MeetingActivity$getMeetingData$1$onResponse$type$1().getType();
                Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<Array\u2026<JitsiMeeting>>() {}.type");
                String jSONArray = optJSONArray.toString();
                Intrinsics.checkNotNullExpressionValue(jSONArray, "data.toString()");
                ArrayList arrayList = (ArrayList) companion2.jsonToPojo(jSONArray, type);
                Constant.Companion companion3 = Constant.Companion;
                companion3.showlog("reponse Meeting MyFirebase callMyGroup  jitsiArray size " + arrayList.size());
                // Page 1 starts a fresh listing, so all three lists are cleared. Later pages
                // append to the upcoming and ended lists; the combined list is rebuilt from them.
                if (this.meetingActivity.getPage_no() == 1) {
                    this.meetingActivity.getArrayListGroup().clear();
                    this.meetingActivity.getArrayListSort().clear();
                    this.meetingActivity.getArrayListGroupUpComing().clear();
                }
                // Meetings whose end_time is null are skipped and end up in neither list.
                int size = arrayList.size();
                for (int i11 = 0; i11 < size; i11++) {
                    if (((JitsiMeeting) arrayList.get(i11)).getEnd_time() != null) {
                        long currentTimeMillis = System.currentTimeMillis();
                        Constant.Companion companion4 = Constant.Companion;
                        // end_time is reformatted and parsed with the same pattern into epoch
                        // milliseconds; it decides upcoming versus ended and gives the hour and
                        // minute for the yearly, monthly and weekly rules.
                        long parseDateToTimeMilliTimeZone = companion4.parseDateToTimeMilliTimeZone(companion4.dateFormatChange(String.valueOf(((JitsiMeeting) arrayList.get(i11)).getEnd_time()), companion4.getDATE_YYYY_MM_DD_T_H_MM_SS_Z$app_aaochatRelease()), companion4.getDATE_YYYY_MM_DD_T_H_MM_SS_Z$app_aaochatRelease());
                        // Only an end strictly after now counts as upcoming; an end at or before
                        // now sends the meeting to the sort list with its end time, via
                        // dateTimeStringtoMillis, as the selected date.
                        if (parseDateToTimeMilliTimeZone > currentTimeMillis) {
                            // A missing repeat becomes the string "null" and so reaches the
                            // default case; lowercasing lets "Weekly" match "weekly".
                            String lowerCase = String.valueOf(((JitsiMeeting) arrayList.get(i11)).getRepeat()).toLowerCase();
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                            switch (lowerCase) {
                                case "yearly": {
                                    // Starts from the current moment with only hour of day (field
                                    // 11) and minute (field 12) replaced, so seconds and
                                    // milliseconds stay those of now; monthly and weekly do the
                                    // same.
                                    Calendar instance = Calendar.getInstance();
                                    int hours = new Date(parseDateToTimeMilliTimeZone).getHours();
                                    int minutes = new Date(parseDateToTimeMilliTimeZone).getMinutes();
                                    instance.set(11, hours);
                                    instance.set(12, minutes);
                                    companion4.showlog("MeetingFragment ===>******yearly*******");
                                    companion4.showlog("MeetingFragment ===>******yearlySubject*******" + ((JitsiMeeting) arrayList.get(i11)).getSubject());
                                    companion4.showlog("MeetingFragment ===>******repeat_duration*******" + ((JitsiMeeting) arrayList.get(i11)).getRepeat_duration());
                                    companion4.showlog("MeetingFragment ===>******yearlySubject timezone*******" + ((JitsiMeeting) arrayList.get(i11)).getTimezone());
                                    companion4.showlog("MeetingFragment ===>******yearly*******" + instance.getTime().toLocaleString());
                                    JitsiMeeting jitsiMeeting2 = (JitsiMeeting) arrayList.get(i11);
                                    String str = null;
                                    String repeat_duration = jitsiMeeting2 != null ? jitsiMeeting2.getRepeat_duration() : null;
                                    // With no repeat_duration the date stays today at the end
                                    // time's hour and minute, and no year is added even when that
                                    // time has passed.
                                    if (!(repeat_duration == null || repeat_duration.length() == 0)) {
                                        JitsiMeeting jitsiMeeting3 = (JitsiMeeting) arrayList.get(i11);
                                        String repeat_duration2 = jitsiMeeting3 != null ? jitsiMeeting3.getRepeat_duration() : null;
                                        Intrinsics.checkNotNull(repeat_duration2);
                                        // The first two characters give the day of month (field 5)
                                        // and the last two the month (field 2), less one because
                                        // Calendar months start at zero: "1503" gives day 15,
                                        // month index 2, March. Non-digit text throws
                                        // NumberFormatException.
                                        instance.set(5, Integer.parseInt(kotlin.text.StringsKt.take(repeat_duration2, 2)));
                                        JitsiMeeting jitsiMeeting4 = (JitsiMeeting) arrayList.get(i11);
                                        if (jitsiMeeting4 != null) {
                                            str = jitsiMeeting4.getRepeat_duration();
                                        }
                                        Intrinsics.checkNotNull(str);
                                        instance.set(2, Integer.parseInt(kotlin.text.StringsKt.takeLast(str, 2)) - 1);
                                        // The Calendar is lenient, so an impossible date rolls
                                        // forward: "3102" sets February 31, read as early March. A
                                        // year is added once when the date already fell earlier
                                        // this year.
                                        if (instance.getTime().before(new Date())) {
                                            instance.setTime(companion4.addYearstoDate(instance.getTime(), 1));
                                        }
                                    }
                                    ((JitsiMeeting) arrayList.get(i11)).setSelectedMeetingDate(instance.getTimeInMillis());
                                    androidx.recyclerview.widget.CallbackHelpers.log("MeetingFragment ===>selectedMeetingDate******yearly*******", instance.getTime().toLocaleString(), companion4);
                                    break;
                                }
                                case "daily": {
                                    // Unlike the other cases, daily uses the start time and keeps
                                    // its full date. While that is past, one day is added to it.
                                    long parseDateToTimeMilliTimeZone2 = companion4.parseDateToTimeMilliTimeZone(companion4.dateFormatChange(String.valueOf(((JitsiMeeting) arrayList.get(i11)).getStart_time()), companion4.getDATE_YYYY_MM_DD_T_H_MM_SS_Z$app_aaochatRelease()), companion4.getDATE_YYYY_MM_DD_T_H_MM_SS_Z$app_aaochatRelease());
                                    Calendar instance2 = Calendar.getInstance();
                                    instance2.setTime(new Date(parseDateToTimeMilliTimeZone2));
                                    // Stops at the first occurrence not before now, one step per
                                    // day: a start ten days ago, later in the day than now, takes
                                    // ten steps.
                                    while (instance2.getTime().before(new Date())) {
                                        instance2.setTime(companion4.addDaystoDate(instance2.getTime(), 1));
                                    }
                                    ((JitsiMeeting) arrayList.get(i11)).setSelectedMeetingDate(instance2.getTimeInMillis());
                                    break;
                                }
                                case "monthly": {
                                    Calendar instance3 = Calendar.getInstance();
                                    int hours2 = new Date(parseDateToTimeMilliTimeZone).getHours();
                                    int minutes2 = new Date(parseDateToTimeMilliTimeZone).getMinutes();
                                    instance3.set(11, hours2);
                                    instance3.set(12, minutes2);
                                    companion4.showlog("MeetingFragment ===>******monthly*******");
                                    companion4.showlog("MeetingFragment ===>******monthly hour*******" + hours2);
                                    companion4.showlog("MeetingFragment ===>******monthly minute*******" + minutes2);
                                    companion4.showlog("MeetingFragment ===>******monthlySubject*******" + ((JitsiMeeting) arrayList.get(i11)).getSubject());
                                    companion4.showlog("MeetingFragment ===>******repeat_duration*******" + ((JitsiMeeting) arrayList.get(i11)).getRepeat_duration());
                                    companion4.showlog("MeetingFragment ===>******monthlySubject timezone*******" + ((JitsiMeeting) arrayList.get(i11)).getTimezone());
                                    companion4.showlog("MeetingFragment ===>******monthly*******" + instance3.getTime().toLocaleString());
                                    String repeat_duration3 = ((JitsiMeeting) arrayList.get(i11)).getRepeat_duration();
                                    // The whole value is the day of month, so "5" gives the 5th;
                                    // when it is null the day stays today's.
                                    if (repeat_duration3 != null) {
                                        instance3.set(5, Integer.parseInt(repeat_duration3));
                                    }
                                    // Only one month is added: with now the 20th at 10:00, day 5
                                    // and an end time of 09:30, the 5th at 09:30 has passed, so
                                    // next month's 5th is used. A day beyond the month's length
                                    // first rolls into the following month.
                                    if (instance3.getTime().before(new Date())) {
                                        instance3.setTime(companion4.addMonthtoDate(instance3.getTime(), 1));
                                    }
                                    ((JitsiMeeting) arrayList.get(i11)).setSelectedMeetingDate(instance3.getTimeInMillis());
                                    androidx.recyclerview.widget.CallbackHelpers.log("MeetingFragment ===>selectedMeetingDate******monthly*******", instance3.getTime().toLocaleString(), companion4);
                                    break;
                                }
                                case "weekly": {
                                    String repeat_duration4 = ((JitsiMeeting) arrayList.get(i11)).getRepeat_duration();
                                    // Weekly needs repeat_duration: null throws
                                    // NullPointerException here and non-digits throw
                                    // NumberFormatException on the next line.
                                    Intrinsics.checkNotNull(repeat_duration4);
                                    int parseInt = Integer.parseInt(repeat_duration4);
                                    Calendar instance4 = Calendar.getInstance();
                                    int hours3 = new Date(parseDateToTimeMilliTimeZone).getHours();
                                    int minutes3 = new Date(parseDateToTimeMilliTimeZone).getMinutes();
                                    instance4.set(11, hours3);
                                    instance4.set(12, minutes3);
                                    // Values up to 6 become day-of-week (field 7) values one
                                    // higher, so 0 is Sunday, 2 is Tuesday and 6 is Saturday; 7 or
                                    // more gives Sunday. The day is placed within the current week
                                    // as Calendar defines it for the default locale.
                                    if (parseInt <= 6) {
                                        instance4.set(7, parseInt + 1);
                                    } else {
                                        instance4.set(7, 1);
                                    }
                                    companion4.showlog("MeetingFragment ===>selectedMeetingDate******Weekly*******" + instance4.getTime().toLocaleString());
                                    Date time = instance4.getTime();
                                    // If that day and time have passed this week, seven days are
                                    // added once into a separate Date; instance4 keeps the earlier
                                    // time.
                                    if (instance4.getTime().before(new Date())) {
                                        time = companion4.addDaystoDate(instance4.getTime(), 7);
                                    }
                                    companion4.showlog("MeetingFragment ===>******Weekly*******");
                                    companion4.showlog("MeetingFragment ===>******WeeklySubject*******" + ((JitsiMeeting) arrayList.get(i11)).getSubject());
                                    companion4.showlog("MeetingFragment ===>******repeat_duration*******" + ((JitsiMeeting) arrayList.get(i11)).getRepeat_duration());
                                    companion4.showlog("MeetingFragment ===>******WeeklySubject timezone*******" + ((JitsiMeeting) arrayList.get(i11)).getTimezone());
                                    companion4.showlog("MeetingFragment ===>******Weekly*******" + time.toLocaleString());
                                    ((JitsiMeeting) arrayList.get(i11)).setSelectedMeetingDate(time.getTime());
                                    androidx.recyclerview.widget.CallbackHelpers.log("MeetingFragment ===>selectedMeetingDate******Weekly*******", time.toLocaleString(), companion4);
                                    break;
                                }
                                // Any other repeat value, including "null", uses end_time
                                // converted by dateTimeStringtoMillis, the same conversion given
                                // to ended meetings.
                                default:
                                    ((JitsiMeeting) arrayList.get(i11)).setSelectedMeetingDate(companion4.dateTimeStringtoMillis(String.valueOf(((JitsiMeeting) arrayList.get(i11)).getEnd_time())));
                                    break;
                            }
                            ((ArrayList) this.meetingActivity.getArrayListGroupUpComing()).add(arrayList.get(i11));
                        } else {
                            ((JitsiMeeting) arrayList.get(i11)).setSelectedMeetingDate(companion2.dateTimeStringtoMillis(String.valueOf(((JitsiMeeting) arrayList.get(i11)).getEnd_time())));
                            ((ArrayList) this.meetingActivity.getArrayListSort()).add(arrayList.get(i11));
                        }
                    }
                }
                Constant.Companion companion8 = Constant.Companion;
                companion8.showlog("MeetingFragment ===> arrayListGroupUpComing size" + this.meetingActivity.getArrayListGroupUpComing().size());
                ArrayList<JitsiMeeting> arrayListGroupUpComing = this.meetingActivity.getArrayListGroupUpComing();
                // The upcoming list holds every page since page 1; it is sorted by the shared
                // helper only with two or more entries, then reversed in place.
                if (arrayListGroupUpComing.size() > 1) {
                    androidx.recyclerview.widget.CallbackHelpers.sort(22, arrayListGroupUpComing);
                }
                ArrayList<JitsiMeeting> arrayListGroupUpComing2 = this.meetingActivity.getArrayListGroupUpComing();
                Intrinsics.checkNotNullParameter(arrayListGroupUpComing2, "<this>");
                Collections.reverse(arrayListGroupUpComing2);
                // The group list is cleared and refilled on every page, upcoming then sorted
                // meetings, so entries from earlier pages are not duplicated in it.
                this.meetingActivity.getArrayListGroup().clear();
                this.meetingActivity.getArrayListGroup().addAll(this.meetingActivity.getArrayListGroupUpComing());
                companion8.showlog("MeetingFragment ===>******Weekly arrayListGroupUpComing Size*******" + this.meetingActivity.getArrayListGroupUpComing().size());
                ArrayList<JitsiMeeting> arrayListSort = this.meetingActivity.getArrayListSort();
                // The sort list gets the same treatment with its own helper key before being
                // appended after the upcoming meetings.
                if (arrayListSort.size() > 1) {
                    androidx.recyclerview.widget.CallbackHelpers.sort(23, arrayListSort);
                }
                ArrayList<JitsiMeeting> arrayListSort2 = this.meetingActivity.getArrayListSort();
                Intrinsics.checkNotNullParameter(arrayListSort2, "<this>");
                Collections.reverse(arrayListSort2);
                this.meetingActivity.getArrayListGroup().addAll(this.meetingActivity.getArrayListSort());
                // page_no advances only after a 200 reply; any other code leaves it unchanged.
                this.meetingActivity.setPage_no(this.meetingActivity.getPage_no() + 1);
                // Tab 0 shows only upcoming meetings; any other tab shows the combined list,
                // upcoming first then ended.
                if (this.meetingActivity.getSelectedTab() == 0) {
                    this.meetingActivity.setAdapter(this.meetingActivity.getArrayListGroupUpComing());
                } else {
                    this.meetingActivity.setAdapter(this.meetingActivity.getArrayListGroup());
                }
            } else {
                // A non-200 reply redraws from the group list already held, without changing any
                // list or the page number.
                this.meetingActivity.groupResponse(this.meetingActivity.getArrayListGroup());
            }
            // Runs after both 200 and other codes, but not when reading or parsing threw.
            this.meetingActivity.setLoading(true);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from body parsing without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets the original throwable escape unchanged; the declared return value
        // is never produced.
        throw (T) thrown;
    }
}
