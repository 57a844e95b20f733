package unnamed

import timber.log.Timber

object Log {
    @JvmStatic
    fun debug(message: String) {
        Timber.d(message)
    }

    @JvmStatic
    fun error(t: Throwable, message: String) {
        Timber.e(t, message)
    }
}
