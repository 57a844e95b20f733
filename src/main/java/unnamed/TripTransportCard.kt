/*
 * Renders a tappable transport card whose body stacks optional badges, a title row, a dot-and-line
 * timeline, an optional two-column text row and a header, with an optional icon on the right.
 * TransportCard assembles the body from TransportCardRow and, only when the spec has a link, adds
 * an action block, then hands both to CardLayout with the spec's main click callback.
 * TransportCardRow reads every text from the spec's details and header and passes it to the
 * private helpers, which decide for themselves what to skip when values are null. The two previews
 * build full specs through the same path.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dravavo.app.R
import protection.crypto.StringDecoder

/**
 * Fills detailPrimary and detailSecondary, so the timeline shows text at both ends, and leaves the
 * pair fields to their constructor defaults.
 */
@Preview
@Composable
fun TransportCardPreview() {
    val spec = TransportCardSpec(
        badges = listOf(
            BadgeModel(text = StringDecoder.decode("PVC1My"), theme = BadgeTheme.STANDARD)
        ),
        icon = R.drawable.icon__chevron_right,
        link = LinkModel.TrailingIcon(
            text = StringDecoder.decode("PVC1MN"),
            size = LinkSize.MEDIUM,
            icon = R.drawable.icon__chevron_right
        ),
        header = TransportHeader(
            title = StringDecoder.decode("PVC1Mp"),
            subtitle = StringDecoder.decode("PVC1M0"),
            label = StringDecoder.decode("PVC1M6")
        ),
        details = TransportDetails(
            detailPrimary = StringDecoder.decode("PVC1Mr"),
            detailSecondary = StringDecoder.decode("PVC1MD"),
            label = StringDecoder.decode("PVC1ML"),
            detailBody = StringDecoder.decode("PVC1MW"),
            title = StringDecoder.decode("PVC1MQ"),
            subtitle = StringDecoder.decode("PVC1Mz")
        ),
        onClick = {},
        onSecondaryClick = {}
    )
    TransportCard(spec)
}

/**
 * Fills pairStart and pairEnd instead of the timeline's end texts, so it exercises the two-column
 * row under the timeline.
 */
@Preview
@Composable
fun TransportCardSecondaryPreview() {
    val spec = TransportCardSpec(
        badges = listOf(
            BadgeModel(text = StringDecoder.decode("PVC1Ma"), theme = BadgeTheme.STANDARD)
        ),
        icon = R.drawable.icon__chevron_right,
        link = LinkModel.TrailingIcon(
            text = StringDecoder.decode("PVC1Mm"),
            size = LinkSize.MEDIUM,
            icon = R.drawable.icon__chevron_right
        ),
        header = TransportHeader(
            title = StringDecoder.decode("PVC1Mi"),
            subtitle = StringDecoder.decode("PVC1MZ"),
            label = StringDecoder.decode("PVC1MK")
        ),
        details = TransportDetails(
            pairStart = StringDecoder.decode("PVC1M4"),
            pairEnd = StringDecoder.decode("PVC1Ms"),
            label = StringDecoder.decode("PVC1Mo"),
            detailBody = StringDecoder.decode("PVC1M5"),
            title = StringDecoder.decode("PVC1Mc"),
            subtitle = StringDecoder.decode("PVC1Mt")
        ),
        onClick = {},
        onSecondaryClick = {}
    )
    TransportCard(spec)
}

@Composable
fun TransportCard(spec: TransportCardSpec, modifier: Modifier = Modifier) {
    // The body always exists, whatever the spec holds.
    val content = CardContent(ContentBlock(false, bodyContent = { TransportCardRow(spec) }))
    // With no link, actions stays null and the card has no action block; with one, the whole
    // padded box is tappable, not just the link text.
    val actions = spec.link?.let {
        ContentBlock(
            false,
            headerStyle = ContentHeaderStyle.STANDARD,
            bodyContent = {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable { spec.onSecondaryClick?.invoke() }
                        .padding(horizontal = DimensionTokens.spacing4x, vertical = DimensionTokens.spacing3x)
                ) {
                    // The link and its surrounding box both call the same optional callback, so a
                    // tap anywhere in the action area has one effect; a null callback makes the
                    // tap do nothing.
                    EgdsLink(model = it, onClick = { spec.onSecondaryClick?.invoke() })
                }
            }
        )
    }
    // The card's main click goes to spec.onClick, separate from the action area's
    // onSecondaryClick.
    CardLayout(
        modifier = modifier.fillMaxWidth(),
        spec = FeaturedCardSpec(
            style = CardStyle.STANDARD,
            border = CardBorder.STANDARD,
            content = content,
            actions = actions
        ),
        onClick = spec.onClick
    )
}

/**
 * Lays out the card body as a text column beside an optional trailing icon, vertically centred
 * against each other.
 */
