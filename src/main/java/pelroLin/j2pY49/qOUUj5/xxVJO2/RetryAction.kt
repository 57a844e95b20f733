package pelroLin.j2pY49.qOUUj5.xxVJO2

/**
 * Retry callback for the error screen.
 */
class RetryAction(private val activity: ExpenseLandingActivity) : () -> Unit {
    /**
     * Retry from the full error screen, shown when the network is available.
     */
    override fun invoke() {
        landingViewModel(activity).retry()
    }
}
