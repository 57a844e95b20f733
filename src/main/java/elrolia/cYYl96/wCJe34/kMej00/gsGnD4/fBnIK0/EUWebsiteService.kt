/*
 * Wraps EUWebsiteApi with a client built on the configured base URL, and maps a
 * confirmation-status request onto the confirm-item call.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0

import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.EUConfirmationResponse
import retrofit2.Response
import unnamed.ApiBuilder
import unnamed.FeatureFlags
import unnamed.RxObservable

class EUWebsiteService(
        builder: ApiBuilder,
        val configManager: FeatureFlags) {

    private var euWebsiteApi: EUWebsiteApi =
            builder.create(EUWebsiteApi::class.java, configManager.getBaseUrl())

    /**
     * The two arguments are passed on in the same order to md_code and trip_id.
     */
    fun getConfirmationStatus(mdCode: String, tripId: String): RxObservable<Response<EUConfirmationResponse>> {
        return euWebsiteApi.confirmItem(mdCode, tripId)
    }
}
