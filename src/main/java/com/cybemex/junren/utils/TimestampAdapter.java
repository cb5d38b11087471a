package com.cybemex.junren.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/**
 * Gson adapter that writes a Timestamp-like value as formatted text and reads epoch milliseconds
 * back.
 */
public class TimestampAdapter implements JsonDeserializer<Timestamp>, JsonSerializer {

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        // A new formatter on each call, so calls on different threads share no SimpleDateFormat
        // state.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");
        // The adapter is registered for Timestamp, so src is one; its epoch milliseconds are read
        // with getTime() (its toString() is a date text, not a number). Output uses the default
        // time zone, e.g. "1970-01-01 00:00:00 000" in UTC for 0.
        String dateFormatAsString = format.format(new Timestamp(((Timestamp) src).getTime()));
        return new JsonPrimitive(dateFormatAsString);
    }

    @Override
    public Timestamp deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseTimestamp(json, typeOfT, context);
    }

    // The value is read as epoch milliseconds.
    public Timestamp parseTimestamp(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Objects and arrays are rejected. A number or a numeric string, e.g. 1500000000000 or
        // "1500000000000", is accepted.
        if (!(json instanceof JsonPrimitive)) {
            throw new JsonParseException("The date should be a string value");
        }

        try {
            long time = Long.parseLong(json.getAsString());
            Timestamp timestamp = new Timestamp(time);
            return timestamp;
        } catch (Exception e) {
            throw new JsonParseException(e);
        }
    }
}
