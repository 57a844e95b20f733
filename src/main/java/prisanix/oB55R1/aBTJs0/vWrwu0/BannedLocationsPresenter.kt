package prisanix.oB55R1.aBTJs0.vWrwu0

import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import unnamed.BannedLocationsView
import unnamed.VisibleForTesting

@InjectViewState
class BannedLocationsPresenter(
    /** Base view model */
    private val viewModel: BannedLocationsViewModel
) : BasePresenter<BannedLocationsView>() {

    /**
     * Workflow to go through once presenter is attached to the view
     */
    @VisibleForTesting(otherwise = 2)
    fun showInitialState() {
        with(viewModel) {
            /** Render title text */
            viewState.showTitle(title)

            /** If custom message exists then render it */
            if (!customMessage.isNullOrBlank()) {
                // A blank or null message leaves the message view untouched, hidden unless the
                // layout shows it.
                viewState.showMessage(customMessage)
            }

            /** If both origin and destination exist,
             * then pass them to the view for rendering */
            if (
                origin.isNullOrBlank().not()
                &&
                destination.isNullOrBlank().not()
            ) {
                // Locations are sent only as a pair; one present and the other blank shows
                // neither.
                viewState.showLocations(
                    origin,
                    destination
                )
            }
        }
    }

    /**
     * Handle "Change search" button click.
     */
    fun onContinue() {
        // When the flag is set, the screen only closes and lob is never used.
        if (viewModel.goBackOnChangeSearch) {
            viewState.close()
        } else {
            viewState.openSearchForm(viewModel.lob)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once for the first view; the view state replays these commands on later attaches,
        // so the screen is not rendered twice.
        showInitialState()
    }

}
