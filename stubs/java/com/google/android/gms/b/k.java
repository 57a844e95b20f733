/*
 * Stand-in for the Play services internal (obfuscated com.google.android.gms.b.k) that writes
 * a message as bytes: here the Java serialization that the in-process Wearable link reads back
 * (com.google.android.gms.wearable.i).
 */
package com.google.android.gms.b;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class k {
    public static byte[] a(Serializable message) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(message);
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
        return bytes.toByteArray();
    }
}
