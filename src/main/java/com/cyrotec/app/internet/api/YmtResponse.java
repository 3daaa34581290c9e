/*
 * YmtResponse fills an object in place from server JSON. Gson first builds a separate instance of
 * the runtime class from the JSON. Then every instance field declared from that class up to Object
 * is copied from the parsed instance into this, so subclass fields are filled by name with no code
 * of their own.
 */
package com.cyrotec.app.internet.api;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The server's answer: status 0 is success, any other status an error. Subclasses add the fields
 * they read, filled from the JSON by name.
 */
public class YmtResponse implements IAPIResponse {
    public int status;

    public int getStatus() {
        return status;
    }

    @Override
    public void populateUsingJSONObject(JSONObject jsonObject) throws JSONException {
        // Parsing into getClass() rather than YmtResponse lets Gson see the subclass's fields.
        Object parsed = new Gson().fromJson(jsonObject.toString(), getClass());
        for (Class<?> c = getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Static fields are shared and synthetic ones (such as an inner class's outer
                // reference) come from the compiler; neither takes part in the copy.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    // A field missing from the JSON gets whatever Gson left in the parsed
                    // instance, overwriting any value set before.
                    field.set(this, field.get(parsed));
                } catch (IllegalAccessException e) {
                    throw new JSONException(e.toString());
                }
            }
        }
    }

    @Override
    public boolean isStatusError() {
        return status != 0;
    }

    @Override
    public IAPIObject commonResponseData() {
        return null;
    }
}
