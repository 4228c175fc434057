/*
 * Stand-in for WebRTC's ContextUtils (org.webrtc, shipped inside the Jitsi Meet SDK, not served): holds
 * the application context, which the stand-in JitsiMeetActivity records when a conference screen opens.
 */
package org.webrtc;

import android.content.Context;

public final class ContextUtils {
    private static Context applicationContext;

    private ContextUtils() {
    }

    public static void initialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
