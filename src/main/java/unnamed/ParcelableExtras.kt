/*
 * Carries objects in intents and bundles as Jackson JSON strings: the Intent extension writes them
 * and the Bundle extension reads them. A null value is stored as a null string and reads back as
 * null.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * Shared by both functions; because unknown properties are ignored, JSON with extra fields still
 * reads.
 */
private val mapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

/** An object (a Place, ...) carried in an intent as its JSON text. */
fun Intent.putParcelableExtra(key: String, value: Any?): Intent = putExtra(key, value?.let { mapper.writeValueAsString(it) })

/** The object that putParcelableExtra put under key, or null. */
fun <T> Bundle.getParcelableProperty(key: String, type: Class<T>): T? = getString(key)?.let { mapper.readValue(it, type) }
