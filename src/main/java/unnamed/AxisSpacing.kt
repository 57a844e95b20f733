/*
 * Holds a pair of Dp spacing values, one for the vertical axis and one for the horizontal axis.
 */
package unnamed


import androidx.compose.ui.unit.Dp
data class AxisSpacing(
    val vertical: Dp, val horizontal: Dp
)
