/*
 * Builds a read-only dropdown select on Compose Material's ExposedDropdownMenuBox. EGDSSelect owns
 * the open flag and the current choice, and passes both down through SelectPanel, which draws the
 * field with a flipping arrow icon, to OptionsColumn and OptionRow, which list the options and
 * mark the chosen one. Clicks come back through toggleDropdownState, selectOptionState and
 * closeDropdown, which write to those two shared states, so recomposition updates the field text,
 * arrow and check marks. Nothing opens or gets selected while the config's enabled flag is false.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package unnamed

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.tooling.preview.Preview
import com.dravavo.app.R
import obfuscation.strings.StringDecoder

/**
 * Preview that stacks four selects separated by sectionSpacing: one with a leading icon and check
 * marks, two plain ones, and a disabled one with a single option. Every option starts with
 * selected false, so each field opens on the fallback label.
 */
@SuppressLint("UnrememberedMutableState")
@Preview(showBackground = true)
@Composable
fun SelectPreview() {
    Column(modifier = Modifier.padding(DesignTokens.sectionSpacing)) {
        // Each option below uses one string as both label and value, so the value match in
        // OptionRow lines up with the visible label.
        val opt1 = StringDecoder.decode("PVCfwU")
        val opt2 = StringDecoder.decode("PVCfwM")
        val opt3 = StringDecoder.decode("PVCfww")
        val options = listOf(
            Choice(label = opt1, selected = false, value = opt1),
            Choice(label = opt2, selected = false, value = opt2),
            Choice(label = opt3, selected = false, value = opt3)
        )

        EGDSSelect(
            config = SelectConfig(
                options = options,
                label = StringDecoder.decode("PVCfwb"),
                icon = R.drawable.icon__access_time,
                onSelect = {},
                enabled = true,
                showCheck = true
            )
        )

        Spacer(modifier = Modifier.height(DesignTokens.sectionSpacing))

        EGDSSelect(
            config = SelectConfig(
                options = listOf(
                    Choice(label = opt1, selected = false, value = opt1),
                    Choice(label = StringDecoder.decode("PVCfwX"), selected = false, value = StringDecoder.decode("PVCfwX"))
                ),
                label = StringDecoder.decode("PVCfwJ"),
                icon = null,
                onSelect = {},
                enabled = true
            )
        )

        Spacer(modifier = Modifier.height(DesignTokens.sectionSpacing))

        EGDSSelect(
            config = SelectConfig(
                options = listOf(
                    Choice(label = opt1, selected = false, value = opt1),
                    Choice(label = StringDecoder.decode("PVCfwg"), selected = false, value = StringDecoder.decode("PVCfwg")),
                    Choice(label = StringDecoder.decode("PVCfwl"), selected = false, value = StringDecoder.decode("PVCfwl"))
                ),
                label = StringDecoder.decode("PVCfwG"),
                icon = null,
                onSelect = {},
                enabled = true
            )
        )

        Spacer(modifier = Modifier.height(DesignTokens.sectionSpacing))

        EGDSSelect(
            config = SelectConfig(
                options = listOf(
                    Choice(label = opt1, selected = false, value = opt1)
                ),
                label = StringDecoder.decode("PVCfwy"),
                icon = null,
                onSelect = {},
                enabled = false
            )
        )
    }
}

/**
 * Holds the expanded flag and the selected choice, then hands them with the config to SelectPanel
 * inside the dropdown box, which supplies the scope needed for ExposedDropdownMenu.
 */
@Composable
@SuppressLint("UnrememberedMutableState")
fun EGDSSelect(
    modifier: Modifier = Modifier,
    config: SelectConfig,
    errorState: MutableState<Boolean> =
        mutableStateOf(false),
    errorMessage: MutableState<String> =
        mutableStateOf(StringDecoder.decode("PVCfwD"))
) {
    // Both states are remembered without keys: the menu starts closed, and passing a new config
    // later does not reset the open flag or the current selection.
    val expanded = remember { mutableStateOf(false) }
    // Starts with the first option flagged as selected, if any.
    val selected = remember { mutableStateOf(config.options.firstOrNull { it.selected }) }

    // The box reports a requested expanded value, but toggleDropdownState flips the current flag
    // instead, and only while the config is enabled.
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { toggleDropdownState(config, expanded, it) },
        modifier = modifier.fillMaxWidth()
    ) {
        SelectPanel(
            config = config,
            expanded = expanded,
            selected = selected,
            errorState = errorState,
            errorMessage = errorMessage,
            config2 = config,
            scope = this
        )
    }
}

