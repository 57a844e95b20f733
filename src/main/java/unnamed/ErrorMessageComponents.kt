/*
 * Renders an error message as a message bubble, with an error icon centred on a full-width
 * error-coloured background followed by the localized error text in a row. The two previews render
 * it once in normal mode and once in forced-dark mode. The forced-dark flag goes to the bubble and
 * also chooses the text colour.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import obfuscator.strings.StringDecoder

private val TAG= StringDecoder.decode("PVCffA")


@Preview
@Composable
fun PreviewShowErrorMessage() = AppTheme { ErrorMessage(false) }

@Preview
@Composable
fun PreviewShowErrorMessageAlwaysDark() = AppTheme { ErrorMessage(true) }


@Composable
fun ErrorMessage(isAlwaysDarkMode: Boolean) {
    // Loaded once and used both as the icon's content description and as the visible text, so
    // screen readers hear the same wording that is shown.
    val message =
        stringResource(com.salesforce.android.smi.ui.R.string.U6)
    MessageBubble(
        isAlwaysDarkMode = isAlwaysDarkMode,
        text = StringDecoder.decode("PVCffB"),
        icon = {
            Box(
                modifier = Modifier
                    .background(MaterialTheme.appColors.messaging.errorBackground)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    MaterialTheme.appIcons.error(),
                    contentDescription = message,
                    modifier = Modifier.padding(ThemeDimens.Spacing.iconPadding),
                    tint = iconTint(MaterialTheme.appColors.content.icon, MaterialTheme.appIcons.error()),
                )
            }
        },
    ) {
        // Items are spaced by the theme's item spacing, packed at the start and centred
        // vertically.
        Row(
            horizontalArrangement = Arrangement.spacedBy(ThemeDimens.Spacing.itemSpacing, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // the text colour follows the forced dark mode flag
            val textColor = if (isAlwaysDarkMode) {
                MaterialTheme.appColors.messaging.textOnDark
            } else {
                MaterialTheme.appColors.messaging.text
            }
            Text(message, color = textColor)
        }
    }
}
