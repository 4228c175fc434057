/*
 * Stand-in for the Jitsi Meet SDK's BroadcastEvent (not served): a conference event sent as a local
 * broadcast whose action names the type and whose extras are the event data.
 */
package org.jitsi.meet.sdk;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class BroadcastEvent {
    private final Type type;
    private final HashMap<String, Object> data = new HashMap<>();

    public BroadcastEvent(Intent intent) {
        type = Type.fromAction(intent.getAction());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) data.put(key, extras.get(key));
        }
    }

    public Type getType() {
        return type;
    }

    public HashMap<String, Object> getData() {
        return data;
    }

    /** The broadcast for an event of this type carrying these values. */
    static Intent buildIntent(Type type, Map<String, String> values) {
        Intent intent = new Intent(type.getAction());
        for (Map.Entry<String, String> entry : values.entrySet()) intent.putExtra(entry.getKey(), entry.getValue());
        return intent;
    }

    public enum Type {
        CONFERENCE_JOINED,
        CONFERENCE_TERMINATED,
        CONFERENCE_WILL_JOIN,
        PARTICIPANT_JOINED,
        PARTICIPANT_LEFT,
        AUDIO_MUTED_CHANGED,
        ENDPOINT_TEXT_MESSAGE_RECEIVED;

        public String getAction() {
            return "org.jitsi.meet." + name();
        }

        static Type fromAction(String action) {
            for (Type type : values()) {
                if (type.getAction().equals(action)) return type;
            }
            return null;
        }
    }
}
