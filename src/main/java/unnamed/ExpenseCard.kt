/*
 * Renders an expense as a clickable card. The ExpenseCardModel's fields are mapped into a
 * FeaturedCardSpec whose SlotContent pairs the model's icon, as leading icon, with a composable
 * block of text rows, and that spec is handed to CardLayout along with the click callback. Each
 * nullable model field (badge, flagIcon, subtitle, label, caption) gates one element through
 * ?.let, so absent data emits nothing rather than an empty placeholder, while title and footer are
 * always drawn. The spec is only a value until CardLayout composes it, so the content lambda runs
 * inside the card's own layout. Two previews show the card without and with the flag icon and
 * caption.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dravavo.app.R
import obfuscation.strings.StringDecoder
import unnamed.BadgeSize
import unnamed.BadgeState
import unnamed.BadgeTone
import unnamed.BorderStyle
import unnamed.CardLayout
import unnamed.ContentBlock
import unnamed.EgdsDimensions
import unnamed.EgdsIcon
import unnamed.EgdsText
import unnamed.ExpenseCardModel
import unnamed.FeaturedCardSpec
import unnamed.HeadingStyle
import unnamed.IconItem
import unnamed.IconSize
import unnamed.IconTheme
import unnamed.SlotContent
import unnamed.TextColor
import unnamed.TextSpec
import unnamed.badgeLayout

/**
 * Card showing an expense.
 *
 * Structure (top to bottom):
 * 1. Optional badge
 * 2. Title row: title, optional flag icon and the footer text
 * 3. Row with optional subtitle and optional label
 * 4. Optional caption, shown only when it is not empty
 */
@Composable
fun expenseCard(
    modifier: Modifier = Modifier,
    card: ExpenseCardModel,
    onClick: () -> Unit,
) {
    // The outer Column holds a single child, CardLayout, and the spec is built as a local value
    // inside it first. The caller's modifier reaches only CardLayout, never this Column or the
    // inner content.
    Column {
        // Card with the expense icon as leading icon and the expense details as main content
        val featuredCardSpec =
            FeaturedCardSpec(
                borderStyle = BorderStyle.Standard,
                content =
                    SlotContent(
                        leadingIcon = card.icon,
                        mainContent =
                            ContentBlock(
                                hasPadding = false,
                                content = {
                                    Column(
                                        modifier =
                                            Modifier
                                                .fillMaxSize()
                                                .padding(EgdsDimensions.Spacing2x),
                                        verticalArrangement = Arrangement.spacedBy(EgdsDimensions.SpacingBase),
                                    ) {
                                        // Optional badge above the text rows
                                        card.badge?.let {
                                            // The badge spans the full width and sits in the
                                            // padded outer column, so its gap to the text block
                                            // below is SpacingBase, while the text rows use their
                                            // own Spacing1x gaps.
                                            badgeLayout(
                                                model = it,
                                                modifier = Modifier.fillMaxWidth(),
                                            )
                                        }

                                        // Groups the title row, the subtitle/label row and the
                                        // caption. spacedBy only inserts gaps between children
                                        // that are actually emitted, so a skipped caption leaves
                                        // no trailing space.
                                        Column(
                                            modifier = Modifier.fillMaxSize(),
                                            verticalArrangement = Arrangement.spacedBy(EgdsDimensions.Spacing1x),
                                        ) {
                                            // Title row: title, optional flag icon and footer text
                                            Row(
                                                horizontalArrangement = Arrangement.SpaceBetween,
                                            ) {
                                                // In a Row, weighted children are measured after
                                                // unweighted ones. weight(1f) therefore gives the
                                                // title whatever width the flag icon and footer
                                                // leave, so a long title is ellipsized instead of
                                                // pushing the footer out. The end padding keeps a
                                                // Spacing3x gap before the next element.
                                                EgdsText(
                                                    modifier =
                                                        Modifier
                                                            .padding(end = EgdsDimensions.Spacing3x)
                                                            .weight(1f),
                                                    spec =
                                                        TextSpec(
                                                            text = card.title,
                                                            ellipsize = true,
                                                            color = TextColor.Primary,
                                                        ),
                                                    style = HeadingStyle.Title,
                                                )
                                                // flagIcon is a drawable resource id. When it is
                                                // null, no icon is emitted and the footer follows
                                                // the title's end padding directly.
                                                card.flagIcon?.let { flagResId ->
                                                    EgdsIcon(
                                                        spec =
                                                            IconItem(
                                                                resId = flagResId,
                                                                size = IconSize.Small,
                                                                theme = IconTheme.Default,
                                                            ),
                                                        modifier =
                                                            Modifier
                                                                .padding(end = EgdsDimensions.Spacing4x),
                                                    )
                                                }
                                                // The footer is unweighted, so it is measured at its
                                                // natural width first. With the weighted title
                                                // filling the remaining width, the footer ends up at
                                                // the row's end edge.
                                                EgdsText(
                                                    spec =
                                                        TextSpec(
                                                            text = card.footer,
                                                            ellipsize = true,
                                                        ),
                                                    style = HeadingStyle.Title,
                                                )
                                            }

                                            // Subtitle and label row
                                            Row(
                                                modifier =
                                                    Modifier
                                                        .fillMaxWidth(),
                                                horizontalArrangement = Arrangement.SpaceBetween,
                                            ) {
                                                // The subtitle is optional. When it is present, it
                                                // takes the weighted share of the row and leaves the
                                                // label its natural width.
                                                card.subtitle?.let {
                                                    // weight(1f) gives the subtitle the width the label
                                                    // does not use. wrapContentWidth(Alignment.Start)
                                                    // keeps shorter text at the start of that slot, and
                                                    // the end padding separates it from the label.
                                                    EgdsText(
                                                        modifier =
                                                            Modifier
                                                                .padding(end = EgdsDimensions.Spacing3x)
                                                                .weight(1f)
                                                                .wrapContentWidth(Alignment.Start),
                                                        spec =
                                                            TextSpec(
                                                                text = it,
                                                                ellipsize = true,
                                                                color = TextColor.Secondary,
                                                            ),
                                                        style = HeadingStyle.Body,
                                                    )
                                                }
                                                // The label is emitted only when it is non-null,
                                                // after the subtitle in the same row.
                                                card.label?.let {
                                                    // The label is unweighted, so it is measured before
                                                    // the subtitle at its natural width. Its ellipsize
                                                    // flag only matters if the label alone is wider than
                                                    // the row.
                                                    EgdsText(
                                                        modifier = Modifier.wrapContentWidth(Alignment.End),
                                                        spec =
                                                            TextSpec(
                                                                text = it,
                                                                ellipsize = true,
                                                            ),
                                                        style = HeadingStyle.Body,
                                                    )
                                                }
                                            }

                                            // Optional caption, shown only when not empty
                                            card.caption?.takeIf { it.isNotEmpty() }?.let {
                                                // This is reached only for a caption that is
                                                // non-null and non-empty. takeIf turns an empty
                                                // string into null, so an empty caption emits no
                                                // text and adds no spacedBy gap.
                                                EgdsText(
                                                    spec =
                                                        TextSpec(
                                                            text = it,
                                                            ellipsize = true,
                                                            color = TextColor.Primary,
                                                        ),
                                                    style = HeadingStyle.Body,
                                                )
                                            }
                                        }
                                    }
                                },
                            ),
                    ),
            )

        // CardLayout receives the click handling as onCardClick. fillMaxWidth and
        // wrapContentHeight are appended after the caller's modifier, so the card's width follows
        // its parent and its height follows its content.
        CardLayout(
            modifier =
                modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
            cardSpec = featuredCardSpec,
            onCardClick = onClick,
        )
    }
}

