package com.cyrotec.app.util;

import com.cyrotec.app.tools.classmodifier.LocalLog;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** JSON through Gson. Text that does not parse gives null (a list: an empty list), logged. */
public final class JsonHelper {
    /**
     * One shared Gson; Gson instances may be used from several threads.
     */
    private static final Gson GSON = new Gson();

    private JsonHelper() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            // Null or empty text gives null without an exception.
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            LocalLog.log(e, "com/cyrotec/app/util/JsonHelper");
            return null;
        }
    }

    /** A JSON array as a list, read through its array type, e.g. {@code Foo[].class}. */
    public static <T> List<T> parseList(String json, Class<T[]> arrayType) {
        T[] array = fromJson(json, arrayType);
        // Copied into an ArrayList so callers can add and remove.
        return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
    }
}
