package pelroLin.j2pY49.qOUUj5.xxVJO2

/**
 * Retry callback for the error dialog.
 */
class RetryDialogAction(private val activity: ExpenseLandingActivity) : () -> Unit {
    /**
     * Retry from the error dialog, shown when the network is unavailable.
     */
    override fun invoke() {
        landingViewModel(activity).retry()
    }
}
