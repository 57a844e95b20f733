/*
 * Renders an overflow menu as a vertically scrolling column for a bottom sheet: an optional
 * centered title, then one tappable row per menu item with an optional icon and label. Tapping a
 * row calls that item's click handler directly, and the column keeps no state besides its scroll
 * position. A preview builds a titled menu with two sample items whose handlers do nothing.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.dravavo.app.R
import obfuscation.strings.StringDecoder

/**
 * Items render in list order, and the fixed spacing also separates the title from the first row;
 * an item with neither icon nor label still yields an empty, clickable, padded row.
 */
@Composable
fun OverflowMenuBottomSheet(menu: MenuModel) {
    // Bottom sheet styling and spacing use dimension tokens.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(state = rememberScrollState(), overscrollEffect = null)
            .padding(horizontal = DimensionTokens.spacing3x, vertical = DimensionTokens.spacing8x)
            .testTag(StringDecoder.decode("PVCOwM")),
        verticalArrangement = Arrangement.spacedBy(DimensionTokens.spacing3x),
    ) {
        // With a null title no heading box is emitted, so the first item sits directly under the
        // column's top padding.
        menu.title?.let { title ->
            // Title is optional.
            Box(modifier = Modifier.fillMaxWidth().padding(DimensionTokens.spacing3x)) {
                EgdsHeading(
                    modifier = Modifier.align(Alignment.Center),
                    data = HeadingData(text = title, wrapText = true),
                    heading = HeadingStyle.SheetTitle,
                )
            }
        }
        // Because clickable precedes padding in the modifier chain, the whole padded row area
        // responds to taps, not just its icon and label.
        menu.items.forEach { item ->
            // Each item is a clickable row with an optional icon and label.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        item.clickHandler()
                    }
                    .padding(DimensionTokens.spacing3x),
            ) {
                // The icon's end padding separates it from the label; without an icon the label
                // starts at the row's padded edge.
                item.icon?.let { icon ->
                    IconItemView(
                        iconItem = IconItem(icon = icon, size = IconSize.Medium),
                        modifier = Modifier.padding(end = DimensionTokens.spacing6x),
                    )
                }
                item.label?.let { label ->
                    EgdsHeading(
                        data = HeadingData(text = label, wrapText = true, color = TextColor.Primary),
                        heading = HeadingStyle.MenuItem,
                    )
                }
            }
        }
    }
}

/**
 * Shows the sheet with a title and two sample actions using bundled drawables.
 */
@Preview
@Composable
fun OverflowMenuPreview() {
    // Preview uses simple sample items and no-op handlers.
    val items = listOf(
        ActionMenuItem(
            icon = R.drawable.icon__directions,
            label = StringDecoder.decode("PVCOwb"),
            clickHandler = {},
        ),
        ActionMenuItem(
            icon = R.drawable.icon__phone,
            label = StringDecoder.decode("PVCOwX"),
            clickHandler = {},
        ),
    )
    OverflowMenuBottomSheet(MenuModel(title = StringDecoder.decode("PVCOwJ"), items = items))
}
