/*
 * Puts one front over a string-keyed byte-array cache of resource ids and a pool of reusable
 * bitmaps. Ids are written as UTF-8 bytes and read back as strings. Bitmaps are borrowed from the
 * pool and returned to it. registerCallbacks runs on the main thread and hooks the pool, and the
 * cache when it implements ComponentCallbacks2, into the application's component callbacks, each
 * at most once per instance.
 */
package unnamed

import android.content.ComponentCallbacks2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.annotation.MainThread

class ResourceBitmapCache(
    private val resourcesLRUCache: ResourceCache<String, ByteArray>,
    private val bitmapPool: BitmapPool,
    private val logger: Logger,
) {
    private var trimCallbacksRegistered = false
    private var poolCallbacksRegistered = false

    fun obtainBitmap(width: Int, height: Int, config: Bitmap.Config) = bitmapPool.get(width, height, config)

    fun getDrawableKey(drawable: Drawable): String? {
        // Null when the cache does not implement DrawableKeyProvider.
        return (resourcesLRUCache as? DrawableKeyProvider)?.keyFor(drawable)
    }

    fun getResourceId(key: String): String? = resourcesLRUCache[key]?.let { String(it) }

    fun putResourceId(key: String, resourceId: String) {
        resourcesLRUCache.put(key, resourceId.toByteArray())
    }

    fun returnBitmap(bitmap: Bitmap) = bitmapPool.put(bitmap)

    @MainThread
    fun registerCallbacks(applicationContext: Context) {
        registerTrimCallbacks(applicationContext)
        registerPoolCallbacks(applicationContext)
    }

    @MainThread
    private fun registerTrimCallbacks(applicationContext: Context) {
        // The flag is set only after a real registration, so a cache without ComponentCallbacks2
        // logs a warning on every call.
        if (trimCallbacksRegistered) return
        (resourcesLRUCache as? ComponentCallbacks2)?.let {
            applicationContext.registerComponentCallbacks(it)
            trimCallbacksRegistered = true
        } ?: logger.log(
            Logger.Level.WARN,
            Logger.Target.USER,
            LoggerTagSupplier
        )
    }

    @MainThread
    private fun registerPoolCallbacks(applicationContext: Context) {
        if (poolCallbacksRegistered) return
        applicationContext.registerComponentCallbacks(bitmapPool)
        poolCallbacksRegistered = true
    }
}
