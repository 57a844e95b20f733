/*
 * Immutable camera state for a map: zoom, Compose offset and an angle in degrees.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

data class MapCamera(
    val zoom: Float,
    val offset: Offset,
    val degrees: Float
)
