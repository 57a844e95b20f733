/*
 * Builds the receipt client against the session base URL, not a per-service endpoint, and forwards
 * itemId and locale unchanged to the receipt API call.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.slmXR1

import retrofit2.Response

import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.ReceiptServiceResponse

import unnamed.ServiceBuilder
import unnamed.Single
import unnamed.UserSession

class ReceiptService(builder: ServiceBuilder, val configManager: UserSession) {

  private var receiptApi = builder.createService(
      ReceiptApi::class.java,
      configManager.getBaseUrl()
  )

  fun getTripItemReceipt(
    itemId: String,
    locale: String
  ): Single<Response<ReceiptServiceResponse>> = receiptApi.getTripItemReceipt(itemId, locale)
}
