/*
 * Stand-in for the Wearable DataMap of the in-process Wearable link: keyed values, sent between
 * the apps as the bytes of its Java serialization (toByteArray).
 * The Adobe library looks it up under this name, with DataItem, in its Wear support.
 */
package com.google.android.gms.wearable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

public class DataMap implements Serializable {
    private final HashMap<String, Object> values = new HashMap<>();

    public void putByteArray(String key, byte[] value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putLong(String key, long value) {
        values.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    /** The map that the bytes of toByteArray() hold. */
    public static DataMap fromByteArray(byte[] bytes) {
        return DataMapItem.read(bytes);
    }

    /**
     * The map as bytes: here the Java serialization that DataMapItem.read and fromByteArray read
     * back.
     */
    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(this);
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
        return bytes.toByteArray();
    }

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public String getString(String key) {
        // Here and in the other getters, a value of another type under the key throws
        // ClassCastException, where the real DataMap logs a warning and returns the default (null,
        // 0 or false).
        return (String) values.get(key);
    }

    public byte[] getByteArray(String key) {
        return (byte[]) values.get(key);
    }

    public int getInt(String key) {
        Object value = values.get(key);
        return value == null ? 0 : (Integer) value;
    }

    public boolean getBoolean(String key) {
        Object value = values.get(key);
        return value != null && (Boolean) value;
    }
}
