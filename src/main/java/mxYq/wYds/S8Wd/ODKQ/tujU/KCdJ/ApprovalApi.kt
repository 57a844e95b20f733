/*
 * Declares one Retrofit GET that asks for approvals in state AWAITING_APPROVAL, adding the user id
 * as the tuid query parameter.
 */
package mxYq.wYds.S8Wd.ODKQ.tujU.KCdJ

import kb.Single

import mxYq.wYds.S8Wd.ODKQ.tujU.FULd.dxOH.ApprovalCountResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ApprovalApi {

    @GET("v1/approvals/?states=AWAITING_APPROVAL")
    fun getTripsAwaitingApprovalCount(@Query("tuid") userId: Int): Single<Response<ApprovalCountResponse>>
}
