package com.cybemex.junren.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.List;

/**
 * Parses the JSON text of a ReturnModel's object, with the Gson set-up the screens use
 * (Timestamp through TimestampAdapter, other dates as "yyyy-MM-dd HH:mm:ss"). Null, blank or
 * "null" text and text that does not parse give null.
 */
public class JsonUtils {

    private static Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapter(Timestamp.class, new TimestampAdapter())
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
    }

    public static <T> List<T> parseList(String json, Class<T> clazz) {
        Type type = TypeToken.getParameterized(List.class, clazz).getType();
        return parse(json, type);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return parse(json, clazz);
    }

    private static <T> T parse(String json, Type type) {
        if (json == null || json.trim().length() == 0) {
            return null;
        }
        try {
            return createGson().fromJson(json, type);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
