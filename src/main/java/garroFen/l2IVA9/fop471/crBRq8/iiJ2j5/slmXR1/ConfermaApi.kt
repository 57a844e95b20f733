/*
 * Declares a suspend GET whose full target comes from the @Url argument, so each call supplies its
 * own URL.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.slmXR1

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.ConfermaResponse

/**
 * Retrofit API interface for Conferma.
 */
interface ConfermaApi {
  @GET
  suspend fun getCardImageUrls(@Url confermaUrl: String): Response<ConfermaResponse>
}
