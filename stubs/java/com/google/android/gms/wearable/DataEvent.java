/* Stand-in for the Wearable DataEvent under its real name, which the Adobe library reads (d is the obfuscated one). */
package com.google.android.gms.wearable;

public interface DataEvent {
    /** 1 changed, 2 deleted. */
    int getType();

    DataItem getDataItem();
}
