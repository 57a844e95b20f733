/*
 * Deep-copies through a Jackson round trip: the value is written to a JSON string and read back as
 * type.
 */
package unnamed

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper

/** A deep copy of an object, made through its JSON. */
object ObjectCopier {
    /**
     * Properties that can be written but not read back are ignored instead of failing the copy.
     */
    private val mapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    @JvmStatic
    fun <T> copy(value: T, type: Class<T>): T = mapper.readValue(mapper.writeValueAsString(value), type)
}
