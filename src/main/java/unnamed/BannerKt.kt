/*
 * Renders a themed banner with Jetpack Compose, taking its sizes, colours, font weights and font
 * sizes from Android resources. BannerLayout draws a Surface holding a Row, which shows an
 * optional icon next to a Column of heading, body and links. The model's iconPosition sets both
 * the corner shape and the icon's side padding. Whether iconResId is set decides if the Row adds
 * its own start padding. Links pass through BannerLinks, which draws a link only when a click
 * handler is also given, and are either stacked or placed in a wrapping FlowRow.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dravavo.app.R
import crypto.strings.StringDecoder

/**
 * Heading text; its bottom padding reuses the body's outer-top spacing dimension to open the gap
 * above the body, and it shares the body's line-height resource.
 */
@Composable
private fun BannerHeading(text: String) {
    Text(
        text,
        modifier = Modifier.padding(
            bottom = dimensionResource(id = R.dimen.banner__body__spacing_outer_top),
        ),
        color = colorResource(id = R.color.banner__heading__text_color),
        fontSize = textUnitResource(R.dimen.banner__heading__font_size),
        fontWeight = FontWeight(integerResource(id = R.integer.banner__heading__font_weight)),
        fontFamily = appFontFamily,
        lineHeight = textUnitResource(R.dimen.font__line_height__300),
    )
}

/**
 * Decorative icon whose side padding depends on where the banner places it.
 */
@Composable
private fun BannerIcon(position: IconPosition, iconDrawableId: Int) {
    // Inline uses icon-specific left and right spacing; FullWidth pads both sides with the
    // banner's horizontal inner spacing, the same spacing the Row leaves out at its start when an
    // icon is present.
    val startPadding = when (position) {
        IconPosition.Inline -> dimensionResource(id = R.dimen.banner__icon__spacing_inner_left)
        IconPosition.FullWidth -> dimensionResource(id = R.dimen.banner__spacing_inner_horiz)
    }
    val endPadding = when (position) {
        IconPosition.Inline -> dimensionResource(id = R.dimen.banner__icon__spacing_inner_right)
        IconPosition.FullWidth -> dimensionResource(id = R.dimen.banner__spacing_inner_horiz)
    }

    // A null contentDescription gives the icon no spoken description; the test tag string comes
    // from StringDecoder.
    Icon(
        painter = painterResource(id = iconDrawableId),
        modifier = Modifier
            .padding(start = startPadding, end = endPadding)
            .size(dimensionResource(id = R.dimen.banner__icon__sizing))
            .testTag(StringDecoder.decode("PVC9jI")),
        tint = colorResource(id = R.color.banner__icon__fill_color),
        contentDescription = null,
    )
}

/**
 * Renders one link as a standalone DesignLink without underline, passing the model's external
 * value through, and separated from the content above by the link's outer-top spacing.
 */
@Composable
private fun BannerLink(model: LinkModel, onClick: () -> Unit) {
    DesignLink(
        LinkContent.Standalone(model.text, model.external, hasNoUnderline = true),
        modifier = Modifier
            .padding(
                top = dimensionResource(
                    id =
                        R.dimen.banner__link__spacing_outer_top,
                ),
            ),
        onClick = onClick,
    )
}

/**
 * Body text, sized and coloured from the banner body resources; unlike the heading it adds no
 * padding of its own.
 */
@Composable
private fun BannerBody(text: String) {
    Text(
        text = text,
        color = colorResource(id = R.color.banner__text_color),
        fontSize = textUnitResource(R.dimen.banner__body__font_size),
        fontWeight = FontWeight(integerResource(id = R.integer.banner__body__font_weight)),
        fontFamily = appFontFamily,
        lineHeight = textUnitResource(R.dimen.font__line_height__300),
    )
}

/**
 * Shows each link only when both the link and its click action are present.
 */
@Composable
public fun BannerLinks(
    primaryLink: LinkModel?,
    onPrimaryClick: (() -> Unit)?,
    secondaryLink: LinkModel?,
    onSecondaryClick: (() -> Unit)?,
) {
    // Each link needs both its model and its handler. For example, primaryLink set with
    // onPrimaryClick null skips the primary link, while the secondary link is still drawn if both
    // of its values are present.
    if (primaryLink != null && onPrimaryClick != null) {
        BannerLink(model = primaryLink, onClick = onPrimaryClick)
    }

    if (secondaryLink != null && onSecondaryClick != null) {
        BannerLink(model = secondaryLink, onClick = onSecondaryClick)
    }
}

/**
 * Banner surface with an optional icon, an optional heading, the body text and optional links.
 */
