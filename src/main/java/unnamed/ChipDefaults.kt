package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Contains the default values used for [Chip], [FilterChip], [OutlinedChip], [OutlinedFilterChip]
 */
object ChipDefaults {
    /**
     * The default colors to use for [Chip]
     *
     * @param backgroundColor The background color of the Chip when enabled
     * @param leadingIconContentColor The color of the leading icon when the Chip is enabled
     * @param disabledBackgroundColor The background color of the Chip when it is not enabled
     * @param disabledContentColor The content color of the Chip when it is not enabled
     * @param disabledLeadingIconContentColor The color of the leading icon when the Chip is not
     * enabled
     */
    @Composable
    fun chipColors(
        backgroundColor: Color = MaterialTheme.colors.onSurface
            .copy(alpha = 0.12f)
            .compositeOver(MaterialTheme.colors.surface),
        contentColor: Color = MaterialTheme.colors.onSurface
            .copy(alpha = ENABLED_ALPHA),
        leadingIconContentColor: Color = contentColor.copy(alpha = DISABLED_ALPHA),
        disabledBackgroundColor: Color = MaterialTheme.colors.onSurface
            .copy(alpha = ContentAlpha.disabled * 0.12f)
            .compositeOver(MaterialTheme.colors.surface),
        disabledContentColor: Color = contentColor.copy(
            alpha = ContentAlpha.disabled * ENABLED_ALPHA
        ),
        disabledLeadingIconContentColor: Color = leadingIconContentColor.copy(
            alpha = ContentAlpha.disabled * DISABLED_ALPHA
        )
    ): ChipColors = DefaultChipColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        leadingIconContentColor = leadingIconContentColor,
        disabledBackgroundColor = disabledBackgroundColor,
        disabledContentColor = disabledContentColor,
        disabledLeadingIconContentColor = disabledLeadingIconContentColor
    )

    /**
     * The default colors that are used for [FilterChip].
     *
     * @param backgroundColor The background color of the Chip when enabled
     * @param leadingIconContentColor The color of the leading icon when the Chip is enabled
     * @param disabledBackgroundColor The background color of the Chip when it is not enabled
     * @param disabledContentColor The content color of the Chip when it is not enabled
     * @param disabledLeadingIconContentColor The color of the leading icon when the Chip is not
     * enabled
     * @param selectedBackgroundColor The background color of the Chip when it is selected
     * @param selectedContentColor The content color of the Chip when it is selected
     * @param selectedLeadingIconContentColor The color of the leading icon when the Chip is selected
     */
    @Composable
    fun filterChipColors(
        backgroundColor: Color = MaterialTheme.colors.onSurface
            .copy(alpha = 0.12f)
            .compositeOver(MaterialTheme.colors.surface),
        contentColor: Color = MaterialTheme.colors.onSurface
            .copy(alpha = ENABLED_ALPHA),
        leadingIconContentColor: Color = contentColor.copy(alpha = DISABLED_ALPHA),
        disabledBackgroundColor: Color = MaterialTheme.colors.onSurface
            .copy(alpha = ContentAlpha.disabled * 0.12f)
            .compositeOver(MaterialTheme.colors.surface),
        disabledContentColor: Color = contentColor.copy(
            alpha = ContentAlpha.disabled * ENABLED_ALPHA
        ),
        disabledLeadingIconContentColor: Color = leadingIconContentColor.copy(
            alpha = ContentAlpha.disabled * DISABLED_ALPHA
        ),
        selectedBackgroundColor: Color = MaterialTheme.colors.onSurface
            .copy(alpha = 0.12f)
            .compositeOver(backgroundColor),
        selectedContentColor: Color = MaterialTheme.colors.onSurface
            .copy(alpha = 0.16f)
            .compositeOver(contentColor),
        selectedLeadingIconContentColor: Color = MaterialTheme.colors.onSurface
            .copy(alpha = 0.16f)
            .compositeOver(leadingIconContentColor)
    ): FilterChipColors = DefaultFilterChipColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        leadingIconContentColor = leadingIconContentColor,
        disabledBackgroundColor = disabledBackgroundColor,
        disabledContentColor = disabledContentColor,
        disabledLeadingIconContentColor = disabledLeadingIconContentColor,
        selectedBackgroundColor = selectedBackgroundColor,
        selectedContentColor = selectedContentColor,
        selectedLeadingIconContentColor = selectedLeadingIconContentColor
    )

    /**
     * The default colors to use for an [OutlinedChip]
     *
     * @param backgroundColor The background color of the Chip when enabled
     * @param leadingIconContentColor The color of the leading icon when the Chip is enabled
     * @param disabledBackgroundColor The background color of the Chip when it is not enabled
     * @param disabledContentColor The content color of the Chip when it is not enabled
     * @param disabledLeadingIconContentColor The color of the leading icon when the Chip is not
     * enabled
     */
    @Composable
    fun outlinedChipColors(
        backgroundColor: Color = MaterialTheme.colors.surface,
        contentColor: Color = MaterialTheme.colors.onSurface.copy(
            alpha = ENABLED_ALPHA
        ),
        leadingIconContentColor: Color = contentColor.copy(alpha = DISABLED_ALPHA),
        disabledBackgroundColor: Color = backgroundColor,
        disabledContentColor: Color = contentColor.copy(
            alpha = ContentAlpha.disabled * ENABLED_ALPHA
        ),
        disabledLeadingIconContentColor: Color = leadingIconContentColor.copy(
            alpha = ContentAlpha.disabled * DISABLED_ALPHA
        )
    ): ChipColors = chipColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        leadingIconContentColor = leadingIconContentColor,
        disabledBackgroundColor = disabledBackgroundColor,
        disabledContentColor = disabledContentColor,
        disabledLeadingIconContentColor = disabledLeadingIconContentColor
    )

    /**
     * The default colors that are used for an [OutlinedFilterChip].
     *
     * @param backgroundColor The background color of the Chip when enabled
     * @param leadingIconContentColor The color of the leading icon when the Chip is enabled
     * @param disabledBackgroundColor The background color of the Chip when it is not enabled
     * @param disabledContentColor The content color of the Chip when it is not enabled
     * @param disabledLeadingIconContentColor The color of the leading icon when the Chip is not
     * enabled
     * @param selectedBackgroundColor The background color of the Chip when it is selected
     * @param selectedContentColor The content color of the Chip when it is selected
     * @param selectedLeadingIconContentColor The color of the leading icon when the Chip is selected
     */
    @Composable
    fun outlinedFilterChipColors(
        backgroundColor: Color = MaterialTheme.colors.surface,
        contentColor: Color = MaterialTheme.colors.onSurface.copy(
            alpha = ENABLED_ALPHA
        ),
        leadingIconContentColor: Color = contentColor.copy(alpha = DISABLED_ALPHA),
        disabledBackgroundColor: Color = backgroundColor,
        disabledContentColor: Color = contentColor.copy(
            alpha = ContentAlpha.disabled * ENABLED_ALPHA
        ),
        disabledLeadingIconContentColor: Color = leadingIconContentColor.copy(
            alpha = ContentAlpha.disabled * DISABLED_ALPHA
        ),
        selectedBackgroundColor: Color = MaterialTheme.colors.onSurface
            .copy(alpha = 0.16f)
            .compositeOver(backgroundColor),
        selectedContentColor: Color = MaterialTheme.colors.onSurface
            .copy(alpha = 0.16f)
            .compositeOver(contentColor),
        selectedLeadingIconContentColor: Color = MaterialTheme.colors.onSurface
            .copy(alpha = 0.16f)
            .compositeOver(leadingIconContentColor)
    ): FilterChipColors = DefaultFilterChipColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        leadingIconContentColor = leadingIconContentColor,
        disabledBackgroundColor = disabledBackgroundColor,
        disabledContentColor = disabledContentColor,
        disabledLeadingIconContentColor = disabledLeadingIconContentColor,
        selectedBackgroundColor = selectedBackgroundColor,
        selectedContentColor = selectedContentColor,
        selectedLeadingIconContentColor = selectedLeadingIconContentColor
    )

    /**
     * The default [BorderStroke] used for an [OutlinedChip].
     */
    val outlinedBorder: BorderStroke @Composable get() = BorderStroke(
        borderWidth,
        MaterialTheme.colors.onSurface.copy(alpha = SELECTED_BORDER_ALPHA)
    )

    /**
     * The default height for a [Chip]
     */
    val height: Dp = 32.dp

    /**
     * The default size of the leading icon in a [Chip]
     */
    val iconSize: Dp = 20.dp

    /**
     * The default stroke width for an [OutlinedChip]
     */
    val borderWidth: Dp = 1.dp

    /**
     * A smaller default size for the leading icon in a [Chip].
     */
    val smallIconSize: Dp = 18.dp

    // This alpha is applied to the content color when the chip is enabled
    internal const val ENABLED_ALPHA = 0.87f

    // This alpha is applied to the content color to derive the leading icon color
    internal const val DISABLED_ALPHA = 0.54f

    // This alpha is used for the default border color of an OutlinedChip
    internal const val SELECTED_BORDER_ALPHA = 0.12f
}
