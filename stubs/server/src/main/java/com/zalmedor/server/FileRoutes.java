package com.zalmedor.server;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.UUID;

/**
 * Uploads in the way of the Qiniu upload service the app's uploader talks to: a multipart form POST
 * (fields "token", optional "key", file part "file") to "/" or "/upload", answered with
 * {"key": ..., "hash": ...} outside the envelope. Stored files are served back at GET /files/{key},
 * so the domain the app prefixes keys with is http://127.0.0.1:port/files/.
 */
public class FileRoutes implements Routes {
    @Override
    public void register(Router r, Store store) {
        r.postOpen("/", req -> upload(req, store));
        r.postOpen("upload", req -> upload(req, store));
        r.getOpen("files/{key}", req -> {
            String key = req.str("key");
            Path f = store.uploadDir.resolve(safe(key));
            if (!Files.isRegularFile(f)) {
                return new RawReply(404, "text/plain", ("no file " + key).getBytes(StandardCharsets.UTF_8));
            }
            String type = Files.probeContentType(f);
            return new RawReply(200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f));
        });
    }

    private static Object upload(Req req, Store store) throws Exception {
        if (req.files().isEmpty()) {
            return new RawReply(400, "application/json", "{\"error\":\"no file\"}".getBytes(StandardCharsets.UTF_8));
        }
        Multipart.Part part = req.files().get(0);
        for (Multipart.Part p : req.files()) if ("file".equals(p.name)) part = p;
        String key = req.str("key");
        if (key == null || key.isEmpty()) {
            String ext = "";
            if (part.filename != null && part.filename.lastIndexOf('.') > 0) {
                ext = part.filename.substring(part.filename.lastIndexOf('.'));
            }
            key = UUID.randomUUID().toString().replace("-", "") + ext;
        }
        key = safe(key);
        Files.write(store.uploadDir.resolve(key), part.data);
        String hash = Base64.getUrlEncoder().withoutPadding()
                .encodeToString(MessageDigest.getInstance("SHA-1").digest(part.data));
        System.out.println("[stub-server] stored upload " + key + " (" + part.data.length + " bytes)");
        String json = StubServer.GSON.toJson(J.obj("key", key, "hash", hash));
        return new RawReply(200, "application/json", json.getBytes(StandardCharsets.UTF_8))
                .header("X-Reqid", "stub" + store.next("upload"));
    }

    private static String safe(String key) {
        String k = key.replaceAll("[^A-Za-z0-9._-]", "_");
        return k.startsWith(".") ? "_" + k : k;
    }
}
