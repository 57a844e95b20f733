/*
 * Trims by scanning for whitespace from both ends and cutting once, so spans on the kept text
 * survive.
 */
package unnamed

object SpannedUtils {
    /** The text without the blank space around it (Html.fromHtml ends paragraphs with new lines). */
    @JvmStatic
    fun trim(text: CharSequence): CharSequence {
        // For example, "  hi\n" ends with start 2 and end 4, giving "hi"; all-whitespace text
        // gives an empty sequence.
        var start = 0
        var end = text.length
        while (start < end && Character.isWhitespace(text[start])) start++
        while (end > start && Character.isWhitespace(text[end - 1])) end--
        return text.subSequence(start, end)
    }
}
