/*
 * The import makes Log here the platform's android.util.Log, not this package's Log object, so
 * every method writes straight to logcat under the tag Dravavo. Several names share a level: log
 * and the two-argument warn both write warnings.
 */
package unnamed

import android.util.Log

object Logger {
    @JvmStatic
    fun e(throwable: Throwable) {
        // The message is the throwable's own, which may be null.
        Log.e("Dravavo", throwable.message, throwable)
    }

    @JvmStatic
    fun e(throwable: Throwable, message: String) {
        Log.e("Dravavo", message, throwable)
    }

    @JvmStatic
    fun info(message: String) {
        Log.i("Dravavo", message)
    }

    @JvmStatic
    fun warn(message: String) {
        Log.w("Dravavo", message)
    }

    @JvmStatic
    fun warn(throwable: Throwable, message: String) {
        Log.w("Dravavo", message, throwable)
    }

    @JvmStatic
    fun debug(message: String, throwable: Throwable) {
        Log.d("Dravavo", message, throwable)
    }

    @JvmStatic
    fun error(throwable: Throwable, message: String, vararg args: Any) {
        // The message is formatted only when args are given. error(t, "fare %d", 3) writes fare 3,
        // while a bare message keeps any % as written.
        Log.e("Dravavo", if (args.isEmpty()) message else message.format(*args), throwable)
    }

    @JvmStatic
    fun log(throwable: Throwable, message: String) {
        Log.w("Dravavo", message, throwable)
    }

    /**
     * This resolves to the vararg error with no args, so the message is not formatted.
     */
    @JvmStatic
    fun logError(throwable: Throwable, message: String) = error(throwable, message)

    @JvmStatic
    fun logDebug(message: String) {
        Log.d("Dravavo", message)
    }

    @JvmStatic
    fun logException(throwable: Throwable) = e(throwable)

    @JvmStatic
    fun error(throwable: Throwable) = e(throwable)

    @JvmStatic
    fun errorWithMessage(throwable: Throwable, message: String) = error(throwable, message)

    /** A debug line: the message, then the value it is about. */
    @JvmStatic
    fun logDebug(message: String, value: String) {
        Log.d("Dravavo", "$message $value")
    }
}
