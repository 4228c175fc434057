/*
 * Builds, once at class load, a table from Jitsi BroadcastEvent.Type ordinals to the fixed case
 * numbers 1 to 6, so event types can be switched on as ints.
 */
package com.app.aaochat.jitsi;

import org.jitsi.meet.sdk.BroadcastEvent;

public abstract class BroadcastEventTypeMap {
    // Maps each broadcast event type's ordinal to its case number in event switches
    public static final int[] $SwitchMap$org$jitsi$meet$sdk$BroadcastEvent$Type;

    static {
        // Sized from values(), so every type the SDK has at runtime gets a slot; types not listed
        // below keep 0.
        int[] map = new int[BroadcastEvent.Type.values().length];
        // Each entry is guarded on its own: if a constant is missing from the SDK at runtime, the
        // error is swallowed, its slot stays 0 and the rest are still filled.
        try {
            map[BroadcastEvent.Type.CONFERENCE_JOINED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BroadcastEvent.Type.CONFERENCE_TERMINATED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BroadcastEvent.Type.PARTICIPANT_JOINED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[BroadcastEvent.Type.PARTICIPANT_LEFT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[BroadcastEvent.Type.AUDIO_MUTED_CHANGED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[BroadcastEvent.Type.ENDPOINT_TEXT_MESSAGE_RECEIVED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$jitsi$meet$sdk$BroadcastEvent$Type = map;
    }
}
