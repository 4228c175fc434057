/*
 * Compares two list items by a key chosen by an integer mode fixed at construction: AWS bucket
 * distance, user full name, message timestamp or name, channel name, meeting date or mute start
 * time. Each case casts both arguments to the type it expects, so a list of the wrong type throws
 * ClassCastException. Keys go through Kotlin's compareValues, which orders ascending, puts null
 * before any value and returns 0 when both are null. Some modes lowercase names so case is
 * ignored; others compare raw strings, where uppercase letters sort before lowercase ones.
 */
package com.app.aaochat;

import com.app.aaochat.model.Channel;
import com.app.aaochat.model.JitsiMeeting;
import com.app.aaochat.model.Message;
import com.app.aaochat.model.MuteConfig;
import com.app.aaochat.model.UserRecentModel;
import com.app.aaochat.model.awsbucketList.AwsBucket;
import com.app.aaochat.model.awsbucketList.LocationData;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {
    /**
     * Selects the comparison branch; several modes repeat one another and give identical orders,
     * and any value without its own case, such as 18, falls to the default.
     */
    public final int mode;

    public SortComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Holds the second argument's key in the null-tolerant branches; it stays null when that
        // key is missing, so compareValues puts that item first.
        Comparable comparable = null;
        switch (this.mode) {
            // Orders buckets by distance, nearest first; a bucket with no location yields a null
            // key and comes before every located one. For distances 1.5 and 3.2, the Float
            // comparison is negative, so the 1.5 bucket leads.
            case 0:
                LocationData location = ((AwsBucket) obj).getLocation();
                Float valueOf = location != null ? Float.valueOf(location.getDistance()) : null;
                LocationData location2 = ((AwsBucket) obj2).getLocation();
                if (location2 != null) {
                    comparable = Float.valueOf(location2.getDistance());
                }
                // Two located buckets at equal distance, or two buckets without a location,
                // compare as 0, so a stable sort keeps their input order.
                return ComparisonsKt.compareValues(valueOf, comparable);
            // Compares full names as raw strings, so case matters: "Zed" comes before "bob"
            // because 'Z' (90) is below 'b' (98); a null name sorts first.
            case 1:
                return ComparisonsKt.compareValues(((UserRecentModel) obj).getFull_name(), ((UserRecentModel) obj2).getFull_name());
            // Ascending by the timestamp value's own natural ordering, smallest first; a null
            // timestamp leads.
            case 2:
                return ComparisonsKt.compareValues(((Message) obj).getTimestamp(), ((Message) obj2).getTimestamp());
            // Modes 3 to 6 repeat modes 1 and 2 in turn: raw names for 3 and 5, ascending
            // timestamps for 4 and 6.
            case 3:
                return ComparisonsKt.compareValues(((UserRecentModel) obj).getFull_name(), ((UserRecentModel) obj2).getFull_name());
            case 4:
                return ComparisonsKt.compareValues(((Message) obj).getTimestamp(), ((Message) obj2).getTimestamp());
            case 5:
                return ComparisonsKt.compareValues(((UserRecentModel) obj).getFull_name(), ((UserRecentModel) obj2).getFull_name());
            case 6:
                return ComparisonsKt.compareValues(((Message) obj).getTimestamp(), ((Message) obj2).getTimestamp());
            // Case-insensitive channel-name order that tolerates missing names: a null name stays
            // a null key and sorts first, otherwise both names are lowercased with the device's
            // default locale before comparing.
            case 7:
                String channelName = ((Channel) obj).getChannelName();
                String lowerCase = null;
                if (channelName != null) {
                    lowerCase = channelName.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                }
                String channelName2 = ((Channel) obj2).getChannelName();
                if (channelName2 != null) {
                    comparable = channelName2.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(comparable, "this as java.lang.String).toLowerCase()");
                }
                return ComparisonsKt.compareValues(lowerCase, comparable);
            // Same null-tolerant, lowercased channel-name ordering as mode 7.
            case 8:
                String channelName3 = ((Channel) obj).getChannelName();
                String lowerCase2 = null;
                if (channelName3 != null) {
                    lowerCase2 = channelName3.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase()");
                }
                String channelName4 = ((Channel) obj2).getChannelName();
                if (channelName4 != null) {
                    comparable = channelName4.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(comparable, "this as java.lang.String).toLowerCase()");
                }
                return ComparisonsKt.compareValues(lowerCase2, comparable);
            // Case-insensitive full-name order that requires both names: a null full_name throws
            // from the check instead of sorting. Lowercasing puts "alice" before "Bob", the
            // reverse of mode 1, where 'B' (66) beats 'a' (97).
            case 9:
                String full_name = ((UserRecentModel) obj).getFull_name();
                Intrinsics.checkNotNullExpressionValue(full_name, "user.full_name");
                String lowerCase3 = full_name.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase3, "this as java.lang.String).toLowerCase()");
                String full_name2 = ((UserRecentModel) obj2).getFull_name();
                Intrinsics.checkNotNullExpressionValue(full_name2, "user.full_name");
                String lowerCase4 = full_name2.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase4, "this as java.lang.String).toLowerCase()");
                return ComparisonsKt.compareValues(lowerCase3, lowerCase4);
            // Same strict lowercased full-name ordering as mode 9.
            case 10:
                String full_name3 = ((UserRecentModel) obj).getFull_name();
                Intrinsics.checkNotNullExpressionValue(full_name3, "user.full_name");
                String lowerCase5 = full_name3.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase5, "this as java.lang.String).toLowerCase()");
                String full_name4 = ((UserRecentModel) obj2).getFull_name();
                Intrinsics.checkNotNullExpressionValue(full_name4, "user.full_name");
                String lowerCase6 = full_name4.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase6, "this as java.lang.String).toLowerCase()");
                return ComparisonsKt.compareValues(lowerCase5, lowerCase6);
            // Lowercases channel names without a null check, so, unlike modes 7 and 8, a channel
            // whose getChannelName returns null throws NullPointerException and aborts the sort.
            case 11:
                String lowerCase7 = ((Channel) obj).getChannelName().toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase7, "this as java.lang.String).toLowerCase()");
                String lowerCase8 = ((Channel) obj2).getChannelName().toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase8, "this as java.lang.String).toLowerCase()");
                return ComparisonsKt.compareValues(lowerCase7, lowerCase8);
            // Same strict channel-name ordering as mode 11.
            case 12:
                String lowerCase9 = ((Channel) obj).getChannelName().toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase9, "this as java.lang.String).toLowerCase()");
                String lowerCase10 = ((Channel) obj2).getChannelName().toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase10, "this as java.lang.String).toLowerCase()");
                return ComparisonsKt.compareValues(lowerCase9, lowerCase10);
            // Modes 13 and 14 repeat the strict lowercased full-name ordering of mode 9.
            case 13:
                String full_name5 = ((UserRecentModel) obj).getFull_name();
                Intrinsics.checkNotNullExpressionValue(full_name5, "user.full_name");
                String lowerCase11 = full_name5.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase11, "this as java.lang.String).toLowerCase()");
                String full_name6 = ((UserRecentModel) obj2).getFull_name();
                Intrinsics.checkNotNullExpressionValue(full_name6, "user.full_name");
                String lowerCase12 = full_name6.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase12, "this as java.lang.String).toLowerCase()");
                return ComparisonsKt.compareValues(lowerCase11, lowerCase12);
            case 14:
                String full_name7 = ((UserRecentModel) obj).getFull_name();
                Intrinsics.checkNotNullExpressionValue(full_name7, "user.full_name");
                String lowerCase13 = full_name7.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase13, "this as java.lang.String).toLowerCase()");
                String full_name8 = ((UserRecentModel) obj2).getFull_name();
                Intrinsics.checkNotNullExpressionValue(full_name8, "user.full_name");
                String lowerCase14 = full_name8.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase14, "this as java.lang.String).toLowerCase()");
                return ComparisonsKt.compareValues(lowerCase13, lowerCase14);
            // Orders messages by lowercased search user name and also accepts null list elements:
            // a null message and a message whose getsearchUserName is null both yield a null key,
            // sort ahead of named ones and tie with each other.
            case 15:
                Message message = (Message) obj;
                String searchUserName;
                String lowerCase15 = null;
                if (message != null && (searchUserName = message.getsearchUserName()) != null) {
                    lowerCase15 = searchUserName.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(lowerCase15, "this as java.lang.String).toLowerCase()");
                }
                Message message2 = (Message) obj2;
                if (message2 != null) {
                    String searchUserName2 = message2.getsearchUserName();
                    if (searchUserName2 != null) {
                        comparable = searchUserName2.toLowerCase();
                        Intrinsics.checkNotNullExpressionValue(comparable, "this as java.lang.String).toLowerCase()");
                    }
                }
                return ComparisonsKt.compareValues(lowerCase15, comparable);
            // Orders messages by the lowercased full name of their attached user; a missing user
            // or name gives a null key and sorts first, but the message itself must be non-null
            // because getUser is called on it directly.
            case 16:
                UserRecentModel user = ((Message) obj).getUser();
                String full_name9;
                String lowerCase16 = null;
                if (user != null && (full_name9 = user.getFull_name()) != null) {
                    lowerCase16 = full_name9.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(lowerCase16, "this as java.lang.String).toLowerCase()");
                }
                UserRecentModel user2 = ((Message) obj2).getUser();
                if (user2 != null) {
                    String full_name10 = user2.getFull_name();
                    if (full_name10 != null) {
                        comparable = full_name10.toLowerCase();
                        Intrinsics.checkNotNullExpressionValue(comparable, "this as java.lang.String).toLowerCase()");
                    }
                }
                return ComparisonsKt.compareValues(lowerCase16, comparable);
            // Same ordering as mode 16.
            case 17:
                UserRecentModel user3 = ((Message) obj).getUser();
                String full_name11;
                String lowerCase17 = null;
                if (user3 != null && (full_name11 = user3.getFull_name()) != null) {
                    lowerCase17 = full_name11.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(lowerCase17, "this as java.lang.String).toLowerCase()");
                }
                UserRecentModel user4 = ((Message) obj2).getUser();
                if (user4 != null) {
                    String full_name12 = user4.getFull_name();
                    if (full_name12 != null) {
                        comparable = full_name12.toLowerCase();
                        Intrinsics.checkNotNullExpressionValue(comparable, "this as java.lang.String).toLowerCase()");
                    }
                }
                return ComparisonsKt.compareValues(lowerCase17, comparable);
            // Modes 19 to 21 repeat the ascending timestamp ordering of mode 2.
            case 19:
                return ComparisonsKt.compareValues(((Message) obj).getTimestamp(), ((Message) obj2).getTimestamp());
            case 20:
                return ComparisonsKt.compareValues(((Message) obj).getTimestamp(), ((Message) obj2).getTimestamp());
            case 21:
                return ComparisonsKt.compareValues(((Message) obj).getTimestamp(), ((Message) obj2).getTimestamp());
            // Modes 22 and 23 order meetings by selected meeting date using that value's natural
            // ordering; a null date leads.
            case 22:
                return ComparisonsKt.compareValues(((JitsiMeeting) obj).getSelectedMeetingDate(), ((JitsiMeeting) obj2).getSelectedMeetingDate());
            case 23:
                return ComparisonsKt.compareValues(((JitsiMeeting) obj).getSelectedMeetingDate(), ((JitsiMeeting) obj2).getSelectedMeetingDate());
            // Orders mute configurations by start_time ascending, with a null start time first.
            case 24:
                return ComparisonsKt.compareValues(((MuteConfig) obj).getStart_time(), ((MuteConfig) obj2).getStart_time());
            // Modes 25 to 28 repeat the strict lowercased full-name ordering of mode 9, throwing
            // on a null name.
            case 25:
                String full_name13 = ((UserRecentModel) obj).getFull_name();
                Intrinsics.checkNotNullExpressionValue(full_name13, "user.full_name");
                String lowerCase20 = full_name13.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase20, "this as java.lang.String).toLowerCase()");
                String full_name14 = ((UserRecentModel) obj2).getFull_name();
                Intrinsics.checkNotNullExpressionValue(full_name14, "user.full_name");
                String lowerCase21 = full_name14.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase21, "this as java.lang.String).toLowerCase()");
                return ComparisonsKt.compareValues(lowerCase20, lowerCase21);
            case 26:
                String full_name15 = ((UserRecentModel) obj).getFull_name();
                Intrinsics.checkNotNullExpressionValue(full_name15, "user.full_name");
                String lowerCase22 = full_name15.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase22, "this as java.lang.String).toLowerCase()");
                String full_name16 = ((UserRecentModel) obj2).getFull_name();
                Intrinsics.checkNotNullExpressionValue(full_name16, "user.full_name");
                String lowerCase23 = full_name16.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase23, "this as java.lang.String).toLowerCase()");
                return ComparisonsKt.compareValues(lowerCase22, lowerCase23);
            case 27:
                String full_name17 = ((UserRecentModel) obj).getFull_name();
                Intrinsics.checkNotNullExpressionValue(full_name17, "user.full_name");
                String lowerCase24 = full_name17.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase24, "this as java.lang.String).toLowerCase()");
                String full_name18 = ((UserRecentModel) obj2).getFull_name();
                Intrinsics.checkNotNullExpressionValue(full_name18, "user.full_name");
                String lowerCase25 = full_name18.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase25, "this as java.lang.String).toLowerCase()");
                return ComparisonsKt.compareValues(lowerCase24, lowerCase25);
            case 28:
                String full_name19 = ((UserRecentModel) obj).getFull_name();
                Intrinsics.checkNotNullExpressionValue(full_name19, "user.full_name");
                String lowerCase26 = full_name19.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase26, "this as java.lang.String).toLowerCase()");
                String full_name20 = ((UserRecentModel) obj2).getFull_name();
                Intrinsics.checkNotNullExpressionValue(full_name20, "user.full_name");
                String lowerCase27 = full_name20.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(lowerCase27, "this as java.lang.String).toLowerCase()");
                return ComparisonsKt.compareValues(lowerCase26, lowerCase27);
            // Mode 18, negative modes and modes above 28 land here and compare raw full names as
            // in mode 1, so both items must be UserRecentModel.
            default:
                return ComparisonsKt.compareValues(((UserRecentModel) obj).getFull_name(), ((UserRecentModel) obj2).getFull_name());
        }
    }
}
