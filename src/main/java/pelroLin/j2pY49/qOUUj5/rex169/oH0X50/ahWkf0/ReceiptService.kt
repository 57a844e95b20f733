/*
 * Creates ReceiptApi against the receipt URL from FeatureFlags and passes receipt lookups through
 * to it without changing them.
 */
package pelroLin.j2pY49.qOUUj5.rex169.oH0X50.ahWkf0

import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.ReceiptServiceResponse

import retrofit2.Response

import unnamed.FeatureFlags
import unnamed.RxSingle
import unnamed.ServiceBuilder

class ReceiptService(builder: ServiceBuilder, val configManager: FeatureFlags) {

    /**
     * The base URL is fixed when the service is constructed.
     */
    private var receiptApi: ReceiptApi = builder.create(ReceiptApi::class.java, configManager.getReceiptUrl())

    fun getTripItemReceipt(itemId: String, locale: String): RxSingle<Response<ReceiptServiceResponse>> =
        receiptApi.getTripItemReceipt(itemId, locale)
}
