/*
 * Stand-in for the Wearable DataItem of the in-process Wearable link: an interface, as the Adobe
 * library calls it, read by the Wear app and the Adobe library as getUri().
 */
package com.google.android.gms.wearable;

import android.net.Uri;

public interface DataItem {
    Uri getUri();

    /** The serialized DataMap that the item carries. */
    byte[] getData();
}
