/*
 * Wraps each sample screen's content() in a composable lambda, letting callers pass the three
 * screens around as plain values.
 */
package unnamed

import androidx.compose.runtime.Composable

object RichInputFieldComposables {
  val attachmentPreviewLambda: (@Composable () -> Unit) = { AttachmentPreviewComposable.content() }
  val enabledInputLambda: (@Composable () -> Unit) = { EnabledInputComposable.content() }
  val disabledInputLambda: (@Composable () -> Unit) = { DisabledInputComposable.content() }
}
