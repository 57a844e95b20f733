package app.travel.core.data.api.service

import retrofit2.Response

import unnamed.ApiServiceBuilder
import unnamed.SingleTask
import unnamed.TransitTracker

import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.EUConfirmationResponse

class EUWebsiteService(builder: ApiServiceBuilder, val configManager: TransitTracker) {

    private var euWebsiteApi: EUWebsiteApi

    /**
     * Uses the general base URL rather than a dedicated config key.
     */
    init {
        // Initialize the API with the base URL from config
        euWebsiteApi =
            builder.create(EUWebsiteApi::class.java, configManager.getBaseUrl())
    }

    // Function to get the confirmation status
    fun getConfirmationStatus(
        mdCode: String,
        tripId: String
    ): SingleTask<Response<EUConfirmationResponse>> {
        return euWebsiteApi.confirmItem(mdCode, tripId)
    }
}
