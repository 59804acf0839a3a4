package com.zalmedor.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers: a JSON array string to a list of beans, a list to its JSON text, and the failure
 * object handed to the WeChat callbacks.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    /**
     * Parses a JSON array string, e.g. "[\"a.jpg\",\"b.jpg\"]", into a new ArrayList of cls. A
     * null or empty string gives an empty list.
     */
    public static <T> List<T> JsonStr2List(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(GSON.fromJson(element, cls));
        }
        return list;
    }

    /**
     * The list as JSON text, e.g. the order maps sent as "orderlist".
     */
    public static String listToString(List<?> list) {
        return GSON.toJson(list);
    }

    /**
     * {"code": code, "msg": msg}, the object passed to a login callback's fail().
     */
    public static JSONObject getFailJson(String code, String msg) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
            jsonObject.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
