/*
 * Stores a boolean through ExpiringPreference under names that StringDecoder produces at runtime,
 * and passes it a one-hour lifetime.
 */
package unnamed

import android.content.Context
import protection.crypto.StringDecoder

/**
 * Access to an expiring boolean value.
 */
internal class ExpiringBooleanPreference @AnyThread constructor(context: Context) : ExpiringPreference<Boolean>(
    context,
    StringDecoder.decode("PVCIX0"),
    Boolean::class.java,
    StringDecoder.decode("PVCIXp"),
    CACHE_TTL_MS,
) {
    companion object {
        @JvmField
        val PREFERENCES_NAME: String = StringDecoder.decode("PVCIXG")

        @JvmField
        val PREFERENCE_KEY: String = StringDecoder.decode("PVCIXy")
        /**
         * 1 × 60 × 60 × 1000 = 3,600,000 ms.
         */
        const val CACHE_TTL_MS = 1L * 60L * 60L * 1000L // 1 hour
    }
}
