/*
 * Puts a Serializable extra on an intent; a null value is stored under the key as null.
 */
package utils

import android.content.Intent
import java.io.Serializable

/** Extras of the intents between the search screens. */
object IntentExtras {
    @JvmStatic
    fun putExtra(intent: Intent, key: String, value: Serializable?) {
        intent.putExtra(key, value)
    }
}
