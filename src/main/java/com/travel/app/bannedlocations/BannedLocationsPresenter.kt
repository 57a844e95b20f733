package com.travel.app.bannedlocations

import androidx.annotation.VisibleForTesting
import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import unnamed.BannedLocationsView
import unnamed.BannedLocationsViewModel

@InjectViewState
class BannedLocationsPresenter(@JvmField val viewModel: BannedLocationsViewModel) : BasePresenter<BannedLocationsView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showContent()
    }

    /**
     * The title is always shown; the description and location parts show only when their data is
     * present.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun showContent() {
        viewState.showTitle(viewModel.title)
        if (!viewModel.description.isNullOrBlank()) {
            viewState.showDescription(viewModel.description)
        }
        // Locations need both ends, since the view shows origin and destination together.
        if (!viewModel.origin.isNullOrBlank() && !viewModel.destination.isNullOrBlank()) {
            viewState.showLocations(viewModel.origin, viewModel.destination)
        }
    }

    fun handleChangeSearch() {
        // When the flag is set the screen just closes and search is never reopened.
        if (viewModel.closeOnChangeSearch) {
            viewState.closeScreen()
        } else {
            viewState.openSearch(viewModel.lob)
        }
    }

}
