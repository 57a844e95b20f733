/*
 * Serializes a UUID model to its standard hyphenated string form.
 */
package unnamed

import java.util.UUID

class UuidSerializer : ModelSerializer<UUID> {
    override fun serialize(model: UUID): String {
        return model.toString()
    }
}
