/*
 * Renders RichInputField enabled with no attachments, so it differs from the attachment sample
 * only in its empty list and hint.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import crypto.text.StringDecoder

object EnabledInputComposable {
  @Composable
  fun content() {
    // Callbacks do nothing in this sample.
    RichInputField(
      enabled = true,
      hint = StringDecoder.decode("PVCUWZ"),
      attachments = emptyList(),
      action = remember { { _: String -> } },
      invalid = remember { { _: Int -> } }
    )
  }
}
