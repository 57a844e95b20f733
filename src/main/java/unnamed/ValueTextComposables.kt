/*
 * Shows a number as text, compact or full through valueFormatter, in bodySmall style, optionally
 * after caller-supplied label content and a default label.
 */
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.ui.R

@PreviewAnnotation2
@Preview
@Composable
fun previewContent() {
    SMITheme {
        // With labelContent set and labelResId null, this preview shows the icon, the default
        // label text and the compact value.
        textContentDefault(
            value = 2_441_231,
            labelContent = {
                Icon(
                    imageVector = SMIIcons.MediumFill,
                    contentDescription = null
                )
            }
        )
    }
}

@Composable
fun textContentDefault(
    value: Long,
    compact: Boolean = true,
    labelResId: Int? = null,
    labelContent: @Composable (() -> Unit)? = null
) = PageBreak {
    // Alpha 1f makes the branding text colour fully opaque whatever its own alpha.
    val textStyle = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.branding.colors.text.copy(alpha = 1f))
    CompositionLocalProvider(LocalTextStyle provides textStyle) {
        if (labelContent !== null) {
            labelContent()
            // The default label appears only alongside labelContent and only when no labelResId
            // supplies the wording.
            if (labelResId == null) {
                androidx.compose.material3.Text(
                    text = stringResource(id = R.string.value_label)
                )
            }
        }

        val textValue = if (compact) valueFormatter.formatCompact(value) else valueFormatter.formatFull(value)
        // labelResId is used as a format string taking textValue; without it the bare number is
        // shown.
        val textToUse = if (labelResId !== null) stringResource(labelResId, textValue) else textValue
        androidx.compose.material3.Text(
            text = textToUse
        )
    }
}
