/*
 * Draws an info icon that opens a popup card, along with the card's content layout and preview
 * composables. `popover` keeps two remembered values: whether the popup is open, which a click on
 * the icon flips and a dismiss clears, and the icon's last measured height, which sets how far
 * down the popup sits. While open, the popup wraps `popoverContent` in an elevated, rounded
 * `Surface`. `popoverContent` stacks the title, texts, icon rows and labels of an
 * `InfoLabelDetails` in that fixed order and skips any that are null.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import com.dravavo.app.R
import crypto.strings.StringDecoder

/**
 * Preview of a card with only a title and one icon row; texts and labels are left null, so those
 * sections draw nothing.
 */
@PreviewAnnotation
@Composable
fun tvLabelPreview() {
    popoverContent(
        InfoLabelDetails(
            title = StringDecoder.decode("PVC9oi"),
            iconRows = listOf(IconSpec(R.drawable.icon__tv, StringDecoder.decode("PVC9om"))),
        ),
    )
}

/**
 * Preview mixing two label types in one list, each sent to its own composable by the type check in
 * `popoverContent`.
 */
@PreviewAnnotation
@Composable
fun popoverPreview() {
    popoverContent(
        InfoLabelDetails(
            title = StringDecoder.decode("PVC9oU"),
            labels = listOf(
                InfoLabelModel(
                    label = StringDecoder.decode("PVC9ox"),
                    details = StringDecoder.decode("PVC9ou"),
                    hint = StringDecoder.decode("PVC9oI"),
                    layout = InfoLabelLayout.Popover,
                ),
                ThemeableInfoLabelData(
                    label = StringDecoder.decode("PVC9o1"),
                    details = InfoLabelData(
                        label = StringDecoder.decode("PVC9o3"),
                        theme = ComponentTheme.Accent,
                        iconId = R.drawable.icon__eco,
                        iconPosition = IconPosition.Leading,
                    ),
                    layout = InfoLabelLayout.Popover,
                ),
            ),
        ),
    )
}

/**
 * Unlike the other previews, this one draws the clickable icon through `popover`, so the card only
 * appears after a tap.
 */
@PreviewAnnotation
@Composable
fun popoverModifierPreview() {
    popover(
        InfoLabelDetails(
            title = StringDecoder.decode("PVC9ol"),
            labels = listOf(
                InfoLabelModel(
                    label = StringDecoder.decode("PVC9ow"),
                    details = StringDecoder.decode("PVC9ob"),
                    hint = StringDecoder.decode("PVC9oX"),
                    layout = InfoLabelLayout.Popover,
                ),
                ThemeableInfoLabelData(
                    label = StringDecoder.decode("PVC9og"),
                    details = InfoLabelData(
                        label = StringDecoder.decode("PVC9oJ"),
                        theme = ComponentTheme.Accent,
                        iconId = R.drawable.icon__eco,
                        iconPosition = IconPosition.Leading,
                    ),
                    layout = InfoLabelLayout.Popover,
                ),
            ),
        ),
    )
}

/**
 * Preview of the text-list section; each string becomes its own body paragraph under the title.
 */
@PreviewAnnotation
@Composable
fun popoverListPreview() {
    popoverContent(
        InfoLabelDetails(
            title = StringDecoder.decode("PVC9op"),
            texts = listOf(StringDecoder.decode("PVC9oy"), StringDecoder.decode("PVC9oN")),
        ),
    )
}

/**
 * Each present section adds children spaced by `spacing2x`; a null or empty list adds none, so a
 * details object with every field null draws an empty padded column.
 */
@Composable
private fun popoverContent(details: InfoLabelDetails) {
    Column(
        modifier = Modifier.padding(DimensionTokens.spacing4x),
        verticalArrangement = Arrangement.spacedBy(DimensionTokens.spacing2x),
        horizontalAlignment = Alignment.Start,
    ) {
        details.title?.let {
            StyledText(
                text = TextSpec(text = it, type = true),
                style = TextStyleToken.Heading,
            )
        }

        details.texts?.forEach {
            StyledText(
                text = TextSpec(text = it, type = true),
                style = TextStyleToken.Body,
            )
        }

        details.iconRows?.forEach {
            infoRow(it)
        }

        details.labels?.forEach {
            // A label whose type matches none of these four cases draws nothing.
            when (it) {
                is InfoListLabelState -> InfoListLabel(it)
                is InfoLabelModel -> InfoLabel(it)
                is InfoIconLabelState -> InfoIconLabel(it)
                is ThemeableInfoLabelData -> ThemeableInfoLabel(it)
            }
        }
    }
}

/**
 * Top alignment keeps the first line of wrapped text level with the icon instead of centring the
 * icon against the whole block.
 */
@Composable
fun infoRow(row: IconSpec) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(DimensionTokens.spacing1x),
        verticalAlignment = Alignment.Top,
    ) {
        IconItemView(
            icon = IconModel(drawable = row.icon, size = IconSize.Small),
        )

        StyledText(
            text = TextSpec(text = row.text, type = true),
            style = TextStyleToken.Body,
        )
    }
}

@Composable
fun popover(details: InfoLabelDetails, modifier: Modifier = Modifier) {
    // Both values survive recomposition through `remember`, but they reset if `popover` leaves the
    // composition.
    var isOpen by remember { mutableStateOf(false) }
    // Holds zero until the icon is first measured, then tracks every change in its size.
    var popupHeight by remember { mutableIntStateOf(0) }
    val icon = IconModel(
        drawable = details.icon,
    )

    IconItemView(
        icon = icon,
        modifier = modifier
            .size(DimensionResolver.dimension(details.iconSize.resId))
            .clickable { isOpen = !isOpen }
            .onSizeChanged {
                // `onSizeChanged` comes after `size` in the chain, so this is the sized icon's
                // height in pixels. For example, a 48 px icon gives an offset of (0, 48).
                popupHeight = it.height
            }.testTag(StringDecoder.decode("PVC9oW")),
    )

    if (isOpen) {
        // Shifted down by the icon's measured height so the popup opens below it.
        Popup(
            alignment = Alignment.TopStart,
            offset = IntOffset(0, popupHeight),
            onDismissRequest = { isOpen = false },
        ) {
            // The horizontal padding sits outside the rounded shape, which keeps the card's edges
            // away from the popup's sides.
            Surface(
                modifier = Modifier.padding(horizontal = DimensionTokens.spacing8x),
                shape = RoundedCornerShape(DimensionTokens.cornerRadius2x),
                color = ColorTokens.surfaceBackground,
                elevation = DimensionTokens.elevation8,
            ) {
                popoverContent(details)
            }
        }
    }
}
