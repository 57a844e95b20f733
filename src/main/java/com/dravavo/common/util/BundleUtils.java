/*
 * Sends every conversion through one shared Jackson mapper. Private write and read turn a value
 * into a JSON string and back, and the public put and get pairs store that string in an Intent
 * extra or a Bundle under a key. Values must be written and read with matching pairs, because a
 * value put as JSON is only a string until a get parses it. The helpers wrap Jackson failures in
 * IllegalArgumentException naming the key, while serialize, toJson, deserialize and their aliases
 * pass IOException on.
 */
package com.dravavo.common.util;

import android.content.Intent;
import android.os.Bundle;

import com.dravavo.common.model.JsonObject;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.fasterxml.jackson.datatype.joda.JodaModule;
import com.fasterxml.jackson.module.kotlin.KotlinModule;

import org.joda.time.DateTime;

import java.io.IOException;
import java.util.List;

/**
 * Keeps JSON models in bundles as JSON strings, and turns the models that the phone and Wear apps
 * exchange into JSON and back.
 */
public final class BundleUtils {

    /**
     * Built once and never changed afterwards, so every method and thread shares it. Unknown
     * properties are skipped, so JSON with extra fields still reads. Dates keep the offset they
     * were written with instead of being moved to the mapper's zone.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .registerModule(new JodaModule())
            .registerModule(new com.dravavo.common.util.databind.MoneyModule())
            .registerModule(new KotlinModule.Builder().build())
            // A DateTime is written in ISO 8601 with its offset, which DateTimeDeserializer keeps on reading it back.
            .registerModule(new SimpleModule().addSerializer(DateTime.class, ToStringSerializer.instance))
            // A model's derived lists are written with it, but read back only through its setters.
            .configure(MapperFeature.USE_GETTERS_AS_SETTERS, false)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(DeserializationFeature.ADJUST_DATES_TO_CONTEXT_TIME_ZONE, false);

    private BundleUtils() {
    }

    /** The value as a JSON string (null stays null). */
    private static String write(String key, Object value) {
        try {
            // A null value is stored as a null string, and every get turns that back into null
            // without calling Jackson.
            return value == null ? null : MAPPER.writeValueAsString(value);
        } catch (IOException e) {
            // Unchecked, so callers need no try block, and the key in the message tells which
            // value failed.
            throw new IllegalArgumentException("Cannot write " + key, e);
        }
    }

    /** The value as a JSON string of the given type, so that the models in it keep their kinds. */
    private static String write(String key, Object value, TypeReference<?> type) {
        try {
            // Serializes against the given type rather than the value's runtime class.
            return value == null ? null : MAPPER.writerFor(type).writeValueAsString(value);
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot write " + key, e);
        }
    }

    /** The value read back from a JSON string; null when there is none. */
    private static <T> T read(String key, String json, Class<T> type) {
        // Turns the class into a JavaType so that both overloads share one read path.
        return read(key, json, MAPPER.getTypeFactory().constructType(type));
    }

    private static <T> T read(String key, String json, JavaType type) {
        // A missing key gives null rather than an error.
        if (json == null) {
            return null;
        }
        try {
            return MAPPER.readValue(json, type);
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read " + key, e);
        }
    }

    /** A deep copy of the model, written to JSON and read back as the type (trip events keep their kinds). */
    public static <T> T cloneObject(Object value, Class<T> type) throws IOException {
        // The copy is built afresh from the JSON, so changes to it do not reach the original. A
        // generic target given as a Class, such as List.class, reads its elements back as maps,
        // because the Class carries no element type.
        return MAPPER.readValue(MAPPER.writeValueAsString(value), type);
    }

    /**
     * Puts the value in the intent as a JSON string extra; getExtra reads it back.
     */
    public static void putExtra(Intent intent, String key, Object value) {
        intent.putExtra(key, write(key, value));
    }

    /**
     * The value of a JSON string extra, or null when the intent has none.
     */
    public static <T> T getExtra(Intent intent, String key, Class<T> type) {
        // Reads only a String extra. A value of another type under the key makes getStringExtra
        // return null, so this returns null too.
        String json = intent.getStringExtra(key);
        return read(key, json, type);
    }

    /** The value in the intent as a JSON string extra, of a generic type (a map of models). */
    public static void put(Intent intent, String key, Object value, TypeReference<?> type) {
        intent.putExtra(key, write(key, value, type));
    }

    public static <T> T get(Intent intent, String key, TypeReference<T> type) {
        // The TypeReference keeps the generic arguments, such as a map's value type, that a Class
        // cannot carry.
        return read(key, intent.getStringExtra(key), MAPPER.getTypeFactory().constructType(type));
    }

    public static void put(Bundle bundle, String key, Object value, TypeReference<?> type) {
        bundle.putString(key, write(key, value, type));
    }

    public static <T> T get(Bundle bundle, String key, TypeReference<T> type) {
        return read(key, bundle.getString(key), MAPPER.getTypeFactory().constructType(type));
    }

    /** The same as putExtra, under the name the screens call it. */
    public static void putToIntent(Intent intent, String key, Object value) {
        // Like every alias pair below, this only forwards. A value put with any alias of putExtra
        // reads back with any alias of getExtra, and the same holds for the bundle aliases.
        putExtra(intent, key, value);
    }

    public static <T> T getFromIntent(Intent intent, String key, Class<T> type) {
        return getExtra(intent, key, type);
    }

    /** Puts the value in the bundle as a JSON string; getFromBundle reads it back. */
    public static void putToBundle(Bundle bundle, String key, Object value) {
        bundle.putString(key, write(key, value));
    }

