package app.travel.core.data.api.service

import retrofit2.Response

import unnamed.ApiServiceBuilder
import unnamed.ConfigKey
import unnamed.SingleTask
import unnamed.TransitTracker

import util.text.StringDecoder

import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2.ApprovalCountResponse

open class ApprovalService(builder: ApiServiceBuilder, val configManager: TransitTracker) {

  /**
   * The base URL is read from config once, at construction, so later config changes do not reach
   * this instance; a decoded suffix is appended to it.
   */
  private var approvalApi: ApprovalApi = builder.create(
      ApprovalApi::class.java, configManager.getString(ConfigKey.APPROVAL_API) + StringDecoder.decode("vBMBp"))

  /**
   * Returns the raw response so callers can inspect the status code themselves.
   */
  fun getTripsAwaitingApprovalCount(userId: Int): SingleTask<Response<ApprovalCountResponse>> {
    return approvalApi.getTripsAwaitingApprovalCount(userId)
  }
}
