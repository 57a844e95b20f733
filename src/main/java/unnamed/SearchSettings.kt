/*
 * Reads a flag from the remote configuration.
 */
package unnamed

/** The company's search settings of the remote configuration: whether a search asks for the trip's meeting. */
class SearchSettings(private val config: ConfigManager) {
    /**
     * Read anew on each access; the result is true only for the text "true", in any case.
     */
    val meetingsEnabled: Boolean
        get() = config.getServiceUrl("meetingsEnabled").toBoolean()
}
