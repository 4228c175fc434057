/*
 * Orders lists by one rule chosen by kind. Kinds 0, 6, 7 and 8 sort UserRecentModel items by
 * lower-cased full name, and kinds 1, 2, 4 and 5 sort Channel items by lower-cased channel name.
 * Kind 3 sorts JitsiMeeting items by selected meeting date, smallest first, and kind 10 sorts
 * Method objects by exact name. Every other kind sorts Constructor objects by parameter count,
 * most first. Each case casts both arguments, so items of another type throw ClassCastException.
 * Every case uses Kotlin's compareValues, which puts null before non-null.
 */
package com.app.aaochat.fragment;

import com.app.aaochat.model.Channel;
import com.app.aaochat.model.JitsiMeeting;
import com.app.aaochat.model.UserRecentModel;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {
    /**
     * Set once in the constructor; it selects the case in compare for every call, so one instance
     * always applies the same rule.
     */
    public final int kind;

    @Override
    public int compare(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                // Lower-casing makes the order ignore case. For example, "alice" and "Bob" become
                // "alice" and "bob", so alice comes first; comparing the raw strings would put
                // "Bob" first.
                UserRecentModel firstUser = (UserRecentModel) a;
                String firstName = firstUser.getFull_name();
                // A null full name throws NullPointerException here instead of being sorted.
                Intrinsics.checkNotNullExpressionValue(firstName, "user.full_name");
                String firstLower = firstName.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(firstLower, "this as java.lang.String).toLowerCase()");
                UserRecentModel secondUser = (UserRecentModel) b;
                String secondName = secondUser.getFull_name();
                Intrinsics.checkNotNullExpressionValue(secondName, "user.full_name");
                String secondLower = secondName.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(secondLower, "this as java.lang.String).toLowerCase()");
                return ComparisonsKt.compareValues(firstLower, secondLower);
            }
            case 1: {
                Channel firstChannel = (Channel) a;
                String firstName = firstChannel.getChannelName();
                // A null channel name is left as null and sorts before every named channel. For
                // example, null, "beta", "Alpha" sorts to null, "Alpha", "beta".
                if (firstName != null) {
                    firstName = firstName.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(firstName, "this as java.lang.String).toLowerCase()");
                }

                Channel secondChannel = (Channel) b;
                String secondName = secondChannel.getChannelName();
                if (secondName != null) {
                    secondName = secondName.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(secondName, "this as java.lang.String).toLowerCase()");
                }

                return ComparisonsKt.compareValues(firstName, secondName);
            }
            case 2: {
                // The same lower-cased channel-name rule as kind 1, with null names first.
                Channel firstChannel = (Channel) a;
                String firstName = firstChannel.getChannelName();
                if (firstName != null) {
                    firstName = firstName.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(firstName, "this as java.lang.String).toLowerCase()");
                }

                Channel secondChannel = (Channel) b;
                String secondName = secondChannel.getChannelName();
                if (secondName != null) {
                    secondName = secondName.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(secondName, "this as java.lang.String).toLowerCase()");
                }

                return ComparisonsKt.compareValues(firstName, secondName);
            }
            case 3: {
                // Null dates sort before any date. For example, 5, null, 3 sorts to null, 3, 5.
                Long firstDate = ((JitsiMeeting) a).getSelectedMeetingDate();
                Long secondDate = ((JitsiMeeting) b).getSelectedMeetingDate();
                // Dates are epoch milliseconds, so the earlier meeting sorts first.
                return ComparisonsKt.compareValues(firstDate, secondDate);
            }
            case 4: {
                // Kind 4 orders channels like kind 1: lower-cased names, with null first.
                Channel firstChannel = (Channel) a;
                String firstName = firstChannel.getChannelName();
                if (firstName != null) {
                    firstName = firstName.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(firstName, "this as java.lang.String).toLowerCase()");
                }

                Channel secondChannel = (Channel) b;
                String secondName = secondChannel.getChannelName();
                if (secondName != null) {
                    secondName = secondName.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(secondName, "this as java.lang.String).toLowerCase()");
                }

                return ComparisonsKt.compareValues(firstName, secondName);
            }
            case 5: {
                // Kind 5 applies the same channel-name rule as kinds 1, 2 and 4.
                Channel firstChannel = (Channel) a;
                String firstName = firstChannel.getChannelName();
                if (firstName != null) {
                    firstName = firstName.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(firstName, "this as java.lang.String).toLowerCase()");
                }

                Channel secondChannel = (Channel) b;
                String secondName = secondChannel.getChannelName();
                if (secondName != null) {
                    secondName = secondName.toLowerCase();
                    Intrinsics.checkNotNullExpressionValue(secondName, "this as java.lang.String).toLowerCase()");
                }

                return ComparisonsKt.compareValues(firstName, secondName);
            }
            case 6: {
                // Kind 6 sorts users by lower-cased full name like kind 0; a null name throws.
                UserRecentModel firstUser = (UserRecentModel) a;
                String firstName = firstUser.getFull_name();
                Intrinsics.checkNotNullExpressionValue(firstName, "user.full_name");
                String firstLower = firstName.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(firstLower, "this as java.lang.String).toLowerCase()");
                UserRecentModel secondUser = (UserRecentModel) b;
                String secondName = secondUser.getFull_name();
                Intrinsics.checkNotNullExpressionValue(secondName, "user.full_name");
                String secondLower = secondName.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(secondLower, "this as java.lang.String).toLowerCase()");
                return ComparisonsKt.compareValues(firstLower, secondLower);
            }
            case 7: {
                // Kind 7 uses the same lower-cased full-name order as kind 0.
                UserRecentModel firstUser = (UserRecentModel) a;
                String firstName = firstUser.getFull_name();
                Intrinsics.checkNotNullExpressionValue(firstName, "user.full_name");
                String firstLower = firstName.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(firstLower, "this as java.lang.String).toLowerCase()");
                UserRecentModel secondUser = (UserRecentModel) b;
                String secondName = secondUser.getFull_name();
                Intrinsics.checkNotNullExpressionValue(secondName, "user.full_name");
                String secondLower = secondName.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(secondLower, "this as java.lang.String).toLowerCase()");
                return ComparisonsKt.compareValues(firstLower, secondLower);
            }
            case 8: {
                // Kind 8 repeats the kind 0 rule: lower-cased full names, and a null name throws.
                UserRecentModel firstUser = (UserRecentModel) a;
                String firstName = firstUser.getFull_name();
                Intrinsics.checkNotNullExpressionValue(firstName, "user.full_name");
                String firstLower = firstName.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(firstLower, "this as java.lang.String).toLowerCase()");
                UserRecentModel secondUser = (UserRecentModel) b;
                String secondName = secondUser.getFull_name();
                Intrinsics.checkNotNullExpressionValue(secondName, "user.full_name");
                String secondLower = secondName.toLowerCase();
                Intrinsics.checkNotNullExpressionValue(secondLower, "this as java.lang.String).toLowerCase()");
                return ComparisonsKt.compareValues(firstLower, secondLower);
            }
            // Default covers kind 9 and any value without its own case; its place before case 10
            // does not send kind 10 here.
            default: {
                // More parameters sort first
                int secondCount = ((Constructor) b).getParameterTypes().length;
                // The counts are passed in swapped order to get descending order. For example,
                // constructors with 0, 2 and 1 parameters sort to 2, 1, 0; equal counts compare as
                // 0.
                int firstCount = ((Constructor) a).getParameterTypes().length;
                return ComparisonsKt.compareValues(secondCount, firstCount);
            }
            case 10: {
                // Names are compared without changing case, so uppercase letters come before
                // lowercase: "Zeta" sorts before "alpha".
                String firstName = ((Method) a).getName();
                String secondName = ((Method) b).getName();
                return ComparisonsKt.compareValues(firstName, secondName);
            }
        }
    }

    /**
     * Any int is accepted; values other than 0 to 8 and 10 get the constructor-count rule.
     */
    public SortComparator(int kind) {
        this.kind = kind;
    }
}
