/*
 * Joins an error's code and text with a bar, as in "E12|Not found".
 */
package unnamed

/** The label under which an error shown to the user is tracked: its code and its text. */
object ErrorMessages {
    @JvmStatic
    fun format(code: String, message: String): String = "$code|$message"

    @JvmStatic
    fun buildLabel(code: String, message: String): String = format(code, message)
}
