/*
 * Wraps ApprovalApi, building its Retrofit client once at construction from the approval endpoint
 * plus a decoded path suffix, and forwards the awaiting-approval count call unchanged.
 */
package garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.slmXR1

import util.strings.StringDecoder

import retrofit2.Response

import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.hmDbn3.laAKJ6.ApprovalCountResponse

import unnamed.ConfigKey
import unnamed.ServiceBuilder
import unnamed.Single
import unnamed.UserSession

open class ApprovalService(builder: ServiceBuilder, val configManager: UserSession) {

    /**
     * The endpoint is read only here, so a config change after construction needs a new service
     * instance.
     */
    private var approvalApi = builder.createService(ApprovalApi::class.java,
      configManager.getEndpoint(ConfigKey.APPROVAL) + StringDecoder.decode("ihqu"))

    fun getTripsAwaitingApprovalCount(userId: Int):
        Single<Response<ApprovalCountResponse>> = approvalApi.getTripsAwaitingApprovalCount(userId)
}
