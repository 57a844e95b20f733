/*
 * Wraps a Bundle that holds one string under one key; a null value is stored as a null string.
 */
package unnamed

import android.os.Bundle

/** A bundle of one string value, for an analytics event's parameters. */
class BundleBuilder(key: String, value: String?) {
    val bundle: Bundle = Bundle().apply { putString(key, value) }
}
