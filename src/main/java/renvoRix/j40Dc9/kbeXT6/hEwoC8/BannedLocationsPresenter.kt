/*
 * Turns a BannedLocationsViewModel into view commands. On the first view attach it pushes the
 * initial state. Later, the button callback decides whether to return to the previous screen or
 * open the search form.
 */
package renvoRix.j40Dc9.kbeXT6.hEwoC8

import androidx.annotation.VisibleForTesting

import com.travel.app.presenter.BasePresenter

import moxy.InjectViewState

import unnamed.BannedLocationsView

@InjectViewState
class BannedLocationsPresenter(private val viewModel: BannedLocationsViewModel) : BasePresenter<BannedLocationsView>() {

    /**
     * The title is always shown. The message is shown only when it is not blank. Locations are
     * shown only when both are non-blank, so origin "A" with destination " " shows none.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun showInitialState() {
        with(viewModel) {
            viewState.showTitle(title)
            customMessage.takeUnless { it.isNullOrBlank() }?.let {
                viewState.showCustomMessage(it)
            }
            // takeUnless on the model acts as a guard, so both values are non-null before the !!
            // assertions.
            takeUnless { origin.isNullOrBlank() || destination.isNullOrBlank() }?.let {
                viewState.showLocations(origin!!, destination!!)
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // This runs only on the first attach.
        showInitialState()
    }

    // Either returns to the previous screen or opens a new search form for the given line of business.
    fun onChangeSearchRequested() = viewModel.run {
        if (goBackOnChangeSearch) viewState.goBack() else viewState.openSearchForm(lob)
    }
}
