/*
 * Wraps ApprovalApi. It builds the Retrofit client once from configuration and passes the
 * awaiting-approval count request straight through.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.imc3r7

import util.strings.StringDecoder

import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9.ApprovalCountResponse

import retrofit2.Response

import unnamed.ApiBuilder
import unnamed.ConfigKeys
import unnamed.EventObservable
import unnamed.FeatureFlags

open class ApprovalService(
    builder: ApiBuilder,
    val configManager: FeatureFlags
) {

    /**
     * The base URL is the configured approval URL plus a decoded suffix, and it is read only once,
     * when the service is built.
     */
    private var approvalApi = builder.create(
        ApprovalApi::class.java,
        "${configManager.getString(ConfigKeys.APPROVAL_URL)}${StringDecoder.decode("BPCo")}"
    )

    fun getTripsAwaitingApprovalCount(userId: Int): EventObservable<Response<ApprovalCountResponse>> {
        return approvalApi.getTripsAwaitingApprovalCount(userId)
    }
}
