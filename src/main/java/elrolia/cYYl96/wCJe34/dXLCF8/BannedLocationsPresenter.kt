/*
 * Drives the banned-locations view from its view model. On the first attach it shows the title,
 * then shows the custom message and the locations only when they are non-blank. On change search
 * it either closes the screen or opens search for the model's line of business.
 */
package elrolia.cYYl96.wCJe34.dXLCF8

import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import unnamed.BannedLocationsView
import unnamed.Qc4

@InjectViewState
class BannedLocationsPresenter(private val viewModel: BannedLocationsViewModel) : BasePresenter<BannedLocationsView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showInitialData()
    }

    @Qc4(otherwise = 2)
    fun showInitialData() {
        viewState.showTitle(viewModel.title)

        if (!viewModel.customMessage.isNullOrBlank())
            viewState.showCustomMessage(viewModel.customMessage)

        // Both values must be non-blank; an origin with a null destination hides the locations.
        if (!viewModel.origin.isNullOrBlank() && !viewModel.destination.isNullOrBlank())
            viewState.showLocations(viewModel.origin, viewModel.destination)
    }

    fun handleChangeSearch() {
        if (viewModel.goBackOnChangeSearch)
            viewState.closeScreen()
        else
            viewState.openSearch(viewModel.lob)
    }
}
