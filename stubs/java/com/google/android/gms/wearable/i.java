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
        return new i(dataItem.getData() == null ? new DataMap() : read(dataItem.getData()));
    }

    static DataMap read(byte[] bytes) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return (DataMap) in.readObject();
        } catch (IOException | ClassNotFoundException ex) {
            throw new IllegalStateException("Not a serialized data map", ex);
        }
    }
}
