/* Stand-in for the Wearable DataEvent under its real name, which the two apps and the Adobe library read. */
package com.google.android.gms.wearable;

public interface DataEvent {
    /** 1 changed, 2 deleted. */
    int getType();

    DataItem getDataItem();
}
