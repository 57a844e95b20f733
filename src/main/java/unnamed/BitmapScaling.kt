/*
 * Builds an antialiased, bitmap-filtering paint whose shader maps the input into the output area
 * with one uniform scale factor from DecodeScaling in FILL mode.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader

/**
 * Creates a [Paint] whose shader draws [input] scaled for [outputWidth] x [outputHeight]
 * and centered in that area.
 */
fun createScaledBitmapPaint(input: Bitmap, outputWidth: Int, outputHeight: Int): Paint {
    val matrix = Matrix()
    val scaleFactor = DecodeScaling.sizeMultiplier(
        input.width,
        input.height,
        outputWidth,
        outputHeight,
        ScaleMode.FILL
    ).toFloat()

    // Half the leftover space centers the image, and a negative shift crops both sides evenly. For
    // example, with factor 1, input width 200 and output width 100, shiftX is -50.
    val shiftX = (outputWidth - (input.width * scaleFactor)) / 2
    val shiftY = (outputHeight - (input.height * scaleFactor)) / 2

    matrix.setTranslate(shiftX.toFloat(), shiftY.toFloat())
    // The scale is applied before the translation, so the shifts stay in output pixels.
    matrix.preScale(scaleFactor, scaleFactor)

    return Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
        shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            setLocalMatrix(matrix)
        }
    }
}