/**
 * This preview sets the badge, subtitle, label and footer but leaves caption and flagIcon null.
 * The title row therefore holds only the title and footer, and no caption row appears.
 */
@Preview(showBackground = true)
@Composable
private fun ExpenseCardPreview() {
    // The wrapper pads the card by SpacingBase so its edges are visible against the preview
    // background.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(EgdsDimensions.SpacingBase),
    ) {
        // The preview relies on the default Modifier, and its click callback does nothing.
        expenseCard(
            card =
                ExpenseCardModel(
                    title = StringDecoder.decode("PVCx1n"),
                    subtitle = StringDecoder.decode("PVCx1S"),
                    caption = null,
                    icon = R.drawable.icon__lob_hotels,
                    badge =
                        BadgeState(
                            text = StringDecoder.decode("PVCx18"),
                            tone = BadgeTone.Neutral,
                            size = BadgeSize.Small,
                            iconSize = IconSize.XSmall,
                        ),
                    footer = StringDecoder.decode("PVCx1E"),
                    label = StringDecoder.decode("PVCx1e"),
                    flagIcon = null,
                ),
            onClick = {},
        )
    }
}

/**
 * This preview fills every optional field. It shows the flag icon between title and footer, a
 * caption row under the subtitle/label row, and a large badge instead of a small one.
 */
@Preview(showBackground = true)
@Composable
private fun ExpenseCardWithFlagPreview() {
    // The same padded wrapper as the first preview, so the two renderings differ only in the card
    // model.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(EgdsDimensions.SpacingBase),
    ) {
        // A non-null, non-empty caption passes the takeIf check here, so the third text row is
        // drawn below the subtitle and label.
        expenseCard(
            card =
                ExpenseCardModel(
                    title = StringDecoder.decode("PVCx1f"),
                    subtitle = StringDecoder.decode("PVCx19"),
                    caption = StringDecoder.decode("PVCx1x"),
                    icon = R.drawable.icon__lob_hotels,
                    flagIcon = R.drawable.icon__flag,
                    badge =
                        BadgeState(
                            text = StringDecoder.decode("PVCx12"),
                            tone = BadgeTone.Neutral,
                            size = BadgeSize.Large,
                            iconSize = IconSize.XSmall,
                        ),
                    label = StringDecoder.decode("PVCx1I"),
                    footer = StringDecoder.decode("PVCx1u"),
                ),
            onClick = {},
        )
    }
}
