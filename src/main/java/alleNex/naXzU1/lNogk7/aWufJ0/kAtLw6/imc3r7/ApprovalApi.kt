/*
 * Declares the Retrofit call that fetches the count of trips awaiting approval for one user.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.imc3r7

import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9.ApprovalCountResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import unnamed.EventObservable

interface ApprovalApi {

    /**
     * Retrofit appends tuid after the fixed states filter.
     */
    @GET("v1/approvals/?states=AWAITING_APPROVAL")
    fun getTripsAwaitingApprovalCount(@Query("tuid") userId: Int): EventObservable<Response<ApprovalCountResponse>>

}