    public static <T> T getFromBundle(Bundle bundle, String key, Class<T> type) {
        Object json = bundle.get(key);
        // A value that is not a String, such as one stored by put(Bundle, key, Serializable),
        // gives null here, unlike get(Bundle, key, Class).
        return json instanceof String ? read(key, (String) json, type) : null;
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
        bundle.putString(key, write(key, value));
    }

    public static <T extends JsonObject> T getSerializable(Bundle bundle, String key, Class<T> type) {
        String json = bundle.getString(key);
        return read(key, json, type);
    }

    /**
     * Chosen at compile time when the value's declared type is Serializable. Such a value is kept
     * as it is, not as JSON, and get(Bundle, key, Class) returns it by a type check.
     */
    public static void put(Bundle bundle, String key, java.io.Serializable value) {
        bundle.putSerializable(key, value);
    }

    /**
     * The value kept under the key (a model put as JSON is read back); null when there is none or
     * it is of another type.
     */
    public static <T> T get(Bundle bundle, String key, Class<T> type) {
        Object value = bundle.get(key);
        // Any stored string is parsed as JSON unless the caller asks for a String. For example,
        // the text {"label":"A"} asked for as DirectionsAction is parsed, while the same text
        // asked for as String comes back untouched.
        if (value instanceof String && type != String.class) {
            return read(key, (String) value, type);
        }
        // isInstance is false for null, so a missing key, or a value of another type, gives null.
        return type.isInstance(value) ? type.cast(value) : null;
    }

    /** A model kept as JSON; get reads it back. */
    public static void put(Bundle bundle, String key, Object value) {
        putToBundle(bundle, key, value);
    }

    /** A list of JSON models, kept as a JSON array; a null list reads back as null. */
    public static void put(Bundle bundle, String key, List<? extends JsonObject> value) {
        // Chosen over the Object overload when the declared type is a list of models. Read the
        // array back with get(bundle, key, typeOf(elementClass)).
        bundle.putString(key, write(key, value));
    }

    /** The type of a list of the given models, for reading one back with get. */
    public static JavaType typeOf(Class<?> elementType) {
        // For example, typeOf(DirectionsAction.class) is a List of DirectionsAction, so the
        // elements come back as models rather than maps.
        return MAPPER.getTypeFactory().constructCollectionType(List.class, elementType);
    }

    public static <T> T get(Bundle bundle, String key, JavaType type) {
        String json = bundle.getString(key);
        return read(key, json, type);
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
        // A fresh bundle is filled and then merged with putExtras, which adds to the intent's
        // extras and replaces only an entry under the same key.
        Bundle extras = new Bundle();
        putSerializable(extras, key, value);
        intent.putExtras(extras);
    }

    public static <T extends JsonObject> T getObject(Intent intent, String key, Class<T> type) {
        Bundle extras = intent.getExtras();
        // An intent with no extras at all gives null.
        return extras == null ? null : getSerializable(extras, key, type);
    }

    public static <T extends JsonObject> T getObject(Bundle bundle, String key, Class<T> type) {
        return bundle == null ? null : getSerializable(bundle, key, type);
    }

    public static void putObject(Bundle bundle, String key, JsonObject value) {
        putSerializable(bundle, key, value);
    }

    public static String serializeToString(Object value) throws IOException {
        return MAPPER.writeValueAsString(value);
    }

    /** Null or empty JSON gives null. */
    public static <T> T deserialize(String json, Class<T> type) throws IOException {
        // Empty text gives null, just as null text does, so Jackson never sees an input with no
        // content.
        return json == null || json.isEmpty() ? null : MAPPER.readValue(json, type);
    }

    /** The same for JSON as bytes (a watch message's payload). */
    public static <T> T deserialize(byte[] json, Class<T> type) throws IOException {
        return json == null || json.length == 0 ? null : MAPPER.readValue(json, type);
    }

    /** The same as serialize and serializeToString, under the names the flight requests call. */
    public static byte[] toJsonBytes(Object value) throws IOException {
        return serialize(value);
    }

    public static String toJsonString(Object value) throws IOException {
        return serializeToString(value);
    }

    /** The same as putExtra and getExtra, under the names the flight screens call. */
    public static void putIntentExtra(Intent intent, String key, Object value) {
        putExtra(intent, key, value);
    }

    public static <T> T getIntentExtra(Intent intent, String key, Class<T> type) {
        return getExtra(intent, key, type);
    }

    public static void put(Intent intent, String key, Object value) {
        putExtra(intent, key, value);
    }

    public static <T> T get(Intent intent, String key, Class<T> type) {
        return getExtra(intent, key, type);
    }

    /** The same as putToBundle and getFromBundle, under the names the flight screens call. */
    public static void putBundleValue(Bundle bundle, String key, Object value) {
        putToBundle(bundle, key, value);
    }

    public static <T> T getBundleValue(Bundle bundle, String key, Class<T> type) {
        return getFromBundle(bundle, key, type);
    }

    /** The same as putExtra and getExtra, and for bundles putToBundle and getFromBundle, under the names the flight pricing screens call. */
    public static void putValue(Intent intent, String key, Object value) {
        putExtra(intent, key, value);
    }

    public static <T> T getValue(Intent intent, String key, Class<T> type) {
        return getExtra(intent, key, type);
    }

    public static void putValue(Bundle bundle, String key, Object value) {
        putToBundle(bundle, key, value);
    }

    public static <T> T getValue(Bundle bundle, String key, Class<T> type) {
        return getFromBundle(bundle, key, type);
    }
}
