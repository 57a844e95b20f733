/*
 * Defines how cached data is opened as a stream by cache name and key, and how the Android
 * application or activity is reached.
 */
package unnamed

import android.app.Activity
import android.app.Application
import java.io.InputStream

interface AppCacheProvider {

    fun openCacheStream(cacheName: String, key: String): InputStream?

    fun canHandle(uri: String): Boolean

    fun getApplication(): Application?

    fun getActivity(): Activity?

}
