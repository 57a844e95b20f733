/*
 * Turns fixed padding into insets that this modifier consumes, combined with the incoming
 * modifier-local insets. Equality and hashing depend only on the padding values.
 */
package unnamed

@Stable
class PaddingInsetsModifier(
    val paddingValues: PaddingValues,
) : InsetsConsumingModifier() {
    override fun provide(modifierLocalInsets: WindowInsets): WindowInsets {
        return InsetsMeasurePolicy(PaddingValuesInsets(paddingValues), modifierLocalInsets)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaddingInsetsModifier) return false

        // Padding values alone decide equality, matching hashCode.
        if (other.paddingValues != this.paddingValues) return false

        return true
    }

    override fun hashCode(): Int {
        return paddingValues.hashCode()
    }
}
