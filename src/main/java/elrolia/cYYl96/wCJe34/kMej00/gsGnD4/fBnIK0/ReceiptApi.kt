/*
 * Declares a Retrofit GET that fetches the receipt for a single trip item, localized by a locale
 * query value.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0

import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.ReceiptServiceResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import unnamed.RxObservable

interface ReceiptApi {
    @GET("receipt-service/v1/receipts/item/{itemId}")
    fun getTripItemReceipt(@Path("itemId") itemId: String, @Query("locale") locale: String): RxObservable<Response<ReceiptServiceResponse>>
}
