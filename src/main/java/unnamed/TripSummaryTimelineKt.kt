/*
 * Renders a vertical trip timeline made of an optional heading, one row per entry, and an optional
 * stack of up to two full-width buttons. Each row pairs a thin vertical line carrying a badge with
 * a column that holds a heading and optional transport and product cards. After layout the row
 * measures its heading and feeds that height back as top padding on the badge, so the badge sits
 * just below the heading block rather than at the top of the line. An entry's position in the list
 * only changes its heading's top padding. Two previews feed the composables sample state: one bare
 * first entry and one seven-entry trip.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import pO6qW1.n2Q3F1.xDj3n4

/**
 * Draws one timeline entry. The index only selects the heading's top padding: 0 gets
 * firstItemTopPadding and any other value gets itemSpacing. item.badge is handed to
 * BadgeComposable as is. If item.content is null, only the line, badge and heading appear.
 */
@Composable
fun TripSummaryTimelineItem(
    index: Int,
    item: TimelineItemState
) {
    // Density is read here during composition so that the positioning callback, which runs after
    // layout and outside composition, can convert the measured pixel height into dp.
    val density = LocalDensity.current
    // Holds the heading block's height in dp and is remembered per entry. It starts at 0.dp, so on
    // the first frame the badge sits at the top of the line. After the first layout the callback
    // writes the measured height, which triggers recomposition and pushes the badge down. The
    // callback runs on every layout pass, but mutableStateOf uses structural equality, so writing
    // an unchanged height causes no further recomposition and the loop settles.
    var titleHeight by remember { mutableStateOf(0.dp) }

    // IntrinsicSize.Min sizes the row from its children's minimum intrinsic heights. This lets
    // fillMaxHeight on the line box span exactly the row instead of whatever maximum height the
    // parent offers. Because the badge's top padding counts toward its intrinsic height, the row
    // is at least as tall as titleHeight plus the badge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(SpacingTokens.itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Timeline line with the badge
        Box(
            modifier = Modifier
                .wrapContentWidth()
                .fillMaxHeight(),
            contentAlignment = Alignment.TopCenter
        ) {
            // The line is declared first, so the badge, declared later in the same Box, paints
            // over it. The Box wraps its width, so the wider of line and badge sets the column
            // width, and TopCenter centres both on the same vertical axis.
            Spacer(
                modifier = Modifier
                    .width(SpacingTokens.timelineLineWidth)
                    .fillMaxHeight()
                    .background(ColorTokens.timelineLine)
            )

            // Badge pushed down by the measured height of the title
            BadgeComposable(
                state = item.badge,
                modifier = Modifier
                    .padding(top = titleHeight)
                    .testTag(xDj3n4.tt2kM4("PVCOAH"))
            )
        }

        // Content column
        Column {
            // Title, whose height is tracked for the badge offset
            Box(modifier = Modifier.onGloballyPositioned { coordinates ->
                titleHeight = with(density) { coordinates.size.height.toDp() }
            }) {
                // The top and bottom padding sit on the text inside the measured Box, so
                // titleHeight includes both. For example, at density 2.0 a measured height of 84
                // px becomes 42.dp, and the badge then starts 42.dp below the top of its Box.
                DesignSystemText(
                    text = TextFieldState(item.title, isHeading = true, truncation = TextTruncation.NONE),
                    style = HeadingStyle.ItemTitle,
                    modifier = Modifier.padding(
                        top = if (index != 0) SpacingTokens.itemSpacing else SpacingTokens.firstItemTopPadding,
                        bottom = SpacingTokens.itemSpacing
                    )
                )
            }

            // Content cards
            item.content?.transport?.let { transport ->
                TransportCard(transport)
            }

            // The cards are optional and independent. Transport is drawn first, then product, each
            // only when non-null, and null content skips both. Content whose two fields are both
            // null adds nothing below the heading, the same as null content.
            item.content?.product?.let { product ->
                ProductCardPreview(product)
            }
        }
    }
}

