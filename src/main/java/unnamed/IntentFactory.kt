package unnamed

import android.content.Intent

/**
 * Returns null when no intent can be built for the given uri.
 */
fun interface IntentFactory {
  fun createIntent(uri: String): Intent?
}
