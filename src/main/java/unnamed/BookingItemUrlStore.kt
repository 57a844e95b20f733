/*
 * Keeps one URL per booking item id in a preferences store whose entries go through
 * ExpiringPrefsStore's typed read, write and clear helpers.
 */
package unnamed

import android.content.Context
import crypto.strings.StringDecoder
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException

/**
 * Caches a URL per booking item id.
 */
class BookingItemUrlStore(
    context: Context
) : ExpiringPrefsStore(
    context = context,
    prefsName = StringDecoder.decode("PVC85P")
) {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("PVC85F")
    }

    @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
    fun getCached(bookingItemId: String): String? {
        // Typed read through the base class; it may throw the declared interrupt, execution and
        // timeout exceptions.
        return readValue(bookingItemId, String::class.java)
    }

    fun store(bookingItemId: String, url: String) {
        writeValue(bookingItemId, url)
    }

    fun clear() {
        clearEntries(clearExpiredTimestamps = true)
    }

    fun has(bookingItemId: String): Boolean {
        // Checks the raw preferences key, not readValue.
        return preferences.contains(bookingItemId)
    }

}
