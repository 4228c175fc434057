// Stand-in for the app's server (which can't be had): the chat screen's endpoints and socket events -
// the 1:1 channel, a channel's messages, sending over the socket with its ack and SOCKET_MESSAGE to
// the other members (a message scheduled for later is held by ToolRoutes until its time), received/seen receipts, typing, deleting, forwarding, sharing text or files and message info.
// Messages are kept as the app sent them, with seen_by/delivered_to filled in by the receipts.
package aaochat.server;

import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ChatRoutes {
    static final String JOIN = "event_user_join_channel", SEND = "event_message_send", SEEN = "event_message_seen",
            RECEIVED = "event_message_received", TYPING = "event_user_typing",
            DELETE_FOR_ME = "event_message_delete_for_me", DELETE_FOR_ALL = "event_message_delete_for_all";

    static void register(Api api) {
        // The 1:1 channel of the caller and the given user, made on first use (ChannelRecentModel).
        api.route("POST", "api/channel/find", true, (r, me) -> {
            JsonElement user = r.json.get("user");
            Api.User other = api.users.get(user != null && user.isJsonObject() ? str(user.getAsJsonObject(), "user_id") : "");
            if (other == null) return Api.fail("User not found");
            JsonObject channel = personal(api, me, other);
            JsonObject o = api.channelJson(channel, me);
            o.addProperty("user_id", me.id);
            return o;
        });
        api.route("POST", "api/channel/messages", true, (r, me) -> page(api, r, me, false));
        api.route("POST", "api/channel/messages/after", true, (r, me) -> page(api, r, me, true));
        // The given messages, as new forwarded messages, to group ids (groups) and to users (1:1 chats).
        api.route("POST", "api/message/forward/multiple", true, (r, me) -> {
            List<JsonObject> sources = new ArrayList<>();
            for (JsonElement id : array(r.json, "messages")) {
                JsonObject m = find(api, id.getAsString());
                if (m != null && Api.isMember(api.channels.get(str(m, "channel_id")), me)) sources.add(m);
            }
            if (sources.isEmpty()) return Api.fail("No message to forward");
            List<JsonObject> targets = targets(api, me, array(r.json, "users"), array(r.json, "groups"));
            if (targets.isEmpty()) return Api.fail("Select any group or user");
            for (JsonObject c : targets)
                for (JsonObject source : sources) {
                    JsonObject m = newMessage(api, me, c, str(source, "message"), source.has("message_type") ? source.get("message_type").getAsInt() : 0);
                    m.addProperty("is_forwarded", true);
                    if (source.has("attachments")) m.add("attachments", source.get("attachments"));
                    deliver(api, m, c, me);
                }
            return Api.ok("Message forwarded");
        });
        // Text shared into the app (multipart: users as JSON, channels as ids joined by commas, message).
        api.route("POST", "api/channel/message/upload-file-and-send-message", true, (r, me) -> {
            if (!r.files.isEmpty()) return Api.fail("Files are not kept by this server");
            if (r.str("message").trim().isEmpty()) return Api.fail("Message is empty");
            JsonArray groups = new JsonArray();
            for (String id : r.str("channels").split(",")) if (!id.isBlank()) groups.add(id.trim());
            List<JsonObject> targets = targets(api, me, JsonParser.parseString(r.str("users").isEmpty() ? "[]" : r.str("users")).getAsJsonArray(), groups);
            if (targets.isEmpty()) return Api.fail("Select any group or user");
            for (JsonObject c : targets) deliver(api, newMessage(api, me, c, r.str("message").trim(), 0), c, me);
            return Api.ok("Message sent");
        });
        // Files shared into the app, once in S3 (users and attachments as JSON text, channels as ids
        // joined by commas): a message per attachment in each chosen chat.
        api.route("POST", "api/channel/message/send", true, (r, me) -> {
            JsonArray groups = new JsonArray();
            for (String id : r.str("channels").split(",")) if (!id.isBlank()) groups.add(id.trim());
            List<JsonObject> targets = targets(api, me, JsonParser.parseString(r.str("users").isEmpty() ? "[]" : r.str("users")).getAsJsonArray(), groups);
            if (targets.isEmpty()) return Api.fail("Select any group or user");
            JsonArray attachments = JsonParser.parseString(r.str("attachments").isEmpty() ? "[]" : r.str("attachments")).getAsJsonArray();
            if (attachments.isEmpty()) return Api.fail("No attachment to send");
            for (JsonObject c : targets)
                for (JsonElement a : attachments) {
                    JsonObject m = newMessage(api, me, c, r.str("message").trim(), Integer.parseInt(str(a.getAsJsonObject(), "attachment_type")));
                    JsonArray one = new JsonArray();
                    one.add(a.deepCopy());
                    m.add("attachments", one);
                    deliver(api, m, c, me);
                }
            return Api.ok("Message sent");
        });
        // Who of the channel got and read one of my messages.
        api.route("POST", "api/message/statistics", true, (r, me) -> {
            JsonObject m = find(api, r.str("message_id"));
            if (m == null || !me.id.equals(str(m, "user_id"))) return Api.fail("Message not found");
            JsonObject channel = api.channels.get(str(m, "channel_id"));
            JsonArray receivers = new JsonArray(), logs = new JsonArray();
            for (JsonElement id : channel.getAsJsonArray("users")) {
                Api.User u = api.users.get(id.getAsString());
                if (u == null || u == me) continue;
                receivers.add(api.userJson(u, me));
                JsonObject log = new JsonObject();
                log.addProperty("user_id", u.id);
                log.addProperty("seen", has(m, "seen_by", u.id));
                log.addProperty("delivered", has(m, "delivered_to", u.id));
                log.addProperty("updated_at", Api.now());
                logs.add(log);
            }
            JsonObject data = new JsonObject();
            data.add("receivers", receivers);
            data.add("logs", logs);
            JsonObject o = Api.ok("");
            o.add("data", data);
            return o;
        });
    }

    /** The socket events of the chat screen; the user of a socket is its user_id query. */
    static void listen(AaoServer server, SocketIOServer io, Api api) {
        io.addEventListener(JOIN, Map.class, (client, data, ack) -> {
            JsonObject in = json(data), reply;
            String userId = userOf(client);
            synchronized (api) {
                JsonObject c = api.channels.get(str(in, "channel_id"));
                Api.User me = api.users.get(userId);
                if (c == null || me == null || !Api.isMember(c, me)) return;
                reply = api.channelJson(c, me);
                for (JsonElement id : c.getAsJsonArray("users")) {
                    if (id.getAsString().equals(userId)) continue;
                    JsonObject status = new JsonObject();
                    status.addProperty("user_id", id.getAsString());
                    if (server.isOnline(id.getAsString())) server.emit(userId, "socket_user_connected", status);
                    JsonObject mine = new JsonObject();
                    mine.addProperty("user_id", userId);
                    server.emit(id.getAsString(), "socket_user_connected", mine);
                }
            }
            if (ack.isAckRequested()) ack.sendAckData(node(reply));
        });
        io.addEventListener(SEND, Map.class, (client, data, ack) -> {
            JsonObject m = json(data);
            synchronized (api) {
                JsonObject c = api.channels.get(str(m, "channel_id"));
                Api.User me = api.users.get(userOf(client));
                if (c == null || me == null || !Api.isMember(c, me) || str(m, "message_id").isEmpty()) return;
                if (find(api, str(m, "message_id")) == null && ToolRoutes.schedule(api, me, str(m, "message_id")) == null) {
                    m.addProperty("_id", api.newId());
                    m.addProperty("user_id", me.id);
                    m.add("receivers", c.get("users").deepCopy());
                    m.add("saved_by", c.get("users").deepCopy());
                    m.add("seen_by", new JsonArray());
                    m.add("delivered_to", new JsonArray());
                    m.addProperty("trashed", false);
                    if (!ToolRoutes.hold(api, m, c)) deliver(api, m, c, me);
                }
                JsonObject saved = m.deepCopy();
                saved.addProperty("saved", true);
                server.emit(me.id, "socket_message_saved", saved);
            }
            if (ack.isAckRequested()) ack.sendAckData(node(m));
        });
        io.addEventListener(RECEIVED, Map.class, (client, data, ack) -> receipt(server, api, json(data), userOf(client), "delivered_to", "socket_message_received"));
        io.addEventListener(SEEN, Map.class, (client, data, ack) -> receipt(server, api, json(data), userOf(client), "seen_by", "socket_message_seen"));
        io.addEventListener(TYPING, Map.class, (client, data, ack) -> {
            JsonObject in = json(data), out = new JsonObject();
            out.addProperty("channel_id", str(in, "channel_id"));
            out.addProperty("user_id", userOf(client));
            server.emit(str(in, "receiver"), "socket_typing", out);
        });
        io.addEventListener(DELETE_FOR_ME, Map.class, (client, data, ack) -> delete(server, api, json(data), userOf(client), false));
        io.addEventListener(DELETE_FOR_ALL, Map.class, (client, data, ack) -> delete(server, api, json(data), userOf(client), true));
    }

    // ---- helpers ----

    static JsonObject personal(Api api, Api.User me, Api.User other) {
        for (JsonObject c : api.channels.values()) {
            int type = c.has("channel_type") ? c.get("channel_type").getAsInt() : 0;
            JsonArray users = c.getAsJsonArray("users");
            boolean same = me == other ? type == 3 : type == 0 && users.size() == 2;
            if (same && Api.isMember(c, me) && Api.isMember(c, other)) return c;
        }
        JsonObject c = new JsonObject();
        c.addProperty("_id", api.newId());
        c.addProperty("channel_type", me == other ? 3 : 0);
        c.addProperty("channel_name", "");
        JsonArray users = new JsonArray();
        users.add(me.id);
        if (me != other) users.add(other.id);
        c.add("users", users);
        c.add("admins", new JsonArray());
        c.addProperty("trashed", false);
        c.addProperty("created_at", Api.now());
        api.channels.put(c.get("_id").getAsString(), c);
        return c;
    }

    /** The chats of a send: group ids the caller is in, and the 1:1 chat with each user (objects with user_id). */
    static List<JsonObject> targets(Api api, Api.User me, JsonArray users, JsonArray groups) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : groups) {
            JsonObject c = api.channels.get(id.getAsString());
            if (c != null && Api.isMember(c, me)) out.add(c);
        }
        for (JsonElement e : users) {
            Api.User u = api.users.get(e.isJsonObject() ? str(e.getAsJsonObject(), "user_id") : e.getAsString());
            if (u != null) out.add(personal(api, me, u));
        }
        return out;
    }

    /** The next page before message_id (older), or the messages after it, as the viewer sees them. */
    static Object page(Api api, Api.Req r, Api.User me, boolean after) {
        JsonObject c = api.channels.get(r.str("channel_id"));
        if (c == null || !Api.isMember(c, me)) return Api.fail("You are no longer a participant of this chat");
        List<JsonObject> all = api.messages.getOrDefault(c.get("_id").getAsString(), List.of()), out = new ArrayList<>();
        String from = r.str("message_id");
        int at = -1;
        for (int i = 0; i < all.size(); i++) if (str(all.get(i), "message_id").equals(from)) at = i;
        if (after) {
            for (int i = at + 1; i < all.size(); i++) out.add(all.get(i));
        } else {
            int end = at < 0 ? all.size() : at;
            for (int i = end - 1; i >= 0 && out.size() < 15; i--) out.add(all.get(i));
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : out) {
            if (has(m, "deleted_for", me.id) || !me.id.equals(str(m, "user_id")) && !receives(m, me.id)) continue;
            JsonObject v = m.deepCopy();
            v.remove("deleted_for");
            boolean mine = me.id.equals(str(m, "user_id"));
            v.addProperty("saved", true);
            v.addProperty("seen", mine ? m.getAsJsonArray("seen_by").size() > 0 : has(m, "seen_by", me.id));
            v.addProperty("delivered", mine ? m.getAsJsonArray("delivered_to").size() > 0 : has(m, "delivered_to", me.id));
            list.add(v);
        }
        JsonObject o = Api.ok("");
        o.add("messages", list);
        return o;
    }

    static JsonObject newMessage(Api api, Api.User me, JsonObject c, String text, int type) {
        long now = System.currentTimeMillis();
        JsonObject m = new JsonObject();
        m.addProperty("_id", api.newId());
        m.addProperty("message_id", now + "-" + me.id + "-" + c.get("_id").getAsString() + "-" + api.newId());
        m.addProperty("channel_id", c.get("_id").getAsString());
        m.addProperty("user_id", me.id);
        m.add("user", api.userJson(me, null));
        m.addProperty("message", text);
        m.addProperty("message_type", type);
        m.addProperty("timestamp", String.valueOf(now));
        m.addProperty("created_at", Api.now());
        m.add("receivers", c.get("users").deepCopy());
        m.add("saved_by", c.get("users").deepCopy());
        m.add("seen_by", new JsonArray());
        m.add("delivered_to", new JsonArray());
        m.addProperty("trashed", false);
        return m;
    }

    /** Stores a message (its updated_at the server's time) and sends it (SOCKET_MESSAGE) to the channel's other members. */
    static void deliver(Api api, JsonObject m, JsonObject c, Api.User sender) {
        m.addProperty("updated_at", Api.now());
        api.messages.computeIfAbsent(c.get("_id").getAsString(), k -> new ArrayList<>()).add(m);
        for (JsonElement id : c.getAsJsonArray("users")) {
            if (id.getAsString().equals(sender.id) || !receives(m, id.getAsString())) continue;
            JsonObject out = m.deepCopy();
            out.add("channel", api.channelJson(c, api.users.get(id.getAsString())));
            api.server().emit(id.getAsString(), "socket_message", out);
        }
    }

    /** A private reply goes to the replied-to user only; custom receivers get a message sent privately. */
    static boolean receives(JsonObject m, String id) {
        if (m.has("has_custom_receivers") && m.get("has_custom_receivers").getAsBoolean()) return has(m, "custom_receivers", id);
        if (m.has("is_private") && m.get("is_private").getAsBoolean() && m.has("reply") && m.get("reply").isJsonObject())
            return id.equals(str(m.getAsJsonObject("reply"), "user_id"));
        return true;
    }

    static void receipt(AaoServer server, Api api, JsonObject in, String userId, String list, String event) {
        synchronized (api) {
            JsonObject m = find(api, str(in, "message_id"));
            if (m == null || userId.equals(str(m, "user_id"))) return;
            if (!has(m, list, userId)) m.getAsJsonArray(list).add(userId);
            if (list.equals("seen_by") && !has(m, "delivered_to", userId)) m.getAsJsonArray("delivered_to").add(userId);
            JsonObject out = new JsonObject();
            out.addProperty("channel_id", str(m, "channel_id"));
            out.addProperty("message_id", str(m, "message_id"));
            out.addProperty("user_id", userId);
            server.emit(str(m, "user_id"), event, out);
        }
    }

    /** For me: hidden from my pages. For everyone (sender only): trashed for all, each member told. */
    static void delete(AaoServer server, Api api, JsonObject in, String userId, boolean forAll) {
        synchronized (api) {
            JsonObject m = find(api, str(in, "message_id"));
            if (m == null) return;
            JsonObject c = api.channels.get(str(m, "channel_id"));
            if (!forAll) {
                if (!m.has("deleted_for")) m.add("deleted_for", new JsonArray());
                m.getAsJsonArray("deleted_for").add(userId);
                return;
            }
            if (!userId.equals(str(m, "user_id"))) return;
            m.addProperty("trashed", true);
            JsonObject out = new JsonObject();
            out.addProperty("channel_id", str(m, "channel_id"));
            out.addProperty("message_id", str(m, "message_id"));
            for (JsonElement id : c.getAsJsonArray("users")) server.emit(id.getAsString(), "socket_message_deleted", out);
        }
    }

    static JsonObject find(Api api, String messageId) {
        for (List<JsonObject> list : api.messages.values())
            for (JsonObject m : list) if (str(m, "message_id").equals(messageId)) return m;
        return null;
    }

    static boolean has(JsonObject o, String list, String id) {
        return o.has(list) && o.get(list).isJsonArray() && o.getAsJsonArray(list).toString().contains("\"" + id + "\"");
    }

    static JsonArray array(JsonObject o, String name) {
        return o.has(name) && o.get(name).isJsonArray() ? o.getAsJsonArray(name) : new JsonArray();
    }

    static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    static String userOf(SocketIOClient client) {
        String id = client.getHandshakeData().getSingleUrlParam("user_id");
        return id == null ? "" : id;
    }

    static JsonObject json(Object data) {
        try {
            return JsonParser.parseString(new ObjectMapper().writeValueAsString(data)).getAsJsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    static Object node(JsonObject o) {
        try {
            return new ObjectMapper().readTree(o.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
