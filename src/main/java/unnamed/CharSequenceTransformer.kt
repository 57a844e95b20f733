/*
 * Rewrites a text field buffer with a function of the original and current text, picking the
 * cheapest update by object identity.
 */
package unnamed

data class CharSequenceTransformer(
    val transformation: (old: CharSequence, new: CharSequence) -> CharSequence
) : Hook {
    override fun TextFieldBuffer.update() {
        val oldValue = toTextFieldCharSequence()
        val newValue = transformation(originalValue, oldValue)
        // Identity, not equality, decides the case: a new but equal sequence still reaches
        // setTextIfChanged, and returning the original object reverts every edit.
        when {
            newValue === oldValue -> { /* No change */ }
            newValue === originalValue -> revertAllChanges()
            else -> setTextIfChanged(newValue)
        }
    }
}
