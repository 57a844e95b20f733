/*
 * Puts and gets share one mapper that skips unknown JSON fields, so JSON with extra fields still
 * reads. The Class overloads suit plain types; the TypeReference ones keep generic element types,
 * such as a list's.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * Values carried in intents and bundles as JSON strings.
 */
object JsonExtras {
    private val mapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    @JvmStatic
    fun <T> fromBundle(bundle: Bundle, key: String, type: TypeReference<T>): T? = read(bundle.getString(key), type)

    @JvmStatic
    fun <T> fromIntent(intent: Intent, key: String, type: TypeReference<T>): T? = read(intent.getStringExtra(key), type)

    @JvmStatic
    fun toBundle(bundle: Bundle, key: String, value: Any?) {
        // A null value stores a null string, which the read functions turn back into null.
        bundle.putString(key, value?.let { write(it) })
    }

    @JvmStatic
    fun toIntent(intent: Intent, key: String, value: Any?) {
        intent.putExtra(key, value?.let { write(it) })
    }

    /**
     * Only null input gives null here; malformed JSON throws from readValue.
     */
    fun <T> read(json: String?, type: Class<T>): T? = json?.let { mapper.readValue(it, type) }

    fun write(value: Any): String = mapper.writeValueAsString(value)

    private fun <T> read(json: String?, type: TypeReference<T>): T? = json?.let { mapper.readValue(it, type) }
}

/**
 * Pairs with putTypedExtra, which stores the JSON under the same key.
 */
fun <T> Intent.getTypedExtra(key: String, type: Class<T>): T? = JsonExtras.read(getStringExtra(key), type)

fun Intent.putTypedExtra(key: String, value: Any?) {
    JsonExtras.toIntent(this, key, value)
}