/**
 * Previews a single entry at index 0, so the first-item top padding applies. It has a badge and
 * null content, so only the line, badge and heading are drawn.
 */
@Preview
@Composable
fun TripSummaryTimelineItemPreview() {
    PreviewTheme {
        TripSummaryTimelineItem(
            index = 0,
            item = TimelineItemState(
                title = "Mar 6",
                badge = BadgeState(
                    type = BadgeType.CALL_TO_ACTION,
                    title = "• Upcoming"
                ),
                content = null
            )
        )
    }
}

/**
 * Lays out the whole timeline from one state object, and the modifier applies only to the outer
 * Column. Each item is passed its list position, which only decides its heading's top padding. An
 * empty items list leaves just the optional section heading and footer.
 */
@Composable
fun TripSummaryTimeline(
    state: TripSummaryTimelineState,
    modifier: Modifier = Modifier
) {
    // The section heading, entries and footer are each conditional on their own state. The
    // heading's bottom sectionSpacing is added on top of the first entry's firstItemTopPadding.
    Column(modifier = modifier) {
        // Optional section title
        state.title?.let { title ->
            DesignSystemText(
                text = TextFieldState(title, isHeading = true, truncation = TextTruncation.NONE),
                style = HeadingStyle.SectionTitle,
                modifier = Modifier.padding(bottom = SpacingTokens.sectionSpacing)
            )
        }

        // Timeline items
        state.items.forEachIndexed { index, item ->
            TripSummaryTimelineItem(
                index = index,
                item = item
            )
        }

        // Optional footer buttons
        state.footer?.let { footer ->
            if (footer.primary != null || footer.secondary != null) {
                // The footer appears only when it is non-null and at least one of primary or
                // secondary is non-null, so a footer with two null buttons leaves no empty padded
                // column. With one button, spacedBy adds no gap. With two buttons, itemSpacing
                // separates them.
                Column(
                    modifier = Modifier.padding(top = SpacingTokens.sectionSpacing),
                    verticalArrangement = Arrangement.spacedBy(SpacingTokens.itemSpacing)
                ) {
                    // The button state and its click handler are separate nullable fields. A null
                    // handler falls back to an empty lambda, so a button can be shown that does
                    // nothing when pressed.
                    footer.primary?.let { primary ->
                        ButtonComposable(
                            state = primary,
                            onClick = footer.onPrimaryClick ?: {},
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    // The secondary button follows the same rule as the primary and is placed
                    // beneath it when both exist.
                    footer.secondary?.let { secondary ->
                        ButtonComposable(
                            state = secondary,
                            onClick = footer.onSecondaryClick ?: {},
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }
        }
    }
}

/**
 * Previews seven entries that cover the supported combinations: a badge with both cards, entries
 * with no cards, and transport-only entries whose subtitle is empty. Its footer sets both buttons
 * to null, so the guard in TripSummaryTimeline skips the footer entirely even though click
 * handlers are supplied.
 */
@Preview
@Composable
fun TripSummaryPreview() {
    PreviewTheme {
        // Only the first entry gets firstItemTopPadding; the other six use itemSpacing above their
        // headings, so the gap between rows comes from each heading's own padding.
        TripSummaryTimeline(
            state = TripSummaryTimelineState(
                title = "Weekend business trip",
                items = listOf(
                    TimelineItemState(
                        title = "Mar 6",
                        badge = BadgeState(
                            type = BadgeType.CALL_TO_ACTION,
                            title = "• Upcoming"
                        ),
                        content = TimelineItemContent(
                            transport = TransportData(
                                icon = IconData(
                                    id = "ic_flight",
                                    description = "Flight icon",
                                    name = GraphicMediaName.FLIGHT
                                ),
                                title = "Depart 9:30am",
                                subtitle = "Boston, Massachusetts"
                            ),
                            product = ProductData(
                                card = CardData(
                                    image = ImageData(
                                        resId = R.drawable.ic_placeholder,
                                        contentDescription = "Trip image"
                                    ),
                                    badge = BadgeState(
                                        type = BadgeType.INFO,
                                        title = "Happening now"
                                    ),
                                    tags = listOf(
                                        TagState(
                                            text = "Tag 1",
                                            style = TagStyle.ACTION
                                        ),
                                        TagState(
                                            text = "Tag 2",
                                            style = TagStyle.ACTION
                                        )
                                    ),
                                    title = PlainCardTitleState(
                                        title = CardTitleState(
                                            resId = null,
                                            id = "1",
                                            value = "Tech Conference San Francisco"
                                        )
                                    ),
                                    price = PriceState(
                                        showPriceAlert = false,
                                        alert = null,
                                        pricePerNight = PricePerNightState(
                                            price = "$299",
                                            perText = "/night"
                                        )
                                    )
                                )
                            )
                        )
                    ),
                    TimelineItemState(
                        title = "Mar 7",
                        badge = null,
                        content = TimelineItemContent(
                            transport = null,
                            product = null
                        )
                    ),
                    TimelineItemState(
                        title = "Mar 8",
                        badge = null,
                        content = TimelineItemContent(
                            transport = null,
                            product = null
                        )
                    ),
                    TimelineItemState(
                        title = "Mar 9",
                        badge = BadgeState(
                            type = BadgeType.CALL_TO_ACTION,
                            title = "• 2 Travelers"
                        ),
                        content = TimelineItemContent(
                            transport = TransportData(
                                icon = IconData(
                                    id = "ic_train",
                                    description = "Train icon",
                                    name = GraphicMediaName.FLIGHT
                                ),
                                title = "Leave 6:20pm",
                                subtitle = "San Francisco, California"
                            ),
                            product = ProductData(
                                card = CardData(
                                    image = ImageData(
                                        resId = R.drawable.ic_placeholder,
                                        contentDescription = "Trip image"
                                    ),
                                    badge = BadgeState(
                                        type = BadgeType.INFO,
                                        title = "Happening now"
                                    ),
                                    tags = listOf(
                                        TagState(
                                            text = "Tag 1",
                                            style = TagStyle.ACTION
                                        ),
                                        TagState(
                                            text = "Tag 2",
                                            style = TagStyle.ACTION
                                        )
                                    ),
                                    title = PlainCardTitleState(
                                        title = CardTitleState(
                                            resId = null,
                                            id = "2",
                                            value = "Golden Gate Hotel"
                                        )
                                    ),
                                    price = PriceState(
                                        showPriceAlert = false,
                                        alert = null,
                                        pricePerNight = PricePerNightState(
                                            price = "$299",
                                            perText = "/night"
                                        )
                                    )
                                )
                            )
                        )
                    ),
                    TimelineItemState(
                        title = "Mar 10",
                        badge = null,
                        content = TimelineItemContent(
                            transport = TransportData(
                                icon = IconData(
                                    id = "ic_palmtree",
                                    description = "Palm tree icon",
                                    name = GraphicMediaName.DOT
                                ),
                                title = "1 Traveler",
                                subtitle = ""
                            ),
                            product = null
                        )
                    ),
                    TimelineItemState(
                        title = "Mar 11",
                        badge = null,
                        content = TimelineItemContent(
                            transport = null,
                            product = null
                        )
                    ),
                    TimelineItemState(
                        title = "Mar 12",
                        badge = null,
                        content = TimelineItemContent(
                            transport = TransportData(
                                icon = IconData(
                                    id = "ic_luggage",
                                    description = "Luggage icon",
                                    name = GraphicMediaName.DOT
                                ),
                                title = "3 Travelers",
                                subtitle = ""
                            ),
                            product = null
                        )
                    )
                ),
                footer = TimelineButtons(
                    primary = null,
                    secondary = null,
                    onPrimaryClick = {},
                    onSecondaryClick = {}
                )
            )
        )
    }
}
