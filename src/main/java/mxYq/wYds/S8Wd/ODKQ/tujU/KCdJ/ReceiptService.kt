/*
 * Builds the receipt client against the website URL, so the API's receipt-service path resolves
 * under that site, and forwards item receipt requests unchanged.
 */
package mxYq.wYds.S8Wd.ODKQ.tujU.KCdJ

import http.RetrofitBuilder

import core.ConfigManager

import kb.Single

import com.travel.app.data.api.model.ReceiptServiceResponse

import retrofit2.Response

class ReceiptService(builder: RetrofitBuilder, val configManager: ConfigManager) {
    private val receiptApi: ReceiptApi = builder.create(ReceiptApi::class.java, configManager.websiteUrl())

    fun getTripItemReceipt(itemId: String, locale: String): Single<Response<ReceiptServiceResponse>> =
            receiptApi.getTripItemReceipt(itemId, locale)
}
