/*
 * Shows a read-only row of four character boxes holding the first four characters of a string.
 * InputFeedbackRow wraps a disabled BasicTextField whose decoration draws the boxes itself, and
 * drawCharacterBox draws each box with a fixed size, background and underline. Edits are ignored,
 * so the row changes only when the caller passes a new text.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import crypto.strings.StringDecoder

@Composable
fun InputFeedbackRow(text: String){
    // The selection is a cursor at the end of the text, so "ab" gives TextRange(2).
    BasicTextField(value = TextFieldValue(text, TextRange(text.length)),
        onValueChange = {},
        enabled = false)
    { innerTextField ->
        // Only the character boxes are shown; the inner text field is not placed.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(StringDecoder.decode("PVCR7x")),
            horizontalArrangement = Arrangement.Center, 
            verticalAlignment = Alignment.CenterVertically
        ) {
            // There are always four boxes: characters past the fourth are dropped, and missing
            // positions become spaces, so "ab" shows 'a', 'b', ' ', ' '.
            for(n in 0..3) {
                drawCharacterBox(char = text.getOrElse(n) { ' ' })
            }
        }
    }
}

@Composable
fun drawCharacterBox(char: Char) 
{
    // Size is set before padding, so the padding eats into the 48.dp box, and the background and
    // underline cover only the padded inner area.
    Text(text = char.toString(),
        modifier = Modifier
            .size(48.dp)
            .padding(horizontal = Spacing.horizontal, vertical = Spacing.vertical)
            .background(ColorCopy.boxBackground)
            .drawBehind {
                // Underline along the bottom edge of the box
                drawLine(
                    color = ColorCopy.underline(),
                    start = Offset(0f, size.height),
                    end = Offset(size.width, size.height),
                    strokeWidth = 8f,
                )
            },
        color = ColorCopy.characterText,
        fontSize = 36.sp,
        fontFamily = FontFamilyHolder.characterFont,
        textAlign = TextAlign.Center
    )
}
