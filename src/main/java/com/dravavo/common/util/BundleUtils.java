package com.dravavo.common.util;

import android.content.Intent;
import android.os.Bundle;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.joda.JodaModule;
import com.fasterxml.jackson.module.kotlin.KotlinModule;

import java.io.IOException;

/**
 * Keeps JSON models in bundles as JSON strings, and turns the models that the phone and Wear apps
 * exchange into JSON and back.
 */
public final class BundleUtils {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .registerModule(new JodaModule())
            .registerModule(new KotlinModule.Builder().build())
            // A model's derived lists are written with it, but read back only through its setters.
            .configure(MapperFeature.USE_GETTERS_AS_SETTERS, false)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private BundleUtils() {
    }

    /**
     * The value as JSON bytes, the body of a request.
     */
    public static byte[] serialize(Object value) throws IOException {
        return MAPPER.writeValueAsBytes(value);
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

    /** The object as JSON among the intent's extras; putSerializable for intents. */
    public static void putObject(Intent intent, String key, JsonObject value) {
        Bundle extras = new Bundle();
        putSerializable(extras, key, value);
        intent.putExtras(extras);
    }

    public static <T extends JsonObject> T getObject(Intent intent, String key, Class<T> type) {
        Bundle extras = intent.getExtras();
        return extras == null ? null : getSerializable(extras, key, type);
    }

    public static <T extends JsonObject> T getObject(Bundle bundle, String key, Class<T> type) {
        return bundle == null ? null : getSerializable(bundle, key, type);
    }

    public static void putObject(Bundle bundle, String key, JsonObject value) {
        putSerializable(bundle, key, value);
    }
}
