/* Stand-in for the Wearable DataEvent (obfuscated name d) of the in-process link of n. */
package com.google.android.gms.wearable;

public class d {
    private final int type;
    private final f item;

    d(int type, f item) {
        this.type = type;
        this.item = item;
    }

    /** The event type: 1 changed, 2 deleted. */
    public int c() {
        return type;
    }

    public f b() {
        return item;
    }
}
