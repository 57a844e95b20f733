/*
 * Turns the GraphQL primary and secondary button fragments into one ActionButtonModel and draws it
 * with Compose. The primary flag picks a filled Button or an OutlinedButton, and disabled becomes
 * enabled = false.
 */
package unnamed

import android.content.Context
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dravavo.apollographql.fragment.ApiPrimaryButton
import com.dravavo.apollographql.fragment.ApiSecondaryButton

/** The size of a button. */
enum class ButtonSize { SMALL, LARGE }

/** A button as the screens draw it: its text, primary or secondary, its size, and whether it is disabled. */
data class ActionButtonModel(
    val text: String,
    val primary: Boolean,
    val size: ButtonSize,
    val disabled: Boolean = false,
)

/**
 * A null text becomes an empty string, and only a disabled value of exactly true disables the
 * button.
 */
fun ApiPrimaryButton.toPrimaryButtonModel(context: Context, size: ButtonSize): ActionButtonModel =
    ActionButtonModel(primary.orEmpty(), true, size, disabled == true)

/**
 * The same mapping with primary set to false, so the button is drawn outlined.
 */
fun ApiSecondaryButton.toSecondaryButtonModel(context: Context, size: ButtonSize): ActionButtonModel =
    ActionButtonModel(primary.orEmpty(), false, size, disabled == true)

/** A filled (primary) or outlined (secondary) button; a disabled one takes no click. */
@Composable
fun ActionButton(model: ActionButtonModel, onClick: () -> Unit, modifier: Modifier = Modifier) {
    if (model.primary) {
        Button(onClick = onClick, enabled = !model.disabled, modifier = modifier) { Text(model.text) }
    } else {
        OutlinedButton(onClick = onClick, enabled = !model.disabled, modifier = modifier) { Text(model.text) }
    }
}
