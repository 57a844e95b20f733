/*
 * Renders a price summary in Compose. PriceSummaryBody draws an optional heading and wraps each
 * SummaryCard in its own featured card. PriceSummaryCard stacks the card's groups, an optional
 * total behind a divider, and an optional footer. PriceSectionContent lays out one group. Every
 * single price row goes through PriceTextLine, so label and price weighting and the tooltip choice
 * are decided in one place. A null model field is skipped rather than replaced, so a missing field
 * removes both its row and that row's padding.
 */
package unnamed

import android.text.Html
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.dravavo.app.R
import crypto.strings.StringDecoder

/**
 * Draws one card in a fixed order: groups, then total, then footer. Groups are separated from each
 * other by spacing6x.
 */
@Composable
private fun PriceSummaryCard(card: SummaryCard) {
    Column(modifier = Modifier) {
        card.groups?.let { sections ->
            Column(verticalArrangement = Arrangement.spacedBy(spacing6x)) {
                sections.forEach {
                    PriceSectionContent(section = it)
                }
            }
        }

        // The divider sits inside the total's let, so it appears only when total is non-null; a
        // card without a total has no divider.
        card.total?.let { total ->
            Divider(modifier = Modifier.padding(vertical = spacing4x))
            PriceBreakdown(body = total)
        }

        card.footer?.let { footer ->
            TextLabel(
                text = footer,
                style = TextStyle.Variant1(),
                modifier = Modifier.padding(top = spacing4x)
            )
        }
    }
}

/**
 * Draws the heading first, then one full-width featured card for each entry of
 * priceSummaryAttributes, with spacing4x between children. An empty list leaves only the heading,
 * and a null heading with an empty list leaves the Column empty.
 */
@Composable
internal fun PriceSummaryBody(body: PriceSummaryModel2) {
    Column(verticalArrangement = Arrangement.spacedBy(spacing4x)) {
        body.heading?.let {
            EgdsText(
                text = it,
                style = HeadingStyle.Default
            )
        }

        // Each SummaryCard gets its own CardLayout, so two entries produce two separate featured
        // cards rather than one card with two sections.
        body.priceSummaryAttributes.forEach { section ->
            CardLayout(
                modifier = Modifier.fillMaxWidth(),
                spec = FeaturedCardSpec(
                    variant = CardVariant.FEATURED,
                    content = CardContent(ContentBlock(content = {
                        PriceSummaryCard(section)
                    }))
                )
            )
        }
    }
}

/**
 * Dark-theme preview that passes PreviewTheme.Dark to the shared preview content.
 */
@PreviewAnnotation
@Composable
internal fun PriceSummaryPreview() {
    PriceSummaryPreviewContent(PreviewTheme.Dark)
}

/**
 * Lays out one price group from top to bottom. Each part is drawn only when present, with
 * spacing1x between consecutive parts.
 */
@Composable
private fun PriceSectionContent(section: PriceSummaryModel) {
    Column(verticalArrangement = Arrangement.spacedBy(spacing1x)) {
        section.title?.let {
            TextLabel(
                modifier = Modifier.padding(bottom = spacing2x),
                text = it,
                style = TextStyle.Variant3(
                    weight = TextWeight.BOLD,
                    customStyle = FlightStyle.STANDARD
                )
            )
        }

        section.taxStatusLine?.let { PriceTextLine(info = it) }

        // The expando is built with isExpanded = false. A missing title or body falls back to the
        // same decoded string, and each expando line is drawn with the same PriceTextLine layout
        // as the main lines.
        section.expando?.let { expando ->
            ExpandoPeekBox(
                modifier = Modifier.padding(top = spacing2x),
                model = ExpandoPeekModel(
                    title = expando.title ?: StringDecoder.decode("PVCT46"),
                    subtitle = expando.body ?: StringDecoder.decode("PVCT46"),
                    isExpanded = false,
                    content = {
                        Column(verticalArrangement = Arrangement.spacedBy(spacing1x)) {
                            expando.lines.forEach { line ->
                                PriceTextLine(info = line)
                            }
                        }
                    }
                )
            )
        }

        section.priceSummaryLines.forEach {
            PriceTextLine(info = it)
        }

        // filterNotNull drops null entries, so a list such as [null, x] yields one label. A null
        // list draws nothing.
        section.emptyState?.filterNotNull()?.forEach {
            InfoLabel3(
                label = it,
                modifier = Modifier.padding(top = spacing2x)
            )
        }

        // The link is drawn only when both the link and its text are non-null. A link with null
        // text shows nothing, even if it carries an action.
        section.status?.let { status ->
            status.title?.let {
                EgdsText(
                    text = it,
                    emphasized = true,
                    style = HeadingStyle.Small
                )
            }
            status.link?.let { link ->
                link.text?.let {
                    LinkText(
                        modifier = Modifier.padding(top = spacing2x),
                        text = it,
                        size = LinkSize.MEDIUM,
                        action = link.action
                    )
                }
            }
        }
    }
}

