/*
 * Draws a horizontal page break in Compose: caller content sits between two dividers across the
 * full width. Divider fills in theme defaults for thickness and color before drawing DividerLine.
 * The preview shows an icon and body text inside the break.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

@Composable
fun PageBreak(content: @Composable RowScope.() -> Unit) {
    // The outer spacing sets the gap between each divider and the content group. The inner row
    // uses a separate, smaller-scoped gap between the content items themselves.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(ThemeTokens.Spacing.pageBreakGap, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both dividers get weight 1f, so they split the leftover width equally. This keeps the
        // content centered however wide it is.
        Divider(modifier = Modifier.weight(1f))

        Row(horizontalArrangement = Arrangement.spacedBy(ThemeTokens.Spacing.contentGap, Alignment.CenterHorizontally), verticalAlignment = Alignment.CenterVertically) {
            content()
        }

        Divider(modifier = Modifier.weight(1f))
    }
}

/**
 * thickness and color are taken from ThemeTokens and the app theme's outline color unless the
 * caller overrides them.
 */
@Composable
internal fun Divider(modifier: Modifier = Modifier, thickness: Dp = ThemeTokens.Stroke.divider, color: Color = MaterialTheme.appTheme.colors.outline) {
    DividerLine(modifier = modifier, thickness = thickness, color = color)
}

// Preview
@Preview
@Composable
fun PageBreakPreview() {
    AppTheme {
        PageBreak {
            IconStd(painter = painterResource(id = R.drawable.ic_flight), description = "Icon Std")
            ExrBodyMedium(text = "Body text 2")
        }
    }
}
