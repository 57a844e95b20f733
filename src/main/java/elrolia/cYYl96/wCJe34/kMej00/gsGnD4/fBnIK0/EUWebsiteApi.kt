/*
 * Declares a Retrofit GET that confirms one trip item, identified by an md code and a trip id.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0

import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.EUConfirmationResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import unnamed.RxObservable

interface EUWebsiteApi {
    @GET("web-services/trip-dossier/confirm-item")
    fun confirmItem(@Query("md_code") mdCode: String, @Query("trip_id") tripId: String): RxObservable<Response<EUConfirmationResponse>>
}
