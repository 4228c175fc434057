// Stand-in for the app's server and its S3 store (which can't be had): the upload credentials handed
// out over the socket on connect, the S3 calls the app makes, path-style at the server's own address
// (PUT object, multipart initiate/part/complete/abort, GET object and presigned GET), the attachment
// download by file id (download/attachment/{id}), a chat's media and link lists, deleting
// attachments and a keyboard GIF fetched from its url (api/gif-upload). Objects are kept in memory
// as uploaded.
package aaochat.server;

import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class MediaRoutes {
    static final String BUCKET = "aaochat-media", FOLDER = "attachments", REGION = "us-east-1";
    /** object path (bucket/folder/key) -> bytes; multipart upload id -> part number -> bytes */
    static final Map<String, byte[]> objects = new LinkedHashMap<>();
    static final Map<String, TreeMap<Integer, byte[]>> uploads = new LinkedHashMap<>();

    static void listen(SocketIOServer io) {
        io.addConnectListener(client -> {
            Map<String, String> creds = new LinkedHashMap<>();
            creds.put("access_key_id", "local-access-key");
            creds.put("secret_access_key", "local-secret-key");
            creds.put("bucket_name", BUCKET);
            creds.put("bucket_folder", FOLDER);
            creds.put("region", REGION);
            // a moment after the connect, as over a real network: the app attaches its handlers after connect()
            java.util.concurrent.CompletableFuture.delayedExecutor(300, java.util.concurrent.TimeUnit.MILLISECONDS)
                    .execute(() -> client.sendEvent("socket_upload_credentials", creds));
        });
    }

    static void register(Api api) {
        api.route("GET", "download/attachment/{file}", false, (r, me) -> {
            byte[] data = byFileId(r.params.get("file"));
            return data == null ? Api.Res.json(404, Api.fail("No such file")) : new Api.Res(200, "application/octet-stream", data);
        });
        // A chat's attachments of one message_type, newest first, older than "timestamp" when given,
        // at most page_size of them, each with its chat as the viewer sees it.
        api.route("POST", "api/channel/media/mobile", true, (r, me) -> {
            JsonArray list = new JsonArray();
            int size = r.str("page_size").isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(r.str("page_size"));
            for (JsonObject m : visible(api, r, me))
                if (list.size() < size && m.has("attachments") && ChatRoutes.str(m, "message_type").equals(r.str("message_type"))) {
                    JsonObject out = m.deepCopy();
                    out.add("channel", api.channelJson(api.channels.get(ChatRoutes.str(m, "channel_id")), me));
                    list.add(out);
                }
            JsonObject o = Api.ok(""), response = new JsonObject();
            response.add("attachment_list", list);
            o.add("response", response);
            return o;
        });
        api.route("POST", "api/channel/messages/with-links", true, (r, me) -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : visible(api, r, me))
                if (ChatRoutes.str(m, "message").matches("(?s).*(https?://|www\\.)\\S+.*")) list.add(m);
            JsonObject o = Api.ok("");
            o.add("data", list);   // as MediaLinksCallback reads it
            return o;
        });
        // Removes the messages carrying the given file ids (the sender's or, for others, from their view).
        api.route("POST", "api/channel/message/delete-attachment", true, (r, me) -> {
            int n = 0;
            for (JsonElement id : ChatRoutes.array(r.json, "file_ids"))
                for (List<JsonObject> list : api.messages.values())
                    for (JsonObject m : list)
                        if (m.has("attachments") && m.get("attachments").toString().contains("\"" + id.getAsString() + "\"")) {
                            if (!m.has("deleted_for")) m.add("deleted_for", new JsonArray());
                            m.getAsJsonArray("deleted_for").add(me.id);
                            n++;
                        }
            return n == 0 ? Api.fail("No such attachment") : Api.ok("Media deleted");
        });
        // A GIF or sticker from the keyboard: its url is fetched and kept as an attachment under file_id.
        api.route("POST", "api/gif-upload", true, (r, me) -> {
            byte[] data;
            String type;
            try {
                java.net.URLConnection c = new java.net.URL(r.str("url")).openConnection();
                c.setConnectTimeout(5000);
                c.setReadTimeout(5000);
                try (java.io.InputStream in = c.getInputStream()) { data = in.readAllBytes(); }
                type = String.valueOf(c.getContentType()).split(";")[0];
            } catch (Exception e) {
                return Api.Res.json(400, Api.fail("Can't fetch " + r.str("url")));
            }
            String name = r.str("display_name");
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : type.startsWith("image/") ? type.substring(6) : "gif";
            String key = r.str("file_id") + "." + ext;
            objects.put(BUCKET + "/" + FOLDER + "/" + key, data);
            JsonObject a = new JsonObject(), o = Api.ok("File uploaded");
            a.addProperty("_id", api.newId());
            a.addProperty("file_id", r.str("file_id"));
            a.addProperty("display_name", name);
            a.addProperty("extension", ext);
            a.addProperty("attachment_type", "1");
            a.addProperty("storage", "s3");
            a.addProperty("storage_path", FOLDER + "/" + key);
            a.addProperty("bucket", BUCKET);
            a.addProperty("region", REGION);
            o.add("response", a);
            return o;
        });
        // S3, path-style: {bucket}/{folder}/{key}.
        api.route("PUT", "{bucket}/{folder}/{key}", false, (r, me) -> {
            byte[] data = payload(r);
            String path = path(r);
            if (path == null) return s3Error(404, "NoSuchBucket");
            // A plain PUT is stored without any signature or Content-MD5 check and without its
            // Content-Type. S3 would reject a request whose signature does not match.
            if (!r.query.containsKey("uploadId")) objects.put(path, data);
            else if (uploads.containsKey(r.query.get("uploadId"))) uploads.get(r.query.get("uploadId")).put(Integer.parseInt(r.query.get("partNumber")), data);
            else return s3Error(404, "NoSuchUpload");
            Api.Res res = new Api.Res(200, "application/xml", new byte[0]);
            res.headers.put("ETag", "\"" + md5(data) + "\"");
            return res;
        });
        api.route("POST", "{bucket}/{folder}/{key}", false, (r, me) -> {
            String path = path(r);
            if (path == null) return s3Error(404, "NoSuchBucket");
            String[] p = path.split("/", 3);
            if (r.query.containsKey("uploads")) {
                String id = api.newId();
                uploads.put(id, new TreeMap<>());
                // S3 answers Bucket with the bucket name alone and Key with the whole key. Here
                // Bucket carries bucket/folder and Key only the last segment.
                return xml("InitiateMultipartUploadResult", "<Bucket>" + p[0] + "/" + p[1] + "</Bucket><Key>" + p[2] + "</Key><UploadId>" + id + "</UploadId>");
            }
            // S3 builds the object from the parts listed in the request body and checks their
            // ETags and a 5 MB minimum for every part but the last. This stub ignores the body and
            // joins every uploaded part in part-number order.
            TreeMap<Integer, byte[]> parts = uploads.remove(r.query.getOrDefault("uploadId", ""));
            if (parts == null) return s3Error(404, "NoSuchUpload");
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            for (byte[] part : parts.values()) all.write(part);
            objects.put(path, all.toByteArray());
            // S3's multipart ETag is computed from the parts' MD5 digests, not from the MD5 of the
            // whole object as here. Only the "-count" suffix matches.
            return xml("CompleteMultipartUploadResult", "<Bucket>" + p[0] + "/" + p[1] + "</Bucket><Key>" + p[2] + "</Key><ETag>\"" + md5(all.toByteArray()) + "-" + parts.size() + "\"</ETag>");
        });
        api.route("DELETE", "{bucket}/{folder}/{key}", false, (r, me) -> {
            // Without an uploadId this still answers 204 and keeps the object, whereas S3's
            // DeleteObject removes it. An unknown uploadId also gets 204 here, where S3's abort
            // answers NoSuchUpload.
            uploads.remove(r.query.getOrDefault("uploadId", ""));
            return new Api.Res(204, "application/xml", new byte[0]);
        });
        api.route("GET", "{bucket}/{folder}/{key}", false, (r, me) -> {
            String path = path(r);
            byte[] data = path == null ? null : objects.get(path);
            if (data == null) return s3Error(404, "NoSuchKey");
            // Every object comes back as application/octet-stream, and presigned query parameters
            // are never checked. S3 returns the Content-Type stored at upload and rejects an
            // expired or bad signature.
            Api.Res res = new Api.Res(200, "application/octet-stream", data);
            res.headers.put("ETag", "\"" + md5(data) + "\"");
            return res;
        });
    }

    static List<JsonObject> visible(Api api, Api.Req r, Api.User me) {
        // one chat, or all of the caller's chats when no channel_id is sent (picking existing media)
        List<JsonObject> out = new ArrayList<>(), all = new ArrayList<>();
        for (JsonObject c : api.channels.values())
            if (Api.isMember(c, me) && (r.str("channel_id").isEmpty() || r.str("channel_id").equals(c.get("_id").getAsString())))
                all.addAll(api.messages.getOrDefault(c.get("_id").getAsString(), List.of()));
        all.sort((a, b) -> ChatRoutes.str(a, "timestamp").compareTo(ChatRoutes.str(b, "timestamp")));
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject m = all.get(i);
            if (ChatRoutes.has(m, "deleted_for", me.id) || m.has("trashed") && m.get("trashed").getAsBoolean()) continue;
            if (!r.str("timestamp").isEmpty() && ChatRoutes.str(m, "timestamp").compareTo(r.str("timestamp")) >= 0) continue;
            out.add(m);
        }
        return out;
    }

    static String path(Api.Req r) {
        if (!BUCKET.equals(r.params.get("bucket"))) return null;
        return BUCKET + "/" + r.params.get("folder") + "/" + r.params.get("key");
    }

    /** The uploaded bytes; a SigV4 streaming body (aws-chunked) is "size;chunk-signature=..\r\n data \r\n" until size 0. */
    static byte[] payload(Api.Req r) {
        if (!r.headers.getOrDefault("x-amz-content-sha256", "").startsWith("STREAMING-")) return r.body;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int at = 0;
        while (at < r.body.length) {
            int eol = at;
            while (r.body[eol] != '\r') eol++;
            // The chunk-signature after the semicolon is dropped unverified, unlike S3, which
            // checks each chunk's signature.
            int size = Integer.parseInt(new String(r.body, at, eol - at, StandardCharsets.US_ASCII).split(";")[0], 16);
            if (size == 0) break;
            out.write(r.body, eol + 2, size);
            at = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }

    static byte[] byFileId(String fileId) {
        for (Map.Entry<String, byte[]> e : objects.entrySet()) {
            String name = e.getKey().substring(e.getKey().lastIndexOf('/') + 1);
            if (name.equals(fileId) || name.startsWith(fileId + ".")) return e.getValue();
        }
        return null;
    }

    static String md5(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    static Api.Res xml(String root, String body) {
        return new Api.Res(200, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><" + root
                + " xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\">" + body + "</" + root + ">").getBytes(StandardCharsets.UTF_8));
    }

    static Api.Res s3Error(int status, String code) {
        return new Api.Res(status, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code
                + "</Code><Message>" + code + "</Message></Error>").getBytes(StandardCharsets.UTF_8));
    }
}
