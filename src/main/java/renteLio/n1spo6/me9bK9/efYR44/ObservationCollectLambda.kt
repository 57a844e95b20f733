/*
 * Suspends while every value of the view model's flow goes to an ObservationCollector bound to
 * this activity.
 */
package renteLio.n1spo6.me9bK9.efYR44

internal suspend fun ExpenseLandingActivity.observationCollect() {
    viewModel.flow.collect(ObservationCollector(this))
}
