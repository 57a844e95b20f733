/*
 * Wraps EUWebsiteApi on the app's base URL. getConfirmationStatus forwards its two ids unchanged
 * to confirmItem and returns its response stream.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.imc3r7

import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.EUConfirmationResponse

import retrofit2.Response

import unnamed.ApiBuilder
import unnamed.EventObservable
import unnamed.FeatureFlags

class EUWebsiteService(builder: ApiBuilder, val configManager: FeatureFlags) {
    /**
     * The base URL is read once, when the service is built.
     */
    private var euWebsiteApi = builder.create(
        EUWebsiteApi::class.java,
        configManager.getBaseUrl()
    )

    fun getConfirmationStatus(mdCode: String, tripId: String): EventObservable<Response<EUConfirmationResponse>> =
        euWebsiteApi.confirmItem(mdCode, tripId)
}
