package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Default composable to display a horizontal divider of the given thickness.
 *
 * @param modifier Default set of modifiers to apply to divider
 * @param color Color to use for the divider line
 * @param thickness Thickness of divider line
 */
@Composable
fun MarkdownDivider(
    modifier: Modifier = Modifier,
    color: Color = FormatHelper.localColors().current.dividerColor,
    thickness: Dp = FormatHelper.localDimens().current.dividerThickness
) {
    // A hairline thickness is drawn one physical pixel wide
    val lineThickness: Dp = if (thickness == Dp.Hairline) {
        // Dp.Hairline is zero dp, so passing it to height directly would hide the line. At density
        // 2.0 this gives 0.5dp, which is one pixel.
        val density = LocalDensity.current
        (1f / density.density).dp
    } else {
        thickness
    }

    // Spans the full width, and its height is the line thickness.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(lineThickness)
            .background(color = color)
    )
}

/**
 * Default composable to display a vertical divider of the given thickness.
 *
 * @param modifier Default set of modifiers to apply to divider
 * @param color Color to use for the divider line
 * @param thickness Thickness of divider line
 */
@Composable
fun MarkdownVerticalDivider(
    modifier: Modifier = Modifier,
    color: Color = FormatHelper.localColors().current.dividerColor,
    thickness: Dp = FormatHelper.localDimens().current.dividerThickness
) {
    // A hairline thickness is drawn one physical pixel wide
    val lineThickness: Dp = if (thickness == Dp.Hairline) {
        // Dp.Hairline is zero dp, so passing it to width directly would hide the line. At density
        // 3.0 this gives about 0.333dp, which is one pixel.
        val density = LocalDensity.current
        (1f / density.density).dp
    } else {
        thickness
    }

    // Its width is the line thickness, and it fills the parent's height.
    Box(
        modifier = modifier
            .width(lineThickness)
            .fillMaxHeight()
            .background(color = color)
    )
}
