/*
 * Renders a vertical list of collapsible rows, one per item, each with a chevron icon, a title and
 * the item's content below. Every row keeps its own expanded flag, which starts from the item's
 * initiallyExpanded value and flips when either the chevron or the title is tapped. That single
 * flag drives both the chevron's rotation animation and the animated showing or hiding of the
 * content.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import crypto.strings.StringDecoder

@Composable
fun expandoList(modifier: Modifier = Modifier, list: List<ExpandoItem>) {
    // An empty list emits nothing at all, so the modifier is not applied in that case.
    if (list.isNotEmpty()) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = modifier) {
            list.forEach { item ->
                expandoItem(item)
            }
        }
    }
}

@Composable
fun expandoItem(item: ExpandoItem, modifier: Modifier = Modifier) {
    // Remembered without keys, so initiallyExpanded is read only on first composition; later
    // changes to the item do not reset a row that is already shown.
    var expanded by remember { mutableStateOf(item.initiallyExpanded) }

    Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically, modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        // Follows the flag: 0 degrees when collapsed and 180 when expanded, so the down chevron
        // turns to point up.
        val rotation by animateFloatAsState(
            targetValue = if (expanded) 180f else 0f,
            label = StringDecoder.decode("PVCHCf")
        )
        val painter = painterResource(ThemeTokens.Icon.chevronDown)
        // Rotation comes first in the modifier chain, so the padded, sized box turns as a whole;
        // the null indication means a tap shows no ripple.
        IconImage.Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.rotate(rotation).padding(vertical = DimensionTokens.expandoStandardListTriggerSpacingOuterVert).size(DimensionTokens.iconMSizing).clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { expanded = !expanded }
        )
        Spacer(modifier = Modifier.width(DimensionTokens.spacing3x))
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier.wrapContentHeight().fillMaxWidth()) {
            // The title is a second tap target that toggles the same flag as the chevron.
            StyledText(
                Modifier.padding(vertical = DimensionTokens.expandoStandardListTriggerSpacingOuterVert).clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { expanded = !expanded },
                TextSpec(item.title, null, true),
                item.textStyle
            )
            // The content is composed only while expanded, with animated entry and exit.
            AnimatedVisibility(visible = expanded) {
                item.content()
            }
        }
    }
}

@Composable
@Preview
fun expandoListPreview() {
    expandoList(list = listOf(
        ExpandoItem(StringDecoder.decode("PVCHCI"), content = {}),
        ExpandoItem(StringDecoder.decode("PVCHC3"), content = {}),
    ))
}
