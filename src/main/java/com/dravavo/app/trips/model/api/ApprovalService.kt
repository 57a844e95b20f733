/*
 * Creates the approval client once, with the APPROVAL_API config string plus a decoded suffix as
 * its base URL, and forwards count requests unchanged. The user id is sent as the tuid query
 * parameter.
 */
package com.dravavo.app.trips.model.api

import retrofit2.Response

import unnamed.ApiServiceBuilder
import unnamed.ConfigKey
import io.reactivex.Single
import unnamed.TransitTracker

import util.text.StringDecoder

import com.dravavo.app.trips.model.response.event.ApprovalCountResponse

open class ApprovalService(builder: ApiServiceBuilder, val configManager: TransitTracker) {

  private var approvalApi: ApprovalApi = builder.create(
      ApprovalApi::class.java, configManager.getString(ConfigKey.APPROVAL_API) + StringDecoder.decode("vBMBp"))

  fun getTripsAwaitingApprovalCount(userId: Int): Single<Response<ApprovalCountResponse>> {
    return approvalApi.getTripsAwaitingApprovalCount(userId)
  }
}
