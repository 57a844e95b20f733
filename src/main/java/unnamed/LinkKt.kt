/*
 * Draws a clickable link as a row made of an optional leading icon, the text and an optional
 * trailing icon, with the variant picked by the LinkModel subtype. Link chooses one tint and one
 * text decoration from the model's enabled, visited and pressed state, then passes them to the
 * icon and text helpers. Text and icon offsets and sizes all come from the LinkStyle's top and
 * bottom tokens, resolved through topPadding and bottomPadding. The tint covers icons and plain
 * text; a TextLink uses its own color resource instead.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import crypto.strings.StringDecoder

@Composable
fun Link(
    linkModel: LinkModel,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    // Set once the link has been clicked, so it is drawn in the pressed color afterwards.
    var pressed by remember { mutableStateOf(false) }
    // The order sets the priority: disabled wins over visited, and visited wins over pressed. So a
    // disabled link that was visited still gets the default color at the disabled opacity.
    val linkIconTint = if (!linkModel.isEnabled) {
        ColorTokens.linkDefault.copy(alpha = ThemeColors.resolveDimension(ThemeTokens.opacity.disabled))
    } else if (linkModel.isVisited) {
        ColorTokens.linkVisited
    } else if (pressed) {
        ColorTokens.linkPressed
    } else {
        ColorTokens.linkDefault
    }
    // Null when no handler is given. Otherwise the wrapper is remembered per handler, so a new
    // lambda is built only when onClick changes. It sets pressed before calling the handler.
    val onClick2 = onClick?.let {
        remember(it) {
            {
                pressed = true
                it()
            }
        }
    }
    Row(
        modifier = modifier
            .wrapContentHeight()
            .wrapContentWidth()
            .accessibleClickable(
                enabled = linkModel.isEnabled,
                role = Role.Button,
                options = ClickOptions(null),
                onClick = onClick2
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val linkStyle = linkModel.style.linkStyle
        // Only visited links are underlined. Enabled and pressed state do not change the
        // decoration.
        val textDecoration = if (linkModel.isVisited) TextDecoration.Underline else TextDecoration.None
        // A model matching none of the three subtypes falls through to a plain LinkText with no
        // icons.
        if (linkModel is LinkModel.LeadingIcon) {
            DrawLinkIcon(linkModel, linkModel.iconRes, linkIconTint, linkStyle)
        }
        if (linkModel is LinkModel.TextLink) {
            // A TextLink shows its rich annotated text in its own resource color, so linkIconTint
            // does not color it.
            DrawLinkText(linkModel, textDecoration)
        } else {
            // Text is flattened to a String here. The weight with fill = false lets the text
            // shrink to leave room for the icons, but never grow to fill the row.
            LinkText(
                linkModel.text.toString(),
                linkIconTint,
                linkStyle,
                textDecoration,
                Modifier.weight(1f, fill = false)
            )
        }
        if (linkModel is LinkModel.TrailingIcon) {
            DrawLinkIcon(linkModel, linkModel.iconRes, linkIconTint, linkStyle)
        }
    }
}

@Composable
fun DrawLinkText(
    linkModel: LinkModel.TextLink,
    textDecoration: TextDecoration
) {
    val linkStyle = linkModel.style.linkStyle
    BasicText(
        text = linkModel.richText.annotatedText,
        modifier = Modifier.padding(
            top = textTopOffset(topPadding(linkStyle), bottomPadding(linkStyle))
        ),
        style = TextStyle(
            color = colorResource(linkModel.textColorRes),
            fontFamily = AppFonts.fontFamily(),
            fontSize = ThemeColors.resolveTextUnit(linkStyle.fontSize),
            lineHeight = ThemeColors.resolveTextUnit(linkStyle.top),
            fontWeight = ThemeColors.resolveFontWeight(ThemeTokens.typography.linkFontWeight),
            textDecoration = textDecoration
        )
    )
}

@Composable
fun DrawLinkIcon(
    linkModel: LinkModel,
    @DrawableRes iconResId: Int,
    linkIconTint: Color,
    linkStyle: LinkStyle
) {
    // The gap goes only on the side facing the text: a trailing icon gets start padding, a leading
    // icon gets end padding.
    val iconPadding = DimensionResolver.resolve(linkStyle.horizontal)
    val startPadding = if (linkModel is LinkModel.TrailingIcon) iconPadding else 0.dp
    val endPadding = if (linkModel is LinkModel.LeadingIcon) iconPadding else 0.dp
    val iconPainter = painterResource(iconResId)
    val iconModifier = Modifier
        .padding(
            start = startPadding,
            top = iconTopOffset(topPadding(linkStyle), bottomPadding(linkStyle)),
            end = endPadding
        )
        .size(bottomPadding(linkStyle))
        .testTag(StringDecoder.decode("PVCAcI"))
    Icon(
        painter = iconPainter,
        contentDescription = StringDecoder.decode("PVCAc3"),
        modifier = iconModifier,
        tint = linkIconTint
    )
}

@Composable
internal fun LinkText(
    text: CharSequence,
    textColor: Color,
    linkStyle: LinkStyle,
    textDecoration: TextDecoration,
    modifier: Modifier
) {
    Text(
        text = text.toString(),
        modifier = modifier.padding(
            top = textTopOffset(topPadding(linkStyle), bottomPadding(linkStyle))
        ),
        style = TextStyle(
            color = textColor,
            fontFamily = AppFonts.fontFamily(),
            fontSize = ThemeColors.resolveTextUnit(linkStyle.fontSize),
            lineHeight = ThemeColors.resolveTextUnit(linkStyle.top),
            fontWeight = ThemeColors.resolveFontWeight(ThemeTokens.typography.linkFontWeight),
            textDecoration = textDecoration
        )
    )
}

@Preview
@Composable
fun LinkPreview() {
    PreviewHost(data = PreviewData.Default)
}

@Composable
fun defaultLinkTextStyle(linkTextColorToken: Color = ColorTokens.linkDefault): SpanStyle {
    // Always underlined, whatever the color, unlike Link, which underlines only visited links.
    return SpanStyle(
        color = linkTextColorToken,
        textDecoration = TextDecoration.Underline
    )
}

@Composable
fun bottomPadding(linkStyle: LinkStyle): Dp {
    return DimensionResolver.resolve(linkStyle.bottom)
}

@Composable
fun topPadding(linkStyle: LinkStyle): Dp {
    return DimensionResolver.resolve(linkStyle.top)
}
