/*
 * Forwards the three Canvas.quickReject overloads; each returns true when the shape lies wholly
 * outside the current clip, so its drawing can be skipped.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF

/**
 * The quickReject overloads without an EdgeType argument exist only from API 30, so callers must
 * check the level first.
 */
@RequiresApiLevel(30)
object QuickRejectHelper {
    fun quickRejectBounds(
        canvas: Canvas,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ): Boolean =
        canvas.quickReject(left, top, right, bottom)

    fun quickRejectPath(canvas: Canvas, path: Path): Boolean =
        canvas.quickReject(path)

    fun quickRejectRectF(canvas: Canvas, rect: RectF): Boolean =
        canvas.quickReject(rect)
}
