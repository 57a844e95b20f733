/*
 * Both operations round-trip through one default Jackson mapper, so the types must be ones it can
 * read and write.
 */
package unnamed

import com.fasterxml.jackson.databind.ObjectMapper

/** Copies and compares objects through their JSON form. */
object JsonConverter {
    private val mapper = ObjectMapper()

    fun <T> deepCopy(value: T, type: Class<T>): T = mapper.readValue(mapper.writeValueAsString(value), type)

    /** The top-level JSON fields whose values differ, with their values in [changed]. */
    fun diff(original: Any, changed: Any): Map<String, Any?> {
        val before = mapper.valueToTree<com.fasterxml.jackson.databind.JsonNode>(original)
        val after = mapper.valueToTree<com.fasterxml.jackson.databind.JsonNode>(changed)
        // Only the fields of changed are walked, so a field present only in original is not
        // reported. For example, {a:1,b:2} against {a:1,b:3} gives {b=3}.
        return after.fieldNames().asSequence().filter { before.get(it) != after.get(it) }
            .associateWith { mapper.treeToValue(after.get(it), Any::class.java) }
    }
}
