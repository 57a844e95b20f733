/*
 * Stand-in for the Play services internal (obfuscated com.google.android.gms.b.a) that turns a
 * Wearable DataMap (h) into the form that k writes as bytes.
 */
package com.google.android.gms.b;

import com.google.android.gms.wearable.h;

public class a_2 {
    public final h a;

    private a_2(h dataMap) {
        this.a = dataMap;
    }

    public static a_2 a(h dataMap) {
        return new a_2(dataMap);
    }
}
