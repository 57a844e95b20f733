package com.dravavo.app.trips.model.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import io.reactivex.Single

import com.dravavo.app.trips.model.response.event.ApprovalCountResponse

/**
 * The state filter is fixed in the path, so only trips awaiting approval are counted; the user id
 * is sent as the tuid query parameter.
 */
interface ApprovalApi {
    // Defines the GET request to fetch the number of trips awaiting approval
    @GET("v1/approvals/?states=AWAITING_APPROVAL")
    fun getTripsAwaitingApprovalCount(@Query("tuid") userId: Int
    ): Single<Response<ApprovalCountResponse>>
}
