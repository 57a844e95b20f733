/*
 * Decides what the banned-locations view shows and where the change-search action leads, reading
 * everything from the view model it is given. The content is pushed once, when the first view
 * attaches. Only the title is always shown.
 */
package velreRa.p7gZk8.ztgC94.w48uP9

import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import unnamed.BannedLocationsView
import unnamed.Retry

@InjectViewState
class BannedLocationsPresenter(
    private val viewModel: BannedLocationsViewModel,
) : BasePresenter<BannedLocationsView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showInitialData()
    }

    @Retry(otherwise = 2)
    fun showInitialData() {
        viewState.showTitle(viewModel.title)

        // Null and blank messages are both skipped, so a message of " " leaves the message view
        // untouched.
        if (!viewModel.customMessage.isNullOrBlank()) {
            viewState.showMessage(viewModel.customMessage)
        }

        // The route is only shown when both ends are known
        if (!viewModel.origin.isNullOrBlank() && !viewModel.destination.isNullOrBlank()) {
            viewState.showRoute(
                origin = viewModel.origin,
                destination = viewModel.destination,
            )
        }
    }

    fun onChangeSearch() {
        // When true, closing returns the user to the previous screen; otherwise the search form is
        // opened for the stored lob.
        if (viewModel.goBackOnChangeSearch) {
            viewState.close()
        } else {
            viewState.openSearchForm(viewModel.lob)
        }
    }
}
