/*
 * Creates the ReceiptApi client once against the config base URL and forwards receipt lookups
 * unchanged. The item id fills the path segment, and the locale is sent as a query parameter.
 */
package app.travel.core.data.api.service

import retrofit2.Response

import unnamed.ApiServiceBuilder
import unnamed.SingleTask
import unnamed.TransitTracker

import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.ReceiptServiceResponse

class ReceiptService(
    builder: ApiServiceBuilder,
    val configManager: TransitTracker
) {

  private var receiptApi: ReceiptApi

  init {
    receiptApi = builder.create(ReceiptApi::class.java, configManager.getBaseUrl())
  }

  fun getTripItemReceipt(itemId: String, locale: String): SingleTask<Response<ReceiptServiceResponse>> {
    return receiptApi.getTripItemReceipt(itemId, locale)
  }
}
