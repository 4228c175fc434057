/*
 * Stand-in for the Jitsi Meet SDK's JitsiMeet (not served): keeps the default conference options that
 * every conference screen starts from.
 */
package org.jitsi.meet.sdk;

public final class JitsiMeet {
    private static JitsiMeetConferenceOptions defaultConferenceOptions;

    private JitsiMeet() {
    }

    public static JitsiMeetConferenceOptions getDefaultConferenceOptions() {
        return defaultConferenceOptions;
    }

    public static void setDefaultConferenceOptions(JitsiMeetConferenceOptions options) {
        defaultConferenceOptions = options;
    }
}
