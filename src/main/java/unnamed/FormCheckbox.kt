/*
 * Draws a form field as a checkbox with its label and a validation message below, and keeps the
 * field object in step with the UI. Checked and error state are remembered across recompositions.
 * Each recomposition copies the checked state into field.userInput, and clicks may update the
 * state, userInput and field.errorType. showError gates re-validation and resets the remembered
 * error when it changes, while validate disables the box.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import strings.crypto.StringDecoder

@Composable
fun FormCheckbox(
    field: FormField,
    modifier: Modifier = Modifier,
    showError: Boolean = false,
    validate: Boolean = false,
    isDefaultChecked: Boolean = true,
) {

    val prechatColors = MaterialTheme.branding.prechatColors
    // Keyed on showError, so toggling that flag rebuilds this state from field.errorType and drops
    // any value set by the click handler.
    var errorType: PreChatErrorType? by remember (showError) { mutableStateOf(field.errorType) }
    // Seeded from the field's own isDefaultChecked(), not the parameter of the same name, and kept
    // across recompositions.
    var isChecked: Boolean by remember { mutableStateOf(field.isDefaultChecked()) }
    // Runs on every recomposition, so userInput tracks isChecked: it gets the string form of
    // isChecked when that matches one decoded value, otherwise a second decoded value.
    field.userInput = if (isChecked.toString() == StringDecoder.decode("PVCxlg")) isChecked.toString() else StringDecoder.decode("PVCxll")
    val displayLabel = field.getDisplayLabel()
    val accessibilityLabel = field.getAccessibilityDisplayLabel()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) { role = Role.Checkbox },
        horizontalAlignment = Alignment.Start,
    ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Gets the caller's modifier, unlike the Column. When the isDefaultChecked
                // parameter is false, clicks leave the box and userInput unchanged.
                Checkbox(
                    checked = isChecked,
                    onCheckedChange = {
                        if (isDefaultChecked) {
                            isChecked = it
                            field.userInput = it.toString()
                        }

                        if (showError) {
                            // Stored on the field as well as in state, so the field and
                            // ValidationErrorContent see the same latest result.
                            field.errorType = field.validate()
                            errorType = field.errorType
                        }
                    },
                    modifier = modifier,
                    enabled = !validate,
                    colors = CheckboxDefaults.colors(
                        checkedColor = prechatColors.prechatTextActive,
                        uncheckedColor = prechatColors.prechatBorder,
                        disabledCheckedColor = prechatColors.prechatDisabled,
                    ),
                )

                Text(
                    text = displayLabel,
                    modifier = Modifier
                        .semantics {
                            this.contentDescription = accessibilityLabel
                        },
                    color = MaterialTheme.branding.prechatColors.prechatText,
                )
            }

        // Shadows the parameter; if the field is not a PreChatField the cast gives null and the
        // error label falls back to a decoded string.
        val field = field as? PreChatField
        ValidationErrorContent(
            validationErrorText = errorType,
            showError = showError,
            label = field?.labels?.display ?: StringDecoder.decode("PVCxll"),
        )
    }
}

@Preview(showBackground = true)
@Composable
fun FormCheckboxPreview() {
    val previewFormField = PreviewTestData.textField
    previewFormField.errorType = PreChatErrorType.RequiredField
    SMITheme {
        // Renders through PreChatFieldContent with a text field, not through FormCheckbox
        // directly.
        PreChatFieldContent(
            modifier = Modifier,
            field = previewFormField,
            showError = true,
        )
    }
}
