/*
 * Decides, from one view model, what the banned-locations view shows. On the first attach it
 * always sets the title, shows the message only when it is non-blank, and shows the route only
 * when both ends are non-blank. On Change Search, goBackOnChangeSearch chooses between popping
 * back and restarting the search flow.
 */
package miriNor.op9R06.wPcVo0.hC8yz0

import androidx.annotation.VisibleForTesting
import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import unnamed.BannedLocationsView

/**
 * Presenter that displays banned locations
 *
 */
@InjectViewState
class BannedLocationsPresenter(private val viewModel: BannedLocationsViewModel) : BasePresenter<BannedLocationsView>() {

override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    showContent()
}

@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
fun showContent() {
    viewState.setScreenTitle(viewModel.title)
    if (!viewModel.customMessage.isNullOrBlank()) {
        viewState.showCustomMessage(viewModel.customMessage)
    }
    // For example, origin "A" with a null destination shows no route at all.
    if (!viewModel.origin.isNullOrBlank()) {
        if (!viewModel.destination.isNullOrBlank()) {
            viewState.showRoute(viewModel.origin, viewModel.destination)
        }
    }
}

fun onChangeSearch() {
    if (viewModel.goBackOnChangeSearch) {
        viewState.showRedoSearchAndPop()
        // Returning here keeps the view from getting both navigation commands.
        return
    }
    viewState.showSearchFormAndRestartFlow(viewModel.lineOfBusiness)
}
}
