/*
 * Read-only inputs for laying out text: density, direction, font resolution, measurer, style and
 * enabled state, some of them nullable.
 */
package unnamed

import androidx.compose.ui.text.t

@StableType
interface TextLayoutContext {
    val density: DensityHolder?
    val layoutDirection: LayoutDirectionProvider?
    val fontFamilyResolver: t
    val textMeasurer: TextMeasureHelper
    val textStyle: TextStyleSpec?
    val isEnabled: Boolean
}
