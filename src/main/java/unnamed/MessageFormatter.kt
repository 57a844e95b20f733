/*
 * Builds log text: format runs the pattern through String.format under Locale.ROOT, so numbers
 * don't follow the device locale, and concat appends an optional detail.
 */
package unnamed

import java.util.Locale

/**
 * Fills a log message's %s slots.
 */
object MessageFormatter {
    @JvmStatic
    fun format(pattern: String, vararg args: Any?): String = String.format(Locale.ROOT, pattern, *args)

    /** The message followed by the detail, when there is one. */
    @JvmStatic
    fun concat(message: String, detail: String?): String = if (detail == null) message else message + detail

    /**
     * Any detail goes through toString first; a null detail stays null, so only the message comes
     * back.
     */
    fun concat(message: String, detail: Any?): String = concat(message, detail?.toString())
}
