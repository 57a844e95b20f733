/*
 * Picks the Material 3 button from the model's style: PRIMARY gets a filled Button and any other
 * style an OutlinedButton. Both pass through the click, modifier and enabled flag, and both show
 * the model's text as their label.
 */
package buttonui

import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import buttons.ButtonModel
import buttons.ButtonStyle

/** The design system's button: outlined for the secondary kind, filled for the primary. */
@Composable
fun SecondaryButton(model: ButtonModel, onClick: () -> Unit, modifier: Modifier = Modifier) {
    if (model.style == ButtonStyle.PRIMARY) {
        Button(onClick = onClick, modifier = modifier, enabled = model.enabled) { Text(model.text) }
    } else {
        OutlinedButton(onClick = onClick, modifier = modifier, enabled = model.enabled) { Text(model.text) }
    }
}
