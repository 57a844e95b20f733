/*
 * Wraps ApprovalApi behind a class that builds the Retrofit client once, when it is created, and
 * passes each count request straight through to it.
 */
package elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0

import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.ic96K5.f3n6h2.ApprovalCountResponse
import common.text.StringDecoder
import retrofit2.Response
import unnamed.ApiBuilder
import unnamed.ConfigKeys
import unnamed.FeatureFlags
import unnamed.RxObservable

open class ApprovalService(builder: ApiBuilder, val configManager: FeatureFlags) {
    /**
     * The base URL is read from configuration only here, so a changed config value has no effect
     * on an existing instance.
     */
    private var approvalApi: ApprovalApi =
        builder.create(ApprovalApi::class.java, configManager.getStringValue(ConfigKeys.APPROVAL_SERVICE_URL) + StringDecoder.decode("3DIb"))

    fun getTripsAwaitingApprovalCount(userId: Int): RxObservable<Response<ApprovalCountResponse>> {
        return approvalApi.getTripsAwaitingApprovalCount(userId)
    }
}
