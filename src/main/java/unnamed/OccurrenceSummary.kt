/*
 * Holds a count with oldest and newest values that default to null, exposed as plain Java fields.
 */
package unnamed

public data class OccurrenceSummary(
    @JvmField public val count: Int,
    @JvmField public val oldestOccurrence: Long? = null,
    @JvmField public val newestOccurrence: Long? = null
)
