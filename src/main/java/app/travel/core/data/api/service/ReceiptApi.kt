package app.travel.core.data.api.service

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import unnamed.SingleTask

import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.ReceiptServiceResponse

/**
 * The item id fills the path segment and the locale goes in the query string.
 */
interface ReceiptApi {
  // Defines the GET request to fetch the receipt of the trip item [itemId]
  @GET("receipt-service/v1/receipts/item/{itemId}")
  fun getTripItemReceipt(
      @Path("itemId") itemId: String,
      @Query("locale") locale: String
  ): SingleTask<Response<ReceiptServiceResponse>>
}
