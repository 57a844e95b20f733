/*
 * Holds one shared composable that draws a dialog text button with a decoded label.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import crypto.strings.StringDecoder

public object FallbackMessageSingletons {
  /**
   * remember keeps the same do-nothing click handler across recompositions.
   */
  public val `fallback_message_dialog_lambda`: @Composable () -> Unit = { val onDismiss = remember { {} }
      DialogButtons.textButton(text = StringDecoder.decode("PVCMW4"), onClick = onDismiss) }
}
