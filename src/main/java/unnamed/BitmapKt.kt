/*
 * Extension helpers for android.graphics.Bitmap. They draw into a bitmap through a Canvas, check
 * whether integer or float points fall inside it, read and write pixels with index operators, and
 * create or scale bitmaps by passing arguments straight to Bitmap's static factories.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Point
import android.graphics.PointF
import android.os.Build
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi

inline fun Bitmap.applyCanvas(block: Canvas.() -> Unit): Bitmap {
    // The canvas draws onto this bitmap itself, and the same instance is returned so calls can be
    // chained.
    Canvas(this).block()
    return this
}

operator fun Bitmap.contains(point: Point): Boolean {
    // The upper bounds are exclusive: for width 100, x = 99 is inside and x = 100 is not.
    return point.x in 0 until width && point.y in 0 until height
}

operator fun Bitmap.contains(point: PointF): Boolean {
    // The float check uses the same half-open bounds, so x = 99.5 is inside a 100-wide bitmap.
    return point.x >= 0f && point.x < width && point.y >= 0f && point.y < height
}

fun createBitmap(width: Int, height: Int,
    config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap = Bitmap.createBitmap(
        width,
        height,
        config,
    )

/**
 * Needs API 26 because of the hasAlpha and ColorSpace overload.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun createBitmap(width: Int, height: Int,
    config: Bitmap.Config = Bitmap.Config.ARGB_8888,
    hasAlpha: Boolean = true,
    colorSpace: ColorSpace = ColorSpace.get(ColorSpace.Named.SRGB)): Bitmap = Bitmap.createBitmap(
        width,
        height,
        config,
        hasAlpha,
        colorSpace,
    )

operator fun Bitmap.get(x: Int, y: Int): Int = getPixel(x, y)

fun Bitmap.scaleBitmap(dstWidth: Int, dstHeight: Int, filter: Boolean = true): Bitmap {
    return Bitmap.createScaledBitmap(this, dstWidth, dstHeight, filter)
}

operator fun Bitmap.set(x: Int, y: Int, @ColorInt color: Int) {
    return this.setPixel(x, y, color)
}
