/*
 * Keeps DestinationImageResponse objects in an ExpiringPrefsStore under string keys, each stored
 * for seven days. A null key makes every call return null or false without touching storage.
 */
package unnamed

import android.content.Context
import android.text.format.DateUtils
import com.dravavo.app.common.images.model.DestinationImageResponse
import com.dravavo.app.common.images.model.isValid
import crypto.strings.StringDecoder

/**
 *  Key: cache key.
 *  Value: destination images data.
 */
class DestinationImageCache(context: Context) :
    ExpiringPrefsStore(context, CACHE_NAME) {

    fun getImageResponse(key: String?): DestinationImageResponse? {
        return key?.let {
            getWithExpiry(key, DestinationImageResponse::class.java)
        }
    }

    /**
     * Checks presence only, so an expired entry still counts.
     */
    fun hasKey(key: String?): Boolean {
        return key?.let {
            preferences.contains(key)
        } ?: false
    }

    /**
     * An entry is usable only if it has not expired and its stored response passes isValid. Any
     * exception during the check yields false.
     */
    fun isValidCached(key: String?): Boolean {
        return key?.let {
            try {
                !isExpired(key) && (getImageResponse(key)?.isValid() ?: false)
            } catch (e: Exception) {
                false
            }
        } ?: false
    }

    fun storeImageUrls(key: String?, imageUrls: DestinationImageResponse): Unit? =
        key?.let {
            Logger.log(StringDecoder.decode("PVCO0l") + key)
            putWithExpiry(key, imageUrls, CACHE_DESTINATIONS_EXPIRATION_TIME_IN_MILLIS, false)
        }

    companion object {
        @JvmField
        val CACHE_KEY: String = StringDecoder.decode("PVCO0b")

        // image urls should be kept for a week.
        private const val CACHE_DESTINATIONS_EXPIRATION_TIME_IN_MILLIS = 7 * DateUtils.DAY_IN_MILLIS
        private val CACHE_NAME = StringDecoder.decode("PVCO0J")
    }
}
