/*
 * Builds the confirmation client against the website URL rather than a service URL, and forwards
 * the status request to confirmItem with the md code and trip id in that order.
 */
package mxYq.wYds.S8Wd.ODKQ.tujU.KCdJ

import http.RetrofitBuilder

import core.ConfigManager

import kb.Single

import com.travel.app.data.api.model.EUConfirmationResponse

import retrofit2.Response

class EUWebsiteService(builder: RetrofitBuilder, val configManager: ConfigManager) {

    private val euWebsiteApi: EUWebsiteApi =
        builder.create(EUWebsiteApi::class.java, configManager.websiteUrl())

    fun getConfirmationStatus(mdCode: String, tripId: String): Single<Response<EUConfirmationResponse>> =
        euWebsiteApi.confirmItem(mdCode, tripId)
}