/**
 * Renders one price row: the label fills the remaining width through weight(1f) and the price
 * follows it, right-aligned. An optional description and an info label sit below the row.
 * EMPHASIZED style bolds both label and price; any other style, including null, uses regular
 * weight.
 */
@Composable
private fun PriceTextLine(
    info: PriceInfoState,
    modifier : Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing1x),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When text is null, the weighted Box is not emitted, so the price alone starts at the
            // row's start instead of being pushed to the end.
            info.text?.let { text ->
                Box(modifier = Modifier.weight(1f)) {
                    // Lines with HTML help text are shown with a tooltip instead of a plain label
                    if (info.subText.isNullOrBlank()) {
                        TextLabel(
                            text = text,
                            style = TextStyle.Variant3(
                                weight = if (info.style == PriceLineStyle.EMPHASIZED) TextWeight.BOLD else TextWeight.REGULAR
                            )
                        )
                    } else {
                        // subText is parsed in compact HTML mode and flattened with toString, so
                        // markup is stripped. For example, "<b>Fee</b> applies" becomes the
                        // tooltip text "Fee applies".
                        TooltipText(
                            text = text,
                            tooltip = Html.fromHtml(info.subText, Html.FROM_HTML_MODE_COMPACT).toString(),
                            trigger = TooltipTrigger.INFO
                        )
                    }
                }
            }

            info.price?.let {
                TextLabel(
                    text = it,
                    style = TextStyle.Variant3(
                        weight = if (info.style == PriceLineStyle.EMPHASIZED) TextWeight.BOLD else TextWeight.REGULAR,
                        textAlign = TextAlign.End
                    )
                )
            }
        }

        info.description?.let {
            EgdsText(
                text = it,
                emphasized = true,
                style = HeadingStyle.Small
            )
        }

        info.infoTriggerContent?.let { InfoLabel3(it) }
    }
}

/**
 * Light-theme preview that passes PreviewTheme.Light to the same shared preview content.
 */
@PreviewAnnotation
@Composable
internal fun PriceSummaryLightPreview() {
    PriceSummaryPreviewContent(PreviewTheme.Light)
}

/**
 * Draws the total block: a bold title and amount row, then the detail lines, then an optional info
 * label. It emits these as siblings into the caller's layout, so they stack vertically only
 * because PriceSummaryCard calls it inside a Column.
 */
