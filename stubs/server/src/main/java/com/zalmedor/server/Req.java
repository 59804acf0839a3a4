package com.zalmedor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One parsed request. Parameters are looked up in the path parameters, then the query string, then
 * the body, whichever way the body came: JSON (RxHttp postJson/putJson; also the app's TextParam,
 * which sends JSON text under a form content type), url-encoded form, or multipart form.
 */
public class Req {
    public final String method;
    public final String path;
    public final Store store;
    final Map<String, String> headers = new LinkedHashMap<>();
    final Map<String, String> pathParams = new LinkedHashMap<>();
    final Map<String, String> query = new LinkedHashMap<>();
    /** Body fields (JSON object, form fields, multipart text fields). */
    final JsonObject body = new JsonObject();
    /** The body when it was JSON (object or array), else null. */
    JsonElement bodyJson;
    /** Files of a multipart body. */
    final List<Multipart.Part> files = new ArrayList<>();
    String rawBody = "";

    Req(String method, String path, Store store) {
        this.method = method;
        this.path = path;
        this.store = store;
    }

    // ---- parsing ------------------------------------------------------------------------

    static Map<String, String> parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return into;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
        return into;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    void parseBody(String contentType, byte[] bytes) {
        String ct = contentType == null ? "" : contentType.toLowerCase();
        if (ct.startsWith("multipart/")) {
            for (Multipart.Part p : Multipart.parse(bytes, contentType)) {
                if (p.filename != null) files.add(p);
                else body.addProperty(p.name, new String(p.data, StandardCharsets.UTF_8));
            }
            rawBody = "(multipart, " + files.size() + " file(s))";
            return;
        }
        rawBody = new String(bytes, StandardCharsets.UTF_8);
        String t = rawBody.trim();
        if (t.isEmpty()) return;
        if (t.startsWith("{") || t.startsWith("[")) {
            try {
                bodyJson = JsonParser.parseString(t);
                if (bodyJson.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : bodyJson.getAsJsonObject().entrySet()) {
                        body.add(e.getKey(), e.getValue());
                    }
                }
                return;
            } catch (RuntimeException ignored) {
                // not JSON after all: read as a form below
            }
        }
        Map<String, String> form = parseForm(t, new LinkedHashMap<>());
        for (Map.Entry<String, String> e : form.entrySet()) body.addProperty(e.getKey(), e.getValue());
    }

    // ---- access -------------------------------------------------------------------------

    public String header(String name) {
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        }
        return null;
    }

    /** The parameter as JSON (path, query, then body), or null when absent. */
    public JsonElement json(String name) {
        if (pathParams.containsKey(name)) return new JsonPrimitive(pathParams.get(name));
        if (query.containsKey(name)) return new JsonPrimitive(query.get(name));
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? null : e;
    }

    public boolean has(String name) {
        return json(name) != null;
    }

    /** The parameter as text (objects and arrays as their JSON text), or null. */
    public String str(String name) {
        JsonElement e = json(name);
        if (e == null) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public String str(String name, String def) {
        String s = str(name);
        return s == null ? def : s;
    }

    /** Text that must be present and non-empty, else a failure with the given message. */
    public String need(String name, String message) {
        String s = str(name);
        if (s == null || s.trim().isEmpty()) throw ApiException.fail(message);
        return s.trim();
    }

    public long lng(String name, long def) {
        String s = str(name);
        if (s == null || s.trim().isEmpty()) return def;
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public int integer(String name, int def) {
        return (int) lng(name, def);
    }

    public double dbl(String name, double def) {
        String s = str(name);
        if (s == null || s.trim().isEmpty()) return def;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A parameter sent either as a JSON array, or as text holding a JSON array or a comma list. */
    public List<String> list(String name) {
        List<String> out = new ArrayList<>();
        JsonElement e = json(name);
        if (e == null) return out;
        JsonArray arr = null;
        if (e.isJsonArray()) {
            arr = e.getAsJsonArray();
        } else if (e.isJsonPrimitive()) {
            String s = e.getAsString().trim();
            if (s.startsWith("[")) {
                try {
                    arr = JsonParser.parseString(s).getAsJsonArray();
                } catch (RuntimeException ignored) {
                    // fall through to comma list
                }
            }
            if (arr == null) {
                for (String p : s.split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
                return out;
            }
        }
        if (arr != null) {
            for (JsonElement x : arr) out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
        }
        return out;
    }

    /** All parameters (query and body) as one JSON object; path parameters are not included. */
    public JsonObject params() {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : query.entrySet()) o.addProperty(e.getKey(), e.getValue());
        for (Map.Entry<String, JsonElement> e : body.entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    public List<Multipart.Part> files() {
        return files;
    }

    // ---- login --------------------------------------------------------------------------

    /** The token the request carries: header "token" (or "Authorization", "Bearer " optional). */
    public String token() {
        String t = header("token");
        if (t == null || t.isEmpty()) {
            t = header("Authorization");
            if (t != null && t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7);
        }
        return t == null || t.trim().isEmpty() ? null : t.trim();
    }

    /** The logged-in user's id, or null. */
    public Long userIdOrNull() {
        String t = token();
        return t == null ? null : store.userIdForToken(t);
    }

    /** The logged-in user's id; without a valid token, code 800 (login expired). */
    public long userId() {
        Long id = userIdOrNull();
        if (id == null) throw new ApiException(ApiException.LOGIN_EXPIRED, "登录已过期,请重新登录");
        return id;
    }

    /** The logged-in user's record. */
    public JsonObject user() {
        JsonObject u = store.table("user").get(userId());
        if (u == null) throw new ApiException(ApiException.LOGIN_EXPIRED, "登录已过期,请重新登录");
        return u;
    }

    // ---- paging -------------------------------------------------------------------------

    /** The page asked for, from 1 ("page", or "pages" as some screens send it). */
    public int page() {
        int p = integer("page", integer("pages", 1));
        return Math.max(p, 1);
    }

    /** Rows per page ("rows", or "row" as some screens send it). */
    public int rows(int def) {
        int r = integer("rows", integer("row", def));
        return r <= 0 ? def : r;
    }
}
