/* Stand-in for the Wearable DataMapItem: the DataMap that a data item carries. */
package com.google.android.gms.wearable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

public class DataMapItem {
    public final DataMap a;

    private DataMapItem(DataMap dataMap) {
        this.a = dataMap;
    }

    public static DataMapItem a(DataItem dataItem) {
        return new DataMapItem(dataItem.getData() == null ? new DataMap() : read(dataItem.getData()));
    }

    static DataMap read(byte[] bytes) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return (DataMap) in.readObject();
        } catch (IOException | ClassNotFoundException ex) {
            throw new IllegalStateException("Not a serialized data map", ex);
        }
    }
}
