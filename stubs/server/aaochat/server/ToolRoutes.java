// Stand-in for the app's server (which can't be had): the chat tools - blocking a 1:1 chat, clearing
// a conversation, stars with tags and the starred list, ghost mode, periodic clearing, the mute
// schedule, search in a chat, and scheduled messages (sent at their times: a composer's to its chat, the
// schedule screen's to its users and groups). Stars live
// on the messages ChatRoutes keeps: "starred_by" (user ids) and "star_tags" (user id -> tags); the
// lists show each viewer their own tags as "tags": {_id, tags}.
package aaochat.server;

import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static aaochat.server.ChatRoutes.array;
import static aaochat.server.ChatRoutes.find;
import static aaochat.server.ChatRoutes.has;
import static aaochat.server.ChatRoutes.str;

final class ToolRoutes {
    /** Sends held messages at their time. */
    static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "scheduled-messages");
        t.setDaemon(true);
        return t;
    });

    static void register(Api api) {
        api.route("POST", "api/channel/block-channel", true, (r, me) -> block(api, r, me, true));
        api.route("POST", "api/channel/unblock-channel", true, (r, me) -> block(api, r, me, false));

        api.route("GET", "api/channel/message/star/tags", true, (r, me) -> {
            Set<String> tags = new LinkedHashSet<>();
            for (JsonObject m : all(api)) for (JsonElement t : tagsOf(m, me.id)) tags.add(t.getAsString());
            return data(tags);
        });
        api.route("GET", "api/channel/message/star/tags/{message_id}", true, (r, me) -> {
            JsonObject m = find(api, r.params.get("message_id"));
            return m == null ? Api.fail("Message not found") : data(tagsOf(m, me.id));
        });
        // A star or unstar made here reaches the user's open chats too (MESSAGE_STARRED / MESSAGE_UNSTARRED).
        api.route("POST", "api/channel/message/star", true, (r, me) -> tell(api, me, "message_starred", r.str("message_id"), star(api, me, array(r.json, "tags"), r.str("message_id"))));
        api.route("POST", "api/channel/message/multiple/star", true, (r, me) -> {
            JsonObject out = null;
            for (JsonElement id : array(r.json, "message_ids")) out = tell(api, me, "message_starred", id.getAsString(), star(api, me, array(r.json, "tags"), id.getAsString()));
            return out == null ? Api.fail("Select a message") : out;
        });
        api.route("POST", "api/channel/message/unstar", true, (r, me) -> {
            JsonObject m = find(api, r.str("message_id"));
            if (m == null || !has(m, "starred_by", me.id)) return Api.fail("Message is not starred");
            m.getAsJsonArray("starred_by").remove(new JsonPrimitive(me.id));
            m.getAsJsonObject("star_tags").remove(me.id);
            return tell(api, me, "message_unstarred", r.str("message_id"), Api.ok("Message unstarred"));
        });
        api.route("GET", "api/channel/message/star/all", true, (r, me) -> starred(api, me, ""));
        api.route("POST", "api/channel/message/star/remove-tag-from-all-messages", true, (r, me) -> {
            JsonPrimitive tag = new JsonPrimitive(r.str("tag"));
            for (JsonObject m : all(api)) tagsOf(m, me.id).remove(tag);
            return Api.ok("Tag removed");
        });
        api.route("GET", "api/channel/message/star/{channel_id}", true, (r, me) -> starred(api, me, r.params.get("channel_id")));

        // Ghost mode: user ids in the channel's "autoclear" list.
        api.route("POST", "api/channel/auto-clear", true, (r, me) -> {
            JsonObject c = api.channels.get(r.str("channel_id"));
            if (c == null || !Api.isMember(c, me)) return Api.fail("Chat not found");
            JsonArray list = c.has("autoclear") ? c.getAsJsonArray("autoclear") : new JsonArray();
            boolean on = "true".equals(r.str("status"));
            list.remove(new JsonPrimitive(me.id));
            if (on) list.add(me.id);
            c.add("autoclear", list);
            JsonObject o = Api.ok(on ? "Ghost mode enabled" : "Ghost mode disabled"), d = new JsonObject();
            d.addProperty("new_status", on);
            o.add("data", d);
            return o;
        });
        // Periodic clearing: the channel's "periodic_clear" config; in a 1:1 chat the other member approves.
        api.route("POST", "api/channel/periodic-clear", true, (r, me) -> {
            JsonObject c = api.channels.get(r.str("channel_id"));
            if (c == null || !Api.isMember(c, me)) return Api.fail("Chat not found");
            JsonObject p = new JsonObject();
            p.addProperty("_id", r.str("id").isEmpty() ? api.newId() : r.str("id"));
            p.addProperty("duration", r.json.has("duration") ? r.json.get("duration").getAsInt() : 0);
            p.addProperty("unit", r.str("unit"));
            p.addProperty("isEnabled", !"false".equals(r.str("isEnabled")));
            p.addProperty("configuredBy", me.id);
            p.addProperty("approved", type(c) != 0);
            p.addProperty("approvedDate", Api.now());
            c.add("periodic_clear", p);
            return Api.ok("Periodic clear saved");
        });
        api.route("POST", "api/channel/periodic-clear-request", true, (r, me) -> {
            JsonObject c = api.channels.get(r.str("channel_id"));
            if (c == null || !Api.isMember(c, me) || !c.has("periodic_clear")) return Api.fail("No request");
            // allowed: the clearing runs from now; denied: the request is dropped
            if (!"true".equals(r.str("status"))) {
                c.remove("periodic_clear");
                return Api.ok("Periodic clear request denied");
            }
            c.getAsJsonObject("periodic_clear").addProperty("approved", true);
            c.getAsJsonObject("periodic_clear").addProperty("approvedDate", Api.now());
            return Api.ok("Periodic clear request allowed");
        });
        // Mute schedule: {configuration_type, schedule_rules} kept per channel and user (null until saved).
        api.route("POST", "api/channel/mute/config", true, (r, me) -> {
            JsonObject o = Api.ok(""), c = api.channels.get(r.str("channel_id"));
            o.add("data", c != null && c.has("mute_" + me.id) ? c.get("mute_" + me.id) : com.google.gson.JsonNull.INSTANCE);
            return o;
        });
        api.route("POST", "api/channel/mute/config/update", true, (r, me) -> {
            JsonObject c = api.channels.get(r.str("channel_id"));
            if (c == null || !Api.isMember(c, me)) return Api.fail("Chat not found");
            JsonObject config = new JsonObject();
            config.addProperty("configuration_type", r.str("configuration_type"));
            JsonArray rules = array(r.json, "schedule_rules").deepCopy();
            for (JsonElement rule : rules) if (str(rule.getAsJsonObject(), "_id").isEmpty()) rule.getAsJsonObject().addProperty("_id", api.newId());
            config.add("schedule_rules", rules);
            c.add("mute_" + me.id, config);
            JsonArray muted = c.has("muted_by") ? c.getAsJsonArray("muted_by") : new JsonArray();
            muted.remove(new JsonPrimitive(me.id));
            if (!"unmute".equals(r.str("configuration_type"))) muted.add(me.id);
            c.add("muted_by", muted);
            return Api.ok("Mute settings saved");
        });
        // A (repeating) scheduled message to users and groups, kept as the app sent it (its dates, sent as
        // millis, kept as the server's UTC dates) and sent at its times (release).
        api.route("POST", "api/channel/messages/schedule-repeat", true, (r, me) -> {
            if (r.str("message").isBlank() || array(r.json, "repeat_users").size() + array(r.json, "repeat_groups").size() == 0)
                return Api.fail("Please select contact or group.");
            JsonObject m = dated(r.json.deepCopy());
            m.addProperty("_id", api.newId());
            m.addProperty("message_id", System.currentTimeMillis() + "-" + me.id + "-" + m.get("_id").getAsString());
            m.addProperty("user_id", me.id);
            m.add("user", api.userJson(me, null));
            m.addProperty("created_at", Api.now());
            api.schedules.add(m);
            release(api, m);
            return Api.ok("Message scheduled");
        });
        api.route("POST", "api/channel/messages/schedule-repeat/update", true, (r, me) -> {
            JsonObject m = schedule(api, me, r.str("message_id"));
            if (m == null) return Api.fail("Message not found");
            for (String key : new String[]{"repeat_duration", "repeat_enddate", "attachment"}) m.remove(key);
            for (Map.Entry<String, JsonElement> e : dated(r.json.deepCopy()).entrySet()) m.add(e.getKey(), e.getValue());
            release(api, m);   // what is still to come: at its new time
            return Api.ok("Scheduled message updated");
        });
        // The document of a scheduled message (FileUploader: a "file" part, display_name), kept as an S3 object.
        api.route("POST", "image-upload", true, (r, me) -> {
            Api.Upload file = r.file();
            if (file == null) return Api.fail("No file received");
            String name = r.str("display_name").isEmpty() ? file.fileName : r.str("display_name"), id = api.newId();
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
            MediaRoutes.objects.put(MediaRoutes.BUCKET + "/" + MediaRoutes.FOLDER + "/" + id + "." + ext, file.data);
            JsonObject a = new JsonObject(), o = Api.ok("File uploaded");
            a.addProperty("_id", id);
            a.addProperty("file_id", id);
            a.addProperty("display_name", name);
            a.addProperty("extension", ext);
            a.addProperty("storage", "s3");
            a.addProperty("bucket", MediaRoutes.BUCKET);
            a.addProperty("region", MediaRoutes.REGION);
            a.addProperty("storage_path", MediaRoutes.FOLDER + "/" + id + "." + ext);
            o.add("response", a);
            return o;
        });
        // The lists: my reminders (reminder messages I sent) and my scheduled messages, all or of one chat;
        // the history holds those whose time is over.
        api.route("GET", "api/channel/message/scheduled/all", true, (r, me) -> scheduled(api, me, null, false));
        api.route("GET", "api/channel/message/scheduled/history", true, (r, me) -> scheduled(api, me, null, true));
        api.route("GET", "api/channel/message/scheduled/reminders/history", true, (r, me) -> reminders(api, me, true));
        api.route("GET", "api/channel/message/scheduled/reminders", true, (r, me) -> reminders(api, me, false));
        api.route("POST", "api/channel/message/scheduled/reminders/update", true, (r, me) -> {
            JsonObject m = find(api, r.str("message_id"));
            if (m == null || !reminder(m, me) || !r.str("timestamp").matches("\\d+")) return Api.fail("Reminder not found");
            m.addProperty("timestamp", r.str("timestamp"));
            return Api.ok("Reminder updated");
        });
        api.route("GET", "api/channel/message/scheduled/{channel_id}", true, (r, me) -> scheduled(api, me, api.channels.get(r.params.get("channel_id")), false));
        // Removes a scheduled message, or ends a reminder (the message stays in its chat).
        api.route("POST", "api/channel/message/unschedule", true, (r, me) -> {
            JsonObject m = find(api, r.str("message_id"));
            if (m != null && reminder(m, me)) m.addProperty("is_reminder", false);
            else if (!api.schedules.removeIf(s -> s == schedule(api, me, r.str("message_id")))) return Api.fail("Message not found");
            return Api.ok("Scheduled message removed");
        });
        // Search in a chat: messages the caller sees whose text has the query.
        api.route("POST", "api/channel/messages/search-elastic", true, (r, me) -> {
            JsonArray list = new JsonArray();
            String q = r.str("search").isEmpty() ? r.str("query") : r.str("search");
            for (JsonObject m : api.messages.getOrDefault(r.str("channel_id"), List.of()))
                if (str(m, "message").toLowerCase().contains(q.toLowerCase()) && !has(m, "deleted_for", me.id)
                        && (r.str("search_user_id").isEmpty() || r.str("search_user_id").equals(str(m, "user_id")))) list.add(view(m, me));
            JsonObject o = Api.ok("");
            o.add("messages", list);
            return o;
        });
    }

    /** Clearing a conversation hides its messages from the caller's pages (SOCKET_SYNC_CLEAR_CHAT to the caller's sockets). */
    static void listen(AaoServer server, SocketIOServer io, Api api) {
        io.addEventListener("event_user_clear_conversation", Map.class, (client, data, ack) -> {
            String userId = ChatRoutes.userOf(client), channelId = str(ChatRoutes.json(data), "channel_id");
            synchronized (api) {
                for (JsonObject m : api.messages.getOrDefault(channelId, List.of())) {
                    if (!m.has("deleted_for")) m.add("deleted_for", new JsonArray());
                    if (!has(m, "deleted_for", userId)) m.getAsJsonArray("deleted_for").add(userId);
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("channel_id", channelId);
            server.emit(userId, "socket_sync_clear_chat", out);
        });
        // The quick star: no tags (MESSAGE_STARRED to the caller).
        io.addEventListener("event_message_star", Map.class, (client, data, ack) -> {
            String userId = ChatRoutes.userOf(client);
            synchronized (api) {
                Api.User me = api.users.get(userId);
                if (me == null || star(api, me, new JsonArray(), str(ChatRoutes.json(data), "message_id")).get("status").getAsString().equals("error")) return;
            }
            server.emit(userId, "message_starred", ChatRoutes.json(data));
        });
    }

    static Object block(Api api, Api.Req r, Api.User me, boolean block) {
        JsonObject c = api.channels.get(r.str("channel_id"));
        if (c == null || !Api.isMember(c, me) || type(c) != 0) return Api.fail("Chat not found");
        if (!block && !me.id.equals(str(c, "blocked_by"))) return Api.fail("Only who blocked can unblock");
        c.addProperty("blocked_by", block ? me.id : "");
        c.addProperty("trashed", block);
        JsonObject out = new JsonObject();
        out.addProperty("channel_id", str(c, "_id"));
        out.addProperty("user_id", me.id);
        for (JsonElement id : c.getAsJsonArray("users"))
            if (!id.getAsString().equals(me.id)) api.server().emit(id.getAsString(), block ? "socket_block_channel" : "socket_unblock_channel", out);
        return Api.ok(block ? "User blocked" : "User unblocked");
    }

    /** My scheduled messages (of the history: those over); for a chat, those to its group or to its other member. */
    static JsonObject scheduled(Api api, Api.User me, JsonObject channel, boolean history) {
        JsonArray out = new JsonArray();
        for (JsonObject m : api.schedules) {
            if (!me.id.equals(str(m, "user_id")) || over(m) != history) continue;
            boolean in = channel == null || has(m, "repeat_groups", str(channel, "_id"));
            if (channel != null && type(channel) == 0)
                for (JsonElement id : channel.getAsJsonArray("users")) in |= !id.getAsString().equals(me.id) && has(m, "repeat_users", id.getAsString());
            if (!in) continue;
            // as the schedule screen reads it: its recipients as users and channels, its document as attachments
            JsonObject v = m.deepCopy();
            JsonArray users = new JsonArray(), groups = new JsonArray(), files = new JsonArray();
            for (JsonElement id : array(m, "repeat_users")) if (api.users.containsKey(id.getAsString())) users.add(api.userJson(api.users.get(id.getAsString()), me));
            for (JsonElement id : array(m, "repeat_groups")) if (api.channels.containsKey(id.getAsString())) groups.add(api.channelJson(api.channels.get(id.getAsString()), me));
            if (m.has("attachment")) files.add(m.get("attachment"));
            v.add("r_users", users);
            v.add("r_groups", groups);
            v.add("attachments", files);
            out.add(v);
        }
        return list(out);
    }

    /**
     * A message sent from the composer for later (is_scheduled, no reminder, its timestamp ahead): kept with
     * the schedules as a one-off to its chat until its time, then sent to the chat; false for any other message.
     */
    static boolean hold(Api api, JsonObject m, JsonObject c) {
        String t = str(m, "timestamp");
        if (!"true".equals(str(m, "is_scheduled")) || "true".equals(str(m, "is_reminder")) || !t.matches("\\d+") || Long.parseLong(t) <= System.currentTimeMillis())
            return false;
        JsonObject s = m.deepCopy();
        JsonArray to = new JsonArray();
        if (type(c) == 0) {
            for (JsonElement id : c.getAsJsonArray("users")) if (!id.getAsString().equals(str(m, "user_id"))) to.add(id);
        } else to.add(str(c, "_id"));
        s.add(type(c) == 0 ? "repeat_users" : "repeat_groups", to);
        s.addProperty("repeat", "never");
        s.addProperty("repeat_startdate", t);
        s.addProperty("created_at", Api.now());
        api.schedules.add(dated(s));
        release(api, s);
        return true;
    }

    /**
     * Sends a schedule at its time, and a repeating one again at each next time until its end date. Each timer
     * looks the schedule up again when it fires: it may be removed, moved or ended, and only its newest timer
     * sends ("timer"). A time already past is sent at once, and of several, only the last ("sent": its time).
     */
    static void release(Api api, JsonObject s) {
        int timer = s.has("timer") ? s.get("timer").getAsInt() + 1 : 0;
        s.addProperty("timer", timer);
        long now = System.currentTimeMillis(), due = -1, next;
        for (int k = 0; (next = time(s, k)) >= 0 && next <= now; k++) due = next;
        if (due > (s.has("sent") ? s.get("sent").getAsLong() : -1)) {
            send(api, s);
            s.addProperty("sent", due);
        }
        if (next >= 0) TIMER.schedule(() -> {
            synchronized (api) {
                if (api.schedules.stream().anyMatch(x -> x == s) && s.get("timer").getAsInt() == timer) release(api, s);
            }
        }, next - now, TimeUnit.MILLISECONDS);
    }

    static final Map<String, ChronoUnit> REPEATS = Map.of("daily", ChronoUnit.DAYS, "weekly", ChronoUnit.WEEKS, "monthly", ChronoUnit.MONTHS, "yearly", ChronoUnit.YEARS);

    /** A schedule's [k]th time: its start, then for a repeat each day, week, month or year on; -1 past its end. */
    static long time(JsonObject s, int k) {
        ChronoUnit unit = REPEATS.get(str(s, "repeat"));
        if (!str(s, "timestamp").matches("\\d+") || k > 0 && unit == null) return -1;
        ZonedDateTime start = Instant.ofEpochMilli(Long.parseLong(str(s, "timestamp"))).atZone(ZoneOffset.UTC);
        long t = (k == 0 ? start : start.plus(k, unit)).toInstant().toEpochMilli();
        String end = s.has("repeat_enddate") ? str(s, "timestamp_end") : "";
        return end.matches("\\d+") && t > Long.parseLong(end) ? -1 : t;
    }

    /**
     * A schedule sent as its user: a composer's held message to its chat, as itself; one from the schedule
     * screen as a new message with its document to each of its users (their 1:1 chat) and groups.
     */
    static void send(Api api, JsonObject s) {
        Api.User me = api.users.get(str(s, "user_id"));
        if (s.has("channel_id")) {
            JsonObject m = s.deepCopy(), c = api.channels.get(str(s, "channel_id"));
            for (String key : new String[]{"repeat", "repeat_startdate", "repeat_users", "repeat_groups", "timer", "sent"}) m.remove(key);
            m.addProperty("is_scheduled", false);
            m.addProperty("created_at", Api.now());
            if (c != null) ChatRoutes.deliver(api, m, c, me);
            return;
        }
        for (JsonObject c : ChatRoutes.targets(api, me, array(s, "repeat_users"), array(s, "repeat_groups"))) {
            JsonObject m = ChatRoutes.newMessage(api, me, c, str(s, "message"), s.has("message_type") ? s.get("message_type").getAsInt() : 0);
            if (s.has("attachment")) {
                JsonArray files = new JsonArray();
                files.add(s.get("attachment").deepCopy());
                m.add("attachments", files);
            }
            ChatRoutes.deliver(api, m, c, me);
        }
    }

    /** A schedule's time is over: a one-off whose time passed, or a repeat whose end date passed. */
    static boolean over(JsonObject m) {
        String end = "never".equals(str(m, "repeat")) ? str(m, "timestamp") : m.has("repeat_enddate") ? str(m, "timestamp_end") : "";
        return end.matches("\\d+") && Long.parseLong(end) < System.currentTimeMillis();
    }

    /** The dates the app sends as millis (repeat_startdate, repeat_enddate) as UTC dates; the millis stay in timestamp(_end). */
    static JsonObject dated(JsonObject m) {
        for (String[] k : new String[][]{{"repeat_startdate", "timestamp"}, {"repeat_enddate", "timestamp_end"}})
            if (str(m, k[0]).matches("\\d+")) {
                m.addProperty(k[1], str(m, k[0]));
                m.addProperty(k[0], java.time.Instant.ofEpochMilli(Long.parseLong(str(m, k[0]))).toString().replaceFirst("(:\\d\\d)Z$", "$1.000Z"));
            }
        return m;
    }

    static JsonObject schedule(Api api, Api.User me, String messageId) {
        for (JsonObject m : api.schedules) if (me.id.equals(str(m, "user_id")) && str(m, "message_id").equals(messageId)) return m;
        return null;
    }

    static boolean reminder(JsonObject m, Api.User me) {
        return me.id.equals(str(m, "user_id")) && m.has("is_reminder") && m.get("is_reminder").getAsBoolean();
    }

    /** My reminders still to come, or (history) those whose time has come. */
    static JsonObject reminders(Api api, Api.User me, boolean history) {
        JsonArray out = new JsonArray();
        for (JsonObject m : all(api)) {
            String t = str(m, "timestamp");
            if (reminder(m, me) && (t.matches("\\d+") && Long.parseLong(t) < System.currentTimeMillis()) == history) out.add(view(m, me));
        }
        return list(out);
    }

    static JsonObject list(JsonArray messages) {
        JsonObject o = Api.ok("");
        o.add("data", messages);
        return o;
    }

    /** Sends {message_id} as [event] to the caller's sockets when [out] is a success; returns [out]. */
    static JsonObject tell(Api api, Api.User me, String event, String messageId, JsonObject out) {
        if (out.get("status").getAsString().equals("error")) return out;
        JsonObject data = new JsonObject();
        data.addProperty("message_id", messageId);
        api.server().emit(me.id, event, data);
        return out;
    }

    static JsonObject star(Api api, Api.User me, JsonArray tags, String messageId) {
        JsonObject m = find(api, messageId);
        if (m == null || !Api.isMember(api.channels.get(str(m, "channel_id")), me)) return Api.fail("Message not found");
        if (!m.has("starred_by")) m.add("starred_by", new JsonArray());
        if (!has(m, "starred_by", me.id)) m.getAsJsonArray("starred_by").add(me.id);
        if (!m.has("star_tags")) m.add("star_tags", new JsonObject());
        m.getAsJsonObject("star_tags").add(me.id, tags.deepCopy());
        return Api.ok("Message starred");
    }

    static JsonObject starred(Api api, Api.User me, String channelId) {
        JsonArray list = new JsonArray();
        Set<String> tags = new LinkedHashSet<>();
        for (JsonObject m : all(api)) {
            if (!has(m, "starred_by", me.id) || !channelId.isEmpty() && !channelId.equals(str(m, "channel_id"))) continue;
            list.add(view(m, me));
            for (JsonElement t : tagsOf(m, me.id)) tags.add(t.getAsString());
        }
        JsonObject o = Api.ok("");
        o.add("messages", list);
        o.add("tags", data(tags).get("data"));
        return o;
    }

    /** A message as the viewer sees it: their own tags, their own star. */
    static JsonObject view(JsonObject m, Api.User me) {
        JsonObject v = m.deepCopy();
        v.remove("star_tags");
        v.remove("deleted_for");
        JsonObject tags = new JsonObject();
        tags.addProperty("_id", str(m, "_id"));
        tags.add("tags", tagsOf(m, me.id).deepCopy());
        v.add("tags", tags);
        JsonArray starred = new JsonArray();
        if (has(m, "starred_by", me.id)) starred.add(me.id);
        v.add("starred_by", starred);
        v.addProperty("saved", true);
        return v;
    }

    static int type(JsonObject c) {
        return c.has("channel_type") ? c.get("channel_type").getAsInt() : 0;
    }

    static JsonArray tagsOf(JsonObject m, String userId) {
        JsonObject all = m.has("star_tags") ? m.getAsJsonObject("star_tags") : new JsonObject();
        return all.has(userId) ? all.getAsJsonArray(userId) : new JsonArray();
    }

    static List<JsonObject> all(Api api) {
        List<JsonObject> out = new ArrayList<>();
        for (List<JsonObject> list : api.messages.values()) out.addAll(list);
        return out;
    }

    static JsonObject data(Iterable<?> items) {
        JsonArray list = new JsonArray();
        for (Object t : items) list.add(t instanceof JsonElement ? (JsonElement) t : new JsonPrimitive(t.toString()));
        JsonObject o = Api.ok("");
        o.add("data", list);
        return o;
    }
}
