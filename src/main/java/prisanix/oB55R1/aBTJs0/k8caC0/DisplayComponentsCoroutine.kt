/*
 * Suspends while the activity's home view model reloads its data through refreshData.
 */
package prisanix.oB55R1.aBTJs0.k8caC0

class DisplayComponentsCoroutine(private val activity: HomeActivity) {

    suspend fun run() {
        homeViewModel(activity).refreshData()
    }
}
