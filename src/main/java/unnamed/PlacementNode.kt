/*
 * Placement scope that adds z-index and elevation setters and a coordinate lookup.
 */
package unnamed

import androidx.compose.ui.layout.H
import androidx.compose.ui.layout.P

@ScopeMarker
interface PlacementNode : CellScope {
    fun P.applyZIndex(value: Float)
    fun H.applyElevation(value: Float)
    fun getCoordinates(): DragEvent2
}
