/*
 * Stand-in for the Wearable entry point under its real name, as the phone app calls it: the same
 * in-process link as n (the obfuscated name that the Wear app calls).
 */
package com.google.android.gms.wearable;

public final class Wearable {

    public static final Object API = n.l;

    public static final c_2 DataApi = n.a;

    public static final MessageApi MessageApi = n.c;

    private Wearable() {
    }
}
