/*
 * Extension shortcuts that hand intent extras to BundleUtils for storing and reading.
 * putParcelable and getParcelableCompat are aliases of the Compat pair, and the put functions
 * return the same intent so calls can chain.
 */
package unnamed

import android.content.Intent
import com.dravavo.common.util.BundleUtils

/** The rail screens' models in intents, kept as JSON (BundleUtils) under the given key. */
fun Intent.putParcelableExtraCompat(key: String, value: Any?): Intent = apply { BundleUtils.putToIntent(this, key, value) }

fun <T> Intent.getParcelableExtraCompat(key: String, type: Class<T>): T? = BundleUtils.getFromIntent(this, key, type)

fun Intent.putParcelable(key: String, value: Any?): Intent = putParcelableExtraCompat(key, value)

fun <T> Intent.getParcelableCompat(key: String, type: Class<T>): T? = getParcelableExtraCompat(key, type)
