/*
 * Wraps SharedPreferences so that each single-key read or contains check first passes an optional
 * key allowlist. A key that is not on the list throws IllegalStateException, while readAll filters
 * such keys out.
 */
package unnamed

import android.content.SharedPreferences
import crypto.strings.StringDecoder

internal class PreferencesAccessor(
    val prefs: SharedPreferences,
    val keys: Set<String>? // null = allow all keys
) {
    /**
     * Returns the key unchanged, so it can be checked and used in one expression.
     */
    fun requireKnownKey(key: String): String {
        check(keys == null || key in keys) { StringDecoder.decode("PVCM8V") + key }
        return key
    }

    fun hasKey(key: String): Boolean {
        requireKnownKey(key)
        return prefs.contains(key)
    }

    fun readAll(): Map<String, Any?> {
        val allowed = prefs.all.filterKeys { keys == null || it in keys }
        // Set values are copied into new sets, so callers never hold the set instance that
        // SharedPreferences returned.
        return allowed.mapValues { (_, value) ->
            if (value is Set<*>) value.toSet() else value
        }
    }

    fun readBoolean(key: String, defValue: Boolean): Boolean {
        requireKnownKey(key)
        return prefs.getBoolean(key, defValue)
    }

    fun readFloat(key: String, defValue: Float): Float {
        requireKnownKey(key)
        return prefs.getFloat(key, defValue)
    }

    fun readInt(key: String, defValue: Int): Int {
        requireKnownKey(key)
        return prefs.getInt(key, defValue)
    }

    fun readLong(key: String, defValue: Long): Long {
        requireKnownKey(key)
        return prefs.getLong(key, defValue)
    }

    fun readString(key: String, defValue: String? = null): String? {
        requireKnownKey(key)
        return prefs.getString(key, defValue)
    }

    fun readStringSet(key: String, defValues: Set<String>? = null): Set<String>? {
        requireKnownKey(key)
        // A missing key with a null default gives null through the safe call; otherwise the set is
        // copied the same way as in readAll.
        return prefs.getStringSet(key, defValues)?.toSet()
    }
}
