/* Stand-in for the Wearable DataEventBuffer under the obfuscated name (e) that the Wear app uses. */
package com.google.android.gms.wearable;

public class e extends DataEventBuffer {
    e(d... events) {
        super(events);
    }
}
