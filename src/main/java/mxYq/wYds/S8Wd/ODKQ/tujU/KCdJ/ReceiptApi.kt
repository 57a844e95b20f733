/*
 * Declares a GET for one trip item's receipt: the item id fills the {itemId} path segment and the
 * locale goes into the locale query parameter.
 */
package mxYq.wYds.S8Wd.ODKQ.tujU.KCdJ

import kb.Single

import com.travel.app.data.api.model.ReceiptServiceResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ReceiptApi {
    @GET("receipt-service/v1/receipts/item/{itemId}")
    fun getTripItemReceipt(
            @Path("itemId") itemId: String,
            @Query("locale") locale: String):
            Single<Response<ReceiptServiceResponse>>
}
