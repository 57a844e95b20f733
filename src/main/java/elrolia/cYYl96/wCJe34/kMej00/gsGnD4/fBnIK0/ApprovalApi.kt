/*
 * Declares a Retrofit endpoint that fetches how many trips are waiting for approval for one user,
 * returned as a reactive stream of the raw HTTP response.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0

import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.ApprovalCountResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import unnamed.RxObservable

interface ApprovalApi {
    /**
     * The state filter is fixed in the path, so only the awaiting-approval count can be requested;
     * the user id is sent as the tuid query value.
     */
    @GET("v1/approvals/?states=AWAITING_APPROVAL")
    fun getTripsAwaitingApprovalCount(@Query("tuid") userId: Int): RxObservable<Response<ApprovalCountResponse>>
}
