/*
 * Function object that resets a CheckedState's style to TextStyleDefaults.DEFAULT and then sets
 * its text to the given string.
 */
package unnamed

internal class TextAnnotationApplier(
    private val text: String
) : (CheckedState) -> Unit {
    override fun invoke(state: CheckedState) {
        applyTo(state)
    }

    fun applyTo(state: CheckedState) {
        CheckedStateSetter.setStyle(state, TextStyleDefaults.DEFAULT)
        CheckedStateSetter.setText(state, text)
    }
}
