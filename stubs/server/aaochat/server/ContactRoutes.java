// Stand-in for the app's server (which can't be had): adding people to a 1:1 chat - the group of the
// caller and the chosen users, made unless one of just these members exists (told to its members
// as SOCKET_GROUP_CREATED).
package aaochat.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

final class ContactRoutes {
    static void register(Api api) {
        // users: objects with user_id (the chat's members and the ones added); the group is named after them.
        api.route("POST", "api/channel/groups/create-if-not-exists", true, (r, me) -> {
            JsonArray users = new JsonArray();
            users.add(me.id);
            StringBuilder name = new StringBuilder(me.fullName);
            for (JsonElement e : r.json.has("users") ? r.json.getAsJsonArray("users") : new JsonArray()) {
                JsonElement id = e.isJsonObject() ? e.getAsJsonObject().get("user_id") : e;
                if (id == null || id.isJsonNull() || !api.users.containsKey(id.getAsString()) || users.contains(id)) continue;
                users.add(id);
                name.append(", ").append(api.users.get(id.getAsString()).fullName);
            }
            if (users.size() < 3) return Api.fail("Please select at least one contact");
            JsonObject group = null;
            for (JsonObject c : api.channels.values())
                if (c.has("channel_type") && c.get("channel_type").getAsInt() == 1 && !(c.has("trashed") && c.get("trashed").getAsBoolean()) && ids(c.getAsJsonArray("users")).equals(ids(users))) group = c;
            if (group == null) {
                group = MainRoutes.newGroup(api, name.toString(), users, false, false);
                for (JsonElement id : users) api.server().emit(id.getAsString(), "socket_group_created", api.channelJson(group, api.users.get(id.getAsString())));
            }
            JsonObject o = Api.ok("Group ready");
            o.add("data", api.channelJson(group, me));
            return o;
        });
    }

    static Set<String> ids(JsonArray users) {
        Set<String> out = new HashSet<>();
        for (JsonElement id : users) out.add(id.getAsString());
        return out;
    }
}
