/*
 * Holds custom attributes in a mutable in-memory map, which clearAttributes empties.
 */
package unnamed


import androidx.compose.runtime.StableMarker
@StableMarker
internal class AttributeStore {
    /**
     * Custom attributes, kept in memory.
     */
    val attributes: MutableMap<String, Any> = mutableMapOf()

    fun clearAttributes() {
        attributes.clear()
    }
}
