/* Stand-in for the Wearable DataMapItem (obfuscated name i): the DataMap that a data item carries. */
package com.google.android.gms.wearable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

public class i {
    public final DataMap a;

    private i(DataMap dataMap) {
        this.a = dataMap;
    }

    public static i a(DataItem dataItem) {
        if (dataItem.data == null) {
            return new i(new DataMap());
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(dataItem.data))) {
            return new i((DataMap) in.readObject());
        } catch (IOException | ClassNotFoundException ex) {
            throw new IllegalStateException("Data item is not a serialized data map", ex);
        }
    }
}
