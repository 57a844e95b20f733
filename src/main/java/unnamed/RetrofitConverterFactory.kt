package unnamed

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.datatype.joda.JodaModule

/**
 * The JSON mapping of the app's Retrofit services, for bodies read by hand.
 */
object RetrofitConverterFactory {
    @JvmField
    val MAPPER: ObjectMapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        .registerModule(JodaModule())

    /** The mapper of the API clients' Jackson converter (ApiClientFactory). */
    @JvmField
    val DEFAULT_MAPPER: ObjectMapper = MAPPER

    @JvmField
    val DEFAULT: ObjectMapper = MAPPER

    @JvmStatic
    fun <T> fromJson(json: String, type: Class<T>): T = MAPPER.readValue(json, type)
}
