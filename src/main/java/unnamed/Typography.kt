/*
 * Draws a text block whose look comes from a HeadingStyle's resource ids. The text, alignment,
 * line limit and accessibility data come from TypographyContent. TypographyText resolves padding,
 * color, sizes and weight into one TextStyle. applySemantics then runs inside the modifier chain
 * to give accessibility services a description and, for headings, a heading role. The preview
 * renders one Primary sample.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.J
import androidx.compose.foundation.layout.d
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import protection.crypto.StringDecoder

@Composable
fun TypographyText(
    modifier: Modifier = Modifier,
    content: TypographyContent,
    style: HeadingStyle,
) {
    // Setting noTopPadding removes the spacing that the dimension resource would otherwise add.
    val topPadding = if (content.noTopPadding) {
        0.dp
    } else {
        DimensionResolver.dimension(R.dimen.typography_top_padding)
    }
    val context = LocalContext.current
    val resources = context.resources
    val alignment = content.alignment
    // Both conditions are needed: a heading with no alignment also falls back to the default.
    val hasFontStyle = style.isHeading() && alignment != null

    // The content's own alignment only applies to headings
    val textAlign = if (hasFontStyle) {
        alignment
    } else {
        TextStyleHolder.Default
    }
    val color = ColorResolver.color(style.color())


    // Sizes are read from resources as plain numbers and only then turned into sp.
    val lineHeight = FontSizeResolver.size(resources, style.lineHeight()).sp
    val fontSize = FontSizeResolver.size(resources, style.fontSize()).sp
    // The weight is stored as an integer resource and mapped to a FontWeight.
    val fontWeight = FontWeightResolver.fromValue(resources.getInteger(style.fontWeight()))
    val textStyle = TextStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = textAlign,
        lineHeight = lineHeight
    )

    val text = content.text

    // A null lineLimit becomes Int.MAX_VALUE, which means no line cap, so the overflow setting
    // only matters when a limit is given.
    Text(
        text = text,
        modifier = modifier
            .d(IntrinsicSize.N)
            .semantics { applySemantics(content, style) }
            .padding(top = topPadding),
        fontFamily = DefaultFontFamily.fontFamily(),
        overflow = TextOverflow.d,
        maxLines = content.lineLimit?.value ?: Int.MAX_VALUE,
        style = textStyle
    )
}

fun SemanticsPropertyReceiver.applySemantics(
    content: TypographyContent,
    style: HeadingStyle,
) {

    // Without an explicit description, screen readers announce the visible text.
    val contentDescription = content.contentDescription ?: content.text
    CheckedStateSetter.setContentDescription(this, contentDescription)


    // Only heading styles get the heading role, which lets accessibility services jump between
    // headings.
    if (style.isHeading()) {
        CheckedStateSetter.setHeading(this)
    }
}

@Preview(showBackground = true)
@Composable
fun TypographyTextPreview() {
    Column {
        val content = TypographyContent(StringDecoder.decode("PVC2Kj"))
        TypographyText(
            modifier = Modifier.J(),
            content = content,
            style = HeadingStyle.Primary
        )
    }
}
