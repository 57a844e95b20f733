package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Text component that displays [text] with the color, font weight, sizes, alignment and decoration of a [TextStyle2].
 *
 * @param text the string to display.
 * @param style the predefined semantic style to apply to the text.
 * @param modifier the modifier to be applied to the layout.
 * @param maxLines an optional maximum number of lines for the text to span, wrapping if necessary.
 */
@Composable
fun TextLabel(
    text: String,
    style: TextStyle2,
    modifier: Modifier = Modifier,
    maxLines: Int = Integer.MAX_VALUE,
) {
    val fontFamily = Fonts.defaultFontFamily()
    val textColor = ColorResolver.resolveColor(style.theme.colorRes)
    // the resolved dimensions are packed with the sp unit type
    val h5 = TextUnits.pack(4294967296L, DimensionResolver.resolveDimension(style.primaryResId))
    // Line height uses the secondary dimension, packed in the same unit as the font size.
    val h6 = TextUnits.pack(4294967296L, DimensionResolver.resolveDimension(style.secondaryResId))
    val fontWeight = style.weight.fontWeight
    val textAlignment = style.alignment
    val textDecoration = style.textDecoration
    // Text cut off at maxLines ends with an ellipsis.
    val textOverflow = TextOverflowMode.Ellipsis

    // With the default maxLines of Integer.MAX_VALUE, text wraps with no line limit, so the
    // ellipsis never shows.
    TextKit.Text(
        text = text,
        modifier = modifier,
        color = textColor,
        fontSize = h5,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        textDecoration = textDecoration,
        textAlign = textAlignment,
        lineHeight = h6,
        overflow = textOverflow,
        maxLines = maxLines,
    )
}
