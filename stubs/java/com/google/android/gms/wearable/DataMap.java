/*
 * Stand-in for the Wearable DataMap (obfuscated name h) of the in-process link of n: keyed
 * values, sent between the apps as the bytes of its Java serialization (com.google.android.gms.b.k).
 * The Adobe library looks it up under this name, with DataItem, in its Wear support.
 */
package com.google.android.gms.wearable;

import java.io.Serializable;
import java.util.HashMap;

public class DataMap implements Serializable {
    private final HashMap<String, Object> values = new HashMap<>();

    public void a(String key, String value) {
        values.put(key, value);
    }

    public void a(String key, byte[] value) {
        values.put(key, value);
    }

    public boolean a(String key) {
        return values.containsKey(key);
    }

    public String i(String key) {
        return (String) values.get(key);
    }

    public int f(String key) {
        Object value = values.get(key);
        return value == null ? 0 : (Integer) value;
    }

    public boolean d(String key) {
        Object value = values.get(key);
        return value != null && (Boolean) value;
    }
}
