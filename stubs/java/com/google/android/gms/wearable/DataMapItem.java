/* Stand-in for the Wearable DataMapItem: the DataMap that a data item carries. */
package com.google.android.gms.wearable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

public class DataMapItem {
    private final DataMap dataMap;

    private DataMapItem(DataMap dataMap) {
        this.dataMap = dataMap;
    }

    public static DataMapItem fromDataItem(DataItem dataItem) {
        return new DataMapItem(dataItem.getData() == null ? new DataMap() : read(dataItem.getData()));
    }

    public DataMap getDataMap() {
        return dataMap;
    }

    static DataMap read(byte[] bytes) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return (DataMap) in.readObject();
        } catch (IOException | ClassNotFoundException ex) {
            throw new IllegalStateException("Not a serialized data map", ex);
        }
    }
}
