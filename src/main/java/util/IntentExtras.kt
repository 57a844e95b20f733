/*
 * Static shortcuts that forward to BundleUtils, storing and reading models under a key in bundles
 * or intents. Reads take the expected class so the value comes back typed, and their nullable
 * result leaves an absent value to the caller. The get and put names forward to the read and write
 * methods, so both spellings always give the same result.
 */
package util

import android.content.Intent
import android.os.Bundle
import com.dravavo.common.util.BundleUtils

/** Models in bundles and intents, as JSON (BundleUtils). */
object IntentExtras {
    @JvmStatic
    fun <T> readFromBundle(bundle: Bundle, key: String, type: Class<T>): T? = BundleUtils.getFromBundle(bundle, key, type)

    @JvmStatic
    fun <T> readFromIntent(intent: Intent, key: String, type: Class<T>): T? = BundleUtils.getFromIntent(intent, key, type)

    @JvmStatic
    fun writeToBundle(bundle: Bundle, key: String, value: Any?) = BundleUtils.putToBundle(bundle, key, value)

    @JvmStatic
    fun writeToIntent(intent: Intent, key: String, value: Any?) = BundleUtils.putToIntent(intent, key, value)

    /** The same, under the gallery's names. */
    @JvmStatic
    fun <T> getFromBundle(bundle: Bundle, key: String, type: Class<T>): T? = readFromBundle(bundle, key, type)

    @JvmStatic
    fun <T> getFromIntent(intent: Intent, key: String, type: Class<T>): T? = readFromIntent(intent, key, type)

    @JvmStatic
    fun putInBundle(bundle: Bundle, key: String, value: Any?) = writeToBundle(bundle, key, value)
}
