/*
 * Converts a string to a UUID, giving null for malformed input.
 */
package unnamed

import java.util.UUID

class UuidParser2 : Converter<String, UUID> {
    override fun convert(model: String): UUID? {
        return try { UUID.fromString(model) } catch (e: IllegalArgumentException) { null }
    }
}