@Composable
private fun PriceBreakdown(body: PriceBreakdownModel) {
    // With one or more entries in lines, the row gets spacing2x below it to separate it from the
    // detail lines; with null or empty lines it gets only spacingHalf. A list holding only nulls
    // counts as non-empty here, so it gets spacing2x even though filterNotNull then draws no
    // lines.
    val bottomPadding = if (!body.lines.isNullOrEmpty()) spacing2x else spacingHalf
    Row(modifier = Modifier.padding(bottom = bottomPadding)) {
        body.title?.let { title ->
            TextLabel(
                text = title,
                style = TextStyle.Variant2(
                    weight = TextWeight.BOLD,
                    customStyle = FlightStyle.STANDARD
                ),
                modifier = Modifier.weight(1f)
            )
        }
        // The amount is drawn whether or not title is present. When title is present it takes the
        // weighted space, which pushes this amount to the row's end.
        TextLabel(
            text = body.subtitle,
            style = TextStyle.Variant2(
                weight = TextWeight.BOLD,
                customStyle = FlightStyle.STANDARD,
                textAlign = TextAlign.End
            )
        )
    }
    // Each non-null detail line gets spacing1x top padding through PriceTextLine's modifier
    // parameter.
    body.lines?.filterNotNull()?.forEach { line ->
        PriceTextLine(
            info = line,
            modifier = Modifier.padding(top = spacing1x)
        )
    }
    body.info?.let {
        InfoLabel3(
            label = it,
            modifier = Modifier.padding(top = spacing2x)
        )
    }
}

/**
 * Builds two sample cards and renders them. Each card has one group of two lines and a total with
 * two detail lines plus a neutral info label with its icon at the start. This exercises the
 * featured-card, divider and breakdown paths; no footer, expando, tax line or status is set.
 */
@PreviewAnnotation
@Composable
internal fun PriceSummarySamplePreview() {
    val infoIcon = R.drawable.icon__info
    // Decoded once and shared by both totals, so both sample cards show the same total title.
    val totalTitle = StringDecoder.decode("PVCT45")
    val priceSummary = listOf(
        SummaryCard(
            groups = listOf(
                PriceSummaryModel(
                    priceSummaryLines = listOf(
                        PriceInfoState(
                            text = StringDecoder.decode("PVCT4z"),
                            price = StringDecoder.decode("PVCT4q")
                        ),
                        PriceInfoState(
                            text = StringDecoder.decode("PVCT4a"),
                            price = StringDecoder.decode("PVCT4m")
                        )
                    )
                )
            ),
            total = PriceBreakdownModel(
                lines = listOf(
                    PriceInfoState(
                        text = StringDecoder.decode("PVCT4i"),
                        price = StringDecoder.decode("PVCT4Z")
                    ),
                    PriceInfoState(
                        text = StringDecoder.decode("PVCT4K"),
                        price = StringDecoder.decode("PVCT44")
                    )
                ),
                title = totalTitle,
                subtitle = StringDecoder.decode("PVCT4o"),
                info = InfoLabelModel(
                    text = StringDecoder.decode("PVCT4s"),
                    tone = InfoTone.NEUTRAL,
                    icon = infoIcon,
                    placement = IconPlacement.START
                )
            )
        ),
        SummaryCard(
            groups = listOf(
                PriceSummaryModel(
                    priceSummaryLines = listOf(
                        PriceInfoState(
                            text = StringDecoder.decode("PVCT4c"),
                            price = StringDecoder.decode("PVCT4t")
                        ),
                        PriceInfoState(
                            text = StringDecoder.decode("PVCT4j"),
                            price = StringDecoder.decode("PVCT47")
                        )
                    )
                )
            ),
            total = PriceBreakdownModel(
                lines = listOf(
                    PriceInfoState(
                        text = StringDecoder.decode("PVCT4v"),
                        price = StringDecoder.decode("PVCT4C")
                    ),
                    PriceInfoState(
                        text = StringDecoder.decode("PVCT4h"),
                        price = StringDecoder.decode("PVCTsF")
                    )
                ),
                title = totalTitle,
                subtitle = StringDecoder.decode("PVCTsP"),
                info = InfoLabelModel(
                    text = StringDecoder.decode("PVCTsV"),
                    tone = InfoTone.NEUTRAL,
                    icon = infoIcon,
                    placement = IconPlacement.START
                )
            )
        )
    )

    // Rendering through PriceSummaryBody rather than PriceSummaryCard also previews the heading
    // and the featured-card wrapping around each sample.
    PriceSummaryBody(PriceSummaryModel2(heading = StringDecoder.decode("PVCTsY"), priceSummaryAttributes = priceSummary))
}
