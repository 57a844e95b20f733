package unnamed

import timber.log.Timber

/**
 * The app's log, through Timber.
 */
object Logger2 {
    @JvmField
    val log = Sink()

    class Sink {
        fun error(throwable: Throwable, message: String) = Timber.e(throwable, message)
    }
}
