/*
 * Both the Sink and the object's own methods pass straight to Timber; log and instance hold one
 * shared Sink.
 */
package unnamed

import timber.log.Timber

/**
 * The app's log, through Timber.
 */
object Logger2 {
    @JvmField
    val log = Sink()

    /** The same sink, as the Kotlin callers name it. */
    @JvmField
    val instance = log

    class Sink {
        fun error(throwable: Throwable, message: String) = Timber.e(throwable, message)

        /**
         * log writes at error level, the same as error.
         */
        fun log(throwable: Throwable, message: String) = Timber.e(throwable, message)

        fun logFormat(throwable: Throwable, format: String, vararg args: Any?) = Timber.e(throwable, format, *args)
    }

    @JvmStatic
    fun logError(throwable: Throwable, message: String) = Timber.e(throwable, message)

    /**
     * The message and value are joined by a space: logInfo("count", 3) writes count 3.
     */
    @JvmStatic
    fun logInfo(message: String, value: Any?) = Timber.i("%s %s", message, value)

    /**
     * debug and the three-argument error take an array rather than varargs, and spread it into
     * Timber.
     */
    @JvmStatic
    fun debug(format: String, args: Array<Any?>) = Timber.d(format, *args)

    @JvmStatic
    fun info(format: String, vararg args: Any?) = Timber.i(format, *args)

    @JvmStatic
    fun error(throwable: Throwable, format: String, args: Array<Any?>) = Timber.e(throwable, format, *args)

    @JvmStatic
    fun error(throwable: Throwable, message: String) = Timber.e(throwable, message)

    @JvmStatic
    fun warn(message: String) = Timber.w(message)

    @JvmStatic
    fun e(throwable: Throwable, message: String) = Timber.e(throwable, message)

    @JvmStatic
    fun e(throwable: Throwable) = Timber.e(throwable)

    /** A failure worth reporting, not only logging: written as an error with its cause. */
    @JvmStatic
    fun report(throwable: Throwable, message: String) = Timber.e(throwable, message)
}
