/*
 * Stand-in for the parts of the messaging SDK's pre-chat screen that the first commit's
 * PreChatTextField and ValidationErrorContent (PreChatValidationError.kt) call and that no file
 * holds (the SDK's screens and theme are not in the first commit, no registry serves them): the
 * field's label and its spoken description, the error line under a field and its text, and the
 * theme colours of inputs and errors.
 */
package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.network.data.domain.prechat.InternalPreChatField
import ValidationErrorContent
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatLabels
import com.salesforce.android.smi.ui.R

class InputColors(val text: Color, val background: Color, val focused: Color, val disabled: Color, val error: Color)

class PreChatTheme(val inputColors: InputColors)

val MaterialTheme.appTheme: PreChatTheme
    @Composable @ReadOnlyComposable
    get() = colorScheme.let {
        PreChatTheme(InputColors(it.onSurface, it.surfaceVariant, it.primary, it.outline, it.error))
    }

/** The field's label; a required field's ends with an asterisk. */
@Composable
fun preChatFieldLabel(field: PreChatField): String =
    if (field.required) stringResource(R.string.prechat_required_label, field.labels.display) else field.labels.display

@Composable
fun preChatFieldLabelDescription(field: PreChatField): String =
    if (field.required) stringResource(R.string.prechat_required_description, field.labels.display) else field.labels.display

/** The error line under a field, once the form checks its fields. */
@Composable
fun PreChatFieldError(validateOnChange: Boolean, errorType: PreChatErrorType, label: String) {
    ValidationErrorContent(showError = validateOnChange, errorType = errorType, afterText = label)
}

/** The sample field of the pre-chat previews. */
object PreviewTestData {
    val labels: PreChatField = InternalPreChatField("FirstName", 0, PreChatLabels("First name"), PreChatFieldType.Text, true, 40)
}
