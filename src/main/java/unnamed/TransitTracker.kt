package unnamed

/** The configuration that the services read their base URLs from. */
interface TransitTracker {
    fun getString(key: ConfigKey): String
}
