package com.zalmedor.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Records of one kind, each a JSON object with a numeric "id" from the table's own sequence. */
public class Table {
    public final String name;
    private final Map<Long, JsonObject> rows = new LinkedHashMap<>();
    private long seq;

    Table(String name) {
        this.name = name;
    }

    /** Stores the record under a new id (or its own "id" if it has one) and returns it. */
    public synchronized JsonObject insert(JsonObject o) {
        long id;
        JsonElement given = o.get("id");
        if (given != null && given.isJsonPrimitive() && !given.getAsString().isEmpty() && isNumber(given.getAsString())) {
            id = (long) Double.parseDouble(given.getAsString());
            seq = Math.max(seq, id);
        } else {
            id = ++seq;
        }
        o.addProperty("id", id);
        rows.put(id, o);
        return o;
    }

    private static boolean isNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public synchronized JsonObject get(long id) {
        return rows.get(id);
    }

    /** By an id sent as text; null when it is not a number or not stored. */
    public JsonObject get(String id) {
        if (id == null) return null;
        try {
            return get((long) Double.parseDouble(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public synchronized JsonObject remove(long id) {
        return rows.remove(id);
    }

    public JsonObject remove(String id) {
        JsonObject o = get(id);
        return o == null ? null : remove(o.get("id").getAsLong());
    }

    /** All records, oldest first. */
    public synchronized List<JsonObject> all() {
        return new ArrayList<>(rows.values());
    }

    public List<JsonObject> where(Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all()) if (p.test(o)) out.add(o);
        return out;
    }

    public JsonObject first(Predicate<JsonObject> p) {
        for (JsonObject o : all()) if (p.test(o)) return o;
        return null;
    }

    public synchronized int size() {
        return rows.size();
    }
}
