/*
 * Defines two composable buttons that share one layout path. ColoredButton turns a background
 * colour and a content colour into a ButtonColors set, then hands every other argument unchanged
 * to Button. Button wraps the Material 3 button around a single Text label. Neither keeps state,
 * and clicks go straight to the caller's onClick.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.Button as MaterialButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun Button(
    modifier: Modifier = Modifier,
    text: String,
    // Stretches the button over the full available width.
    fillWidth: Boolean = true,
    colors: ButtonColors,
    textStyle: TextStyle = AppTheme.typography.button.copy(fontWeight = FontWeight.b0),
    shape: Shape = RoundedCornerShape(Dimens.Corner.radius),
    border: BorderStroke? = null,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(Dimens.Spacing.padding),
    onClick: () -> Unit,
) {

    // With fillWidth true, fillMaxWidth is chained after the caller's modifier, so the caller's
    // own modifiers still apply first.
    MaterialButton(
        modifier = if(fillWidth) modifier.fillMaxWidth() else modifier,
        enabled = enabled,
        onClick = onClick,
        colors = colors,
        shape = shape,
        border = border
    ) {
        // contentPadding is applied to the label itself rather than passed to the Material button,
        // so it sits inside the button's own default content padding.
        Text(
            text,
            style = textStyle,
            modifier = Modifier.padding(contentPadding)
        )
    }

}


@Composable
fun ColoredButton(
    modifier: Modifier = Modifier,
    text: String,
    fillWidth: Boolean = true,
    backgroundColor: Color,
    contentColor: Color,
    textStyle: TextStyle = AppTheme.typography.button.copy(fontWeight = FontWeight.b0),
    shape: Shape = RoundedCornerShape(Dimens.Corner.radius),
    border: BorderStroke? = null,
    enabled: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(Dimens.Spacing.padding),
    onClick: () -> Unit,
) {

    // Copying the defaults replaces only the enabled container and content colours, so the
    // disabled colours keep the Material defaults.
    val colors = ButtonDefaults.buttonColors().copy(
        containerColor = backgroundColor,
        contentColor = contentColor,
    )


    Button(
        modifier = modifier,
        fillWidth = fillWidth,
        enabled = enabled,
        text = text,
        onClick = onClick,
        colors = colors,
        shape = shape,
        textStyle = textStyle,
        border = border,
        contentPadding = contentPadding
    )

}

@Preview
@Composable
fun ButtonPreview()
{
    AppThemeWrapper{
    }
}
