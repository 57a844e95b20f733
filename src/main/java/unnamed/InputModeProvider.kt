/*
 * Exposes a current input mode and a check for whether a given mode is supported.
 */
package unnamed

interface InputModeProvider {
    val inputMode: Int

    fun supportsInputMode(inputMode: Int): Boolean
}
