/*
 * Holds one shared Jackson mapper, reachable under three names, with helpers that read JSON text
 * and models from bundles.
 */
package unnamed

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.datatype.joda.JodaModule
import com.fasterxml.jackson.module.kotlin.KotlinModule

/**
 * The JSON mapping of the app's Retrofit services, for bodies read by hand.
 */
object RetrofitConverterFactory {
    /**
     * JSON fields with no matching property are skipped rather than failing the read. JodaModule
     * lets Joda date and time types be read and written.
     */
    @JvmField
    val MAPPER: ObjectMapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        .registerModule(JodaModule())
        // The app's Kotlin models (data classes) are made through their constructors.
        .registerModule(KotlinModule.Builder().build())

    /** The mapper of the API clients' Jackson converter (ApiClientFactory). */
    @JvmField
    val DEFAULT_MAPPER: ObjectMapper = MAPPER

    /**
     * The same instance as MAPPER, so configuring the mapper under any of the three names changes
     * it for all of them.
     */
    @JvmField
    val DEFAULT: ObjectMapper = MAPPER

    /**
     * readValue throws Jackson's exceptions on malformed JSON or on a type that does not match.
     */
    @JvmStatic
    fun <T> fromJson(json: String, type: Class<T>): T = MAPPER.readValue(json, type)

    /** The same, under the name the rail back end's error reader calls. */
    @JvmStatic
    fun <T> parseJson(json: String, type: Class<T>): T = fromJson(json, type)

    /** A model handed on in a bundle (a screen's result or arguments); null when it is absent. */
    @JvmStatic
    fun <T : android.os.Parcelable> getParcelable(bundle: android.os.Bundle, key: String, type: Class<T>): T? =
        androidx.core.os.BundleCompat.getParcelable(bundle, key, type)
}
