/*
 * Renders a scrollable receipts sheet in Jetpack Compose from a ReceiptsSheetData value.
 * ReceiptsBottomSheet draws a title bar with a close icon, then ReceiptsSheetHeader with the
 * illustration, date range and trip name, then one ReceiptGroup card per group. Each card shows an
 * optional icon and a title, followed by its sections, which ReceiptSection draws with dividers
 * between them. Apart from the sheet's scroll position, these composables keep no state; every
 * click is forwarded to a lambda carried in the data. Two previews build sample data from decoded
 * strings and drawable resources.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.dravavo.apollographql.fragment.ApiIllustration
import com.dravavo.apollographql.fragment.ApiUIGraphic
import com.dravavo.app.R
import crypto.strings.StringDecoder

/**
 * Emits its texts and buttons straight into the caller's layout, with no container of its own.
 * Inside ReceiptGroup's Column they therefore stack vertically, each with top padding of
 * spacing4x. A section with a null heading, an empty body and null actions emits nothing.
 */
@Composable
fun ReceiptSection(
    section: ReceiptSectionData,
): Unit? {
    // A null heading skips the heading text entirely rather than leaving an empty slot.
    section.heading?.let {
        EgdsText(
            text = EgdsTextModel(text = it),
            style = EgdsHeadingStyle.Heading,
            modifier = Modifier.padding(top = DimensionTokens.spacing4x),
        )
    }

    // An empty body string is skipped, so a section can carry only a heading and actions.
    if (section.bodyText.isNotEmpty()) {
        EgdsText(
            text = EgdsTextModel(text = section.bodyText),
            style = EgdsHeadingStyle.Subtitle,
            modifier = Modifier.padding(top = DimensionTokens.spacing4x),
        )
    }

    // When actions is null, no buttons are drawn. Otherwise each action that passes the check
    // below becomes its own full-width button, in list order, so two valid actions give two
    // stacked buttons.
    return section.actions?.let { actions ->
        for (action in actions) {
            // Only actions with a label, a click handler and an icon are shown
            if (action.label != null && action.onclick != null && action.icon != null) {
                // The action's icon goes into the icon button type, and its onclick is passed
                // through unchanged, so the caller's lambda handles the whole tap.
                ButtonComposable(
                    button = ButtonModel(
                        layout = ButtonLayout.Small(ButtonSize.Small),
                        buttonType = ButtonType.Icon(icon = action.icon),
                        text = action.label,
                    ),
                    onClick = action.onclick,
                    modifier = Modifier.fillMaxWidth().padding(top = DimensionTokens.spacing4x),
                )
            }
        }
    }
}

/**
 * Draws one group as a flat card, with no border and no elevation, holding a title row and the
 * group's sections.
 */
@Composable
fun ReceiptGroup(
    group: ReceiptGroupData,
) {
    // Padding is applied both outside the card, through the modifier below, and inside it on the
    // Column. The content sits spacing4x in from the card edge, and the card sits spacing4x in
    // from its neighbours.
    EgdsCard(
        card = CardModel(
            border = CardBorder.None,
            elevation = CardElevation.None,
            content = CardContent(
                CardSection(
                    content = {
                        Column(
                            modifier = Modifier.padding(DimensionTokens.spacing4x)
                        ) {
                            // Group title row
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(DimensionTokens.spacing4x),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Without an icon, the title starts at the row's start edge,
                                // because the spacedBy gap only appears between two children.
                                group.icon?.let {
                                    EgdsIcon(icon = IconModel(icon = it, size = IconSize.Medium))
                                }
                                EgdsText(
                                    text = EgdsTextModel(
                                        text = group.title,
                                        isHeading = true,
                                        color = EgdsTextColor.Primary,
                                        textAlign = TextAlignment.Start,
                                    ),
                                    style = EgdsHeadingStyle.Title,
                                )
                            }

                            // Dividers go only between sections. With three sections, indices 0
                            // and 1 are below lastIndex 2 and get a divider, while index 2 does
                            // not. An empty list has lastIndex -1 and draws no sections and no
                            // dividers.
                            group.sections.forEachIndexed { index, section ->
                                ReceiptSection(section = section)
                                if (index < group.sections.lastIndex) {
                                    Divider(
                                        modifier = Modifier.padding(
                                            top = DimensionTokens.spacing4x,
                                        ),
                                    )
                                }
                            }
                        }
                    },
                ),
            ),
        ),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(DimensionTokens.spacing4x),
    )
}

/**
 * The caller's modifier comes first in the chain, with verticalScroll appended after it, so any
 * size or padding the caller sets applies to the scrolling container.
 */
@Composable
fun ReceiptsBottomSheet(
    data: ReceiptsSheetData,
    modifier: Modifier = Modifier,
) {
    // rememberScrollState keeps the scroll offset across recompositions, so the title bar, header
    // and all groups scroll together as one column.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState())
    ) {
        Row(
            modifier = Modifier.padding(DimensionTokens.spacing6x).fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all the width the icon does not use, which pushes the
            // close icon to the row's end edge.
            EgdsText(
                text = EgdsTextModel(text = data.sheetTitle, isHeading = true),
                style = EgdsHeadingStyle.Title,
                modifier = Modifier.weight(1f),
            )
            // Tapping the close icon only calls data.onClose; dismissing the sheet is left to
            // whoever supplied that lambda.
            EgdsIcon(
                icon = IconModel(icon = R.drawable.icon__close, size = IconSize.Medium),
                modifier = Modifier.clickable { data.onClose() },
            )
        }
        Divider()

        ReceiptsSheetHeader(data = data)

        // Groups are drawn in list order, one card each, and the index is not used.
        data.groups.forEachIndexed { _, group ->
            ReceiptGroup(group = group)
        }
    }
}


