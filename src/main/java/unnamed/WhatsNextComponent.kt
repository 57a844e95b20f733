/*
 * Renders a "what's next" section from a WhatsNextModel: a large heading, one bordered card built
 * from model.header, then one clickable card for each entry in model.items. The header card nests
 * an inset icon card with the header's title and optional description above a divider,
 * caller-supplied content and up to two full-width buttons. Card click handlers are wrapped in
 * remember, keyed on the model or the item, so the same lambda is reused across recompositions
 * until that key changes. A private preview builds a sample model with three items and passes it
 * through the same composable.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dravavo.app.R
import crypto.strings.StringDecoder

/**
 * Keeps no state of its own: every text, image, slot and handler is read from model, so a new
 * model fully determines what is drawn.
 */
@Composable
fun WhatsNextComponent(
    model: WhatsNextModel,
) {
    // Children stack top to bottom in this order: heading, header card, then the item cards in
    // list order.
    Column {
        EgdsText(
            text = EgdsTextData(model.title),
            styledText = HeadingStyle.Large,
        )
        // The top padding of spacing4x is the only gap between the heading and the header card.
        CardLayout(
            modifier = Modifier.padding(top = DimensionTokens.spacing4x),
            spec = FeaturedCardSpec(
                border = BorderStyle.Card,
                layoutPattern = CustomCardPattern(
                    CardSlot(
                        false,
                        content = {
                            Column {
                                // Reads the header's text model once so the nested card below can
                                // refer to its title, description, image and icon briefly; the
                                // onClick still reads model.header.text.url directly.
                                val header = model.header.text

                                // The inset card's onClick calls url only when it is non-null, so
                                // with a null url the card still takes taps but nothing happens.
                                CardLayout(
                                    spec = FeaturedCardSpec(
                                        border = BorderStyle.Inset,
                                        layoutPattern = IconCardPattern(
                                            header.imageUrl,
                                            header.icon,
                                            CardSlot(
                                                content = {
                                                    Column {
                                                        // The header title is always drawn struck through in
                                                        // the accent color and cut with an ellipsis when it
                                                        // overflows.
                                                        EgdsText(
                                                            text = EgdsTextData(
                                                                text = header.title,
                                                                isStrikethrough = true,
                                                                color = TextColor.Accent,
                                                                overflow = LineOverflow.Ellipsis,
                                                            ),
                                                            styledText = HeadingStyle.Medium,
                                                        )
                                                        // With a null description the second line is skipped
                                                        // entirely, so no empty row is reserved under the
                                                        // title.
                                                        if (header.description != null) {
                                                            EgdsText(
                                                                text = EgdsTextData(
                                                                    text = header.description,
                                                                    isStrikethrough = true,
                                                                    color = TextColor.Accent,
                                                                    overflow = LineOverflow.Ellipsis,
                                                                ),
                                                                styledText = HeadingStyle.Title8,
                                                            )
                                                        }
                                                    }
                                                },
                                            ),
                                        ),
                                    ),
                                    onClick = remember(model) { { model.header.text.url?.invoke() } },
                                )
                                // Separates the inset summary card from the caller's content and
                                // the buttons below it.
                                Divider()
                                // Invokes the caller's composable slot inside this Column, so
                                // whatever it emits sits between the divider and the buttons.
                                model.header.content()
                                // Each button is shown only when both its state and its click handler are set
                                if (model.header.primaryButton != null && model.header.onPrimaryButtonClick != null) {
                                    // The primary button gets spacing6x above it and spacing3x on
                                    // each side, then fills the remaining width.
                                    ButtonRoot(
                                        model = model.header.primaryButton,
                                        onClick = model.header.onPrimaryButtonClick,
                                        modifier =
                                        Modifier
                                            .padding(
                                                top = DimensionTokens.spacing6x,
                                                start = DimensionTokens.spacing3x,
                                                end = DimensionTokens.spacing3x,
                                            )
                                            .fillMaxWidth(),
                                    )
                                }

                                // The secondary button has only horizontal padding, so it sits
                                // directly under the primary button, or directly under the content
                                // when the primary is not shown.
                                if (model.header.secondaryButton != null && model.header.onSecondaryButtonClick != null) {
                                    ButtonRoot(
                                        model = model.header.secondaryButton,
                                        onClick = model.header.onSecondaryButtonClick,
                                        modifier =
                                        Modifier
                                            .padding(
                                                horizontal = DimensionTokens.spacing3x,
                                            )
                                            .fillMaxWidth(),
                                    )
                                }
                                // Adds a fixed spacing3x gap below the last element, whichever of
                                // content, primary or secondary button that turns out to be.
                                Spacer(modifier = Modifier.height(DimensionTokens.spacing3x))
                            }
                        },
                    ),
                ),
            ),
        )
        // Each item gets its own card with spacing3x above it; with an empty list only the heading
        // and the header card appear, and each item's click lambda is remembered against that
        // item.
        model.items.forEach { item ->
            CardLayout(
                modifier = Modifier.padding(top = DimensionTokens.spacing3x),
                spec =
                FeaturedCardSpec(
                    background = BackgroundStyle.Card,
                    border = BorderStyle.Card,
                    layoutPattern = IconCardPattern(
                        item.imageUrl,
                        item.icon,
                        CardSlot(
                            content = {
                                WhatsNextTile(
                                    WhatsNextTileData(
                                        title = item.title,
                                        subtitle = item.description,
                                    ),
                                )
                            },
                        ),
                    ),
                ),
                onClick = remember(item) { { item.url?.invoke() } },
            )
        }
    }
}

