/*
 * Holds back work that requires a NOT_ROAMING network until the tracked network is connected and
 * not roaming.
 */
package unnamed

public class NetworkNotRoamingController(tracker: ConstraintTracker<NetworkState>) : ConstraintController<NetworkState>(tracker) {
    override fun matchesWorkSpec(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING
    }

    override fun isConstrained(value: NetworkState): Boolean {
        return !value.isConnected || !value.isNotRoaming
    }
}
