/*
 * All three lookups return non-null strings; getString takes a ConfigKey, while getServiceUrl
 * takes the name of a value.
 */
package unnamed

/** The configuration that the services read their base URLs from. */
interface TransitTracker {
    fun getString(key: ConfigKey): String

    /** The base URL of the service that the configuration value named key holds. */
    fun getServiceUrl(key: String): String

    /** The base URL of the back end's web pages. */
    fun getBaseUrl(): String
}
