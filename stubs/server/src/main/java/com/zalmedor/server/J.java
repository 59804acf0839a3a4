package com.zalmedor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Small helpers for records kept as JSON objects. */
public final class J {
    private J() {
    }

    /** An object from key/value pairs; values: JsonElement, String, Number, Boolean, Character or null. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    public static void put(JsonObject o, String k, Object v) {
        if (v == null) return;
        if (v instanceof JsonElement) o.add(k, (JsonElement) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else o.addProperty(k, v.toString());
    }

    /** True when the field is present and not null. */
    public static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    /** Field as text (objects/arrays as JSON text); null when absent. */
    public static String s(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static String s(JsonObject o, String k, String def) {
        String v = s(o, k);
        return v == null ? def : v;
    }

    public static long l(JsonObject o, String k) {
        return (long) d(o, k);
    }

    public static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    public static double d(JsonObject o, String k) {
        String v = s(o, k);
        if (v == null || v.trim().isEmpty()) return 0;
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** True when the field's text equals the value's text (ids sent as "3" match stored 3). */
    public static boolean eq(JsonObject o, String k, Object v) {
        String a = s(o, k);
        if (a == null || v == null) return false;
        String b = v.toString();
        if (a.equals(b)) return true;
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Case-insensitive substring match in any of the fields; an empty key matches all. */
    public static boolean contains(JsonObject o, String key, String... fields) {
        if (key == null || key.trim().isEmpty()) return true;
        String k = key.trim().toLowerCase();
        for (String f : fields) {
            String v = s(o, f);
            if (v != null && v.toLowerCase().contains(k)) return true;
        }
        return false;
    }

    /** Copies the listed fields that are present in from to to. */
    public static JsonObject copy(JsonObject from, JsonObject to, String... fields) {
        for (String f : fields) {
            JsonElement e = from.get(f);
            if (e != null && !e.isJsonNull()) to.add(f, e.deepCopy());
        }
        return to;
    }

    public static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** Newest first by the id sequence. */
    public static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(Comparator.comparingLong((JsonObject o) -> l(o, "id")).reversed());
        return out;
    }

    /** Sorted by a numeric field, ascending or descending. */
    public static List<JsonObject> byNumber(List<JsonObject> list, String field, boolean desc) {
        List<JsonObject> out = new ArrayList<>(list);
        Comparator<JsonObject> c = Comparator.comparingDouble(o -> d(o, field));
        out.sort(desc ? c.reversed() : c);
        return out;
    }
}
