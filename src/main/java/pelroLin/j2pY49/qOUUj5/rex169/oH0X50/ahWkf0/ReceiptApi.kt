/*
 * Retrofit endpoint for one trip item's receipt, with the item id in the path and the locale as a
 * query parameter.
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.ahWkf0

import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.ReceiptServiceResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import unnamed.RxSingle

interface ReceiptApi {

    @GET("receipt-service/v1/receipts/item/{itemId}")
    fun getTripItemReceipt(@Path("itemId") itemId: String,
                           @Query("locale") locale: String): RxSingle<Response<ReceiptServiceResponse>>

}
