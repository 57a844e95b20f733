/*
 * Lays out radio-group options as rows. Each row's left part, a radio button with the label and an
 * optional description, is selectable as one and reports a tap through onOptionSelected. A
 * trailing text button reports Edit through onEditOption. The checked state comes only from
 * selectedValue, so the caller must store the chosen value and pass it back for the check to move.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.dravavo.apollographql.fragment.ApiRadioButtonGroup
import com.dravavo.app.R

/**
 * The discount cards as one radio group: a row's tap selects its card, its Edit opens the card;
 * the row whose value is [selectedValue] is checked.
 */
@Composable
fun DiscountCardRadioGroup(
    groupName: String,
    options: List<ApiRadioButtonGroup.Option>,
    selectedValue: String?,
    onEditOption: (ApiRadioButtonGroup.Option) -> Unit,
    onOptionSelected: (ApiRadioButtonGroup.Option) -> Unit,
) {
    // selectableGroup marks the column as one radio group for accessibility services.
    Column(modifier = Modifier.fillMaxWidth().selectableGroup()) {
        options.forEach { option ->
            val button = option.apiRadioButton ?: return@forEach
            // Matches by value: a null selectedValue checks no row whose value is non-null, and
            // options sharing a value are checked together.
            val selected = button.value == selectedValue
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                // The weight gives the selectable part all the width the Edit button leaves. A
                // disabled option cannot be selected, but its Edit button stays enabled.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.weight(1f).selectable(
                        selected = selected,
                        enabled = !button.disabled,
                        role = Role.RadioButton,
                        onClick = { onOptionSelected(option) }
                    ).padding(vertical = 8.dp)
                ) {
                    // onClick is null, so the radio button takes no taps of its own; the enclosing
                    // selectable row handles them as a single target.
                    RadioButton(selected = selected, onClick = null, enabled = !button.disabled)
                    Column(modifier = Modifier.padding(start = 8.dp)) {
                        Text(button.label, style = MaterialTheme.typography.titleMedium)
                        button.description?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                    }
                }
                TextButton(onClick = { onEditOption(option) }) { Text(stringResource(R.string.rail_discount_card_edit)) }
            }
        }
    }
}
