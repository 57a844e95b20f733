package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.slmXR1

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6.ApprovalCountResponse

import unnamed.Single

/**
 * Retrofit API interface for approvals backend data.
 */
interface ApprovalApi {

  // Count the number of trips awaiting for approval.
  @GET("v1/approvals/?states=AWAITING_APPROVAL")
  fun getTripsAwaitingApprovalCount(@Query("tuid") userId: Int):
      Single<Response<ApprovalCountResponse>>
}
