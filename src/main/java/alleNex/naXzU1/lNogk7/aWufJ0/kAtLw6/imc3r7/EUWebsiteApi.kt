/*
 * Declares the GET that asks the website to confirm a trip item, sending md_code and trip_id as
 * query values.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.imc3r7

import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.EUConfirmationResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import unnamed.EventObservable

interface EUWebsiteApi {

    @GET("web-services/trip-dossier/confirm-item")
    fun confirmItem(@Query("md_code") mdCode: String,
                    @Query("trip_id") tripId: String): EventObservable<Response<EUConfirmationResponse>>
}
