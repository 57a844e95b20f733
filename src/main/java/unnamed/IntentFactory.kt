package unnamed

import android.content.Context
import android.content.Intent

/**
 * Returns null when no intent can be built for the given uri.
 */
fun interface IntentFactory {
  fun createIntent(uri: String): Intent?

  companion object {
    /**
     * An intent for the activity class that carries one string extra.
     */
    @JvmStatic
    fun create(context: Context?, activityClass: Class<*>, key: String, value: String?): Intent =
      Intent(context, activityClass).putExtra(key, value)
  }
}
