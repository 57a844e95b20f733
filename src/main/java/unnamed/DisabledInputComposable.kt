/*
 * Renders RichInputField with enabled set to false and an empty attachment list; remember keeps
 * the same callback instances across recompositions.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import crypto.text.StringDecoder

object DisabledInputComposable {
  @Composable
  fun content() {
    // Callbacks do nothing in this sample.
    RichInputField(
      enabled = false,
      hint = StringDecoder.decode("PVCRLg"),
      attachments = emptyList(),
      action = remember { { _: String -> } },
      invalid = remember { { _: Int -> } }
    )
  }
}
