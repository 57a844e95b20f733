/*
 * Kotlin extension forms of BundleUtils' static helpers for intents and bundles. A value is
 * written and read back under the same key, and reading needs the class to rebuild the object.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import com.dravavo.common.util.BundleUtils

/** An object handed between screens and kept in saved state as JSON (BundleUtils), under the given key. */
fun Intent.putToIntent(key: String, value: Any?) = BundleUtils.putToIntent(this, key, value)

fun <T> Intent.getFromIntent(key: String, type: Class<T>): T? = BundleUtils.getFromIntent(this, key, type)

fun Bundle.putToBundle(key: String, value: Any?) = BundleUtils.putToBundle(this, key, value)

fun <T> Bundle.getFromBundle(key: String, type: Class<T>): T? = BundleUtils.getFromBundle(this, key, type)
