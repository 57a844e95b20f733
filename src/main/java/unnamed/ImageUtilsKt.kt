package unnamed

import android.graphics.Bitmap
import android.media.Image

public fun imageToBitmap(image: Image): Bitmap = image.imageToBitmapArgb()
public fun Image.imageToBitmapArgb(): Bitmap {
    // Copy the pixels of the first plane into an int array
    val planes = planes
    val yPlane = planes[0]
    val pixelBuffer = yPlane.buffer
    val argbPixels = IntArray(width * height)
    // Reads from the buffer's current position in its byte order, and throws if fewer than width *
    // height ints remain.
    pixelBuffer.asIntBuffer().get(argbPixels)

    // Reorder the color components for ARGB
    for (i in 0 until width * height) {
        val abgr = argbPixels[i]
        // Bytes are taken lowest first, for example 0x80302010 gives r 0x10, g 0x20, b 0x30, x
        // 0x80; masking with 0xFF hides the sign bits of shr.
        val r = (abgr and 0xFF)
        val g = ((abgr shr 8) and 0xFF)
        val b = (abgr shr 16) and 0xFF
        val x = (abgr shr 24) and 0xFF
        argbPixels[i] = ColorConverter.toArgb(ColorConverter.color(r, g, b, x))
    }

    return Bitmap.createBitmap(argbPixels, width, height, Bitmap.Config.ARGB_8888)
}
