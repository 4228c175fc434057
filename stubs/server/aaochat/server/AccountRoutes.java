// Stand-in for the app's server (which can't be had): the account endpoints of the overflow menu
// and MainActivity's prompts - profile and privacy edits, deleting the account, the signed-in
// devices, the web-login token, feedback and the review question. State lives in Api.
package aaochat.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AccountRoutes {
    /** Feedback as the app sent it: user id, message, device type. */
    static final List<String[]> feedback = new ArrayList<>();

    static void register(Api api) {
        api.route("POST", "api/user/profile", true, (r, me) -> {
            String name = r.str("full_name").trim(), email = r.str("email").trim();
            if (name.isEmpty() && email.isEmpty()) return Api.fail("Nothing to update");
            if (!name.isEmpty()) me.fullName = name;
            if (!email.isEmpty()) me.email = email;
            me.updatedAt = Api.now();
            return Api.ok(name.isEmpty() ? "E-mail updated" : "Name updated");
        });
        api.route("POST", "api/user/privacy-settings", true, (r, me) -> {
            for (String key : new String[]{"last_seen", "read_receipts"})
                if (r.json.has(key)) me.privacy.addProperty(key, r.json.get(key).getAsBoolean());
            return Api.ok("Privacy settings updated");
        });
        api.route("POST", "api/user/delete-account", true, (r, me) -> {
            api.users.remove(me.id);
            api.devices.keySet().removeIf(key -> me.id.equals(api.tokens.get(key)));
            api.tokens.values().removeIf(me.id::equals);
            for (Api.User u : api.users.values()) u.contacts.remove(me.id);
            return Api.ok("Your account has been deleted");
        });
        api.route("GET", "api/auth/logged-devices", true, (r, me) -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String> e : api.tokens.entrySet()) {
                if (!e.getValue().equals(me.id)) continue;
                JsonObject device = api.devices.getOrDefault(e.getKey(), new JsonObject()), o = new JsonObject();
                JsonElement type = device.get("device_type");
                o.addProperty("_id", loginId(e.getKey()));
                o.addProperty("user_id", me.id);
                o.addProperty("user_name", me.phone);
                o.addProperty("full_name", me.fullName);
                o.addProperty("login_device", type == null || type.isJsonNull() ? "" : type.getAsString());
                o.addProperty("login_type", "otp");
                o.addProperty("status", "active");
                o.addProperty("is_guest", "0");
                o.addProperty("keep_alive", "1");
                list.add(o);
            }
            JsonObject o = Api.ok("");
            o.add("data", list);
            return o;
        });
        api.route("POST", "api/auth/logged-devices/log-out", true, (r, me) -> {
            String key = null;
            for (Map.Entry<String, String> e : api.tokens.entrySet())
                if (e.getValue().equals(me.id) && loginId(e.getKey()).equals(r.str("login_id"))) key = e.getKey();
            if (key == null) return Api.fail("This device is not signed in");
            api.tokens.remove(key);
            api.devices.remove(key);
            return Api.ok("Device logged out");
        });
        api.route("POST", "api/register/token", true, (r, me) -> {
            String token = api.newId();
            JsonObject user = new JsonObject(), data = new JsonObject();
            user.addProperty("name", me.fullName);
            data.addProperty("scannerToken", token);
            data.addProperty("scannerResult", me.id + ":" + token);
            data.addProperty("deepLink", "web/login/" + token);
            data.add("user", user);
            JsonObject o = Api.ok("Token created");
            o.add("data", data);
            return o;
        });
        api.route("POST", "api/customer-feedback", true, (r, me) -> {
            if (r.str("message").trim().isEmpty()) return Api.fail("Please enter your feedback");
            feedback.add(new String[]{me.id, r.str("message"), r.str("device_type")});
            return Api.ok("Thank you for your feedback");
        });
        // The question set for this open count (setting "review_questions": count -> question).
        api.route("GET", "api/settings/review/{count}", true, (r, me) -> {
            JsonElement all = api.settings.get("review_questions");
            JsonObject o = Api.ok("");
            if (all != null && all.getAsJsonObject().has(r.params.get("count")))
                o.add("data", all.getAsJsonObject().get(r.params.get("count")));
            return o;
        });
    }

    /** The id a signed-in device is listed under (not its auth key). */
    static String loginId(String key) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 12; i++) id.append(String.format("%02x", hash[i]));
        return id.toString();
    }

    private AccountRoutes() {}
}
