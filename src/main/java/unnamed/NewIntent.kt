package unnamed

import android.content.Context
import android.content.Intent

/** An intent for the screen with one text extra. */
fun newIntent(context: Context, screen: Class<*>, key: String, value: String): Intent =
    IntentFactory.create(context, screen, key, value)
