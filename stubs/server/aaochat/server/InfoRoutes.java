// Stand-in for the app's server (which can't be had): the group and contact info endpoints - a
// group with its members, making and dismissing admins, removing and adding members (told to the
// members as SOCKET_USER_REMOVED / SOCKET_USER_ADDED), renaming, private mode, deleting a group,
// deleting a chat for the caller, and the groups two users share.
package aaochat.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class InfoRoutes {
    static void register(Api api) {
        api.route("POST", "api/channel/get-by-id", true, (r, me) -> {
            JsonObject c = api.channels.get(r.str("channel_id"));
            if (c == null || !Api.isMember(c, me)) return Api.fail("Group not found");
            JsonObject o = Api.ok("");
            o.add("data", group(api, c, me));
            return o;
        });
        api.route("POST", "api/channel/groups/update-member", true, (r, me) -> {
            JsonObject c = adminGroup(api, r, me);
            Api.User u = api.users.get(r.str("user_id"));
            if (c == null || u == null || !Api.isMember(c, u)) return Api.fail("Only an admin can change a member");
            JsonArray admins = c.getAsJsonArray("admins");
            admins.remove(new JsonPrimitive(u.id));
            if (r.str("user_type").equals("admin")) admins.add(u.id);
            return Api.ok(u.fullName + (r.str("user_type").equals("admin") ? " is now an admin" : " is no longer an admin"));
        });
        // An admin removes a member, or a member removes themselves (exit).
        api.route("POST", "api/channel/groups/remove-user", true, (r, me) -> {
            JsonObject c = api.channels.get(r.str("channel_id"));
            Api.User u = api.users.get(r.str("user_id"));
            if (c == null || u == null || !Api.isMember(c, u) || (u != me && !isAdmin(c, me))) return Api.fail("Member not removed");
            JsonObject event = new JsonObject();
            event.add("channel_id", c.get("_id"));
            event.addProperty("user_id", u.id);
            for (JsonElement id : c.getAsJsonArray("users")) if (!id.getAsString().equals(me.id)) api.server().emit(id.getAsString(), "socket_user_removed", event);
            c.getAsJsonArray("users").remove(new JsonPrimitive(u.id));
            c.getAsJsonArray("admins").remove(new JsonPrimitive(u.id));
            return Api.ok(u == me ? "You left the group" : u.fullName + " removed");
        });
        api.route("POST", "api/channel/groups/add-users", true, (r, me) -> {
            JsonObject c = adminGroup(api, r, me);
            if (c == null) return Api.fail("Only an admin can add members");
            JsonArray added = new JsonArray();
            for (JsonElement e : r.json.has("users") ? r.json.getAsJsonArray("users") : new JsonArray()) {
                Api.User u = api.users.get(e.isJsonObject() && e.getAsJsonObject().has("user_id") ? e.getAsJsonObject().get("user_id").getAsString() : "");
                if (u != null && !Api.isMember(c, u)) { c.getAsJsonArray("users").add(u.id); added.add(u.id); }
            }
            if (added.size() == 0) return Api.fail("No new members");
            for (JsonElement id : c.getAsJsonArray("users"))
                if (!id.getAsString().equals(me.id)) api.server().emit(id.getAsString(), "socket_user_added", group(api, c, api.users.get(id.getAsString())));
            return Api.ok(added.size() + " added");
        });
        api.route("POST", "api/channel/groups/change-name", true, (r, me) -> {
            JsonObject c = adminGroup(api, r, me);
            String name = r.str("channel_name").trim();
            if (c == null || name.isEmpty()) return Api.fail("Group not renamed");
            c.addProperty("channel_name", name);
            return Api.ok("Group renamed");
        });
        api.route("POST", "api/channel/groups/change-private-mode", true, (r, me) -> {
            JsonObject c = adminGroup(api, r, me);
            if (c == null) return Api.fail("Only an admin can change the mode");
            c.addProperty("private_mode", r.str("private_mode").equals("true"));
            return Api.ok("Private mode changed");
        });
        api.route("POST", "api/channel/groups/delete-channel", true, (r, me) -> {
            JsonObject c = adminGroup(api, r, me);
            if (c == null) return Api.fail("Only an admin can delete the group");
            c.addProperty("trashed", true);
            return Api.ok("Group deleted");
        });
        // The chat's messages go for the caller alone (deleted_for, as ChatRoutes reads it).
        api.route("POST", "api/channel/delete-chat", true, (r, me) -> {
            JsonObject c = api.channels.get(r.str("channel_id"));
            if (c == null || !Api.isMember(c, me)) return Api.fail("Chat not found");
            for (JsonObject m : api.messages.getOrDefault(r.str("channel_id"), java.util.List.of())) {
                JsonArray gone = m.has("deleted_for") ? m.getAsJsonArray("deleted_for") : new JsonArray();
                if (!gone.contains(new JsonPrimitive(me.id))) gone.add(me.id);
                m.add("deleted_for", gone);
            }
            return Api.ok("Chat deleted");
        });
        api.route("POST", "api/channel/groups/shared-with-user", true, (r, me) -> {
            Api.User u = api.users.get(r.str("user_id"));
            if (u == null) return Api.fail("User not found");
            JsonArray list = new JsonArray();
            for (JsonObject c : api.channels.values()) {
                int type = c.has("channel_type") ? c.get("channel_type").getAsInt() : 0;
                boolean trashed = c.has("trashed") && c.get("trashed").getAsBoolean();
                if ((type == 1 || type == 2) && !trashed && Api.isMember(c, me) && Api.isMember(c, u)) list.add(group(api, c, me));
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", "1");
            o.add("channels", list);
            return o;
        });
    }

    static boolean isAdmin(JsonObject c, Api.User u) {
        return c.has("admins") && c.getAsJsonArray("admins").contains(new JsonPrimitive(u.id));
    }

    /** The group of channel_id when the caller is one of its admins, else null. */
    static JsonObject adminGroup(Api api, Api.Req r, Api.User me) {
        JsonObject c = api.channels.get(r.str("channel_id"));
        return c != null && Api.isMember(c, me) && isAdmin(c, me) ? c : null;
    }

    /** A group as the Channel model reads it, each member marked is_admin. */
    static JsonObject group(Api api, JsonObject c, Api.User viewer) {
        JsonObject o = api.channelJson(c, viewer);
        for (JsonElement u : o.getAsJsonArray("users"))
            u.getAsJsonObject().addProperty("is_admin", isAdmin(c, api.users.get(u.getAsJsonObject().get("user_id").getAsString())));
        return o;
    }
}
