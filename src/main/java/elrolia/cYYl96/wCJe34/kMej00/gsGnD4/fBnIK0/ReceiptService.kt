/*
 * Builds a ReceiptApi client on the configured base URL and passes receipt requests through to it,
 * leaving HTTP and body handling to callers.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0

import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.ReceiptServiceResponse
import retrofit2.Response
import unnamed.ApiBuilder
import unnamed.FeatureFlags
import unnamed.RxObservable

class ReceiptService(
        builder: ApiBuilder,
        val configManager: FeatureFlags) {

    private var receiptApi: ReceiptApi =
            builder.create(ReceiptApi::class.java, configManager.getBaseUrl())

    fun getTripItemReceipt(itemId: String, locale: String):
            RxObservable<Response<ReceiptServiceResponse>> =
            receiptApi.getTripItemReceipt(itemId, locale)
}
