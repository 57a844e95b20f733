package unnamed

import android.content.Context
import android.content.Intent

/** Intents of the app's screens. */
object Intents {
    /** An intent of the screen that carries one string extra. */
    @JvmStatic
    fun buildIntent(context: Context, activity: Class<*>, key: String, value: String?): Intent =
        Intent(context, activity).putExtra(key, value)
}
