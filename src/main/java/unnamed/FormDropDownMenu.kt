/*
 * Renders a read-only pre-chat form field that shows the label of the chosen choice list value and
 * lets the user pick another from an exposed dropdown menu. FormDropdownMenu keeps its own open
 * flag and a saveable selected index seeded from selectedIndex. Clicking an item updates that
 * index, reports the position and value through onSelected, then closes the menu. The error type
 * only switches the field's error styling, and colours come from the chat UI theme. A preview
 * wires the menu to sample choice list data with a local index state.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import crypto.strings.StringDecoder

/**
 * Top-level constant exposed as a static field to Java callers through JvmField.
 */
@JvmField
val tag = StringDecoder.decode("PVCf6G")

/**
 * Caller supplies the choices, the starting index and a callback. Enabled gates both the trailing
 * icon and whether the menu can open.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FormDropdownMenu(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: String,
    choiceListValues: List<ChoiceListValue>,
    error: PreChatErrorType = PreChatErrorType.None,
    supportingText: @Composable () -> Unit,
    selectedIndex: Int,
    imeOptions: ImeOptions,
    onSelected: (Int, ChoiceListValue) -> Unit,
) {
    // Plain remember, so the open state is lost on configuration change while the selection below
    // survives it.
    val expanded = remember { mutableStateOf(false) }
    // The initializer runs only on first composition. Later changes to selectedIndex do not
    // replace this value, so the shown label follows clicks made here.
    val selected = rememberSaveable { mutableIntStateOf(selectedIndex) }
    val colors = MaterialTheme.chatUiTheme.colors

    Column(modifier = modifier.fillMaxWidth()) {
        // Taps on the anchor toggle the flag through onExpandedChange. The box ties the menu's
        // placement to the field marked as its anchor.
        ExposedDropdownMenuBox(
            expanded = expanded.value,
            onExpandedChange = { expanded.value = !expanded.value },
            modifier = Modifier
                .padding(Dimensions.formFieldPadding)
                .testTag(StringDecoder.decode("PVCf6L")),
        ) {
            Column {
                // getOrNull yields null for any index outside the list, such as -1, so the decoded
                // fallback text is shown instead. onValueChange does nothing because the text only
                // changes through a menu selection.
                TextField(
                    value = choiceListValues.getOrNull(selected.intValue)?.label
                        ?: StringDecoder.decode("PVCPga"),
                    onValueChange = {},
                    modifier = modifier
                        .menuAnchor(MenuAnchorType.PrimaryNotEditable, true)
                        .fillMaxWidth(),
                    enabled = enabled,
                    readOnly = true,
                    label = { Text(text = label) },
                    trailingIcon = {
                        if (enabled) {
                            // The arrow icon follows the expanded flag and is omitted entirely
                            // when the field is disabled.
                            ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
                        }
                    },
                    supportingText = supportingText,
                    isError = error != PreChatErrorType.None,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = imeOptions.keyboardType,
                        imeAction = imeOptions.imeAction,
                    ),
                    colors = TextFieldDefaults.colors(
                        focusedTextColor = colors.textPrimary,
                        unfocusedTextColor = colors.textPrimary,
                        disabledTextColor = colors.textPrimary,
                        focusedContainerColor = colors.surface,
                        unfocusedContainerColor = colors.surface,
                        errorContainerColor = colors.surface,
                        focusedIndicatorColor = colors.primary,
                        disabledIndicatorColor = colors.divider,
                        errorIndicatorColor = colors.error,
                        focusedLabelColor = colors.primary,
                        unfocusedLabelColor = colors.textPrimary,
                        disabledLabelColor = colors.textPrimary,
                        errorPlaceholderColor = colors.error,
                    ),
                )
                // The menu only opens while the field is enabled
                ExposedDropdownMenu(
                    expanded = if (enabled) expanded.value else false,
                    onDismissRequest = { expanded.value = false },
                    modifier = modifier.fillMaxWidth(),
                ) {
                    // The position is found with indexOf, which returns the first equal entry. For
                    // a three-item list, clicking the third stores 2, calls onSelected(2, value),
                    // then clears the flag so the menu closes.
                    choiceListValues.forEach { value ->
                        DropdownMenuItem(
                            text = { Text(text = value.label) },
                            onClick = {
                                selected.intValue = choiceListValues.indexOf(value)
                                onSelected(choiceListValues.indexOf(value), value)
                                expanded.value = false
                            },
                        )
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
internal fun FormDropdownMenuPreview() {
    // Starting at -1 means no choice is selected, so the field first shows the fallback text until
    // an item is picked.
    val selectedIndex = remember { mutableIntStateOf(-1) }

    ChatUiTheme() {
        // The callback writes the picked position back into the preview's own state, which is then
        // passed in again as selectedIndex.
        FormDropdownMenu(
            modifier = Modifier.fillMaxWidth(),
            label = StringDecoder.decode("PVCHLB"),
            choiceListValues = PreviewTestData.choiceListField.choiceList.choiceListValues,
            supportingText = {},
            selectedIndex = selectedIndex.intValue,
            imeOptions = ImeOptions(),
            onSelected = { pos, _ ->
                selectedIndex.intValue = pos
            },
        )
    }
}
