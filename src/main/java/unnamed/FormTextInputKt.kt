/*
 * Renders a form text field bound to an Input.TextInput. The composable keeps its own
 * TextFieldValue state, keyed by the input's id, and copies that text back into input.value on
 * each recomposition. Every edit goes through applyTextChange, which trims the text to the maximum
 * character count, stores it, then calls onChange. The label and the accessibility description add
 * required wording only when required is exactly true, and toPlatformKeyboardType maps the input's
 * keyboard kind onto a Compose KeyboardType.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.ui.R
import protect.strings.StringDecoder

@Composable
fun FormTextInput(
    modifier: Modifier = Modifier,
    input: Input.TextInput,
    error: Input.ValidationError?,
    onChange: () -> Unit,
) {
    // Keyed on input.id, so a different input gets fresh state while the same input keeps its
    // edits across recompositions. The initial selection is a collapsed cursor at the end of the
    // stored value: a value of "abc" puts it at offset 3. A null value falls back to the decoded
    // default text with the cursor at 0.
    val textState = remember(input.id) {
        mutableStateOf(
            TextFieldValue(
                text = input.value ?: StringDecoder.decode("PVCR5H"),
                selection = TextRange(input.value?.length ?: 0),
            )
        )
    }

    //update SDK TextInput with UI changes
    input.value = textState.value.text

    // A null required flag counts as not required, so only an explicit true adds the required
    // wording to the visible label.
    val labelText = if (input.required == true) {
        stringResource(R.string.form_input_required_label, input.label.title)
    } else {
        input.label.title
    }
    // The content description is chosen apart from the visible label, so screen readers get their
    // own required or optional phrasing.
    val accessibilityLabel = if (input.required == true) {
        stringResource(R.string.form_input_required_content_description, input.label.title)
    } else {
        stringResource(R.string.form_input_content_description, input.label.title)
    }

    // Edits never set textState directly; each one passes through applyTextChange, so the length
    // limit is applied before the new value is shown.
    TextField(
        value = textState.value,
        onValueChange = { newValue -> applyTextChange(textState, input, onChange, newValue) },
        modifier = modifier.fillMaxWidth().semantics { contentDescription = accessibilityLabel },
        label = { Text(labelText) },
        placeholder = { input.placeholder?.let { Text(it) } },
        prefix = { input.prefixText?.let { Text(it) } },
        supportingText = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // Weight gives the error text the remaining width, which keeps the character count
                // at the end of the row. With no error, a decoded fallback string is shown. With a
                // limit of 50, the count appears from 40 characters, since 40 / 50 = 0.8. The
                // count turns the error color whenever an error is present.
                Text(
                    text = validationErrorText(error, LocalContext.current) ?: StringDecoder.decode("PVCS2D"),
                    modifier = Modifier.weight(1f),
                )
                // Show the character count once 80% of the limit is reached
                input.maximumCharacterCount
                    ?.takeIf { textState.value.text.length.toDouble() / it.toInt() >= 0.8 }
                    ?.let { maxChars ->
                        Text(
                            text = stringResource(
                                R.string.form_input_character_count,
                                textState.value.text.length,
                                maxChars.toInt(),
                            ),
                            textAlign = TextAlign.End,
                            style = MaterialTheme.typography.labelSmall,
                            color = error?.let { MaterialTheme.colorScheme.error }
                                ?: MaterialTheme.extendedTheme.colors.formSupportingText,
                        )
                    }
            }
        },
        isError = error != null,
        keyboardOptions = KeyboardOptions(
            keyboardType = input.keyboardType.toPlatformKeyboardType(),
        ),
        singleLine = (input.textInputType == Input.TextInput.TextInputType.Multiline).not(),
        colors = TextFieldDefaults.colors(
            unfocusedLabelColor = MaterialTheme.extendedTheme.colors.formLabel,
            focusedLabelColor = MaterialTheme.extendedTheme.colors.formLabel,
            unfocusedTextColor = MaterialTheme.extendedTheme.colors.formText,
            focusedTextColor = MaterialTheme.extendedTheme.colors.formText,
            errorIndicatorColor = MaterialTheme.extendedTheme.colors.formBorderError,
            unfocusedIndicatorColor = MaterialTheme.extendedTheme.colors.formBorder,
            focusedIndicatorColor = MaterialTheme.extendedTheme.colors.formBorderFocused,
        ),
    )
}

/**
 * Caps the text by keeping its first maxChars characters: a limit of 5 turns a pasted "abcdefgh"
 * into "abcde". The selection and composition from newValue stay as they are. The result is stored
 * before onChange runs, so the callback sees the updated state. onChange fires on every edit, even
 * when truncation leaves the text unchanged.
 */
private fun applyTextChange(
    textState: MutableState<TextFieldValue>,
    input: Input.TextInput,
    onChange: () -> Unit,
    newValue: TextFieldValue,
) {
    val maxChars = input.maximumCharacterCount
    // minOf keeps the substring end within bounds when the text is already shorter than the limit.
    val finalValue = if (maxChars != null) {
        newValue.copy(
            text = newValue.text.substring(
                0,
                minOf(newValue.text.length, maxChars.toInt())
            )
        )
    } else {
        // Without a limit, the edit is taken as it is.
        newValue
    }
    textState.value = finalValue
    onChange()
}


/**
 * A null kind, and the kinds with no direct counterpart in this mapping (Twitter, WebSearch,
 * NamePhonePad), fall back to plain Text. NumbersAndPunctuation shares Decimal with DecimalPad.
 */
fun Input.TextInput.TextKeyboardType?.toPlatformKeyboardType(): KeyboardType =
    when (this) {
        null, Input.TextInput.TextKeyboardType.Default ->
            KeyboardType.Text

        Input.TextInput.TextKeyboardType.Twitter ->
            KeyboardType.Text

        Input.TextInput.TextKeyboardType.WebSearch ->
            KeyboardType.Text

        Input.TextInput.TextKeyboardType.AsciiCapable ->
            KeyboardType.Ascii

        Input.TextInput.TextKeyboardType.NumbersAndPunctuation ->
            KeyboardType.Decimal

        Input.TextInput.TextKeyboardType.URL ->
            KeyboardType.Uri

        Input.TextInput.TextKeyboardType.NumberPad ->
            KeyboardType.Number

        Input.TextInput.TextKeyboardType.PhonePad ->
            KeyboardType.Phone

        Input.TextInput.TextKeyboardType.NamePhonePad ->
            KeyboardType.Text

        Input.TextInput.TextKeyboardType.EmailAddress ->
            KeyboardType.Email

        Input.TextInput.TextKeyboardType.DecimalPad ->
            KeyboardType.Decimal
    }


/**
 * Preview that shows the field with the sample email input, no error and a change handler that
 * does nothing, inside AppTheme.
 */
@Preview(showBackground = true)
@Composable
fun FormTextInputPreview() {
    AppTheme {
        FormTextInput(
            input = PreviewTestData.emailInput,
            error = null,
            onChange = {},
        )
    }
}
