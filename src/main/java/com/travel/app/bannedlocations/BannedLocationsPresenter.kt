/*
 * Decides what the blocked-location screen shows and where its button leads, based only on the
 * view model it was built with.
 */
package com.travel.app.bannedlocations

import androidx.annotation.VisibleForTesting
import app.banned.presenters.BannedLocationsViewModel
import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import unnamed.BannedLocationsView

@InjectViewState
class BannedLocationsPresenter(@JvmField val viewModel: BannedLocationsViewModel) : BasePresenter<BannedLocationsView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Content is pushed once, when the first view attaches, and not on every attach.
        showContent()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun showContent() {
        viewState.showTitle(viewModel.title)
        // A blank message, for example "  ", counts as absent, so the description stays hidden.
        if (!viewModel.customMessage.isNullOrBlank()) {
            viewState.showDescription(viewModel.customMessage)
        }
        // Both ends are needed: origin "X" with a blank destination shows no locations.
        if (!viewModel.origin.isNullOrBlank() && !viewModel.destination.isNullOrBlank()) {
            viewState.showLocations(viewModel.origin, viewModel.destination)
        }
    }

    fun handleChangeSearch() {
        // When the flag is true the screen just closes; otherwise search opens for the view
        // model's lob.
        if (viewModel.goBackOnChangeSearch) {
            viewState.closeScreen()
        } else {
            viewState.openSearch(viewModel.lob)
        }
    }

}
