/*
 * Java-callable wrappers over BundleUtils that pair a put and a get for a Bundle and for an
 * Intent's extras.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import com.dravavo.common.util.BundleUtils

/** Puts a model into a bundle or an intent and takes it out again (as JSON, BundleUtils). */
object ParcelUtils {
    /**
     * JvmStatic lets Java code call ParcelUtils.putParcelable directly, without going through
     * INSTANCE.
     */
    @JvmStatic
    fun putParcelable(bundle: Bundle, key: String, value: Any?) = BundleUtils.putToBundle(bundle, key, value)

    @JvmStatic
    fun <T> getParcelable(bundle: Bundle, key: String, type: Class<T>): T? = BundleUtils.getFromBundle(bundle, key, type)

    @JvmStatic
    fun putParcelableExtra(intent: Intent, key: String, value: Any?) = BundleUtils.putToIntent(intent, key, value)

    @JvmStatic
    fun <T> getParcelableExtra(intent: Intent, key: String, type: Class<T>): T? = BundleUtils.getFromIntent(intent, key, type)
}
