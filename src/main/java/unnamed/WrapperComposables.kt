package unnamed

import androidx.compose.runtime.Composable

/**
 * Passes content through unchanged, adding no layout or state.
 */
internal object WrapperComposables {
  /**
   *  Simply invoke the passed in Composable content
   */
  val wrapperContent: @Composable (content: @Composable () -> Unit) -> Unit = { content ->
    content()
  }
}
