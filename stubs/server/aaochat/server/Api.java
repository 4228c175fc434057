// Stand-in for the app's server (which can't be had): the REST endpoints of
// retrofit/ApiInterface.kt and the state they keep, all in memory. Answers are built from what the
// app sent before (users, contacts, channels, messages). Endpoints are registered in the
// constructor, one line each: method, path (with {name} parts), whether the auth key is needed.
package aaochat.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Api {
    /** The setting (system property) holding the key the app's CryptLib encrypts the OTP request with. */
    static final String KEY_SETTING = "aaochat.otp.key";
    static final String DEFAULT_KEY = "otp-shared-key-dev";

    /** A handler answers a JsonObject (sent with 200) or a Res. */
    interface Handler { Object handle(Req r, User me) throws Exception; }

    static final class Upload {
        final String fileName; final String type; final byte[] data;
        Upload(String fileName, String type, byte[] data) { this.fileName = fileName; this.type = type; this.data = data; }
    }

    /** One request: path without the leading "/", query, lower-case headers, and the body as JSON or form. */
    static final class Req {
        String method, path;
        final Map<String, String> query = new LinkedHashMap<>(), headers = new LinkedHashMap<>(),
                params = new LinkedHashMap<>(), form = new LinkedHashMap<>();
        final Map<String, Upload> files = new LinkedHashMap<>();
        JsonObject json = new JsonObject();
        byte[] body = new byte[0];                                    // the raw body (S3 object uploads)

        /** A body, form or query value as text ("" when absent). */
        String str(String name) {
            JsonElement e = json.get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            if (form.containsKey(name)) return form.get(name);
            return query.getOrDefault(name, "");
        }

        Upload file() { return files.isEmpty() ? null : files.values().iterator().next(); }
    }

    static final class Res {
        final int status; final String type; final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();    // extra response headers (S3 ETag)
        Res(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
        static Res json(int status, JsonObject o) {
            return new Res(status, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    static final class User {
        String id, countryCode, phone, fullName, email = "", password, createdAt, updatedAt;
        Upload picture;
        final Set<String> contacts = new LinkedHashSet<>(), pinned = new LinkedHashSet<>();
        final Map<String, Long> pinChanged = new LinkedHashMap<>();   // channel id -> when the user last pinned or unpinned it (ms)
        final JsonObject privacy = new JsonObject();
    }

    static final class Otp { String id, countryCode, phone, code; }

    private static final class Route {
        final String method; final Pattern pattern; final List<String> names = new ArrayList<>(); final boolean auth; final Handler handler;
        Route(String method, String path, boolean auth, Handler handler) {
            this.method = method; this.auth = auth; this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            this.pattern = Pattern.compile(regex.append(Pattern.quote(path.substring(last))).toString());
        }
    }

    private final AaoServer server;
    private final List<Route> routes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long idCounter;

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Otp> otps = new LinkedHashMap<>();
    final Map<String, String> tokens = new LinkedHashMap<>();          // auth key -> user id
    final Map<String, JsonObject> devices = new LinkedHashMap<>();     // auth key -> device_info sent at login
    final Map<String, JsonObject> channels = new LinkedHashMap<>();    // "users" holds member ids
    final Map<String, List<JsonObject>> messages = new LinkedHashMap<>(); // channel id -> messages
    final JsonObject settings = new JsonObject();
    final List<String> searches = new ArrayList<>();                  // api/channel/recent/search texts, in order
    final Map<String, JsonObject> meetings = new LinkedHashMap<>();    // meeting id -> call or meeting (CallRoutes)
    final List<JsonObject> schedules = new ArrayList<>();               // scheduled messages (ToolRoutes)
    final Map<String, JsonObject> locations = new LinkedHashMap<>();   // user id -> last live position (LocationRoutes)
    final String[] sliderColours = {"1E88E5", "43A047", "FB8C00"};

    Api(AaoServer server) {
        this.server = server;
        settings.addProperty("android_version", System.getProperty("aaochat.android.version", ""));
        JsonObject config = new JsonObject();
        config.addProperty("applicationTitle", "Chat");
        config.addProperty("applicationHeader", "Chat");
        for (String flag : new String[]{"showTeams", "showAddContacts", "showSignUp", "showVideoMeeting", "showClearConversation",
                "showSelfDestruct", "showGIF", "showAutoClear", "showBroadcastGroup", "showOneToOneGroup", "showDuplicateGroup", "showJitsiMeeting"})
            config.addProperty(flag, true);
        config.addProperty("secureMode", false);
        config.addProperty("frontEndLoginType", "otp");
        config.addProperty("applicationLogoURL", "");
        config.addProperty("oneToOneFeatureName", "One to one group");
        config.addProperty("shareAppMessage", "Let's chat on this app: " + server.baseUrl());
        config.addProperty("jitsiMeetingMaxUsers", 10);
        settings.add("FRONTEND_CHAT_CONFIGURATION", config);

        route("GET", "api/sliders", false, this::sliders);
        route("GET", "uploads/sliders/{file}", false, this::sliderImage);
        route("GET", "api/user-image/{file}", false, this::userImage);
        route("POST", "api/auth/send-otp", false, this::sendOtp);
        route("POST", "api/register/verify-otp", false, this::verifyOtp);
        route("POST", "api/register", false, this::verifyOtp);
        route("POST", "api/login", false, this::login);
        route("POST", "api/logout", false, this::logout);
        route("POST", "api/user-image-upload", false, this::uploadUserImage);
        route("POST", "api/settings", true, this::settings);
        route("POST", "api/user/info/{userid}", true, this::userInfo);
        route("POST", "api/user/add-contact", true, this::addContact);
        route("POST", "api/user/all-contact", true, this::allContacts);
        route("POST", "api/channel/groups", true, this::groups);
        route("POST", "api/channel/recent/new-mobile", true, this::recent);
        AccountRoutes.register(this);
        ChatRoutes.register(this);
        MainRoutes.register(this);
        CallRoutes.register(this);
        InfoRoutes.register(this);
        ToolRoutes.register(this);
        LocationRoutes.register(this);
        ContactRoutes.register(this);
        MediaRoutes.register(this);   // last: its S3 object paths match any path of three parts
    }

    AaoServer server() { return server; }

    void route(String method, String path, boolean auth, Handler handler) { routes.add(new Route(method, path, auth, handler)); }

    synchronized Res handle(Req r) {
        try {
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(r.path);
                if (!route.method.equals(r.method) || !m.matches()) continue;
                for (int i = 0; i < route.names.size(); i++) r.params.put(route.names.get(i), m.group(i + 1));
                User me = userByKey(r.headers.getOrDefault("authorization", ""));
                if (route.auth && me == null) return Res.json(401, fail("Unauthenticated"));
                Object out = route.handler.handle(r, me);
                return out instanceof Res ? (Res) out : Res.json(200, (JsonObject) out);
            }
            return Res.json(404, fail("No such endpoint: " + r.method + " " + r.path));
        } catch (Exception e) {
            e.printStackTrace();
            return Res.json(500, fail(String.valueOf(e.getMessage())));
        }
    }

    // ---- helpers ----

    static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("message", message);
        return o;
    }

    static JsonObject fail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "error");
        o.addProperty("message", message);
        return o;
    }

    String newId() { return String.format("%08x%016x", Instant.now().getEpochSecond(), ++idCounter); }

    /** Dates as the app parses them (Constant.DATE_YYYY_MM_DD_T_H_MM_SS_Z): UTC, exactly three digits of milliseconds. */
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    static String now() { return ISO.format(Instant.now()); }

    User userByKey(String key) {
        String id = tokens.get(key.startsWith("Bearer ") ? key.substring(7) : key);
        return id == null ? null : users.get(id);
    }

    User userByPhone(String countryCode, String phone) {
        for (User u : users.values()) if (u.phone.equals(phone) && u.countryCode.equals(countryCode)) return u;
        return null;
    }

    User addUser(String countryCode, String phone, String fullName) {
        User u = new User();
        u.id = newId(); u.countryCode = countryCode; u.phone = phone; u.fullName = fullName;
        u.createdAt = u.updatedAt = now();
        users.put(u.id, u);
        return u;
    }

    /** A user as UserRecentModel reads it; is_contact says whether they are in viewer's contacts. */
    JsonObject userJson(User u, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.id);
        o.addProperty("user_name", u.phone);
        o.addProperty("full_name", u.fullName);
        o.addProperty("designation", "");
        o.addProperty("site_name", "");
        o.addProperty("is_contact", viewer != null && viewer.contacts.contains(u.id) ? 1 : 0);
        o.addProperty("is_pinned", viewer != null && viewer.pinned.contains(u.id));
        o.addProperty("is_admin", false);
        o.addProperty("country_code", u.countryCode);
        return o;
    }

    JsonArray contactsOf(User me) {
        JsonArray list = new JsonArray();
        for (String id : me.contacts) if (users.containsKey(id)) list.add(userJson(users.get(id), me));
        return list;
    }

    /** A stored channel as the Channel model reads it: member ids expanded to users. */
    JsonObject channelJson(JsonObject channel, User viewer) {
        JsonObject o = channel.deepCopy();
        JsonArray members = new JsonArray();
        for (JsonElement id : channel.getAsJsonArray("users"))
            if (users.containsKey(id.getAsString())) members.add(userJson(users.get(id.getAsString()), viewer));
        o.add("users", members);
        return o;
    }

    static boolean isMember(JsonObject channel, User u) {
        for (JsonElement id : channel.getAsJsonArray("users")) if (id.getAsString().equals(u.id)) return true;
        return false;
    }

    static byte[] png(String hex) throws Exception {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) image.setRGB(x, y, Integer.parseInt(hex, 16));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Reverses the app's CryptLib: Base64 of IV (16 bytes) + AES-256-CBC cipher text, key = SHA-256 of the shared key. */
    static String decrypt(String payload) throws Exception {
        byte[] all = Base64.getDecoder().decode(payload.trim());
        byte[] key = MessageDigest.getInstance("SHA-256").digest(System.getProperty(KEY_SETTING, DEFAULT_KEY).getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(Arrays.copyOf(all, 16)));
        return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
    }

    // ---- onboarding ----

    Object sliders(Req r, User me) {
        JsonArray data = new JsonArray();
        for (int i = 0; i < sliderColours.length; i++) {
            JsonObject slide = new JsonObject();
            slide.addProperty("_id", String.valueOf(i + 1));
            slide.addProperty("file", "uploads/sliders/slide-" + (i + 1) + ".png");
            data.add(slide);
        }
        JsonObject o = ok("");
        o.add("data", data);
        return o;
    }

    Object sliderImage(Req r, User me) throws Exception {
        Matcher m = Pattern.compile("slide-(\\d+)\\.png").matcher(r.params.get("file"));
        if (!m.matches() || Integer.parseInt(m.group(1)) < 1 || Integer.parseInt(m.group(1)) > sliderColours.length)
            return Res.json(404, fail("No such slide"));
        return new Res(200, "image/png", png(sliderColours[Integer.parseInt(m.group(1)) - 1]));
    }

    Object userImage(Req r, User me) {
        User u = users.get(r.params.get("file").replaceFirst("\\.\\w+$", ""));
        if (u == null || u.picture == null) return Res.json(404, fail("No picture"));
        return new Res(200, u.picture.type, u.picture.data);
    }

    Object sendOtp(Req r, User me) {
        JsonObject p;
        try {
            p = JsonParser.parseString(decrypt(r.str("payload"))).getAsJsonObject();
        } catch (Exception e) {
            return fail("The request could not be read");
        }
        String countryCode = p.has("country_code") ? p.get("country_code").getAsString().trim() : "";
        String phone = p.has("phone_no") ? p.get("phone_no").getAsString().replaceAll("[\\s()-]", "") : "";
        if (!countryCode.startsWith("+")) countryCode = "+" + countryCode;
        if (phone.startsWith(countryCode)) phone = phone.substring(countryCode.length());
        if (!countryCode.matches("\\+\\d{1,4}") || !phone.matches("\\d{6,14}")) return fail("Please enter a valid mobile number");
        String email = p.has("email") ? p.get("email").getAsString().trim() : "";
        boolean byEmail = p.has("otp_type") && p.get("otp_type").getAsString().equalsIgnoreCase("EMAIL") && !email.isEmpty();

        Otp otp = newOtp(countryCode, phone);
        // The code only goes to this stub's standard output, so a tester reads it from the
        // console; unlike a real server, which has to deliver the code to the user, nothing is
        // sent by SMS or e-mail, even though the answer says it was sent.
        System.out.println("OTP for " + (byEmail ? email : countryCode + phone) + ": " + otp.code);

        User u = userByPhone(countryCode, phone);
        JsonObject o = ok("OTP sent to " + (byEmail ? email : countryCode + " " + phone));
        o.addProperty("data", otp.id);
        o.addProperty("registeration_required", u == null);
        o.addProperty("has_email", u != null && !u.email.isEmpty());
        if (u != null && !u.email.isEmpty()) o.addProperty("email", u.email);
        return o;
    }

    /** A new code replaces any earlier one for the number. */
    Otp newOtp(String countryCode, String phone) {
        otps.values().removeIf(o -> o.countryCode.equals(countryCode) && o.phone.equals(phone));
        Otp otp = new Otp();
        otp.id = newId(); otp.countryCode = countryCode; otp.phone = phone;
        otp.code = String.format("%06d", random.nextInt(1_000_000));
        otps.put(otp.id, otp);
        return otp;
    }

    Otp checkOtp(Req r) {
        Otp otp = otps.get(r.str("otp_id"));
        return otp != null && otp.code.equals(r.str("otp").trim()) ? otp : null;
    }

    /** The plain check (otp_id, otp) and the registration (also full_name, email, a picture file part). */
    Object verifyOtp(Req r, User me) {
        if (!otps.containsKey(r.str("otp_id"))) return fail("This code has expired, please ask for a new one");
        Otp otp = checkOtp(r);
        if (otp == null) return fail("Invalid OTP");
        User u = userByPhone(otp.countryCode, otp.phone);
        String name = r.str("full_name").trim();
        if (!name.isEmpty()) {
            if (u == null) u = addUser(otp.countryCode, otp.phone, name);
            u.fullName = name;
            if (!r.str("email").trim().isEmpty()) u.email = r.str("email").trim();
            if (r.file() != null) u.picture = r.file();
            u.updatedAt = now();
        }
        JsonObject o = ok(name.isEmpty() ? "OTP is valid" : "Registered successfully");
        o.addProperty("registeration_required", u == null);
        if (u != null) o.add("data", userJson(u, null));
        return o;
    }

    /** OTP login (otp_id, otp, login_type "otp") or team login (username, password). */
    Object login(Req r, User me) {
        User u;
        if (r.str("username").isEmpty()) {
            Otp otp = checkOtp(r);
            if (otp == null) return fail("Invalid OTP");
            u = userByPhone(otp.countryCode, otp.phone);
            if (u == null) return fail("Please register first");
        } else {
            String name = r.str("username").trim();
            u = null;
            for (User candidate : users.values())
                if (candidate.password != null && candidate.password.equals(r.str("password"))
                        && (name.equals(candidate.phone) || name.equals(candidate.countryCode + candidate.phone) || name.equalsIgnoreCase(candidate.email)))
                    u = candidate;
            if (u == null) return fail("Invalid username or password");
        }
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder key = new StringBuilder();
        for (byte b : bytes) key.append(String.format("%02x", b));
        tokens.put(key.toString(), u.id);
        JsonElement device = r.json.get("device_info");
        devices.put(key.toString(), device != null && device.isJsonObject() ? device.getAsJsonObject() : new JsonObject());

        JsonObject data = new JsonObject();
        data.addProperty("_id", u.id);
        data.addProperty("user_id", u.id);
        data.addProperty("is_guest", "0");
        data.addProperty("full_name", u.fullName);
        data.addProperty("user_name", u.phone);
        data.addProperty("auth_key", key.toString());
        data.add("device_info", devices.get(key.toString()));
        data.addProperty("created_at", u.createdAt);
        data.addProperty("updated_at", u.updatedAt);
        data.addProperty("designation", "");
        JsonObject o = ok("Logged in");
        o.add("data", data);
        return o;
    }

    Object logout(Req r, User me) {
        String key = r.str("auth_key").isEmpty() ? r.headers.getOrDefault("authorization", "") : r.str("auth_key");
        tokens.remove(key);
        devices.remove(key);
        return ok("Logged out");
    }

    /** Profile picture: the auth key in the header or in the AuthKey part. */
    Object uploadUserImage(Req r, User me) {
        if (me == null) me = userByKey(r.str("AuthKey"));
        if (me == null) return Res.json(401, fail("Unauthenticated"));
        if (r.file() == null) return fail("No image received");
        me.picture = r.file();
        me.updatedAt = now();
        JsonObject o = ok("Profile picture updated");
        o.add("data", userJson(me, null));
        return o;
    }

    // ---- signed in ----

    /** One setting under its own name (setting_type), or all of them. */
    Object settings(Req r, User me) {
        String type = r.str("setting_type");
        JsonObject o = ok("");
        if (type.isEmpty()) for (Map.Entry<String, JsonElement> e : settings.entrySet()) o.add(e.getKey(), e.getValue());
        else if (settings.has(type)) o.add(type, settings.get(type));
        else return fail("Unknown setting " + type);
        return o;
    }

    Object userInfo(Req r, User me) {
        User u = users.get(r.params.get("userid"));
        if (u == null) return fail("User not found");
        JsonObject data = userJson(u, me);
        data.addProperty("email", u.email);
        for (Map.Entry<String, JsonElement> e : u.privacy.entrySet()) data.add(e.getKey(), e.getValue());
        JsonObject o = ok(""), response = new JsonObject(), privacy = u.privacy.deepCopy();
        o.add("data", data);
        for (String key : new String[]{"last_seen", "read_receipts"}) if (!privacy.has(key)) privacy.addProperty(key, true);
        JsonObject info = data.deepCopy();
        info.add("privacy_settings", privacy);
        response.add("user_info", info);
        o.add("response", response);   // as the profile screen reads it
        return o;
    }

    /** The phone book (contact_list of phone_no/country_code) or one user (related_user_id): known users become contacts. */
    Object addContact(Req r, User me) {
        User related = users.get(r.str("related_user_id"));
        if (related != null && related != me) me.contacts.add(related.id);
        JsonArray list = r.json.has("contact_list") ? r.json.getAsJsonArray("contact_list") : new JsonArray();
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            String digits = c.has("phone_no") && !c.get("phone_no").isJsonNull() ? c.get("phone_no").getAsString().replaceAll("\\D", "") : "";
            String cc = c.has("country_code") && !c.get("country_code").isJsonNull() ? c.get("country_code").getAsString().replaceAll("\\D", "") : "";
            for (User u : users.values()) {
                String full = u.countryCode.replaceAll("\\D", "") + u.phone;
                boolean same = digits.equals(full) || digits.equals("0" + u.phone)
                        || (digits.equals(u.phone) && (cc.isEmpty() || u.countryCode.endsWith(cc)));
                if (same && u != me) me.contacts.add(u.id);
            }
        }
        JsonObject o = ok("Contacts saved");
        JsonObject response = new JsonObject();
        response.add("users", contactsOf(me));
        o.add("response", response);
        return o;
    }

    /** Every other user, is_contact marking the caller's contacts (the app lists 1 as contacts, 0 under "add contact"). */
    Object allContacts(Req r, User me) {
        JsonObject o = ok("");
        JsonObject response = new JsonObject();
        JsonArray all = new JsonArray();
        for (User u : users.values()) if (u != me) all.add(userJson(u, me));
        response.add("users", all);
        o.add("response", response);
        return o;
    }

    /** The user's group (1) and broadcast (2) channels. */
    Object groups(Req r, User me) {
        JsonArray list = new JsonArray();
        for (JsonObject c : channels.values()) {
            int type = c.has("channel_type") ? c.get("channel_type").getAsInt() : 0;
            if ((type == 1 || type == 2) && isMember(c, me)) list.add(channelJson(c, me));
        }
        JsonObject o = ok("");
        o.add("channels", list);
        return o;
    }

    /** Above any timestamp in ms: a pinned row's priority is this plus its last message's time, so the app's priority sort puts it first. */
    static final long PINNED = 10_000_000_000_000L;

    /** Channels of the user with a message (or a pin change) newer than the given timestamp (ms), each with its last message. */
    Object recent(Req r, User me) {
        long since = r.str("timestamp").matches("\\d+") ? Long.parseLong(r.str("timestamp")) : 0;
        JsonArray data = new JsonArray();
        for (JsonObject c : channels.values()) {
            List<JsonObject> list = messages.getOrDefault(c.get("_id").getAsString(), List.of());
            if (!isMember(c, me) || list.isEmpty()) continue;
            JsonObject last = list.get(list.size() - 1);
            String stamp = last.has("timestamp") ? last.get("timestamp").getAsString() : "";
            long time = stamp.matches("\\d+") ? Long.parseLong(stamp) : 0;
            if (stamp.matches("\\d+") && time <= since && me.pinChanged.getOrDefault(c.get("_id").getAsString(), 0L) <= since) continue;
            int unread = 0;
            for (JsonObject m : list) {
                boolean seen = m.has("seen_by") && m.getAsJsonArray("seen_by").toString().contains("\"" + me.id + "\"");
                if (!seen && !me.id.equals(m.has("user_id") ? m.get("user_id").getAsString() : "")) unread++;
            }
            JsonObject row = new JsonObject();
            row.addProperty("_id", c.get("_id").getAsString());
            row.add("message", last);
            row.add("channel", channelJson(c, me));
            row.add("message_id", last.get("_id"));
            row.add("channel_id", c.get("_id"));
            row.addProperty("user_id", me.id);
            boolean pinned = c.has("pinned_by") && c.getAsJsonArray("pinned_by").toString().contains("\"" + me.id + "\"");
            row.addProperty("is_pinned", pinned);
            row.addProperty("priority", pinned ? PINNED + time : time);
            row.add("created_at", c.get("created_at"));
            row.add("updated_at", last.get("created_at"));
            row.addProperty("counter", unread);
            data.add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("status", "success");
        o.add("data", data);
        o.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        return o;
    }
}
