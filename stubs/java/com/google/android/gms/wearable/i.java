/* Stand-in for the Wearable DataMapItem (obfuscated name i): the h that a data item carries. */
package com.google.android.gms.wearable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

public class i {
    public final h a;

    private i(h dataMap) {
        this.a = dataMap;
    }

    public static i a(f dataItem) {
        if (dataItem.data == null) {
            return new i(new h());
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(dataItem.data))) {
            return new i((h) in.readObject());
        } catch (IOException | ClassNotFoundException ex) {
            throw new IllegalStateException("Data item is not a serialized data map", ex);
        }
    }
}
