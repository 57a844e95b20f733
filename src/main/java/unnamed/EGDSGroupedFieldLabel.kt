/*
 * Draws a full-width label that accessibility services treat as a heading, with its spoken text
 * taken from the fallback label when one is given. The visible text is an AnnotatedString whose
 * color, weight, size and line height come from theme resources. When optional is true, a decoded
 * suffix is appended with its own resource-driven style, so label and suffix render together in
 * one Text.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import crypto.StringDecoder

@Composable
internal fun EgdsGroupedFieldLabel(
    label: String,
    modifier: Modifier = Modifier,
    fallbackLabel: String? = null,
    optional: Boolean = false
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .semantics {
                // Announced as a heading; the separate label text wins over the visible one when given.
                contentDescription = fallbackLabel ?: label
                heading()
            }
    ) {
        // Used only by the optional style and scaled by 1.5 there, so a resource value of 2dp
        // becomes 2.sp here and 3.sp on the suffix.
        val letterSpacing = dimensionResource(ThemeColors.dimen.optional_letter_spacing).value.sp
        val labelStyle = TextStyle(
            color = colorResource(HeadingStyle.Label.COLOR),
            fontWeight = FontWeightResolver.fromValue(integerResource(HeadingStyle.Label.FONT_WEIGHT)),
            lineHeight = dimensionResource(HeadingStyle.Label.LINE_HEIGHT).value.sp,
            fontSize = dimensionResource(HeadingStyle.Label.FONT_SIZE).value.sp,
            textAlign = TextAlign.Start,
            fontFamily = FontFamilyHolder.defaultFontFamily()
        )
        val content = AnnotatedString.Builder(label).apply {
            // Styles the whole label; the end index is exclusive, so an empty label gets an empty
            // span.
            addStyle(labelStyle.toSpanStyle(), 0, label.length)
            if (optional) {
                val optionalStyle = TextStyle(
                    color = colorResource(ThemeColors.color.optional_text),
                    fontWeight = FontWeightResolver.fromValue(integerResource(ThemeColors.integer.optional_font_weight)),
                    lineHeight = dimensionResource(ThemeColors.dimen.optional_line_height).value.sp,
                    fontSize = dimensionResource(ThemeColors.dimen.optional_font_size).value.sp,
                    letterSpacing = letterSpacing * 1.5,
                    fontFamily = FontFamilyHolder.fontFamily,
                    textAlign = TextAlign.Start
                )
                append(StringDecoder.decode("PVCR8r"))
                // The range starts after the label and ends at the builder's current length, so it
                // covers only the appended suffix; a 4-character label puts the suffix span from
                // index 4 onward.
                addStyle(optionalStyle.toSpanStyle(), label.length, length)
            }
        }.toAnnotatedString()
        Text(text = content)
    }
}
