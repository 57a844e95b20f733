/*
 * clear deletes each entry under the cache's api folder but keeps the folder; a missing folder
 * does nothing.
 */
package cache

import android.content.Context
import java.io.File

/** The back-end answers cached on the device (the API clients' cache): dropped at sign-out. */
class CacheController(private val context: Context) {
    fun clear() {
        File(context.cacheDir, "api").listFiles()?.forEach { it.deleteRecursively() }
    }
}
