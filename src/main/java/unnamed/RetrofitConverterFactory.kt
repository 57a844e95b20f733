package unnamed

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * The JSON mapping of the app's Retrofit services, for bodies read by hand.
 */
object RetrofitConverterFactory {
    @JvmField
    val MAPPER: ObjectMapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    @JvmStatic
    fun <T> fromJson(json: String, type: Class<T>): T = MAPPER.readValue(json, type)
}
