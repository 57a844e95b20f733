/*
 * putObjectExtra and getObjectExtra are a pair: the object goes in as a JSON string, and the read
 * parses that string back with the same mapper.
 */
package unnamed

import android.content.Intent
import com.fasterxml.jackson.databind.ObjectMapper

/** Objects carried in intents as their JSON text. */
object IntentUtils {
    /**
     * Default settings: a JSON field with no matching property fails the read, which
     * getObjectExtra turns into null.
     */
    private val mapper = ObjectMapper()

    @JvmStatic
    fun putObjectExtra(intent: Intent, key: String, value: Any?) {
        intent.putExtra(key, value?.let { mapper.writeValueAsString(it) })
    }

    /** The object under key; null when the extra is missing or is not that object's JSON. */
    @JvmStatic
    fun <T> getObjectExtra(intent: Intent, key: String, type: Class<T>): T? =
        intent.getStringExtra(key)?.let { runCatching { mapper.readValue(it, type) }.getOrNull() }
}
