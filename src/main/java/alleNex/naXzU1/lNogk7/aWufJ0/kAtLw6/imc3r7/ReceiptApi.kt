/*
 * Declares the GET for one trip item's receipt, where itemId fills the path and locale is sent as
 * a query parameter.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.imc3r7

import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.ReceiptServiceResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import unnamed.EventObservable

interface ReceiptApi {

    @GET("receipt-service/v1/receipts/item/{itemId}")
    fun getTripItemReceipt(
        @Path("itemId") itemId: String,
        @Query("locale") locale: String
    ): EventObservable<Response<ReceiptServiceResponse>>
}
