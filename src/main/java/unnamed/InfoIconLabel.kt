/*
 * Draws a text label together with a set of small icons and an optional popover trigger, placed
 * either side by side or stacked. InfoIconLabel chooses the layout from state.style. The chosen
 * content composable then reads text, textStyle, icons and popover from the same
 * InfoIconLabelState. The previews build sample states from three drawables and a one-item
 * InfoListLabelDialog, and one of them shows the label next to InfoLabel rows.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.dravavo.app.R
import crypto.strings.StringDecoder

// Horizontal style lays text and icons out side by side, any other style stacks them.
@Composable
fun InfoIconLabel(state: InfoIconLabelState, modifier: Modifier = Modifier) {
    when (state.style) {
        // Only the Horizontal value reaches the row layout; the else branch sends every other
        // style value to the column layout.
        InfoIconLabelStyle.Horizontal -> InfoIconRowContent(state, modifier)
        else -> InfoIconColumnContent(state, modifier)
    }
}

/**
 * Lays out the text and the icon group as a single row, with the two sharing its width equally.
 */
@Composable
fun InfoIconRowContent(state: InfoIconLabelState, modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(DimensionTokens.spacing2x),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both this label and the icon row use weight(1f), so each gets half the space that is
        // left after the spacing2x gap; a long text wraps or is cut within its half rather than
        // pushing the icons aside.
        TextLabel(
            text = state.text,
            textStyle = state.textStyle,
            modifier = Modifier.weight(1f)
        )
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(DimensionTokens.spacing0xHalf),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each icon adds end padding on top of the row's spacedBy gap, so adjacent icons here
            // sit two spacing0xHalf apart, while the column layout leaves only one.
            state.icons.forEach { iconId ->
                IconItemView(
                    iconItem = IconItem(iconId, size = IconSize.Small),
                    modifier = Modifier.padding(end = DimensionTokens.spacing0xHalf)
                )
            }
            // The popover is skipped when null; otherwise the modifier handed to showPopover asks
            // for spacing2x start padding beyond the normal gap.
            state.popover?.showPopover(
                Modifier.padding(start = DimensionTokens.spacing2x)
            )
        }
    }
}

/**
 * Places the text above the icon row, and neither child gets a weight, so each keeps its natural
 * width.
 */
@Composable
fun InfoIconColumnContent(state: InfoIconLabelState, modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(DimensionTokens.spacing2x)
    ) {
        TextLabel(
            text = state.text,
            textStyle = state.textStyle
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(DimensionTokens.spacing0xHalf),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // No per-icon padding here, so the spacing between icons comes only from spacedBy.
            state.icons.forEach { iconId ->
                IconItemView(iconItem = IconItem(iconId, size = IconSize.Small))
            }
            state.popover?.showPopover(
                Modifier.padding(start = DimensionTokens.spacing2x)
            )
        }
    }
}

// region Previews

@PreviewLightDark
@Composable
fun PreviewIconList() {
    // style is not passed, so this preview shows whatever layout the InfoIconLabelState default
    // selects.
    val icons = listOf(
        R.drawable.icon__ac_unit,
        R.drawable.icon__tv,
        R.drawable.icon__all_inclusive
    )
    // List(1) builds a single IconSpec, giving the dialog one item.
    val dialog = InfoListLabelDialog(
        title = StringDecoder.decode("PVCnEb"),
        items = List(1) { IconSpec(R.drawable.icon__tv, StringDecoder.decode("PVCnEw")) }
    )
    unnamed.InfoIconLabel(
        InfoIconLabelState(
            text = StringDecoder.decode("PVCnEX"),
            icons = icons,
            popover = dialog
        )
    )
}

@PreviewLightDark
@Composable
fun PreviewInfoIconLabel() {
    val icons = listOf(
        R.drawable.icon__ac_unit,
        R.drawable.icon__tv,
        R.drawable.icon__all_inclusive
    )
    val dialog = InfoListLabelDialog(
        title = StringDecoder.decode("PVCnEG"),
        items = List(1) { IconSpec(R.drawable.icon__tv, StringDecoder.decode("PVCnEl")) }
    )
    // The explicit Vertical style reaches the column layout through the else branch of
    // InfoIconLabel.
    unnamed.InfoIconLabel(
        InfoIconLabelState(
            text = StringDecoder.decode("PVCnEy"),
            icons = icons,
            style = InfoIconLabelStyle.Vertical,
            popover = dialog
        )
    )
}

@PreviewLightDark
@Composable
fun PreviewTripDetailRows() {
    // The fixed 400.dp width makes the weight split visible: each half of the InfoIconLabel row
    // gets (400.dp − spacing2x) / 2.
    Column(
        modifier = Modifier.width(400.dp),
        verticalArrangement = Arrangement.Top
    ) {
        val icons = listOf(
            R.drawable.icon__ac_unit,
            R.drawable.icon__tv,
            R.drawable.icon__all_inclusive
        )
        val dialog = InfoListLabelDialog(
            title = StringDecoder.decode("PVCnE0"),
            items = List(1) { IconSpec(R.drawable.icon__tv, StringDecoder.decode("PVCnEp")) }
        )
        InfoIconLabel(
            InfoIconLabelState(
                text = StringDecoder.decode("PVCnE6"),
                icons = icons,
                popover = dialog
            )
        )
        // These InfoLabel rows all use the Horizontal style, so they can be compared with the icon
        // label above them.
        InfoLabel(
            model = InfoLabelModel(
                title = StringDecoder.decode("PVCnEr"),
                content = StringDecoder.decode("PVCnED"),
                style = InfoIconLabelStyle.Horizontal
            )
        )
        InfoLabel(
            model = InfoLabelModel(
                title = StringDecoder.decode("PVCnEL"),
                content = StringDecoder.decode("PVCnEW"),
                style = InfoIconLabelStyle.Horizontal
            )
        )
        // This is the only row that also sets subContent, which shows how the extra line is laid
        // out.
        InfoLabel(
            model = InfoLabelModel(
                title = StringDecoder.decode("PVCnEQ"),
                content = StringDecoder.decode("PVCnEz"),
                subContent = StringDecoder.decode("PVCnEq"),
                style = InfoIconLabelStyle.Horizontal
            )
        )
        InfoLabel(
            model = InfoLabelModel(
                title = StringDecoder.decode("PVCnEa"),
                content = StringDecoder.decode("PVCnEm"),
                style = InfoIconLabelStyle.Horizontal
            )
        )
        InfoLabel(
            model = InfoLabelModel(
                title = StringDecoder.decode("PVCnEi"),
                content = StringDecoder.decode("PVCnEZ"),
                style = InfoIconLabelStyle.Horizontal
            )
        )
    }
}

// endregion
