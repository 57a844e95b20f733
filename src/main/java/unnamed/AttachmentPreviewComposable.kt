/*
 * Renders RichInputField in its enabled state with one attachment, built from a parsed URI and a
 * display name, plus a decoded hint and remembered callbacks.
 */
package unnamed

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import crypto.text.StringDecoder

object AttachmentPreviewComposable {
  @Composable
  fun content() {
    // The list isn't wrapped in remember, so each recomposition rebuilds it and decodes its
    // strings again.
    val sampleAttachments =
      listOf(
        Attachment(
          uri = Uri.parse(StringDecoder.decode("PVCMJD")),
          displayName = StringDecoder.decode("PVCMJL"),
        ),
      )

    // Callbacks do nothing in this sample.
    RichInputField(
      enabled = true,
      hint = StringDecoder.decode("PVCMJW"),
      attachments = sampleAttachments,
      action = remember { { _: String -> } },
      invalid = remember { { _: Int -> } }
    )
  }
}
