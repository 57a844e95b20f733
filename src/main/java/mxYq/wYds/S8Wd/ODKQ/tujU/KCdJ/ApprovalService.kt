/*
 * Builds the approval Retrofit client from the approval service URL plus a decoded suffix, and
 * forwards the awaiting-approval count request to it unchanged.
 */
package mxYq.wYds.S8Wd.ODKQ.tujU.KCdJ

import http.RetrofitBuilder

import core.ConfigManager

import strings.codec.StringCodec

import kb.Single

import mxYq.wYds.S8Wd.ODKQ.tujU.FULd.dxOH.ApprovalCountResponse

import retrofit2.Response

import config.ConfigKey

open class ApprovalService(builder: RetrofitBuilder, val configManager: ConfigManager) {

    /**
     * The client and its base URL are fixed at construction, so a later change to the configured
     * URL needs a new service.
     */
    private val approvalApi: ApprovalApi = builder.create(ApprovalApi::class.java,
        configManager.serviceUrl(ConfigKey.APPROVAL_SERVICE) + StringCodec.decode("iLI"))

    fun getTripsAwaitingApprovalCount(userId: Int): Single<Response<ApprovalCountResponse>> =
        approvalApi.getTripsAwaitingApprovalCount(userId)
}
