/*
 * Renders badges with Jetpack Compose. badgeLayout chooses between an icon-only layout
 * (BadgeModel) and a rounded container holding an optional icon, a spacer and single-line text;
 * badgeLabel draws either a text pill or a plain dot. Every size, color and weight arrives as a
 * resource ID and is resolved during composition through colorResource, dimensionResource or
 * integerResource, so these functions only work when called from a composable. badgeIcon and
 * badgeText are the shared pieces that both layouts draw.
 */
package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import strings.decoding.StringDecoder

/**
 * Tints the whole drawable with one color; contentDescription is null, so accessibility services
 * skip the image and any meaning has to come from nearby text.
 */
@Composable
public fun badgeIcon(
    @DrawableRes icon: Int,
    @DimenRes size: Int,
    @ColorRes color: Int,
    modifier: Modifier = Modifier,
) {
    Image(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = modifier.size(dimensionResource(size)),
        colorFilter = ColorFilter.tint(colorResource(color)),
    )
}

@Preview
@Composable
fun previewBadges() {
    PreviewHost {
    }
}

/**
 * Text is limited to one line and ends with an ellipsis when it overflows. lineHeight reuses the
 * raw number of a dp dimension as sp, so a 16dp resource becomes 16sp. fontWeight is optional, and
 * when it is null Text keeps its default weight; otherwise the integer resource must lie in
 * FontWeight's accepted range of 1 to 1000.
 */
@Composable
internal fun badgeText(
    modifier: Modifier = Modifier,
    text: String,
    @DimenRes textSize: Int,
    @ColorRes textColor: Int,
    @IntegerRes fontWeight: Int? = null,
    @DimenRes lineHeight: Int? = null,
) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(textColor),
        fontSize = textUnitResource(textSize),
        fontFamily = defaultFontFamily(),
        overflow = TextOverflow.Ellipsis,
        lineHeight = lineHeight?.let { dimensionResource(it).value.sp } ?: TextUnit.Unspecified,
        fontWeight = fontWeight?.let { FontWeight(integerResource(it)) },
        maxLines = 1,
    )
}

// Icon-only badge with an optional flag in the bottom end corner.
@Composable
internal fun BadgeModel(
    badgeModel: BadgeState,
    modifier: Modifier,
) {
    // Only SMALL and LARGE have their own icon item, and every other badge size falls back to
    // MEDIUM.
    val iconSize = when (badgeModel.size) {
        BadgeSize.SMALL -> IconItem.SMALL
        BadgeSize.LARGE -> IconItem.LARGE
        else -> IconItem.MEDIUM
    }
    // The caller's modifier, which carries clip and background, goes only on the icon. The padding
    // chained after it therefore sits inside the clipped background, while the flag is aligned
    // within the shared Box.
    Box {
        if (badgeModel.icon != null) {
            badgeIcon(
                badgeModel.icon,
                iconSize.iconSize,
                badgeModel.style.contentColor,
                modifier
                    .padding(dimensionResource(badgeModel.size.verticalPadding))
                    .testTag(StringDecoder.decode("PVCAvA")),
            )
        }
        // The flag appears only when both flagIcon and flagLabel are set, and a missing label
        // suppresses it even if an icon exists. Its circular background uses the badge background
        // color.
        if (badgeModel.flagIcon != null && badgeModel.flagLabel != null) {
            flag(
                FlagIcon(badgeModel.flagIcon, badgeModel.flagLabel, size = iconSize.flagSize),
                Modifier
                    .background(colorResource(badgeModel.style.backgroundColor), CircleShape)
                    .align(Alignment.BottomEnd)
                    .testTag(StringDecoder.decode("PVCAvO")),
            )
        }
    }
}

