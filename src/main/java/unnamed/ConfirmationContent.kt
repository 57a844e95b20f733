/*
 * Holds what a cancel or change confirmation shows and lays it out in Compose. The layout is a
 * column, centred and spaced 16 dp apart, holding the product icon, the header, and the
 * description with the e-mail address filled in. Below these come the two actions as full-width
 * buttons. ChangeConfirmationView.showConfirmation takes this content.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** A button of a confirmation: its text, its icon if any, and what it does. */
class ActionItem(val textRes: Int, val iconRes: Int? = null, val onClick: () -> Unit)

/** What a cancel or change confirmation shows: the product's icon, the header, the text with the address, two actions. */
class ConfirmationContent(
    val iconRes: Int,
    val headerRes: Int,
    val description: Int,
    val email: String,
    val newBookingAction: ActionItem,
    val viewTripsAction: ActionItem
)

/** The confirmation's screen. */
@Composable
fun ConfirmationScreen(content: ConfirmationContent) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The icon is decorative: a null content description keeps accessibility services from
        // announcing it.
        Image(painter = painterResource(content.iconRes), contentDescription = null, modifier = Modifier.size(48.dp))
        Text(stringResource(content.headerRes))
        // description is a string resource with a format argument, and the e-mail address fills
        // that argument.
        Text(stringResource(content.description, content.email))
        // The view-trips action always comes first, whatever order the constructor received the
        // actions in.
        for (action in listOf(content.viewTripsAction, content.newBookingAction)) {
            val text = stringResource(action.textRes)
            // Compared by identity: only that very object becomes the filled Button, and the other
            // becomes an OutlinedButton. If both properties held the same ActionItem, both buttons
            // would be filled.
            if (action === content.viewTripsAction) {
                Button(onClick = action.onClick, modifier = Modifier.fillMaxWidth()) { Text(text) }
            } else {
                OutlinedButton(onClick = action.onClick, modifier = Modifier.fillMaxWidth()) { Text(text) }
            }
        }
    }
}
