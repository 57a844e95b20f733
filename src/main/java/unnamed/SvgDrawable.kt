/*
 * Wraps an SvgDocument as a DrawableImage that renders onto a canvas with optional render options
 * and reports the size it was given.
 */
package unnamed

import android.graphics.Canvas

internal class SvgDrawable(val svg: SvgDocument, val renderOptions: SvgRenderOptions?, private val width: Int, private val height: Int) :
    DrawableImage {
    override fun getWidth(): Int = width

    override fun getHeight(): Int = height

    override fun isOpaque(): Boolean = true

    override fun getSizeEstimate(): Long {
        // A fixed estimate that does not depend on width or height.
        return 2048
    }

    override fun draw(canvas: Canvas) {
        svg.render(canvas, renderOptions)
    }
}
