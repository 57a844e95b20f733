/*
 * Wraps a bitmap in a Canvas only when it is mutable and not recycled; otherwise, or when
 * construction throws, it logs an error and returns null. The messages are passed as function
 * objects, so each string is decoded only if the logger invokes it.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import crypto.strings.StringDecoder

class CanvasFactory(
    private val logger: Logger
) {
    internal companion object {
        @JvmField
        val TAG_CANVAS = StringDecoder.decode("PVCACA")
        @JvmField
        val TAG_BITMAP = StringDecoder.decode("PVCACO")
    }

    fun createCanvas(bitmap: Bitmap): Canvas? = if (!bitmap.isRecycled && bitmap.isMutable) {
        try {
            Canvas(bitmap)
        } catch (e: IllegalStateException) {
            // IllegalStateException is a subclass of RuntimeException, so it must be caught first
            // to get its own message.
            logger.log(Logger.Level.ERROR, Logger.Domain.UI, CanvasStateErrorMessage, e)
            null
        } catch (e: RuntimeException) {
            logger.log(Logger.Level.ERROR, Logger.Domain.UI, CanvasRuntimeErrorMessage, e)
            null
        }
    } else {
        logger.log(Logger.Level.ERROR, Logger.Domain.UI, BitmapUnusableMessage)
        null
    }

    private object BitmapUnusableMessage : () -> String {
        override fun invoke(): String = StringDecoder.decode("PVC9u9")
    }

    private object CanvasStateErrorMessage : () -> String {
        override fun invoke(): String = StringDecoder.decode("PVCdp4")
    }

    private object CanvasRuntimeErrorMessage : () -> String {
        override fun invoke(): String = StringDecoder.decode("PVCIwx")
    }
}
