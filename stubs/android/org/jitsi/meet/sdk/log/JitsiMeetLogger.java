/*
 * Stand-in for the Jitsi Meet SDK's logger (not served): writes the message and its arguments to logcat.
 */
package org.jitsi.meet.sdk.log;

import android.util.Log;

public final class JitsiMeetLogger {
    private static final String TAG = "JitsiMeetSDK";

    private JitsiMeetLogger() {
    }

    public static void i(String message, Object... args) {
        Log.i(TAG, join(message, args));
    }

    public static void w(String message, Object... args) {
        Log.w(TAG, join(message, args));
    }

    private static String join(String message, Object... args) {
        StringBuilder text = new StringBuilder(String.valueOf(message));
        for (Object arg : args) text.append(' ').append(arg);
        return text.toString();
    }
}
