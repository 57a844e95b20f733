package app.travel.core.data.api.service

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import unnamed.SingleTask

import bradaDex.mhbkg9.dnW4C8.oAl4P5.wvENF5.mC6f20.k1NXd2.ApprovalCountResponse

/**
 * The state filter is fixed in the path, so only trips awaiting approval are counted; the user id
 * is sent as the tuid query parameter.
 */
interface ApprovalApi {
    // Defines the GET request to fetch the number of trips awaiting approval
    @GET("v1/approvals/?states=AWAITING_APPROVAL")
    fun getTripsAwaitingApprovalCount(@Query("tuid") userId: Int
    ): SingleTask<Response<ApprovalCountResponse>>
}
