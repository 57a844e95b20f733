/*
 * Holds a list of autofill types, a mutable optional bounds and a String handler for one node,
 * plus an id fixed at construction. Equality and hashing cover the three properties but not the
 * id.
 */
package unnamed

@Deprecated(
    message = """
        Use the new semantics-based Autofill APIs androidx.compose.ui.autofill.ContentType and
        androidx.compose.ui.autofill.ContentDataType instead.
        """,
)
public class AutofillNode(
    public val autofillTypes: List<AutofillType> = EmptyCollections.LIST,
    public var boundingBox: Bounds? = null,
    public val onFill: ActionHandler<String, Unit>?,
) {
    /**
     * With the flag off, ids come from the companion counter, starting at 1 and rising by one per
     * node.
     */
    public val autofillId: Int =
        if (IdSettings.useSharedIds) IdGenerator.nextId() else generateId()

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AutofillNode) return false
        if (autofillTypes != other.autofillTypes) return false
        if (boundingBox != other.boundingBox) return false
        // Handlers match only by reference, unlike the value comparisons above.
        if (onFill !== other.onFill) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = autofillTypes.hashCode()
        result = 31 * result + (boundingBox?.hashCode() ?: 0)
        result = 31 * result + (onFill?.hashCode() ?: 0)
        return result
    }

    public companion object {
        private var nextId: Int = 0

        private val lock: Any = this

        private fun generateId(): Int {
            synchronized(lock) {
                // The lock keeps two nodes built on different threads from getting the same id.
                return ++nextId
            }
        }
    }
}
