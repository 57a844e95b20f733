/*
 * Shows a small pre-chat validation message for a field. Nothing is drawn unless showError is true
 * and validationErrorText returns text for the given error type. The visible text is the error
 * alone, while the accessibility description is built from a string resource that combines
 * afterText with the error text. The default colour and font size are read from the theme during
 * composition.
 */
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.TextUnit
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.ui.R

@Composable
internal fun ValidationErrorContent(
    modifier: Modifier = Modifier,
    showError: Boolean = false,
    errorType: PreChatErrorType,
    afterText: String,
    errorTextColor: Color = MaterialTheme.themeColors.validation.errorText,
    fontSize: TextUnit = MaterialTheme.typography.labelSmall.fontSize
) {
    if (showError) {
        val errorText = validationErrorText(errorType)
        if (errorText != null) {
            val description = stringResource(R.string.prechat_validation_error_description, afterText, errorText)
            Text(
                text = errorText,
                modifier = modifier.semantics { contentDescription = description },
                color = errorTextColor,
                fontSize = fontSize
            )
        }
    }
}
