/* Stand-in for the Wearable DataEvent (obfuscated name d) of the in-process Wearable link. */
package com.google.android.gms.wearable;

public class d implements DataEvent {
    private final int type;
    private final DataItem item;

    d(int type, DataItem item) {
        this.type = type;
        this.item = item;
    }

    /** The event type: 1 changed, 2 deleted. */
    public int c() {
        return type;
    }

    public DataItem b() {
        return item;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public DataItem getDataItem() {
        return item;
    }
}
