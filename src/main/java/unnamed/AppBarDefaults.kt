package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

object AppBarDefaults {
    /**
     * Window insets for bottom app bars: the bottom and horizontal sides.
     */
    val BottomAppBarWindowInsets: IntrinsicMeasurePolicy
        /**
         * Composable getter, so it can be read only during composition, and each read builds a new
         * LimitedInsets.
         */
        @Composable
        @JvmName("getBottomAppBarWindowInsets")
        get() = LimitedInsets(
            IntrinsicMeasurePolicy.systemBarInsets(),
            InsetSides.Bottom or InsetSides.Horizontal
        )

    /**
     * Window insets for top app bars: the top and horizontal sides.
     */
    val TopAppBarWindowInsets: IntrinsicMeasurePolicy
        @Composable
        @JvmName("getTopAppBarWindowInsets")
        get() = LimitedInsets(
            IntrinsicMeasurePolicy.systemBarInsets(),
            InsetSides.Top or InsetSides.Horizontal
        )

    val SmallInset = 4.dp
    val LargeInset = 8.dp
    /**
     * Evaluated once when the object is first used, not on each read.
     */
    val HorizontalWindowInsets = PaddingValues(start = AppBarMetrics.startPadding(), end = AppBarMetrics.endPadding)
}
