/*
 * A modifier local that merges its own insets policy with the one it receives by wrapping both in
 * MaxIntrinsicsMeasurePolicy. Equality and hashing depend only on insets.
 */
package unnamed

@ExperimentalHover
class InsetsModifierLocal(
    val insets: IntrinsicMeasurePolicy
) : ModifierLocalBase() {

    /**
     * This node's insets are passed first and the incoming policy second.
     */
    override fun provide(modifierLocalInsets: IntrinsicMeasurePolicy): IntrinsicMeasurePolicy =
        MaxIntrinsicsMeasurePolicy(insets, modifierLocalInsets)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is InsetsModifierLocal) return false

        return other.insets == insets
    }

    override fun hashCode(): Int {
        return insets.hashCode()
    }
}
