/*
 * Renders a card from a FeaturedCardSpec. CardLayout optionally draws a dashed outline around the
 * card, and ClickableCard adds click handling only when a callback is given. CardFrame then draws
 * the Material Card and stacks an optional header slot, a body chosen by its type, and an optional
 * footer. The remaining functions turn the spec into padding, shape, border and dividers, all
 * taken from resources. A dashed outline and a stroked Card border never appear together, because
 * resolveBorder returns null for DASHED and CardLayout draws the dashes instead.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun CardContent(
    modifier: Modifier = Modifier,
    block: ContentBlock,
) {
    // Top and bottom dividers use a Column with a horizontal divider, while start and end dividers
    // use a Row with a vertical divider. Any other position renders only the padded content. The
    // caller's modifier reaches only the padded Box, not the surrounding Column or Row.
    when (block.dividerPosition) {
        DividerPosition.TOP -> Column {
            Divider()
            Box(modifier.padding(resolvePadding(block))) {
                block.content()
            }
        }
        DividerPosition.BOTTOM -> Column {
            Box(modifier.padding(resolvePadding(block))) {
                block.content()
            }
            Divider()
        }
        // IntrinsicSize.Max gives the Row a definite height equal to its tallest child, so the
        // divider's fillMaxHeight matches the content instead of growing past it.
        DividerPosition.START -> Row(Modifier.height(IntrinsicSize.Max)) {
            VerticalDivider()
            Box(modifier.padding(resolvePadding(block))) {
                block.content()
            }
        }
        DividerPosition.END -> Row(Modifier.height(IntrinsicSize.Max)) {
            Box(modifier.padding(resolvePadding(block))) {
                block.content()
            }
            VerticalDivider()
        }
        else -> Box(modifier.padding(resolvePadding(block))) {
            block.content()
        }
    }
}

@Composable
fun resolvePadding(block: ContentBlock): PaddingValues =
    if (block.hasPadding) {
        val padding = dimensionResource(R.dimen.card_content_padding)
        PaddingValues(padding, padding, padding, padding)
    } else {
        PaddingValues(0.dp)
    }

@Composable
fun CardTitle(
    text: String,
    modifier: Modifier = Modifier,
) {
    val color = colorResource(R.color.card_title_text)
    val fontFamily = defaultFontFamily()
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = FontWeight(integerResource(R.integer.card_title_font_weight)),
        fontFamily = fontFamily,
        lineHeight = dimensionResource(R.dimen.card_title_line_height).value.sp,
    )
}

@Composable
fun VerticalDivider() {
    // This shares its color and thickness with Divider, but thickness sets the width here and the
    // height there.
    val color = colorResource(R.color.card_border)
    androidx.compose.material.Divider(
        modifier = Modifier.fillMaxHeight().width(dimensionResource(R.dimen.card_divider_thickness)),
        color = color,
    )
}

@Composable
fun CardFrame(
    spec: FeaturedCardSpec,
    modifier: Modifier,
) {
    // With neither a header nor a footer, the caller's modifier is used unchanged. Otherwise the
    // card's width is set to its widest child's intrinsic width, so the fillMaxWidth header and
    // footer match the body instead of the parent.
    val hasNoSlots = spec.header == null && spec.footer == null
    // There is no shadow, so the card stands out only through its border and background.
    val elevation = 0.dp
    val shape = resolveShape(spec.cornerRadius)
    val border = resolveBorder(spec)
    val backgroundColor = colorResource(spec.background.colorRes)
    Card(
        modifier = if (hasNoSlots) modifier else modifier.wrapContentHeight().width(IntrinsicSize.Max),
        shape = shape,
        backgroundColor = backgroundColor,
        border = border,
        elevation = elevation,
    ) {
        Column {
            if (spec.header != null) {
                CardSlot(content = spec.header)
            }
            // Body types other than the three listed render nothing, which leaves only the header
            // and footer.
            when (spec.body) {
                is StandardCardBody -> StandardCard(spec.body)
                is FeaturedCardBody -> FeaturedCard(spec.body)
                is CompactCardBody -> CompactCard(spec.body)
                else -> {}
            }
            if (spec.footer != null) {
                // The footer goes through CardContent and so follows its own divider position and
                // padding flag. The header uses CardSlot's background and padding instead.
                CardContent(block = spec.footer)
            }
        }
    }
}

@Composable
fun CardLayout(
    spec: FeaturedCardSpec,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // The outline uses the same corner shape as the card, so the dashes follow its rounded
    // corners. The dash length also serves as the gap length.
    if (spec.border == CardBorderStyle.DASHED) {
        // The dashed outline is drawn around the card, which itself has no border
        val color = colorResource(R.color.card_border)
        val borderWidth = dimensionResource(R.dimen.card_border_width)
        val dashLength = dimensionResource(R.dimen.card_dash_length)
        // The caller's modifier goes to the card inside the Box and not to the Box itself, so size
        // constraints apply to the card while the outline wraps it.
        Box(
            Modifier.dashedBorder(borderWidth, color, resolveShape(spec.cornerRadius), dashLength, dashLength),
        ) {
            ClickableCard(onClick, interactionSource, spec, modifier)
        }
    } else {
        ClickableCard(onClick, interactionSource, spec, modifier)
    }
}

@Composable
fun Divider() {
    val color = colorResource(R.color.card_border)
    androidx.compose.material.Divider(
        modifier = Modifier.fillMaxWidth().height(dimensionResource(R.dimen.card_divider_thickness)),
        color = color,
    )
}

@Composable
fun CardSlot(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val color = colorResource(R.color.card_header_background)
    Surface(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        color = color,
    ) {
        // The padding is applied to the inner Row, so the header background fills the full width,
        // including the padded area.
        Row(
            Modifier.padding(
                vertical = dimensionResource(R.dimen.card_header_padding_vertical),
                horizontal = dimensionResource(R.dimen.card_header_padding_horizontal),
            ),
        ) {
            content()
        }
    }
}

@Preview
@Composable
fun Placeholder() {
    EGDSTheme {
        CardPreviewContent()
    }
}

@Preview(name = "Card with action area")
@Composable
fun ActionAreaPlaceholder() {
    EGDSTheme {
        CardWithActionAreaPreviewContent()
    }
}

@Composable
fun ClickableCard(
    onClick: (() -> Unit)?,
    interactionSource: MutableInteractionSource,
    spec: FeaturedCardSpec,
    modifier: Modifier,
) {
    // Without a callback there is no ripple and no button role, and the interaction source goes
    // unused. The clickable is added after the caller's modifier, so anything that modifier sets,
    // such as padding, wraps the click area.
    if (onClick != null) {
        CardFrame(
            spec,
            modifier.then(
                Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    role = Role.Button,
                    onClick = onClick,
                ),
            ),
        )
    } else {
        CardFrame(spec, modifier)
    }
}

@Composable
fun resolveBorder(spec: FeaturedCardSpec): BorderStroke? =
    when (spec.border) {
        CardBorderStyle.NONE -> null
        CardBorderStyle.SOLID -> BorderStroke(
            dimensionResource(R.dimen.card_border_width),
            colorResource(R.color.card_border),
        )
        CardBorderStyle.DASHED -> null
        CardBorderStyle.SOLID_PRIMARY -> BorderStroke(
            dimensionResource(R.dimen.card_border_width),
            colorResource(R.color.card_border_primary),
        )
        CardBorderStyle.SOLID_SECONDARY -> BorderStroke(
            dimensionResource(R.dimen.card_border_width),
            colorResource(R.color.card_border_secondary),
        )
    }

@Composable
fun resolveShape(cornerRadius: Int): RoundedCornerShape = RoundedCornerShape(dimensionResource(cornerRadius))
