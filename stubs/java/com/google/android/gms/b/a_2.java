/*
 * Stand-in for the Play services internal (obfuscated com.google.android.gms.b.a) that turns a
 * Wearable DataMap into the form that k writes as bytes.
 */
package com.google.android.gms.b;

import com.google.android.gms.wearable.DataMap;

public class a_2 {
    public final DataMap a;

    private a_2(DataMap dataMap) {
        this.a = dataMap;
    }

    public static a_2 a(DataMap dataMap) {
        return new a_2(dataMap);
    }
}
