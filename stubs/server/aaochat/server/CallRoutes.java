// Stand-in for the app's server (which can't be had): calls and meetings (api/jisti/...). A call is a
// meeting made by api/jisti/create-conference and rung at the others with SOCKET_JOIN_MEETING;
// joining, rejecting and ending it are told to the others with SOCKET_USER_JOINED_MEETING,
// SOCKET_REJECT_MEETING and SOCKET_END_MEETING. Scheduled meetings are listed by day or all, updated
// and deleted by their creator. Meeting ids are "room-" and six digits (the call screen reads the
// digits as the notification id). A host ends a scheduled meeting over the socket
// (EVENT_MEETING_ENDED). The call log sent at a call's end (api/logs/general) is kept with the
// meeting under "logs".
package aaochat.server;

import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class CallRoutes {
    static final String JOIN = "socket_join_meeting", REJECT = "socket_reject_meeting", END = "socket_end_meeting",
            USER_JOINED = "socket_user_joined_meeting";
    private static int lastRoom = 100000;

    static void register(Api api) {
        api.route("POST", "api/jisti/create-conference", true, (r, me) -> {
            JsonArray ids = r.json.has("userList") ? r.json.getAsJsonArray("userList") : new JsonArray();
            if (ids.size() < 2) return Api.fail("Select at least one participant");
            JsonObject m = call(api, me, r.str("subject"), parseInt(r.str("meeting_type")), ids);
            return data(meetingJson(api, m, me));
        });
        // The call log: my calls (not scheduled meetings) made before created_at, newest first.
        api.route("POST", "api/jisti/list", true, (r, me) -> {
            long before = r.str("created_at").isEmpty() ? Long.MAX_VALUE : Instant.parse(r.str("created_at")).toEpochMilli();
            int size = r.str("page_size").isEmpty() ? 20 : parseInt(r.str("page_size"));
            JsonArray list = new JsonArray();
            List<JsonObject> all = new ArrayList<>(api.meetings.values());
            for (int i = all.size() - 1; i >= 0 && list.size() < size; i--) {
                JsonObject m = all.get(i);
                if (m.get("is_call").getAsBoolean() && has(m, "users", me.id) && millis(m, "created_at") < before) list.add(meetingJson(api, m, me));
            }
            return data(list);
        });
        api.route("POST", "api/jisti/create-using-phone-email", true, (r, me) -> {
            JsonObject m = schedule(api, me, r, new JsonObject());
            m.addProperty("channel_id", "");
            return data(meetingJson(api, m, me));
        });
        api.route("POST", "api/jisti/create-group-conference", true, (r, me) -> {
            if (r.str("subject").trim().isEmpty()) return Api.fail("Enter the meeting subject");
            JsonObject m = schedule(api, me, r, new JsonObject());
            m.addProperty("channel_id", r.str("channel_id"));
            return data(meetingJson(api, m, me));
        });
        // My scheduled meetings that overlap the given day (start_time and end_time in millis).
        api.route("POST", "api/jisti/list/today", true, (r, me) -> {
            long from = Long.parseLong(r.str("start_time")), to = Long.parseLong(r.str("end_time"));
            JsonArray list = new JsonArray();
            for (JsonObject m : api.meetings.values())
                if (!m.get("is_call").getAsBoolean() && has(m, "users", me.id) && millis(m, "start_time") <= to && millis(m, "end_time") >= from)
                    list.add(meetingJson(api, m, me));
            return data(list);
        });
        api.route("POST", "api/jisti/list/all", true, (r, me) -> {
            int page = Math.max(1, parseInt(r.str("page_no"))), size = Math.max(1, parseInt(r.str("page_size")));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject m : api.meetings.values()) if (!m.get("is_call").getAsBoolean() && has(m, "users", me.id)) mine.add(m);
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) list.add(meetingJson(api, mine.get(i), me));
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.addProperty("total_records", mine.size());
            o.addProperty("current_UTC_time", System.currentTimeMillis());
            return o;
        });
        api.route("POST", "api/jisti/meeting/update", true, (r, me) -> {
            JsonObject m = api.meetings.get(r.str("meeting_id"));
            if (m == null || !me.id.equals(m.get("created_by").getAsString())) return Api.fail("Meeting not found");
            schedule(api, me, r, m);
            return data(meetingJson(api, m, me));
        });
        api.route("POST", "api/jisti/delete", true, (r, me) -> {
            JsonObject m = api.meetings.get(r.str("meeting_id"));
            if (m == null || !me.id.equals(m.get("created_by").getAsString())) return Api.fail("Meeting not found");
            api.meetings.remove(r.str("meeting_id"));
            return Api.ok("Meeting deleted");
        });
        api.route("POST", "api/jisti/conference/info", true, (r, me) -> {
            JsonObject m = api.meetings.get(r.str("meeting_id"));
            return m == null ? Api.fail("Meeting not found") : data(meetingJson(api, m, me));
        });
        api.route("POST", "api/jisti/join-conference", true, (r, me) -> {
            JsonObject m = api.meetings.get(r.str("meeting_id"));
            if (m == null) return Api.fail("Meeting not found");
            add(m, "joined_by", me.id);
            JsonObject event = new JsonObject();
            event.add("meeting", meetingJson(api, m, null));
            event.add("user", api.userJson(me, null));
            tellOthers(api, m, me.id, USER_JOINED, event);
            return data(meetingJson(api, m, me));
        });
        api.route("POST", "api/jisti/reject-conference", true, (r, me) -> {
            JsonObject m = api.meetings.get(r.str("meeting_id"));
            if (m == null) return Api.fail("Meeting not found");
            add(m, "cancelled_by", me.id);
            if (m.getAsJsonArray("users").size() == 2) m.addProperty("status", "rejected");
            JsonObject event = new JsonObject();
            event.add("meeting", meetingJson(api, m, null));
            event.addProperty("message", me.fullName + " rejected the call");
            tellOthers(api, m, me.id, REJECT, event);
            return Api.ok("Call rejected");
        });
        api.route("POST", "api/jisti/end-conference", true, (r, me) -> {
            JsonObject m = api.meetings.get(r.str("meeting_id"));
            if (m == null) return Api.fail("Meeting not found");
            end(api, m, me);
            return Api.ok("Call ended");
        });
        api.route("POST", "api/logs/general", true, (r, me) -> {
            JsonObject m = api.meetings.get(r.str("meeting_id"));
            if (m != null) {
                if (!m.has("logs")) m.add("logs", new JsonArray());
                m.getAsJsonArray("logs").add(r.str("log"));
            }
            return Api.ok("Log saved");
        });
    }

    /** The host of a meeting ends it (EVENT_MEETING_ENDED with its start token): its other users hear SOCKET_MEETING_ENDED. */
    static void listen(SocketIOServer io, Api api) {
        io.addEventListener("event_meeting_ended", Map.class, (client, data, ack) -> {
            JsonObject in = ChatRoutes.json(data);
            synchronized (api) {
                JsonObject m = api.meetings.get(in.has("meeting_id") ? in.get("meeting_id").getAsString() : "");
                Api.User host = api.users.get(ChatRoutes.userOf(client));
                if (m == null || host == null || !m.get("created_by").getAsString().equals(host.id)
                        || !m.getAsJsonObject("meta").get("start_token").equals(in.get("token"))) return;
                m.addProperty("status", "ended");
                JsonObject event = new JsonObject();
                event.addProperty("meeting_id", m.get("meeting_id").getAsString());
                tellOthers(api, m, host.id, "socket_meeting_ended", event);
            }
        });
    }

    /** A call from one user to the others (ids include the caller), rung at the others. */
    static JsonObject call(Api api, Api.User from, String subject, int type, JsonArray ids) {
        JsonObject m = newMeeting(api, from, subject, false);
        m.addProperty("meeting_type", type);
        m.addProperty("status", "started");
        for (JsonElement id : ids) if (api.users.containsKey(id.getAsString())) add(m, "users", id.getAsString());
        add(m, "users", from.id);
        add(m, "joined_by", from.id);
        tellOthers(api, m, from.id, JOIN, meetingJson(api, m, null));
        return m;
    }

    static void end(Api api, JsonObject m, Api.User by) {
        m.addProperty("status", "ended");
        tellOthers(api, m, by.id, END, meetingJson(api, m, null));
    }

    private static JsonObject newMeeting(Api api, Api.User me, String subject, boolean scheduled) {
        JsonObject m = new JsonObject();
        String id = "room-" + (++lastRoom);
        m.addProperty("_id", api.newId());
        m.addProperty("meeting_id", id);
        m.addProperty("created_by", me.id);
        m.addProperty("subject", subject);
        m.addProperty("is_call", !scheduled);
        m.addProperty("created_at", Api.now());
        m.add("users", new JsonArray());
        m.add("joined_by", new JsonArray());
        m.add("cancelled_by", new JsonArray());
        JsonObject meta = new JsonObject();
        meta.addProperty("start_token", api.newId());
        m.add("meta", meta);
        api.meetings.put(id, m);
        return m;
    }

    /** Creates (into a new meeting) or updates [m] from the meeting form: subject, times in millis, zone, repeat, users, emails. */
    private static JsonObject schedule(Api api, Api.User me, Api.Req r, JsonObject m) {
        if (!m.has("meeting_id")) {
            m = newMeeting(api, me, r.str("subject"), true);
            m.addProperty("meeting_type", 1);
            m.addProperty("status", "scheduled");
        }
        m.addProperty("subject", r.str("subject"));
        m.addProperty("start_time", Api.ISO.format(Instant.ofEpochMilli(Long.parseLong(r.str("start_time")))));
        m.addProperty("end_time", Api.ISO.format(Instant.ofEpochMilli(Long.parseLong(r.str("end_time")))));
        m.addProperty("timezone", r.str("timezone"));
        m.addProperty("repeat", r.str("repeat"));
        m.addProperty("repeat_duration", r.str("repeat_duration"));
        m.add("users", new JsonArray());
        for (JsonElement id : list(r, "users")) if (api.users.containsKey(id.getAsString())) add(m, "users", id.getAsString());
        add(m, "users", m.get("created_by").getAsString());
        m.add("emails", list(r, "emails"));
        return m;
    }

    /** A list sent as a JSON array, as the JSON text of one, or as "" (none). */
    private static JsonArray list(Api.Req r, String name) {
        JsonElement e = r.json.get(name);
        if (e != null && e.isJsonArray()) return e.getAsJsonArray();
        String s = r.str(name).trim();
        return s.startsWith("[") ? JsonParser.parseString(s).getAsJsonArray() : new JsonArray();
    }

    /** A meeting as JitsiMeeting reads it: its creator (user) and its members (userList) as users. */
    static JsonObject meetingJson(Api api, JsonObject m, Api.User viewer) {
        JsonObject o = m.deepCopy();
        o.remove("logs");
        Api.User creator = api.users.get(m.get("created_by").getAsString());
        o.add("user", api.userJson(creator, viewer));
        JsonArray users = new JsonArray();
        for (JsonElement id : m.getAsJsonArray("users")) users.add(api.userJson(api.users.get(id.getAsString()), viewer));
        o.add("userList", users);
        return o;
    }

    private static void tellOthers(Api api, JsonObject m, String except, String event, JsonObject data) {
        for (JsonElement id : m.getAsJsonArray("users")) if (!id.getAsString().equals(except)) api.server().emit(id.getAsString(), event, data);
    }

    private static JsonObject data(JsonElement data) {
        JsonObject o = Api.ok("");
        o.add("data", data);
        return o;
    }

    private static boolean has(JsonObject m, String list, String id) {
        for (JsonElement e : m.getAsJsonArray(list)) if (e.getAsString().equals(id)) return true;
        return false;
    }

    private static void add(JsonObject m, String list, String id) {
        if (!has(m, list, id)) m.getAsJsonArray(list).add(id);
    }

    private static long millis(JsonObject m, String name) { return Instant.parse(m.get(name).getAsString()).toEpochMilli(); }

    private static int parseInt(String s) {
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
