/*
 * URL scopes, each carrying the key that prefixes its settings names. key is a plain Java field,
 * so Java code such as UrlResolver reads it directly.
 */
package unnamed

/**
 * The groups of URLs that the configuration resolves (ConfigManager.getUrlForType); key names a
 * group's settings.
 */
enum class UrlScope(@JvmField val key: String) {
    WEB("web"),
    API("api"),
    TRAVEL_ADVISORY("travel-advisory"),
    TRAVELER_MESSAGES("traveler-messages"),
}

/** The name the advisory service gives the URL scopes. */
typealias UrlType = UrlScope

/** The name the traveller message service gives the URL scopes. */
typealias ApiRoutes = UrlScope
