/*
 * Compose previews of CalloutCard: calloutCardPreviewAll stacks four labelled cards, one per
 * StatusTheme, each setting different optional CalloutModel fields, and calloutCardPreview shows
 * that list inside PreviewHost.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import protection.strings.StringDecoder

object CalloutCardSingletons {
    val previewPrimary: @Composable () -> Unit = { calloutCardPreviewAll() }
    val previewSecondary: @Composable () -> Unit = { calloutCardPreview() }

    @Composable
    fun calloutCardPreview() {
        // Passes the all-variants lambda rather than this function itself, so hosting does not
        // recurse.
        PreviewHost(previewPrimary)
    }

    @Composable
    fun calloutCardPreviewAll() {
        Text(StringDecoder.decode("PVCRmQ"))
        CalloutCard(modifier = Modifier.fillMaxWidth(), model = CalloutModel(title = StringDecoder.decode("PVCRmz"), body = StringDecoder.decode("PVCRmq"), linkText = StringDecoder.decode("PVCRma"), link = {}, icon = CalloutCardIcon.Default, button = {}, theme = StatusTheme.Info))

        Text(StringDecoder.decode("PVCRmm"))
        CalloutCard(modifier = Modifier.fillMaxWidth(), model = CalloutModel(title = StringDecoder.decode("PVCRmi"), body = StringDecoder.decode("PVCRmZ"), icon = CalloutCardIcon.Alternate, button = {}, theme = StatusTheme.Success))

        Text(StringDecoder.decode("PVCRmK"))
        // The Error case passes only a title and body, leaving icon, button and link unset.
        CalloutCard(modifier = Modifier.fillMaxWidth(), model = CalloutModel(title = StringDecoder.decode("PVCRm4"), body = StringDecoder.decode("PVCRms"), theme = StatusTheme.Error))

        Text(StringDecoder.decode("PVCRmo"))
        // The Warning case omits the body, covering a card with only a title, icon and button.
        CalloutCard(modifier = Modifier.fillMaxWidth(), model = CalloutModel(title = StringDecoder.decode("PVCRm5"), icon = CalloutCardIcon.Default, button = {}, theme = StatusTheme.Warning))
    }
}
