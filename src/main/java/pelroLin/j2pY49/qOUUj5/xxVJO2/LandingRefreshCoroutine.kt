package pelroLin.j2pY49.qOUUj5.xxVJO2

/**
 * Coroutine body launched when back is pressed.
 */
class LandingRefreshCoroutine(private val activity: ExpenseLandingActivity) {

    /**
     * Suspends only as far as the reload does.
     */
    suspend fun refresh() {
        reloadLanding(activity)
    }
}