@Composable
private fun SelectPanel(
    config: SelectConfig,
    expanded: MutableState<Boolean>,
    selected: MutableState<Choice?>,
    errorState: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    config2: SelectConfig,
    scope: ExposedDropdownMenuBoxScope
) {
    // The arrow points up while the menu is open and down while it is closed, read from the same
    // expanded state the box uses.
    val tailIcon = IconSpec.Resource(
        if (expanded.value) R.drawable.icon__expand_less else R.drawable.icon__expand_more
    )
    // readOnly keeps the field from taking typed text, so its value only changes through option
    // clicks.
    val fieldConfig = InputFieldConfig(
        trailingIcon = tailIcon,
        label = config.label,
        error = config.error,
        leadingIcon = config.icon,
        readOnly = true
    )

    // With no selection yet, the field shows a fixed fallback string instead of an option label.
    val label = selected.value?.label ?: StringDecoder.decode("PVCfwz")

    // Recreated on every recomposition so the field always shows the current selection.
    val labelState = mutableStateOf(label)
    // rotateState starts false and is not written in this file; InputField receives it together
    // with expanded.
    val rotateState = remember { mutableStateOf(false) }
    // Keyed on config2.enabled, so a later change to the flag reaches the field.
    val disabledState = remember(config2.enabled) { mutableStateOf(!config2.enabled) }

    // The arguments are positional, so their order must match InputField's parameter list.
    InputField(
        Modifier.fillMaxWidth(),
        fieldConfig,
        labelState,
        errorState,
        errorMessage,
        disabledState,
        rotateState,
        expanded
    )

    // A dismiss, such as a tap outside the menu, only closes it and keeps the current selection.
    scope.ExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { closeDropdown(expanded) }
    ) {
        OptionsColumn(
            config = config,
            expanded = expanded,
            selected = selected,
            scope = this
        )
    }
}

@Composable
private fun OptionsColumn(
    config: SelectConfig,
    expanded: MutableState<Boolean>,
    selected: MutableState<Choice?>,
    @Suppress("UNUSED_PARAMETER") scope: ColumnScope
) {
    // One menu item per option, in list order; when config.enabled is false every item is
    // disabled, so no click reaches selectOptionState.
    config.options.forEach { choice ->
        DropdownMenuItem(
            onClick = { selectOptionState(config, expanded, selected, choice) },
            modifier = Modifier.wrapContentWidth(),
            enabled = config.enabled
        ) {
            OptionRow(
                config = config,
                selected = selected,
                choice = choice,
                scope = this
            )
        }
    }
}

/**
 * Checks config.enabled again on top of the item's own enabled flag. It closes the menu first,
 * then stores the choice so the field label and check marks update, then calls onSelect with the
 * same Choice. Example: picking the second of three options sets selected to that Choice and
 * passes that object to onSelect.
 */
private fun selectOptionState(
    config: SelectConfig,
    expanded: MutableState<Boolean>,
    selected: MutableState<Choice?>,
    choice: Choice
) {
    if (config.enabled) {
        expanded.value = false
        selected.value = choice
        config.onSelect(choice)
    }
}

@Composable
private fun OptionRow(
    config: SelectConfig,
    selected: MutableState<Choice?>,
    choice: Choice,
    @Suppress("UNUSED_PARAMETER") scope: RowScope
) {
    Row(modifier = Modifier.fillMaxSize()) {
        // Without showCheck a row holds only the text, with no space kept for an icon.
        if (config.showCheck) {
            // The check mark keeps its space on every row and is only visible on the selected one.
            val alpha = if (selected.value?.value == choice.value) 1.0f else 0.0f
            // Matching is by value, not by object, so every row whose value equals the selected
            // one gets alpha 1: with opt1 selected, the opt1 row draws the check at 1.0f and the
            // other rows stay at 0.0f.
            IconItemView(
                item = IconItem(R.drawable.icon__check, IconSize.Small, IconTint.Default),
                modifier = Modifier.padding(end = DesignTokens.iconSpacing).alpha(alpha)
            )
        }
        TextLabel(text = choice.label, style = TextStyle2.Variant4())
    }
}

/**
 * Used only for dismiss requests; unlike toggleDropdownState it closes the menu whatever the
 * enabled flag is.
 */
private fun closeDropdown(expanded: MutableState<Boolean>) {
    expanded.value = false
}

/**
 * The third parameter carries the box's requested state but is not read; the flag is inverted
 * instead, so a closed menu opens and an open one closes. While disabled, nothing changes.
 */
private fun toggleDropdownState(config: SelectConfig, expanded: MutableState<Boolean>, enabled: Boolean) {
    if (config.enabled) {
        expanded.value = !expanded.value
    }
}
