/*
 * Declares one GET that puts itemId into the receipt path and locale into the query, so item 42
 * becomes receipts/item/42.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.slmXR1

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.ReceiptServiceResponse

import unnamed.Single

/**
 * Retrofit API interface for receipts backend data.
 */
interface ReceiptApi {

  @GET("receipt-service/v1/receipts/item/{itemId}")
  fun getTripItemReceipt(
    @Path("itemId") itemId: String,
    @Query("locale") locale: String
  ): Single<Response<ReceiptServiceResponse>>
}
