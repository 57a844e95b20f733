/*
 * Declares a GET on the trip-dossier confirm-item path, sending the md code and trip id as the
 * md_code and trip_id query parameters.
 */
package mxYq.wYds.S8Wd.ODKQ.tujU.KCdJ

import kb.Single

import com.travel.app.data.api.model.EUConfirmationResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface EUWebsiteApi {

    @GET("web-services/trip-dossier/confirm-item")
    fun confirmItem(@Query(value = "md_code") mdCode: String,
                    @Query(value = "trip_id") tripId: String) : Single<Response<EUConfirmationResponse>>
}