@Composable
public fun badgeLayout(
    badgeModel: BadgeState,
    modifier: Modifier = Modifier,
) {
    // One shape is used for both clip and border, so the stroke follows the same clipped corners.
    val shape = RoundedCornerShape(dimensionResource(EgdsTokens.dimen.badge_corner_radius))
    if (badgeModel.isIconBadge()) {
        BadgeModel(
            badgeModel = badgeModel,
            modifier = modifier
                .clip(shape)
                .background(colorResource(badgeModel.style.backgroundColor))
        )
    } else {
        Box(modifier = modifier) {
            var boxModifier = Modifier
                .clip(shape)
                .background(colorResource(badgeModel.style.backgroundColor))
            // With text, the box keeps the size's fixed height and grows in width with its
            // content. Without text, it becomes a square whose sides both equal that height.
            boxModifier = if (badgeModel.hasText()) {
                boxModifier
                    .wrapContentWidth()
                    .height(dimensionResource(badgeModel.size.height))
            } else {
                boxModifier.size(dimensionResource(badgeModel.size.height))
            }
            // The border is chained after the background, so the stroke is painted over the fill
            // at the edges.
            if (badgeModel.hasBorder()) {
                boxModifier = boxModifier.border(
                    BorderStroke(
                        dimensionResource(badgeModel.style.borderWidth),
                        colorResource(badgeModel.style.borderColor),
                    ),
                    shape,
                )
            }
            Box(modifier = boxModifier) {
                // Text badges get separate horizontal and vertical padding. Otherwise the vertical
                // padding is applied evenly on all four sides, which keeps the square centered.
                val rowModifier = if (badgeModel.hasText()) {
                    Modifier.padding(
                        horizontal = dimensionResource(badgeModel.size.horizontalPadding),
                        vertical = dimensionResource(badgeModel.size.verticalPadding),
                    )
                } else {
                    Modifier.padding(dimensionResource(badgeModel.size.verticalPadding))
                }
                Row(
                    modifier = rowModifier,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (badgeModel.icon != null) {
                        badgeIcon(
                            badgeModel.icon,
                            badgeModel.size.iconSize,
                            badgeModel.style.contentColor,
                        )
                    }
                    // A spacer goes between icon and text only when both are present, so a lone
                    // icon or lone text has no trailing gap.
                    if (badgeModel.icon != null && badgeModel.hasText()) {
                        Spacer(
                            modifier = Modifier.width(dimensionResource(EgdsTokens.dimen.badge_icon_spacing))
                        )
                    }
                    // The text is checked directly here, so null or empty text is never passed to
                    // badgeText.
                    if (!badgeModel.text.isNullOrEmpty()) {
                        badgeText(
                            text = badgeModel.text,
                            textSize = badgeModel.size.textSize,
                            textColor = badgeModel.style.contentColor,
                            fontWeight = badgeModel.size.fontWeight,
                        )
                    }
                }
            }
        }
    }
}

@Composable
public fun badgeLabel(
    badge: Badge2,
    modifier: Modifier = Modifier,
) {
    // Non-empty text draws a pill. The minimum height and width keep short text such as "1" from
    // collapsing, and CircleShape gives a wider box rounded ends.
    if (!badge.text.isNullOrEmpty()) {
        Box(
            modifier = modifier
                .heightIn(min = dimensionResource(badge.size.minHeight))
                .widthIn(min = dimensionResource(badge.size.minWidth))
                .background(colorResource(badge.colors.backgroundColor), CircleShape)
        ) {
            badgeText(
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(badge.size.horizontalPadding),
                        vertical = dimensionResource(badge.size.verticalPadding),
                    )
                    .align(Alignment.Center),
                text = badge.text,
                textSize = badge.size.textSize,
                textColor = badge.colors.textColor,
                fontWeight = badge.size.fontWeight,
                lineHeight = badge.size.lineHeight,
            )
        }
    } else {
        // Without text, a dot is drawn at the fixed default dot size; badge.size plays no part
        // here, and only the background color comes from the badge.
        Box(
            modifier = modifier
                .size(DotSizeTokens.resolve(DotSizeTokens.Default))
                .background(colorResource(badge.colors.backgroundColor), CircleShape)
        )
    }
}
