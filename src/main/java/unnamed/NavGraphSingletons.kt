package unnamed

import androidx.compose.runtime.Composable
import androidx.navigation.f

/**
 * Holds the navigation entry lambda as one shared instance, so the same content object is passed
 * on every composition.
 */
internal object NavGraphSingletons {

  /** Destination content that shows [DestinationScreen]. */
  val entryContent: @Composable (f) -> Unit = { DestinationScreen() }
}
