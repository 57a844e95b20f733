/*
 * Builds the EU website client from the session base URL at construction and maps
 * getConfirmationStatus straight onto confirmItem. It passes the arguments in the same order,
 * mdCode then tripId, and leaves status handling to the caller.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.slmXR1

import retrofit2.Response

import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.EUConfirmationResponse

import unnamed.ServiceBuilder
import unnamed.Single
import unnamed.UserSession

/**
 * European Union backend
 */
class EUWebsiteService(builder: ServiceBuilder, val configManager: UserSession) {

    private var euWebsiteApi =
        builder.createService(EUWebsiteApi::class.java, configManager.getBaseUrl())

    fun getConfirmationStatus(
        mdCode: String,
        tripId: String
    ): Single<Response<EUConfirmationResponse>> {
        return euWebsiteApi.confirmItem(mdCode, tripId)
    }
}
