/*
 * Presenter that reads airline credits from the injected repository and pushes them to the view.
 * Injection runs in init, so model is set before onFirstViewAttach starts the one subscription to
 * the repository events. Each event is handled on the main thread, and only one event value causes
 * the view to be updated.
 */
package elrolia.cYYl96.wCJe34.h7KQA2.xl28l1.v7oTh9

import com.dravavo.app.presenter.BasePresenter
import moxy.InjectViewState
import runtime.strings.StringDecoder
import unnamed.AirlineCreditListView
import unnamed.AirlineCreditRepository
import unnamed.AppComponent
import unnamed.Inject
import unnamed.SchedulerFactory
import unnamed.SchedulerProvider

@InjectViewState
class AirlineCreditListPresenter : BasePresenter<AirlineCreditListView>() {

    @Inject
    lateinit var model: AirlineCreditRepository

    /**
     * Runs at construction, so model is set before any view attaches.
     */
    init {
        (component() as AppComponent.Graph).inject(this)
    }

    private fun observeCredits() {
        // The subscription is passed to addDisposable so that the base presenter keeps it.
        addDisposable(
                model.events
                        .subscribeOn(SchedulerProvider.io())
                        .observeOn(SchedulerFactory.mainThread())
                        .subscribe {
                            // Events with any other value are ignored.
                            when (it) {
                                StringDecoder.decode("Djc") -> {
                                    // Reads the repository's current list when the event arrives,
                                    // rather than data carried by the event itself.
                                    viewState.showAirlineCredits(model.airlineCredits)
                                }
                            }
                        }
        )
    }

    /**
     * Runs only for the first attached view, so there is just one subscription for each presenter
     * instance.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        observeCredits()
    }
}
