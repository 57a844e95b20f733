/*
 * Reloads the landing data through reloadLanding for the given activity when invoked.
 */
package pelroLin.j2pY49.qOUUj5.xxVJO2

/**
 * Gallery refresh callback.
 */
class RefreshAction(private val activity: ExpenseLandingActivity) : () -> Unit {
    override fun invoke() {
        reloadLanding(activity)
    }
}
