/*
 * Makes the approval service from the API client factory and the configuration.
 */
package unnamed

import com.dravavo.app.trips.model.api.ApprovalService

/**
 * Provides the approval service (see ApprovalServiceFactory): built on the app's API client
 * factory and its configuration, which hand it the Retrofit builder and the approval base URL.
 */
class ApprovalModule {
    /**
     * Builds a new ApprovalService on every call, and nothing here caches it.
     */
    fun createService(apiClientFactory: ApiClientFactory, configManager: ConfigManager): ApprovalService =
        ApprovalService(apiClientFactory, configManager)
}