@Composable
internal fun BannerLayout(
    modifier: Modifier,
    model: BannerModel,
    onPrimaryClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
) {
    // The corner radius depends on icon position: Inline passes the raw number of
    // banner__corner_radius as a Float, while FullWidth passes 0f, which gives square corners.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(
            when (model.iconPosition) {
                IconPosition.Inline -> {
                    dimensionResource(
                        id =
                            R.dimen.banner__corner_radius,
                    ).value
                }
                IconPosition.FullWidth -> 0f
            },
        ),
        color = colorResource(id = R.color.banner__background_color),
    ) {
        // Start padding is zero when an icon exists because BannerIcon supplies its own start
        // padding; top, end and bottom padding are always applied, and children are centred
        // vertically so the icon sits midway beside a taller text column.
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(
                    start = if (model.iconResId == null) {
                        dimensionResource(
                            id =
                                R.dimen.banner__spacing_inner_horiz,
                        )
                    } else {
                        0.dp
                    },
                    top = dimensionResource(id = R.dimen.banner__spacing_inner_vert),
                    end = dimensionResource(id = R.dimen.banner__spacing_inner_horiz),
                    bottom = dimensionResource(id = R.dimen.banner__spacing_inner_vert),
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is drawn only when iconResId is non-null; without it the Row's start
            // padding shown above takes its place.
            if (model.iconResId != null) {
                BannerIcon(
                    position = model.iconPosition,
                    iconDrawableId = model.iconResId,
                )
            }

            Column {
                // The heading is optional, but the body is always drawn.
                if (model.heading != null) {
                    BannerHeading(text = model.heading)
                }

                BannerBody(text = model.body)

                // In the stacked branch BannerLinks emits straight into this Column, so each link
                // sits below the body or the previous link, separated only by its own top padding.
                if (model.showAsLinks) {
                    // Links stacked one below the other
                    BannerLinks(
                        primaryLink = model.primaryLink,
                        onPrimaryClick = onPrimaryClick,
                        secondaryLink = model.secondaryLink,
                        onSecondaryClick = onSecondaryClick,
                    )
                } else {
                    // Links side by side, wrapping when they do not fit
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(
                            dimensionResource(id = R.dimen.banner__link__spacing_outer_left),
                        ),
                    ) {
                        // Here the same links are spaced horizontally by the link's outer-left
                        // spacing and wrap onto a new line when the width runs out; each one still
                        // keeps its top padding.
                        BannerLinks(
                            primaryLink = model.primaryLink,
                            onPrimaryClick = onPrimaryClick,
                            secondaryLink = model.secondaryLink,
                            onSecondaryClick = onSecondaryClick,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Design preview that stacks labelled banner variants, separated by spacing__4x spacers, with text
 * from StringDecoder.
 */
@ComponentPreview
@Composable
private fun Preview() {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Label for the first group of Inline banners.
        Text(text = StringDecoder.decode("PVC9jw"))

        // Inline icon with a heading, a body and two links; the empty lambdas are needed, since
        // without handlers BannerLinks would draw neither link.
        BannerLayout(
            modifier = Modifier.fillMaxWidth(),
            model = BannerModel(
                heading = StringDecoder.decode("PVC9jJ"),
                iconResId = R.drawable.icon__warning,
                body = StringDecoder.decode("PVC9jg"),
                primaryLink = LinkModel(StringDecoder.decode("PVC9jb"), LinkStyle.Default),
                secondaryLink = LinkModel(StringDecoder.decode("PVC9jX"), LinkStyle.Default),
                iconPosition = IconPosition.Inline,
            ),
            onPrimaryClick = {},
            onSecondaryClick = {},
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing__4x)))
        // The same layout with different heading, body and primary-link text, so the link wrapping
        // can be compared.
        BannerLayout(
            modifier = Modifier.fillMaxWidth(),
            model = BannerModel(
                heading = StringDecoder.decode("PVC9jG"),
                iconResId = R.drawable.icon__warning,
                body = StringDecoder.decode("PVC9jy"),
                primaryLink = LinkModel(text = StringDecoder.decode("PVC9jl"), external = LinkStyle.Default),
                secondaryLink = LinkModel(text = StringDecoder.decode("PVC9jX"), external = LinkStyle.Default),
                iconPosition = IconPosition.Inline,
            ),
            onPrimaryClick = {},
            onSecondaryClick = {},
        )

        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing__4x)))
        // Body only: no icon, so the Row keeps its start padding; no heading; and with no click
        // handlers no links would show even if the model had them.
        BannerLayout(
            modifier = Modifier.fillMaxWidth(),
            model = BannerModel(
                body = StringDecoder.decode("PVC9jN"),
                iconPosition = IconPosition.Inline,
            ),
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing__4x)))

        // Label for the FullWidth group.
        Text(text = StringDecoder.decode("PVC9jp"))

        // The only variant with showAsLinks = true: the FullWidth icon gives square corners and
        // equal icon side padding, and the two links are stacked.
        BannerLayout(
            modifier = Modifier.fillMaxWidth(),
            model = BannerModel(
                heading = StringDecoder.decode("PVC9j6"),
                iconResId = R.drawable.icon__warning,
                body = StringDecoder.decode("PVC9j0"),
                showAsLinks = true,
                primaryLink = LinkModel(text = StringDecoder.decode("PVC9jl"), external = LinkStyle.Default),
                secondaryLink = LinkModel(text = StringDecoder.decode("PVC9jX"), external = LinkStyle.Default),
                iconPosition = IconPosition.FullWidth,
            ),
            onPrimaryClick = {},
            onSecondaryClick = {},
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing__4x)))

        // FullWidth without an icon: square corners and the Row's own start padding, with a
        // heading and body but no links.
        BannerLayout(
            modifier = Modifier.fillMaxWidth(),
            model = BannerModel(
                heading = StringDecoder.decode("PVC9jr"),
                body = StringDecoder.decode("PVC9jD"),
                iconPosition = IconPosition.FullWidth,
            ),
        )
    }
}
