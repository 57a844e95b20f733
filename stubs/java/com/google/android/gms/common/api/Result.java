/* Stand-in for Google Play services' Result: the answer of a call to the in-process Wearable link. */
package com.google.android.gms.common.api;

public interface Result {
}
