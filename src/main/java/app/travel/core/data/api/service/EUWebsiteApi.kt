package app.travel.core.data.api.service

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import unnamed.SingleTask

import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.EUConfirmationResponse

/**
 * Both values are sent as query parameters on a path relative to the shared base URL.
 */
interface EUWebsiteApi {
    // Defines the GET request to confirm an item of a trip
    @GET("web-services/trip-dossier/confirm-item")
    fun confirmItem(
        @Query("md_code") mdCode: String,
        @Query("trip_id") tripId: String
    ): SingleTask<Response<EUConfirmationResponse>>
}
