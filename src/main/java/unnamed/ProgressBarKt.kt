/*
 * Draws a horizontal progress bar: a row with a label on the left and a caption on the right,
 * stacked above a rounded track that holds a filled indicator. Sizes, colors and fonts come from
 * design token lookups, and only the indicator color depends on the chosen theme.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * indicatorPercent is a fraction of the track width, not a percentage: 0.4 fills 40 percent, and
 * the default 0 shows only the empty track.
 */
@Composable
public fun ProgressBar(
    labelText: String,
    caption: String,
    indicatorPercent: Float = 0f,
    indicatorTheme: PaliDeskIndicatorTheme = PaliDeskIndicatorTheme.DEFAULT,
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.SpaceBetween) {
        ProgressBarColumn(labelText = labelText, caption = caption)
        ProgressBarIndicator(
            indicatorPercent = indicatorPercent,
            indicatorTheme = indicatorTheme
        )
    }
}

/**
 * Padding comes before clip and background in the track chain, so the top gap stays transparent
 * and only the area below it is rounded and filled.
 */
@Composable
fun ProgressBarIndicator(
    indicatorPercent: Float,
    indicatorTheme: PaliDeskIndicatorTheme
) {
    // Rounded track filled by a bar whose width is the given fraction of the track
    Row(
        modifier = Modifier.padding(top = paliShapeRes(PaliShapeTokens.progressBarTrackPaddingTop)).
        fillMaxWidth().height(paliShapeRes(PaliShapeTokens.progressBarTrackHeight)).
        clip(RoundedCornerShape(paliShapeRes(PaliShapeTokens.progressBarTrackCornerRadius))).
        background(color = paliColorRes(PaliColorTokens.progressBarTrack))
    ,

        ) {
        // The fraction applies to the width inside the track Row, so 0.25 on a 320 dp track gives
        // an 80 dp bar. Its height comes from its own token, separate from the track height.
        Box(
            modifier = Modifier.fillMaxWidth(indicatorPercent).
            height(paliShapeRes(PaliShapeTokens.progressBarIndicatorHeight)).
            clip(RoundedCornerShape(paliShapeRes(PaliShapeTokens.progressBarIndicatorCornerRadius))).
            background(color = paliColorRes(indicatorTheme.colorRes)),
        )
    }
}

@Composable
fun ProgressBarColumn(labelText: String, caption: String) {
    Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
        // weight(1f, false) gives the label the leftover width without forcing it to fill that
        // width. The caption is measured first, so a long label wraps instead of pushing the
        // caption out.
        ProgressBarLabel(
            labelText = labelText,
            modifier = Modifier.weight(1f, false),

            )
        // Bottom alignment keeps the caption level with the bottom of a label that is taller from
        // wrapping or from its minimum height.
        ProgressBarCaption(
            caption = caption,
            modifier = Modifier.align(Alignment.Bottom).
            padding(start = paliShapeRes(PaliShapeTokens.progressBarCaptionPaddingStart)),
        )
    }
}

@Composable
fun ProgressBarCaption(
    caption: String,
    modifier: Modifier,
) {
    // End alignment keeps every line of a wrapping caption flush with the row's end edge.
    Text(
        text = caption,
        modifier = modifier,
        style = TextStyle(
            color = paliColorRes(token = PaliColorTokens.progressBarCaptionText),
            fontWeight = paliTypographyRes(token = PaliTypographyTokens.progressBarCaptionFontWeight),
            lineHeight = paliTextUnitRes(token = PaliShapeTokens.progressBarCaptionLineHeight),
            fontSize = paliTextUnitRes(token = PaliShapeTokens.progressBarCaptionFontSize),
            textAlign = TextAlign.End,
            fontFamily = paliFontFamily(),
        )
    )
}

@Composable
fun ProgressBarLabel(
    labelText: String,
    modifier: Modifier,
) {
    // defaultMinSize sets a minimum height when the parent gives none. wrapContentHeight then
    // centres the text vertically inside that height instead of stretching it.
    Text(
        text = labelText,
        style = TextStyle(
            color = paliColorRes(token = PaliColorTokens.progressBarLabelText),
            fontWeight = paliTypographyRes(token = PaliTypographyTokens.progressBarLabelFontWeight),
            lineHeight = paliTextUnitRes(token = PaliShapeTokens.progressBarLabelLineHeight),
            fontSize = paliTextUnitRes(token = PaliShapeTokens.progressBarLabelFontSize),
            textAlign = TextAlign.Start,
            fontFamily = paliFontFamily(),
        ),
        modifier = modifier.defaultMinSize(minHeight = paliShapeRes(PaliShapeTokens.progressBarLabelMinHeight)).
        wrapContentHeight(),
    )
}
