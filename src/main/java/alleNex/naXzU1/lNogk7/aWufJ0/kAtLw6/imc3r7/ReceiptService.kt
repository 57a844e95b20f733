/*
 * Wraps ReceiptApi on the app's base URL and forwards the item id and locale unchanged, so the
 * caller chooses the locale.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.imc3r7

import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.ReceiptServiceResponse

import retrofit2.Response

import unnamed.ApiBuilder
import unnamed.EventObservable
import unnamed.FeatureFlags

class ReceiptService(builder: ApiBuilder, val configManager: FeatureFlags) {
    /**
     * The receipt path is relative, so Retrofit resolves it against this base URL, which is read
     * at construction.
     */
    private var receiptApi = builder.create(
        ReceiptApi::class.java,
        configManager.getBaseUrl()
    )

    fun getTripItemReceipt(
        itemId: String,
        locale: String
    ): EventObservable<Response<ReceiptServiceResponse>> {
        return receiptApi.getTripItemReceipt(itemId, locale)
    }
}
