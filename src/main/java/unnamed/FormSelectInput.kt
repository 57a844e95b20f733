/*
 * Shows a form's select input as a column of options and keeps the chosen options in Compose state
 * keyed by the input's id. On each recomposition the state is copied back into the input's value.
 * A click runs toggleOption, which rebuilds the list from the input's value and writes it into the
 * state, triggering the next recomposition. Two small helpers read and write the same kind of
 * state directly.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem

@Composable
fun SelectInputContent(
    selectInput: Input.SelectInput,
    validationError: Input.ValidationError?
) {
    // The state starts from the input's current value and is recreated only when the id changes,
    // so a new input does not inherit the previous selection.
    val selectedOptions = remember(selectInput.id) { mutableStateOf(selectInput.value) }
    // Runs on every recomposition so the input object holds the latest selection, which
    // toggleOption then reads as its starting list.
    selectInput.value = selectedOptions.value

    // Both selection modes use the same icon.
    val select = if (selectInput.multipleSelection) {
        FormTheme.icons.selectIcon
    } else {
        FormTheme.icons.selectIcon
    }

    OptionPickerColumn(
        options = selectInput.optionItems,
        selectedOptions = selectedOptions.value,
        validationError = validationError,
        selectedImage = select,
        onOptionClicked = { toggleOption(selectInput, selectedOptions, it) }
    )
}

fun getSelectedOptions(
    list: MutableState<List<OptionItem.TypedOptionItem.TitleOptionItem>>
): List<OptionItem.TypedOptionItem.TitleOptionItem> = list.value

fun setSelectedOptions(
    list: MutableState<List<OptionItem.TypedOptionItem.TitleOptionItem>>,
    options: List<OptionItem.TypedOptionItem.TitleOptionItem>
) {
    list.value = options
}

// Toggles an option of a SelectInput and stores the new selection in the shared selection state.
fun toggleOption(
    selectInput: Input.SelectInput,
    selected: MutableState<List<OptionItem.TypedOptionItem.TitleOptionItem>>,
    item: OptionItem.TypedOptionItem.TitleOptionItem
) {
    val currentSelected = selectInput.value.toMutableList()
    // Options match by optionId rather than by object equality, so a copy of a selected item still
    // counts as selected.
    val index = currentSelected.indexOfFirst { it.optionId == item.optionId }
    // For example, with A selected in single mode, clicking B clears A and leaves only B. In
    // multiple mode it leaves A and B.
    if (index == -1) {
        if (selectInput.multipleSelection) {
            currentSelected.add(item)
        } else {
            currentSelected.clear()
            currentSelected.add(item)
        }
    } else {
        // Clicking an already selected option deselects it in either mode, so a single select can
        // end with nothing chosen.
        currentSelected.removeAt(index)
    }
    selected.value = currentSelected
}
