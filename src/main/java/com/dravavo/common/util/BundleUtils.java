package com.dravavo.common.util;

import android.os.Bundle;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

/**
 * Keeps JSON models in bundles as JSON strings.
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
}
