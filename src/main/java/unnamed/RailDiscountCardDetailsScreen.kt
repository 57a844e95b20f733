/*
 * Compose form for one discount card that keeps no state except the typed number. The caller
 * passes in the loaded details, the back end's message and the loading flag, and receives Save
 * (with the number), Remove and Cancel. Nothing is drawn until details holds a card.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dravavo.app.R

/**
 * The details form of a discount card: its supplier, its number (for a card that takes one), the
 * back end's message for a number that it refuses, Save, Remove (for a card already in the
 * profile) and Cancel.
 */
@Composable
fun RailDiscountCardDetailsScreen(
    details: RailDiscountCardDetails?,
    message: String?,
    isButtonLoading: Boolean,
    onSave: (String) -> Unit,
    onRemove: () -> Unit,
    onCancel: () -> Unit,
) {
    // A null details, or details without a card (the error case), returns before any UI is
    // emitted.
    val card = details?.card ?: return
    // The typed number survives recomposition, and resets to the card's stored number (or empty)
    // when a different card code arrives.
    var number by remember(card.cardCode) { mutableStateOf(card.cardNumber.orEmpty()) }
    Column(modifier = Modifier.fillMaxWidth().padding(ThemeSpacing.screenPadding), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        card.supplierCode?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
        // A card that takes no number shows no field, yet Save still passes number, which then
        // stays the stored number or empty.
        if (card.numberRequired) {
            OutlinedTextField(
                value = number,
                onValueChange = { number = it },
                label = { Text(stringResource(R.string.rail_discount_card_number)) },
                isError = message != null,
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // Any message also puts the number field into its error look through isError.
        message?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // Save and Remove are disabled while a call runs, so repeated taps can't start a second
        // call; Cancel always stays enabled.
        Button(onClick = { onSave(number) }, enabled = !isButtonLoading, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.rail_discount_card_save))
        }
        if (card.savedInProfile) {
            TextButton(onClick = onRemove, enabled = !isButtonLoading) { Text(stringResource(R.string.rail_discount_card_remove)) }
        }
        TextButton(onClick = onCancel) { Text(stringResource(android.R.string.cancel)) }
    }
}
