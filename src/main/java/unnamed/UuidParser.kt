/*
 * Turns a string into a UUID, giving null for null or malformed input.
 */
package unnamed

import java.util.UUID

object UuidParser {

    fun parseUuidOrNull(uuidStr: String?): UUID? {
        return try {
            uuidStr?.let { UUID.fromString(it) }
        }catch (e: Exception){
            null
        }
    }

}
