/*
 * Page scripts' messages reach this package's Log and are written at debug level through Timber.
 */
package unnamed

import android.webkit.JavascriptInterface

/** The scripting interface that the check-out pages are given: they may log to the app. */
object JsBridge {
    class Handler {
        @JavascriptInterface
        fun log(message: String) = Log.debug(message)
    }
}
