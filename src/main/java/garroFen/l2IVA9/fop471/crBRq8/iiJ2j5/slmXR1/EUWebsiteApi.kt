/*
 * Declares one GET to the confirm-item path, sending md_code and trip_id as query parameters and
 * returning a Single of the raw Response.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.slmXR1

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.EUConfirmationResponse

import unnamed.Single

/**
 * Retrofit API interface for European Union.
 */
interface EUWebsiteApi {

  @GET("web-services/trip-dossier/confirm-item")
  fun confirmItem(
    @Query("md_code") mdCode: String,
    @Query("trip_id") tripId: String
  ): Single<Response<EUConfirmationResponse>>
}