@Composable
private fun TransportCardRow(spec: TransportCardSpec) {
    Row(
        modifier = Modifier.padding(DimensionTokens.spacing4x),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 makes the column take all width left after the icon, so the icon stays at the
        // right edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(DimensionTokens.spacing2x)
        ) {
            // Badges are drawn only when the list is non-null.
            spec.badges?.let { BadgeContainer(BadgeContainerState(badges = it)) }
            // Title, subtitle and label come from details, not from the header, which is drawn
            // separately at the bottom.
            TransportTitleAndSubtitle(spec.details.title, spec.details.subtitle, spec.details.label)
            TransportDetailsColumn(spec.details.detailPrimary, spec.details.detailSecondary, spec.details.detailBody)
            TransportTextPair(spec.details.pairStart, spec.details.pairEnd)
            // The extra top padding sets the header apart from the rows above it.
            TransportHeaderView(
                headerData = spec.header,
                modifier = Modifier.padding(top = DimensionTokens.spacing4x)
            )
        }
        // Without an icon the text column fills the whole row.
        spec.icon?.let {
            IconItemView(
                iconItem = IconItem(icon = it, size = R.dimen.icon__l__sizing),
                modifier = Modifier
                    .padding(start = DimensionTokens.spacing2x)
                    .testTag(StringDecoder.decode("PVC1wF"))
            )
        }
    }
}

/**
 * Shows up to two single-line emphasised texts side by side, the second aligned to the end.
 */
@Composable
private fun TransportTextPair(pairStart: String?, pairEnd: String?) {
    // Returns before any layout, so no empty row or spacing appears when both values are missing.
    if (pairStart == null && pairEnd == null) return
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(DimensionTokens.spacing2x)
    ) {
        // Each present text gets weight 1; with both present they split the width evenly, and with
        // only one it takes the whole row.
        pairStart?.let {
            EgdsText(
                modifier = Modifier.weight(1f),
                textField = TextFieldState(model = it, singleLine = true, theme = TextTheme.EMPHASIS),
                style = HeadingStyle.Body
            )
        }
        // End alignment keeps this text against the right edge even when it is the only one shown.
        pairEnd?.let {
            EgdsText(
                modifier = Modifier.weight(1f),
                textField = TextFieldState(
                    model = it,
                    singleLine = true,
                    theme = TextTheme.EMPHASIS,
                    textAlign = TextAlign.End
                ),
                style = HeadingStyle.Body
            )
        }
    }
}

/**
 * Puts the title at the start and the subtitle with its optional label at the end of one
 * full-width row.
 */
@Composable
private fun TransportTitleAndSubtitle(title: String?, subtitle: String?, label: String?) {
    // SpaceBetween pushes the first child to the start and the inner subtitle row to the end,
    // leaving any gap between them.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        EgdsText(
            textField = TextFieldState(model = title, singleLine = true),
            style = HeadingStyle.Title
        )
        Row {
            EgdsText(
                textField = TextFieldState(model = subtitle, singleLine = true),
                style = HeadingStyle.Title
            )
            // The label follows the subtitle with a small gap only when it is non-null.
            label?.let {
                TextLabel(
                    text = it,
                    style = TextStyle2.Variant2(colorScheme = FlightStyle.NEUTRAL),
                    modifier = Modifier.padding(start = DimensionTokens.spacing0xHalf)
                )
            }
        }
    }
}

// Timeline: start text, dot, line, middle text, line, dot, end text
@Composable
private fun TransportDetailsColumn(detailPrimary: String?, detailSecondary: String?, detailBody: String?) {
    // Unlike the text pair, this row is always drawn; with all three texts null it still shows
    // both dots and the lines.
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Both dots share one colour and both lines share another, read once for the whole row.
        val dotColor = ColorTokens.markerColor
        val lineColor = ColorTokens.lineColor
        detailPrimary?.let {
            EgdsText(
                modifier = Modifier.padding(end = DimensionTokens.spacing2x),
                textField = TextFieldState(model = it, singleLine = true),
                style = HeadingStyle.Emphasis
            )
        }
        // drawCircle with no radius or centre fills the canvas, so each dot is 6 dp across.
        Canvas(modifier = Modifier.size(6.dp)) { drawCircle(color = dotColor) }
        // This spacer and the one after the middle text both have weight 1, so they split the
        // leftover width equally and keep the middle text centred between the dots.
        Spacer(
            modifier = Modifier
                .weight(1f)
                .background(lineColor)
                .height(DimensionTokens.lineThickness)
        )
        // The middle caption is always laid out, even when its text is null.
        EgdsText(
            modifier = Modifier.padding(horizontal = DimensionTokens.spacing0xHalf),
            textField = TextFieldState(model = detailBody, singleLine = true, theme = TextTheme.SECONDARY),
            style = HeadingStyle.Caption
        )
        Spacer(
            modifier = Modifier
                .weight(1f)
                .background(lineColor)
                .height(DimensionTokens.lineThickness)
        )
        Canvas(modifier = Modifier.size(6.dp)) { drawCircle(color = dotColor) }
        // The end text sits after the second dot, padded on its start side to mirror the start
        // text.
        detailSecondary?.let {
            EgdsText(
                modifier = Modifier.padding(start = DimensionTokens.spacing2x),
                textField = TextFieldState(model = it, singleLine = true),
                style = HeadingStyle.Emphasis
            )
        }
    }
}
