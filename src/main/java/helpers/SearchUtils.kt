/*
 * Fills a tracking map. Null values leave their key out, except userId, which is always written.
 */
package helpers

/** The search forms' tracking slots (Adobe eVars and props) and their text checks. */
object SearchUtils {
    @JvmStatic
    fun putVariable(value: String?, slot: Int, properties: MutableMap<String, String>) {
        // For example, slot 5 gives the key "&&v5", and an existing key is overwritten.
        if (value != null) properties["&&v$slot"] = value
    }

    @JvmStatic
    fun putProperty(value: String?, slot: Int, properties: MutableMap<String, String>) {
        // Props use the "&&c" prefix, so slot 3 gives "&&c3".
        if (value != null) properties["&&c$slot"] = value
    }

    @JvmStatic
    fun putSessionInfo(sessionId: String?, userId: Int, properties: MutableMap<String, String>) {
        if (sessionId != null) properties["sessionId"] = sessionId
        // The user id is always written as its decimal text.
        properties["userId"] = userId.toString()
    }

    /**
     * Text made only of whitespace counts as blank.
     */
    @JvmStatic
    fun isNotBlank(text: String?): Boolean = text != null && text.isNotBlank()
}
