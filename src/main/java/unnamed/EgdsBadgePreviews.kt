/*
 * Builds composable preview content for badges: one lambda lays out a fixed gallery of badge
 * samples, and the other wraps that gallery in ImageCardPreviewHost. The gallery first draws
 * single BadgeLayout samples that differ in style, size, and whether they have text or a circle
 * color and icon. It then draws three rows of BadgeLabel covering the four themes: without text,
 * with text, and with text plus the outlined variant.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import strings.crypto.StringDecoder

/**
 * Keeps previews as lambda values so one can be handed to another, as the host receives
 * badgeVariantsContent; the host lambda reads that property only when it runs, after the object is
 * initialized, so their declaration order does not matter.
 */
internal object EgdsBadgePreviews {
    // Shows the badge variants inside the preview host.
    internal val badgeSecondaryContent: @Composable () -> Unit = {
        ImageCardPreviewHost(content = badgeVariantsContent)
    }

    /**
     * Draws the samples top to bottom: an icon-only large standard badge, then the same badge with
     * a main circle color and status icon in standard, strong and subtle styles, then a small
     * subtle text badge; textColor and fontSize serve as the icon resource and size for the first
     * four.
     */
    internal val badgeVariantsContent: @Composable () -> Unit = {
        val textColor = ThemeTokens.Resources.badgeIcon
        val rect = BadgeStyle.STANDARD
        val fontSize = BadgeSize.LARGE
        BadgeLayout(
            content = BadgeState(iconRes = textColor, style = rect, size = fontSize)
        )
        val ibm = ThemeTokens.Resources.statusIcon
        val icon = StatusTheme.PRIMARY
        BadgeLayout(
            content = BadgeState(
                iconRes = textColor,
                style = rect,
                size = fontSize,
                mainCircleColor = ibm,
                icon = icon
            )
        )
        BadgeLayout(
            content = BadgeState(
                iconRes = textColor,
                style = BadgeStyle.STRONG,
                size = fontSize,
                mainCircleColor = ibm,
                icon = icon
            )
        )
        BadgeLayout(
            content = BadgeState(
                iconRes = textColor,
                style = BadgeStyle.SUBTLE,
                size = fontSize,
                mainCircleColor = ibm,
                icon = icon
            )
        )
        BadgeLayout(
            content = BadgeState(
                text = StringDecoder.decode("PVCYGs"),
                style = BadgeStyle.SUBTLE,
                size = BadgeSize.SMALL
            )
        )
        // Badges without text, one per theme
        Row(
            horizontalArrangement = Arrangement.spacedBy(DimensionTokens.getSpacing1x()),
            verticalAlignment = Alignment.Top,
            modifier = Modifier
        ) {
            // Every row lists the themes in the same order, neutral, positive, warning, negative,
            // and spaces items by the 1x spacing token.
            BadgeLabel(badge = Badge(theme = BadgeTheme.NEUTRAL))
            BadgeLabel(badge = Badge(theme = BadgeTheme.POSITIVE))
            BadgeLabel(badge = Badge(theme = BadgeTheme.WARNING))
            BadgeLabel(badge = Badge(theme = BadgeTheme.NEGATIVE))
        }
        // Badges with text, one per theme
        Row(
            horizontalArrangement = Arrangement.spacedBy(DimensionTokens.getSpacing1x()),
            verticalAlignment = Alignment.Top,
            modifier = Modifier
        ) {
            BadgeLabel(badge = Badge(text = StringDecoder.decode("PVCYGo"), theme = BadgeTheme.NEUTRAL))
            BadgeLabel(badge = Badge(text = StringDecoder.decode("PVCYG5"), theme = BadgeTheme.POSITIVE))
            BadgeLabel(badge = Badge(text = StringDecoder.decode("PVCYGc"), theme = BadgeTheme.WARNING))
            BadgeLabel(badge = Badge(text = StringDecoder.decode("PVCYGt"), theme = BadgeTheme.NEGATIVE))
        }
        // Badges with text and an explicit variant, one per theme
        Row(
            horizontalArrangement = Arrangement.spacedBy(DimensionTokens.getSpacing1x()),
            verticalAlignment = Alignment.Top,
            modifier = Modifier
        ) {
            // Decoded once and shared by all four labels.
            val text = StringDecoder.decode("PVCYGj")
            // The arguments are positional, so they bind to Badge's first three parameters in
            // declaration order, while the rows above pass text and theme by name.
            BadgeLabel(badge = Badge(text, BadgeVariant.OUTLINED, BadgeTheme.NEUTRAL))
            BadgeLabel(badge = Badge(text, BadgeVariant.OUTLINED, BadgeTheme.POSITIVE))
            BadgeLabel(badge = Badge(text, BadgeVariant.OUTLINED, BadgeTheme.WARNING))
            BadgeLabel(badge = Badge(text, BadgeVariant.OUTLINED, BadgeTheme.NEGATIVE))
        }
    }
}
