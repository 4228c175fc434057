/*
 * Stand-in for the Jitsi Meet SDK's BroadcastIntentHelper (not served): the local broadcast that asks
 * the running conference (JitsiMeetView) to hang up.
 */
package org.jitsi.meet.sdk;

import android.content.Intent;

public final class BroadcastIntentHelper {
    static final String ACTION_HANG_UP = "org.jitsi.meet.HANG_UP";

    private BroadcastIntentHelper() {
    }

    public static Intent buildHangUpIntent() {
        return new Intent(ACTION_HANG_UP);
    }
}
