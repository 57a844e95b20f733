/*
 * Wraps the Conferma client, built once from its configured base URL, and forwards each suspending
 * card image request unchanged.
 */
package mxYq.wYds.S8Wd.ODKQ.tujU.KCdJ

import http.RetrofitBuilder

import core.ConfigManager

import config.ConfigKey

class ConfermaService(builder: RetrofitBuilder, configManager: ConfigManager) {

    private val confermaApi: ConfermaApi = builder.create(ConfermaApi::class.java, configManager.baseUrl(ConfigKey.CONFERMA_SERVICE))

    suspend fun getCardImageUrls(confermaUrl: String) =
        confermaApi.getCardImageUrls(confermaUrl)
}
