/*
 * Static helpers for Java. joinText drops null parts before joining with a space, so ("a", null)
 * gives "a" and two nulls give an empty string.
 */
package common

/** Text and tracking helpers of a room's details. */
object CommonUtils {
    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    /** The two texts, the second after the first, as one line. */
    @JvmStatic
    fun joinText(first: String?, second: String?): String = listOfNotNull(first, second).joinToString(" ")

    /** Puts the value under the numbered tracking variable ("prop39"). */
    @JvmStatic
    fun putTrackingParam(value: String, index: Int, data: MutableMap<String, String>) {
        // Replaces any value already stored under the same key.
        data["prop$index"] = value
    }
}
