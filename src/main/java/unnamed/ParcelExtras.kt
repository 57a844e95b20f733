/*
 * Forwards each call unchanged to BundleUtils, grouping get, put and JSON conversion for intent
 * extras under one object; nothing is stored here.
 */
package unnamed

import android.content.Intent
import com.dravavo.common.util.BundleUtils

/** An object handed between screens as the JSON of an extra (com.dravavo.common.util.BundleUtils). */
object ParcelExtras {
    fun <T> getParcelable(intent: Intent, key: String, type: Class<T>): T? = BundleUtils.get(intent, key, type)

    fun putParcelable(intent: Intent, key: String, value: Any) = BundleUtils.put(intent, key, value)

    fun toJson(value: Any): String? = BundleUtils.toJsonString(value)
}