/**
 * Lays out a header row that places the illustration beside a column with the date range above the
 * trip name.
 */
@Composable
fun ReceiptsSheetHeader(data: ReceiptsSheetData) {
    // The context is read during composition and handed to toGraphicModel to build the graphic
    // model for the illustration.
    val context = LocalContext.current
    // The two padding calls add up: spacing5x on top, spacing3x at the bottom, and spacing4x on
    // both sides.
    Row(
        modifier = Modifier
            .padding(top = DimensionTokens.spacing5x, bottom = DimensionTokens.spacing3x)
            .padding(horizontal = DimensionTokens.spacing4x),
        horizontalArrangement = Arrangement.spacedBy(DimensionTokens.spacing4x),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The Row measures this Box first, and fillMaxWidth(0.3f) limits it to 30 percent of the
        // row's available width. The text column gets the rest, less the spacedBy gap.
        Box(modifier = Modifier.fillMaxWidth(0.3f)) {
            EgdsGraphic(graphic = data.illustration.toGraphicModel(context))
        }
        Column {
            EgdsText(
                text = EgdsTextModel(text = data.sheetDateRange, isHeading = true),
                style = EgdsHeadingStyle.Subtitle,
            )
            EgdsText(
                text = EgdsTextModel(text = data.tripName),
                style = EgdsHeadingStyle.Detail,
            )
        }
    }
}

/**
 * Previews one group with one section holding two actions. Both actions set a label, an icon and a
 * click handler, so both buttons pass the filter in ReceiptSection.
 */
@Preview(showBackground = true)
@Composable
fun ReceiptGroupPreview() {
    ReceiptGroup(
        group = ReceiptGroupData(
            title = StringDecoder.decode("PVCk3E"),
            icon = R.drawable.icon__lob_cars,
            sections = listOf(
                ReceiptSectionData(
                    heading = StringDecoder.decode("PVCk3n"),
                    bodyText = StringDecoder.decode("PVCk3S"),
                    actions = listOf(
                        ReceiptActionData(
                            label = StringDecoder.decode("PVCk38"),
                            icon = R.drawable.icon__phone,
                            onclick = {},
                        ),
                        ReceiptActionData(
                            label = StringDecoder.decode("PVCk3e"),
                            icon = R.drawable.icon__receipt,
                            onclick = {},
                        ),
                    ),
                ),
            ),
        ),
    )
}

/**
 * Previews the full sheet with two groups. The first group has two sections and so shows one
 * divider; the second has one section and shows none.
 */
@Preview(showBackground = true, backgroundColor = -1L)
@Composable
fun ReceiptsBottomSheetPreview() {
    // The same decoded string is passed as the first two arguments here and as the first argument
    // of ApiUIGraphic. The graphic wraps this illustration and is what the header converts with
    // toGraphicModel.
    val illustration = ApiIllustration(
        StringDecoder.decode("PVCk3U"),
        StringDecoder.decode("PVCk3U"),
        StringDecoder.decode("PVCk31"),
    )
    val graphic = ApiUIGraphic(StringDecoder.decode("PVCk3U"), null, illustration)
    // Every onClose and onclick lambda here is empty, so taps in the preview do nothing.
    ReceiptsBottomSheet(
        data = ReceiptsSheetData(
            sheetTitle = StringDecoder.decode("PVCk3G"),
            tripName = StringDecoder.decode("PVCk3y"),
            sheetDateRange = StringDecoder.decode("PVCk3N"),
            illustration = graphic,
            onClose = {},
            groups = listOf(
                ReceiptGroupData(
                    title = StringDecoder.decode("PVCk3g"),
                    icon = R.drawable.icon__lob_cars,
                    sections = listOf(
                        ReceiptSectionData(
                            heading = StringDecoder.decode("PVCk3w"),
                            bodyText = StringDecoder.decode("PVCk3b"),
                            actions = listOf(
                                ReceiptActionData(
                                    label = StringDecoder.decode("PVCk3M"),
                                    icon = R.drawable.icon__phone,
                                    onclick = {},
                                ),
                            ),
                        ),
                        ReceiptSectionData(
                            heading = StringDecoder.decode("PVCk3J"),
                            bodyText = StringDecoder.decode("PVCk3b"),
                            actions = listOf(
                                ReceiptActionData(
                                    label = StringDecoder.decode("PVCk3X"),
                                    icon = R.drawable.icon__receipt,
                                    onclick = {},
                                ),
                            ),
                        ),
                    ),
                ),
                ReceiptGroupData(
                    title = StringDecoder.decode("PVCk3l"),
                    icon = R.drawable.icon__lob_cars,
                    sections = listOf(
                        ReceiptSectionData(
                            heading = StringDecoder.decode("PVCk3J"),
                            bodyText = StringDecoder.decode("PVCk3b"),
                            actions = listOf(
                                ReceiptActionData(
                                    label = StringDecoder.decode("PVCk3X"),
                                    icon = R.drawable.icon__receipt,
                                    onclick = {},
                                ),
                            ),
                        ),
                    ),
                ),
            ),
        ),
    )
}
