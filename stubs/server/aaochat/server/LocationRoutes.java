// Stand-in for the app's server (which can't be had): location sharing (jobs 39, 40) - the places
// near a point for the share screen, the position a live-sharing user's LocationService sends, the
// viewers' polls of it and the stop of a live share, each told to the chat's members over the socket.
// Places are those shared before in location messages; positions are kept as the app sent them.
package aaochat.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LocationRoutes {
    static final String UPDATE = "socket_live_location_update", STOPPED = "socket_live_location_stopped";

    static void register(Api api) {
        // Nearby places (location=lat,lng, radius in metres), as a places service answers: the point
        // itself first, then the places picked in location messages within the radius.
        api.route("GET", "api/nearby", false, (r, me) -> {
            String[] at = r.str("location").split(",");
            if (at.length != 2) return Api.fail("location must be lat,lng");
            double lat = Double.parseDouble(at[0]), lng = Double.parseDouble(at[1]);
            double radius = r.str("radius").isEmpty() ? 1000 : Double.parseDouble(r.str("radius"));
            Map<String, JsonObject> places = new LinkedHashMap<>();
            places.put("", place("", "", lat, lng));
            for (List<JsonObject> list : api.messages.values())
                for (JsonObject m : list) {
                    JsonObject meta = meta(m);
                    String id = ChatRoutes.str(meta, "place_id");
                    if (!"location".equals(ChatRoutes.str(meta, "meta_type")) || id.isEmpty() || id.equals("0")) continue;
                    double pLat = Double.parseDouble(ChatRoutes.str(meta, "lat")), pLng = Double.parseDouble(ChatRoutes.str(meta, "lng"));
                    if (metres(lat, lng, pLat, pLng) <= radius) places.put(id, place(id, ChatRoutes.str(meta, "description"), pLat, pLng));
                }
            JsonArray results = new JsonArray();
            places.values().forEach(results::add);
            JsonObject o = Api.ok("");
            o.add("results", results);
            return o;
        });
        // The position of a live-sharing user, told to the members of the chats where the share is on.
        api.route("POST", "api/user/location", true, (r, me) -> {
            JsonObject position = new JsonObject();
            position.addProperty("user_id", me.id);
            position.addProperty("latitude", r.str("latitude"));
            position.addProperty("longitude", r.str("longitude"));
            position.addProperty("updated_at", Api.now());
            api.locations.put(me.id, position);
            for (List<JsonObject> list : api.messages.values())
                for (JsonObject m : list)
                    if (me.id.equals(ChatRoutes.str(m, "user_id")) && live(m)) {
                        JsonObject out = position.deepCopy();
                        out.addProperty("message_id", ChatRoutes.str(m, "message_id"));
                        out.addProperty("channel_id", ChatRoutes.str(m, "channel_id"));
                        tell(api, m, UPDATE, out);
                    }
            return Api.ok("Location updated");
        });
        // The last positions of the users of live shares (message_ids) in chats of the caller.
        api.route("POST", "api/user/get-location", true, (r, me) -> {
            JsonArray data = new JsonArray();
            for (JsonElement id : ChatRoutes.array(r.json, "message_ids")) {
                JsonObject m = ChatRoutes.find(api, id.getAsString());
                if (m == null || !live(m) || !Api.isMember(api.channels.get(ChatRoutes.str(m, "channel_id")), me)) continue;
                JsonObject position = api.locations.get(ChatRoutes.str(m, "user_id"));
                if (position != null) data.add(position.deepCopy());
            }
            if (data.size() == 0) return Api.fail("Unauthorized Request");
            JsonObject o = Api.ok("");
            o.add("data", data);
            return o;
        });
        // The sender ends a live share: each member is told.
        api.route("POST", "api/channel/message/live-location/stop", true, (r, me) -> {
            JsonObject m = ChatRoutes.find(api, r.str("message_id"));
            if (m == null || !me.id.equals(ChatRoutes.str(m, "user_id"))) return Api.fail("Message not found");
            meta(m).addProperty("enabled", "false");
            JsonObject out = new JsonObject();
            out.addProperty("message_id", ChatRoutes.str(m, "message_id"));
            out.addProperty("channel_id", ChatRoutes.str(m, "channel_id"));
            out.addProperty("user_id", me.id);
            tell(api, m, STOPPED, out);
            return Api.ok("Live location sharing stopped");
        });
    }

    static JsonObject meta(JsonObject m) {
        return m.has("meta_data") && m.get("meta_data").isJsonObject() ? m.getAsJsonObject("meta_data") : new JsonObject();
    }

    /** A live share that is on and not past its end time. */
    static boolean live(JsonObject m) {
        JsonObject meta = meta(m);
        String end = ChatRoutes.str(meta, "end_time");
        return "true".equals(ChatRoutes.str(meta, "enabled")) && (end.isEmpty() || end.equals("null") || Long.parseLong(end) > System.currentTimeMillis());
    }

    /** An event to every member of the message's chat (the sender's other devices too). */
    static void tell(Api api, JsonObject m, String event, JsonObject out) {
        JsonObject c = api.channels.get(ChatRoutes.str(m, "channel_id"));
        for (JsonElement id : c.getAsJsonArray("users")) api.server().emit(id.getAsString(), event, out);
    }

    static JsonObject place(String id, String name, double lat, double lng) {
        JsonObject location = new JsonObject(), geometry = new JsonObject(), o = new JsonObject();
        location.addProperty("lat", lat);
        location.addProperty("lng", lng);
        geometry.add("location", location);
        o.addProperty("place_id", id);
        o.addProperty("name", name);
        o.addProperty("icon", "");
        o.add("geometry", geometry);
        return o;
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(a));
    }
}
