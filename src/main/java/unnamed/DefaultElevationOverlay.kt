package unnamed

import androidx.compose.runtime.Composable

// Surface color with denoted elevation overlay if needed
object DefaultElevationOverlay : ElevationOverlay {

    @Composable
    override fun apply(color: Long, elevation: Float): Long = when {
        // Light themes and elevations of zero or below return the color unchanged.
        elevation.compareTo(0f) > 0 && !ThemeValues.colors.isLight -> ColorBlend.over(ElevationOverlayColors.overlayColor(color, elevation), color)
        else -> color
    }
}
