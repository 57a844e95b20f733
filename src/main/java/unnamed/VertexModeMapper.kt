/*
 * Maps an integer vertex-mode code to Android's Canvas.VertexMode, and any unrecognized value
 * falls back to TRIANGLES.
 */
package unnamed

import android.graphics.Canvas

fun Int.toVertexMode(): Canvas.VertexMode =
  when (this) {
    VertexModeType.Triangles -> Canvas.VertexMode.TRIANGLES
    VertexModeType.TriangleStrip -> Canvas.VertexMode.TRIANGLE_STRIP
    VertexModeType.TriangleFan -> Canvas.VertexMode.TRIANGLE_FAN
    else -> Canvas.VertexMode.TRIANGLES
  }
