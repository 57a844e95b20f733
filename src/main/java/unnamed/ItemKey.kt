/*
 * Builds string-wrapped keys from two id parts, either joined with a "#" separator or concatenated
 * directly, with an optional "@index" suffix for repeated keys.
 */
package unnamed

internal data class ItemKey(val value: String) {
    companion object {
        @StaticFactory
        fun fromPair(itineraryId: String, segmentId: String): ItemKey {
            return ItemKey("${itineraryId}#${segmentId}")
        }

        @StaticFactory
        fun fromStringRefs(strings: StringProvider, refs: StringRefs.KeyParts): ItemKey {
            // Resolves both resource references to text first, then concatenates them with no
            // separator.
            return joinKeys(strings.getString(refs.firstRes), strings.getString(refs.secondRes))
        }

        @StaticFactory
        fun withIndex(base: ItemKey, index: Int): ItemKey {
            return ItemKey("${base.value}@$index")
        }

        @StaticFactory
        fun fromSource(span: Span): ItemKey {
            return when (span) {
                is Span.Concatenated -> joinKeys(span.first, span.second)
                is Span.Delimited -> fromPair(span.first, span.second)
            }
        }

        @StaticFactory
        fun joinKeys(itineraryId: String, segmentId: String): ItemKey {
            return ItemKey(itineraryId + segmentId)
        }
    }
}
