/*
 * Every call ends in Timber: debug and warn at their own levels, and all the error-style names in
 * one of the two error overloads.
 */
package unnamed

import timber.log.Timber

object Log {
    /** The log itself, as the screens that call it the forest (Timber's) name it. */
    @JvmStatic
    val forest: Log get() = this

    @JvmStatic
    fun debug(message: String) {
        Timber.d(message)
    }

    @JvmStatic
    fun error(t: Throwable, message: String) {
        Timber.e(t, message)
    }

    /**
     * e(t) resolves to the one-argument error, so it logs the throwable with no message of its
     * own.
     */
    @JvmStatic
    fun e(t: Throwable) = error(t)

    @JvmStatic
    fun e(t: Throwable, message: String) = error(t, message)

    @JvmStatic
    fun warn(message: String) {
        Timber.w(message)
    }

    @JvmStatic
    fun error(t: Throwable) {
        Timber.e(t)
    }

    @JvmStatic
    fun errorWithMessage(t: Throwable, message: String) = error(t, message)

    @JvmStatic
    fun errorFormatted(t: Throwable, message: String) = error(t, message)
}
