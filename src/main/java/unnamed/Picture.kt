/*
 * Adds a Picture extension that records drawing from block onto a width-by-height canvas and
 * returns the same Picture for chaining.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Picture

fun Picture.record(
    width: Int,
    height: Int,
    block: Canvas.() -> Unit
): Picture {
    val canvas = beginRecording(width, height)
    try {
        canvas.block()
    } finally {
        endRecording()
    }
    return this
}
