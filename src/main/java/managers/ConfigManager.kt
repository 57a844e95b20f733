/*
 * A feature's value is resolved in three steps: the session override in flagStore, then the remote
 * configuration's service URL under the feature's key, then the feature's default. Both flag
 * checks read that one result. Locale and Endpoints read the remote configuration on every call
 * rather than keeping a copy.
 */
package managers

import android.content.Context
import com.dravavo.app.company.model.CompanyProductsSettings
import com.dravavo.app.manager.AuthManager
import constants.Endpoint
import constants.Feature
import javax.inject.Provider

/**
 * The navigation's view of the remote configuration (unnamed.ConfigManager): its switches and
 * values by [Feature], the session's stores that sign-out resets, and the web URLs built from it.
 */
class ConfigManager(
    val context: Context,
    val remoteConfig: unnamed.ConfigManager,
    val authManager: AuthManager
) {
    /** Values set for the session over the configuration's, by key. */
    val flagStore = Store<Map<String, String>>(emptyMap())
    private val products = CompanyProducts()
    val companyProducts = Provider { products }
    private val featureState = FeatureState()
    val featureStates = Provider { featureState }
    val locale = Locale()
    val endpoints = Endpoints()

    class CompanyProducts {
        var settings = CompanyProductsSettings()
        val store = Store<CompanyProductsSettings?>(null)
    }

    class FeatureState {
        var enabled = false
        val store = Store(false)
    }

    inner class Locale {
        fun countryCode(): String = remoteConfig.countryCode
    }

    inner class Endpoints {
        /** The endpoint's base URL with the path after it. */
        fun resolve(endpoint: Endpoint, path: String): String = when (endpoint) {
            // Trimming both sides leaves exactly one slash between them: base "x/" with path "/y"
            // gives "x/y".
            Endpoint.WEB -> remoteConfig.defaultUrl.trimEnd('/') + "/" + path.trimStart('/')
        }
    }

    fun getValue(feature: Feature): String {
        // A session override wins even when it is an empty string.
        flagStore.value[feature.key]?.let { return it }
        return remoteConfig.getServiceUrl(feature.key).ifEmpty { feature.defaultValue }
    }

    /**
     * Only "true" and "1" count as on; "TRUE", "yes" or an empty value read as off.
     */
    fun isEnabled(feature: Feature): Boolean = getValue(feature).let { it == "true" || it == "1" }

    /**
     * An empty result returns the given default; any other value goes through isEnabled, so "no"
     * gives false even when the default is true.
     */
    fun isEnabledOrDefault(feature: Feature, defaultValue: Boolean): Boolean =
        if (getValue(feature).isEmpty()) defaultValue else isEnabled(feature)

    /** The product's page at [path] for the country, or null where the configuration has no site. */
    fun buildUrl(productId: Int, path: String, countryCode: String?): String? {
        val site = remoteConfig.getServiceUrl("siteUrl")
        if (site.isEmpty()) {
            return null
        }
        // Site "s/", path "/p", product 7 and country "DE" give "s/p?productId=7&country=DE"; a
        // null or empty country drops the country parameter.
        return site.trimEnd('/') + "/" + path.trimStart('/') + "?productId=" + productId +
            (if (countryCode.isNullOrEmpty()) "" else "&country=$countryCode")
    }
}
