/*
 * Models a checkable entry with a label, optional suffix, description and action, and enabled and
 * checked flags, with equality, hashing and text form written by hand over all six properties.
 */
package unnamed

import strings.crypto.StringDecoder

public data class LabeledCheckItem(
    public var label: String,
    public var suffix: String? = null,
    public var description: String? = null,
    public var listener: Action? = null,
    public var isEnabled: Boolean = true,
    public var isChecked: Boolean = false
) {
    /**
     * Checks the properties in declaration order and returns false at the first mismatch; listener
     * is compared through Action's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LabeledCheckItem) return false
        if (label != other.label) return false
        if (suffix != other.suffix) return false
        if (description != other.description) return false
        if (listener != other.listener) return false
        if (isEnabled != other.isEnabled) return false

        return isChecked == other.isChecked
    }

    /**
     * Null values add 0 before each multiply by 31; since every property is a var and feeds this
     * hash, changing one while the item sits in a hash-based collection leaves it in the wrong
     * bucket.
     */
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + (suffix?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (listener?.hashCode() ?: 0)
        result = 31 * result + isEnabled.hashCode()

        return 31 * result + isChecked.hashCode()
    }

    /**
     * Joins decoded separator pieces between the six values; a null suffix, description or
     * listener appears as the text null.
     */
    override fun toString(): String {
        return StringDecoder.decode("PVCSSM") + label +
            StringDecoder.decode("PVCSS1") + suffix +
            StringDecoder.decode("PVCSSU") + description +
            StringDecoder.decode("PVCSSw") + listener +
            StringDecoder.decode("PVCSSb") + isEnabled +
            StringDecoder.decode("PVCSSX") + isChecked +
            StringDecoder.decode("PVCSSJ")
    }
}
