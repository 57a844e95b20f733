/*
 * Renders one pre-chat field as a Material 3 text field whose text lives in remembered Compose
 * state and is mirrored into the field object. Every edit goes through updateUserInput, which cuts
 * the text to maxLength, writes it back to field.userInput and, when validateOnChange is set,
 * re-validates and pushes the result into the remembered error state. Unless readOnly, the
 * supporting area shows a character counter near the limit and then the field's error. Two
 * MutableState extensions read and set that error state, and a preview renders the field inside
 * AppTheme.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.ui.R
import crypto.strings.StringDecoder

val fieldString = StringDecoder.decode("PVCH9m")

@Composable
fun PreChatTextField(
    modifier: Modifier = Modifier,
    field: PreChatField,
    readOnly: Boolean = false,
    validateOnChange: Boolean = false,
    keyboardActions: KeyboardActions,
    imeOptions: ImeOptions,
) {
    val colors = MaterialTheme.appTheme.inputColors

    // Remembered with no keys, so it is built once from field.userInput with the cursor at the
    // end; later outside changes to field.userInput do not reset what is shown.
    val userInput = remember {
        mutableStateOf(
            TextFieldValue(
                text = field.userInput,
                selection = TextRange(field.userInput.length),
            ),
        )
    }

    // Keyed on validateOnChange, so when the flag changes the state is rebuilt from the field's
    // current errorType, picking up any error set on the field while the flag was off.
    val errorType = remember(validateOnChange) {
        mutableStateOf(field.errorType)
    }

    val label = preChatFieldLabel(field)
    val labelDescription = preChatFieldLabelDescription(field)

    // Drives the field's error colouring; every error type other than None counts.
    val isError = errorType.getErrorType() != PreChatErrorType.None

    Column {
        TextField(
            modifier = modifier
                .fillMaxWidth()
                .semantics {
                    // Assertive lets accessibility services announce changes to this field at
                    // once.
                    liveRegion = LiveRegionMode.Assertive
                },
            enabled = if (readOnly) false else field.isEditable(),
            readOnly = readOnly,
            value = userInput.value,
            onValueChange = {
                updateUserInput(userInput, field, validateOnChange, errorType, it)
            },
            label = {
                Text(
                    modifier = Modifier.semantics {
                        contentDescription = labelDescription
                    },
                    text = label,
                )
            },
            supportingText = {
                if (!readOnly) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = Color.Unspecified),
                    ) {
                        // For example, with a maxLength of 50 the counter appears at 40 characters
                        // and reads as 40 of 50.
                        val maxLength = field.maxLength
                        // The character counter is shown once the input reaches 80% of the maximum length
                        maxLength.takeIf { userInput.value.text.length.toDouble() / maxLength >= 0.8 }?.let { limit ->
                            Text(
                                text = stringResource(
                                    R.string.prechat_character_count,
                                    userInput.value.text.length,
                                    limit,
                                ),
                                modifier = Modifier
                                    .background(color = Color.Unspecified)
                                    .testTag(StringDecoder.decode("PVCPJw")),
                                color = MaterialTheme.colorScheme.error,
                                textAlign = TextAlign.End,
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                        // Gets the live error state and the display label, so it reflects
                        // validation done in updateUserInput.
                        PreChatFieldError(
                            validateOnChange = validateOnChange,
                            errorType = errorType.value,
                            label = field.labels.display,
                        )
                    }
                }
            },
            isError = isError,
            keyboardOptions = KeyboardOptions(
                keyboardType = imeOptions.keyboardType,
                imeAction = imeOptions.imeAction,
            ),
            keyboardActions = keyboardActions,
            colors = TextFieldDefaults.colors(
                focusedTextColor = colors.text,
                unfocusedTextColor = colors.text,
                disabledTextColor = colors.text,
                focusedContainerColor = colors.background,
                unfocusedContainerColor = colors.background,
                errorContainerColor = colors.background,
                focusedIndicatorColor = colors.focused,
                disabledIndicatorColor = colors.disabled,
                errorIndicatorColor = colors.error,
                focusedLabelColor = colors.focused,
                unfocusedLabelColor = colors.text,
                disabledLabelColor = colors.text,
                errorPlaceholderColor = colors.error,
            ),
        )
    }
}

/**
 * Handles each edit. It caps the new text at field.maxLength and keeps the rest of the incoming
 * TextFieldValue. It stores the text on the field and in the UI state, and re-validates only when
 * validateOnChange is set.
 */
fun updateUserInput(
    userInput: MutableState<TextFieldValue>,
    field: PreChatField,
    validateOnChange: Boolean,
    errorType: MutableState<PreChatErrorType>,
    value: TextFieldValue,
) {
    val maxLength = field.maxLength

    var text = value.text
    // For example, with a maxLength of 5, pasting "abcdefg" leaves "abcde". Text already within
    // the limit passes through whole.
    text = text.substring(
        0,
        if (maxLength > text.length) text.length else maxLength,
    )
    val newValue = value.copy(text = text)
    // The field is written before the state, so the model already holds the accepted text when the
    // recomposition it triggers reads it.
    field.userInput = newValue.text
    userInput.value = newValue
    // With validation off, the error state keeps its last value, so an old error stays visible
    // while the user types.
    if (validateOnChange) {
        field.errorType = field.validate()
        errorType.value = field.errorType
    }
}

/**
 * Thin reader used for isError above.
 */
fun MutableState<PreChatErrorType>.getErrorType(): PreChatErrorType = this.value

fun MutableState<PreChatErrorType>.setErrorType(type: PreChatErrorType) {
    this.value = type
}

@Preview(showBackground = true)
@Composable
fun PreChatTextFieldPreview() {
    // PreviewTestData.labels supplies a sample field; readOnly and validateOnChange keep their
    // false defaults.
    val field = PreviewTestData.labels
    AppTheme {
        PreChatTextField(
            modifier = Modifier,
            field = field,
            keyboardActions = KeyboardActions(),
            imeOptions = ImeOptions(),
        )
    }
}
