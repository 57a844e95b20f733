/*
 * Stand-in for the messaging SDK's error texts and colours of the pre-chat form, in the package
 * of their caller, PreChatValidationError.kt (not in the first commit, served by no registry).
 */
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.ui.R

class ValidationColors(val errorText: Color)

class PreChatThemeColors(val validation: ValidationColors)

val MaterialTheme.themeColors: PreChatThemeColors
    @Composable @ReadOnlyComposable
    get() = PreChatThemeColors(ValidationColors(colorScheme.error))

/** The text of an error, none for [PreChatErrorType.None]. */
@Composable
fun validationErrorText(errorType: PreChatErrorType): String? = when (errorType) {
    PreChatErrorType.None -> null
    PreChatErrorType.RequiredField -> stringResource(R.string.prechat_error_required)
    PreChatErrorType.EmailFormat -> stringResource(R.string.prechat_error_email)
    PreChatErrorType.PhoneFormat -> stringResource(R.string.prechat_error_phone)
    PreChatErrorType.NumberFormat -> stringResource(R.string.prechat_error_number)
    PreChatErrorType.MaxLength -> stringResource(R.string.prechat_error_max_length)
    PreChatErrorType.RequiresTermsAccepted -> stringResource(R.string.prechat_error_terms)
}

