/*
 * Holds the display state of one selectable row: label, selection, enabled and indeterminate
 * flags, optional suffix, error and description text, a click action and grouping data. equals,
 * hashCode and toString are written out by hand, but each covers the same ten properties as the
 * constructor.
 */
package unnamed

import pO6qW1.n2Q3F1.xDj3n4

data class SelectableItem(
    val label: CharSequence,
    var isSelected: Boolean = false,
    var isEnabled: Boolean = true,
    var isIndeterminate: Boolean = false,
    val suffix: CharSequence? = null,
    val error: CharSequence? = null,
    val description: CharSequence? = null,
    val clickListener: ClickAction? = null,
    val isGrouped: Boolean = false,

    var groupHeading: CharSequence? = null
) {

    /**
     * The mutable vars take part, so two items stop being equal once a selection flag or heading
     * changes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectableItem) return false
        if (label != other.label) return false
        if (isSelected != other.isSelected) return false
        if (isEnabled != other.isEnabled) return false
        if (isIndeterminate != other.isIndeterminate) return false
        if (suffix != other.suffix) return false
        if (error != other.error) return false
        if (description != other.description) return false
        if (clickListener != other.clickListener) return false
        if (isGrouped != other.isGrouped) return false
        if (groupHeading != other.groupHeading) return false
        return true
    }

    /**
     * Because the var properties feed the hash, do not mutate an item while it is a key in a
     * HashSet or HashMap.
     */
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + isIndeterminate.hashCode()
        // A null nullable field hashes as 0 through Kotlin's Any?.hashCode.
        result = 31 * result + suffix.hashCode()
        result = 31 * result + error.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + clickListener.hashCode()
        result = 31 * result + isGrouped.hashCode()
        result = 31 * result + groupHeading.hashCode()
        return result
    }

    /**
     * Fields print in constructor order between text pieces taken from the xDj3n4 lookup.
     */
    override fun toString(): String {
        return "${xDj3n4.tt2kM4("PVCSIq")}$label${xDj3n4.tt2kM4("PVCSIa")}$isSelected" +
            "${xDj3n4.tt2kM4("PVCSIm")}$isEnabled${xDj3n4.tt2kM4("PVCSIi")}$isIndeterminate" +
            "${xDj3n4.tt2kM4("PVCSIZ")}$suffix${xDj3n4.tt2kM4("PVCSIK")}$error" +
            "${xDj3n4.tt2kM4("PVCSI4")}$description${xDj3n4.tt2kM4("PVCSIs")}$clickListener" +
            "${xDj3n4.tt2kM4("PVCSIo")}$isGrouped${xDj3n4.tt2kM4("PVCSI5")}$groupHeading" +
            xDj3n4.tt2kM4("PVCSIc")
    }
}
