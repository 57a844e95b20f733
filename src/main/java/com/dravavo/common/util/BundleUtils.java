package com.dravavo.common.util;

import android.os.Bundle;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * Keeps JSON models in bundles as JSON strings, and turns the models that the phone and Wear apps
 * exchange into JSON and back.
 */
public final class BundleUtils {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private BundleUtils() {
    }

    /**
     * A null value is stored as null, so reading it back gives null.
     */
    public static void putSerializable(Bundle bundle, String key, JsonObject value) {
        try {
            bundle.putString(key, value == null ? null : MAPPER.writeValueAsString(value));
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot write " + key, e);
        }
    }

    public static <T extends JsonObject> T getSerializable(Bundle bundle, String key, Class<T> type) {
        String json = bundle.getString(key);
        if (json == null) {
            return null;
        }
        try {
            return MAPPER.readValue(json, type);
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read " + key, e);
        }
    }

    public static void put(Bundle bundle, String key, java.io.Serializable value) {
        bundle.putSerializable(key, value);
    }

    /** The value kept under the key; null when there is none or it is of another type. */
    public static <T> T get(Bundle bundle, String key, Class<T> type) {
        Object value = bundle.getSerializable(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public static byte[] toJson(Object value) throws IOException {
        return MAPPER.writeValueAsBytes(value);
    }

    public static String throwableToJson(Throwable throwable) throws IOException {
        return MAPPER.writeValueAsString(throwable);
    }

    public static <T> T fromJson(String json, Class<T> type) throws IOException {
        return MAPPER.readValue(json, type);
    }
}
