package unnamed

import android.util.Log

object Logger {
    @JvmStatic
    fun e(throwable: Throwable) {
        Log.e("Dravavo", throwable.message, throwable)
    }
}
