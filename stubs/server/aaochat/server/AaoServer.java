// Stand-in for the app's server (which can't be had): one netty-socketio server on one port. It
// answers socket.io under /socket.io/ (the app's IO.socket(Constant.baseUrl)) and hands every other
// HTTP request to Api, the REST endpoints. State is kept in memory.
// Tests: AaoServer server = AaoServer.start(0); ... server.baseUrl() ...; server.stop();
// Command line: java aaochat.server.AaoServer [port]   (default 8080). The OTP key is the system
// property aaochat.otp.key (same name and default as the app's CryptLib).
package aaochat.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.buffer.ByteBufUtil;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.handler.codec.http.multipart.Attribute;
import io.netty.handler.codec.http.multipart.DefaultHttpDataFactory;
import io.netty.handler.codec.http.multipart.FileUpload;
import io.netty.handler.codec.http.multipart.HttpPostRequestDecoder;
import io.netty.handler.codec.http.multipart.InterfaceHttpData;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class AaoServer {
    private final int port;
    private final SocketIOServer io;
    private final Api api;
    /** user id (the user_id query of the socket) -> its connected sockets */
    private final Map<String, Set<UUID>> sockets = new ConcurrentHashMap<>();

    public static AaoServer start(int port) {
        if (port == 0) {
            try (ServerSocket probe = new ServerSocket(0)) {
                port = probe.getLocalPort();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return new AaoServer(port);
    }

    public static void main(String[] args) {
        AaoServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Server listening at " + server.baseUrl());
    }

    private AaoServer(int port) {
        this.port = port;
        this.api = new Api(this);
        Configuration config = new Configuration();
        config.setPort(port);
        config.setMaxHttpContentLength(64 * 1024 * 1024);
        // socket.io closes a connection its first data hasn't reached in this time; Rest takes the API's requests
        // before that, so a kept-alive API connection was closed 5 s after it opened, a reply at that moment lost
        config.setFirstDataTimeout(Integer.MAX_VALUE);
        io = new SocketIOServer(config);
        io.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override
            protected void addSocketioHandlers(ChannelPipeline pipeline) {
                super.addSocketioHandlers(pipeline);
                pipeline.addBefore(AUTHORIZE_HANDLER, "rest", new Rest());
            }
        });
        io.addConnectListener(client -> {
            String userId = client.getHandshakeData().getSingleUrlParam("user_id");
            if (userId != null) sockets.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet()).add(client.getSessionId());
        });
        io.addDisconnectListener(client -> sockets.values().forEach(set -> set.remove(client.getSessionId())));
        ChatRoutes.listen(this, io, api);
        CallRoutes.listen(io, api);
        MediaRoutes.listen(io);
        ToolRoutes.listen(this, io, api);
        io.start();
    }

    public int port() { return port; }

    public String baseUrl() { return "http://127.0.0.1:" + port + "/"; }

    public void stop() { io.stop(); }

    /** Sends an event to every socket of a user; false when the user has none. */
    public boolean emit(String userId, String event, JsonElement data) {
        boolean sent = false;
        for (UUID id : sockets.getOrDefault(userId, Set.of())) {
            SocketIOClient client = io.getClient(id);
            if (client == null) continue;
            try {
                client.sendEvent(event, new ObjectMapper().readTree(data.toString()));
                sent = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sent;
    }

    public boolean isOnline(String userId) { return !sockets.getOrDefault(userId, Set.of()).isEmpty(); }

    // ---- for tests: state a test sets up, and what the app would get by SMS ----

    /** Registers a user (password for team login, may be null); returns the user id. */
    public String addUser(String countryCode, String phone, String fullName, String password) {
        synchronized (api) {
            Api.User u = api.addUser(countryCode, phone, fullName);
            u.password = password;
            return u.id;
        }
    }

    /** The code last sent to a number, or null. */
    public String otp(String countryCode, String phone) {
        synchronized (api) {
            for (Api.Otp o : api.otps.values()) if (o.countryCode.equals(countryCode) && o.phone.equals(phone)) return o.code;
            return null;
        }
    }

    /** A new code for a number, as api/auth/send-otp makes it: {otp id, code}. */
    public String[] newOtp(String countryCode, String phone) {
        synchronized (api) {
            Api.Otp o = api.newOtp(countryCode, phone);
            return new String[]{o.id, o.code};
        }
    }

    /** A user as stored: full_name, email, has_picture; null when the number is unknown. */
    public JsonObject user(String countryCode, String phone) {
        synchronized (api) {
            Api.User u = api.userByPhone(countryCode, phone);
            if (u == null) return null;
            JsonObject o = new JsonObject();
            o.addProperty("full_name", u.fullName);
            o.addProperty("email", u.email);
            o.addProperty("has_picture", u.picture != null);
            return o;
        }
    }

    /** Whether an auth key is one the server handed out at login and still holds. */
    public boolean isKey(String key) {
        synchronized (api) {
            return api.tokens.containsKey(key);
        }
    }

    /** For tests: a text from one user to another in their 1:1 chat, as the chat screen sends it; returns the channel id. */
    public String sendText(String fromUserId, String toUserId, String text) {
        synchronized (api) {
            Api.User from = api.users.get(fromUserId);
            JsonObject c = ChatRoutes.personal(api, from, api.users.get(toUserId));
            ChatRoutes.deliver(api, ChatRoutes.newMessage(api, from, c, text, 0), c, from);
            return c.get("_id").getAsString();
        }
    }

    /** For tests: a group the first user makes with the others, told to them all; returns its id. */
    public String addGroup(String name, String... userIds) {
        synchronized (api) {
            com.google.gson.JsonArray users = new com.google.gson.JsonArray();
            for (String id : userIds) users.add(id);
            JsonObject c = MainRoutes.newGroup(api, name, users, false, false);
            for (String id : userIds) emit(id, "socket_group_created", api.channelJson(c, api.users.get(id)));
            return c.get("_id").getAsString();
        }
    }

    /** For tests: the texts the app searched for (api/channel/recent/search), in order. */
    public List<String> searches() {
        synchronized (api) {
            return new java.util.ArrayList<>(api.searches);
        }
    }

    /** For tests: whether a user pinned a channel (pinned_by) or another user. */
    public boolean isPinned(String userId, String channelOrUserId) {
        synchronized (api) {
            JsonObject c = api.channels.get(channelOrUserId);
            if (c != null) return c.has("pinned_by") && c.get("pinned_by").toString().contains("\"" + userId + "\"");
            return api.users.get(userId).pinned.contains(channelOrUserId);
        }
    }

    /** For tests: the channels named so, as stored ({_id, channel_type, users (ids), picture ...}). */
    public List<JsonObject> groups(String name) {
        synchronized (api) {
            List<JsonObject> out = new java.util.ArrayList<>();
            for (JsonObject c : api.channels.values()) if (c.has("channel_name") && c.get("channel_name").getAsString().equals(name)) out.add(c.deepCopy());
            return out;
        }
    }

    /** Sets a server setting (as answered by api/settings), e.g. setting("android_version", "2.0"). */
    public void setting(String name, Object value) {
        synchronized (api) {
            api.settings.add(name, new Gson().toJsonTree(value));
        }
    }

    /** For tests: one value of the chat configuration (FRONTEND_CHAT_CONFIGURATION), e.g. chatConfig("jitsiMeetingMaxUsers", 1). */
    public void chatConfig(String name, Object value) {
        synchronized (api) {
            api.settings.getAsJsonObject("FRONTEND_CHAT_CONFIGURATION").add(name, new Gson().toJsonTree(value));
        }
    }

    /** For tests: a call one user makes to others (meeting_type 1 video, 0 audio), rung at them; returns the meeting id. */
    public String call(String fromUserId, int meetingType, String... toUserIds) {
        synchronized (api) {
            com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
            for (String id : toUserIds) ids.add(id);
            return CallRoutes.call(api, api.users.get(fromUserId), "Incoming call", meetingType, ids).get("meeting_id").getAsString();
        }
    }

    /** For tests: the caller hangs up (api/jisti/end-conference). */
    public void endCall(String userId, String meetingId) {
        synchronized (api) {
            CallRoutes.end(api, api.meetings.get(meetingId), api.users.get(userId));
        }
    }

    /** For tests: the calls and meetings as stored (users, joined_by, cancelled_by, status, logs ...), oldest first. */
    public List<JsonObject> meetings() {
        synchronized (api) {
            List<JsonObject> out = new java.util.ArrayList<>();
            for (JsonObject m : api.meetings.values()) out.add(m.deepCopy());
            return out;
        }
    }

    /** Hands the HTTP requests that are not socket.io to Api. */
    private final class Rest extends SimpleChannelInboundHandler<FullHttpRequest> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, FullHttpRequest request) throws Exception {
            QueryStringDecoder uri = new QueryStringDecoder(request.uri());
            if (uri.path().startsWith("/socket.io")) {
                ctx.fireChannelRead(request.retain());
                return;
            }
            Api.Req req = new Api.Req();
            req.method = request.method().name();
            req.path = uri.path().replaceFirst("^/+", "");
            for (Map.Entry<String, List<String>> e : uri.parameters().entrySet()) req.query.put(e.getKey(), e.getValue().get(0));
            for (Map.Entry<String, String> e : request.headers()) req.headers.put(e.getKey().toLowerCase(), e.getValue());
            String type = req.headers.getOrDefault("content-type", "");
            req.body = ByteBufUtil.getBytes(request.content());
            if (type.contains("multipart/form-data") || type.contains("application/x-www-form-urlencoded")) {
                HttpPostRequestDecoder form = new HttpPostRequestDecoder(new DefaultHttpDataFactory(false), request);
                try {
                    for (InterfaceHttpData part : form.getBodyHttpDatas()) {
                        if (part instanceof FileUpload) {
                            FileUpload f = (FileUpload) part;
                            req.files.put(f.getName(), new Api.Upload(f.getFilename(), f.getContentType(), f.get()));
                        } else if (part instanceof Attribute) {
                            req.form.put(part.getName(), ((Attribute) part).getValue());
                        }
                    }
                } finally {
                    form.destroy();
                }
            } else {
                String body = request.content().toString(StandardCharsets.UTF_8).trim();
                if (body.startsWith("{")) {
                    try {
                        req.json = JsonParser.parseString(body).getAsJsonObject();
                    } catch (Exception e) {
                        req.json = new JsonObject();
                    }
                }
            }
            Api.Res res = api.handle(req);
            FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1,
                    HttpResponseStatus.valueOf(res.status), Unpooled.wrappedBuffer(res.body));
            response.headers().set(HttpHeaderNames.CONTENT_TYPE, res.type);
            res.headers.forEach(response.headers()::set);
            HttpUtil.setContentLength(response, res.body.length);
            boolean keepAlive = HttpUtil.isKeepAlive(request);
            HttpUtil.setKeepAlive(response, keepAlive);
            if (keepAlive) ctx.writeAndFlush(response);
            else ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE);
        }
    }
}
