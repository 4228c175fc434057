// Stand-in for the app's server (which can't be had): the main screen's endpoints - pinning a recent
// chat, a group or a contact (each told to the user's sockets as SOCKET_PIN_*), creating a group
// (SOCKET_GROUP_CREATED to its members), the group picture, and the recent search.
package aaochat.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

final class MainRoutes {
    static void register(Api api) {
        api.route("POST", "api/channel/recent/pin", true, (r, me) -> pinChannel(api, r, me, "socket_pin_recent"));
        api.route("POST", "api/channel/groups/pin", true, (r, me) -> pinChannel(api, r, me, "socket_pin_group"));
        api.route("POST", "api/user/pin", true, (r, me) -> {
            Api.User u = api.users.get(r.str("user_id"));
            if (u == null) return Api.fail("User not found");
            boolean pin = Boolean.parseBoolean(r.str("pin_status"));
            if (pin) me.pinned.add(u.id); else me.pinned.remove(u.id);
            JsonObject event = new JsonObject();
            event.addProperty("user_id", u.id);
            event.addProperty("pin_status", pin);
            api.server().emit(me.id, "socket_pin_user", event);
            return Api.ok(pin ? "Pinned" : "Unpinned");
        });
        // A group (channel_type 1, or 2 for a broadcast) of the caller and the chosen users.
        api.route("POST", "api/channel/groups/store", true, (r, me) -> {
            String name = r.str("channel_name").trim();
            JsonArray users = new JsonArray();
            users.add(me.id);
            for (JsonElement e : r.json.has("users") ? r.json.getAsJsonArray("users") : new JsonArray()) {
                JsonElement id = e.isJsonObject() ? e.getAsJsonObject().get("user_id") : e;
                if (id != null && !id.isJsonNull() && api.users.containsKey(id.getAsString()) && !users.contains(id)) users.add(id);
            }
            if (name.isEmpty()) return Api.fail("Please enter group name");
            if (users.size() < 2) return Api.fail("Please select at least one contact");
            JsonObject c = newGroup(api, name, users, r.str("broadcast_group").equals("true"), r.str("private_mode").equals("true"));
            for (JsonElement id : users) api.server().emit(id.getAsString(), "socket_group_created", api.channelJson(c, api.users.get(id.getAsString())));
            JsonObject o = Api.ok("Group created");
            o.add("data", api.channelJson(c, me));
            return o;
        });
        api.route("POST", "api/group-image-upload", false, (r, me) -> {
            if (me == null) me = api.userByKey(r.str("auth_key"));
            JsonObject c = api.channels.get(r.str("file_id"));
            if (me == null || c == null || !Api.isMember(c, me)) return Api.fail("Group not found");
            if (r.file() == null) return Api.fail("No image received");
            c.addProperty("picture", r.file().fileName);
            return Api.ok("Group picture updated");
        });
        // The caller's channels whose name, member names or messages contain the text, 15 a page.
        api.route("POST", "api/channel/recent/search", true, (r, me) -> {
            String q = r.str("search").trim().toLowerCase(Locale.ROOT);
            api.searches.add(r.str("search"));
            int page = r.str("page_no").matches("\\d+") ? Integer.parseInt(r.str("page_no")) : 0;
            JsonArray found = new JsonArray();
            for (JsonObject c : api.channels.values()) {
                if (q.isEmpty() || !Api.isMember(c, me)) continue;
                String text = api.channelJson(c, me).toString();
                for (JsonObject m : api.messages.getOrDefault(c.get("_id").getAsString(), List.of())) text += m.get("message");
                if (!text.toLowerCase(Locale.ROOT).contains(q)) continue;
                JsonObject row = new JsonObject();
                row.add("channel_id", c.get("_id"));
                found.add(row);
            }
            JsonArray out = new JsonArray();
            for (int i = page * 15; i < Math.min(found.size(), page * 15 + 15); i++) out.add(found.get(i));
            return new Api.Res(200, "application/json; charset=utf-8", out.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
    }

    /** A group channel of the given member ids, the first one its admin. */
    static JsonObject newGroup(Api api, String name, JsonArray users, boolean broadcast, boolean privateMode) {
        JsonObject c = new JsonObject();
        c.addProperty("_id", api.newId());
        c.addProperty("channel_type", broadcast ? 2 : 1);
        c.addProperty("channel_name", name);
        JsonArray admins = new JsonArray();
        admins.add(users.get(0));
        c.add("admins", admins);
        c.addProperty("private_mode", privateMode);
        c.add("users", users);
        c.add("pinned_by", new JsonArray());
        c.addProperty("trashed", false);
        c.addProperty("created_at", Api.now());
        c.addProperty("updated_at", Api.now());
        api.channels.put(c.get("_id").getAsString(), c);
        return c;
    }

    /** Pins (pin_status true) or unpins a channel of the caller for the caller alone. */
    static Object pinChannel(Api api, Api.Req r, Api.User me, String event) {
        JsonObject c = api.channels.get(r.str("channel_id"));
        if (c == null || !Api.isMember(c, me)) return Api.fail("Chat not found");
        boolean pin = Boolean.parseBoolean(r.str("pin_status"));
        JsonArray by = c.has("pinned_by") ? c.getAsJsonArray("pinned_by") : new JsonArray();
        by.remove(new com.google.gson.JsonPrimitive(me.id));
        if (pin) by.add(me.id);
        c.add("pinned_by", by);
        me.pinChanged.put(c.get("_id").getAsString(), System.currentTimeMillis());
        JsonObject out = new JsonObject();
        out.addProperty("channel_id", c.get("_id").getAsString());
        out.addProperty("pin_status", pin);
        api.server().emit(me.id, event, out);
        return Api.ok(pin ? "Pinned" : "Unpinned");
    }
}