/**
 * Preview on a white background, padded horizontally by spacing3x to mimic placement inside a
 * screen.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun WhatsNextPreview() {
    Column(modifier = Modifier.padding(horizontal = DimensionTokens.spacing3x)) {
        // The trailing lambda on each WhatsNextItemUiModel is its url handler, and every click
        // handler here is empty, so taps in the preview do nothing.
        val model = WhatsNextModel(
            title = StringDecoder.decode("PVCTur"),
            header = WhatsNextSection(
                text = WhatsNextItemUiModel(
                    title = StringDecoder.decode("PVCTuX"),
                    description = StringDecoder.decode("PVCTuJ"),
                    imageUrl = R.drawable.icon__lob_hotels,
                    icon = R.drawable.icon__chevron_right,
                ) { },
                content = { },
                primaryButton = ButtonState(
                    buttonTileSource = ButtonIconSource.Primary(ButtonSize.Large),
                    icon = ButtonType.Drawable(R.drawable.icon__directions),
                    text = StringDecoder.decode("PVCTug"),
                ),
                onPrimaryButtonClick = { },
                secondaryButton = ButtonState(
                    buttonTileSource = ButtonIconSource.Secondary(ButtonSize.Medium),
                    text = StringDecoder.decode("PVCTul"),
                ),
                onSecondaryButtonClick = { },
            ),
            items = listOf(
                WhatsNextItemUiModel(
                    title = StringDecoder.decode("PVCTuG"),
                    description = StringDecoder.decode("PVCTuy"),
                    imageUrl = R.drawable.icon__lob_hotels,
                    icon = R.drawable.icon__chevron_right,
                ) { },
                WhatsNextItemUiModel(
                    title = StringDecoder.decode("PVCTuN"),
                    description = StringDecoder.decode("PVCTup"),
                    imageUrl = R.drawable.icon__lob_hotels,
                    icon = R.drawable.icon__chevron_right,
                ) { },
                WhatsNextItemUiModel(
                    title = StringDecoder.decode("PVCTu0"),
                    description = StringDecoder.decode("PVCTu6"),
                    imageUrl = R.drawable.icon__lob_cars,
                    icon = R.drawable.icon__chevron_right,
                ) { },
            ),
        )
        // Renders the sample through the real composable, so the preview shows both buttons, the
        // description line and three item cards.
        WhatsNextComponent(model)
    }
}
