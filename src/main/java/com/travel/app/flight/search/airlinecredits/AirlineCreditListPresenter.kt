/*
 * Loads airline credits for one user by listening to string events from FlightSearchService
 * updates. The subscription starts on first view attach, subscribes on the io scheduler and
 * delivers on the main thread. On the matching event it fetches the credits for userId and passes
 * them to the view.
 */
package com.travel.app.flight.search.airlinecredits

import com.travel.app.presenter.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState
import runtime.strings.StringDecoder
import unnamed.AirlineCreditListView
import unnamed.AppGraph
import unnamed.FlightSearchService
import io.reactivex.schedulers.Schedulers
import unnamed.UiSchedulers

@InjectViewState
class AirlineCreditListPresenter(private val userId: Int) : BasePresenter<AirlineCreditListView>() {
    @Inject
    lateinit var repository: FlightSearchService

    init {
        (component() as AppGraph.Injector).injectAirlineCreditListPresenter(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Runs once per presenter; calling loadCredits again would add a second subscription.
        loadCredits()
    }

    fun loadCredits() {
        addDisposable(
            repository.updates
                .subscribeOn(Schedulers.io())
                .observeOn(UiSchedulers.mainThread())
                .subscribe { event ->
                    handleEvent(event)
                }
        )
    }

    private fun handleEvent(event: String?) {
        // Null and any other event are ignored; getAirlineCredits is called on the main thread
        // because of observeOn.
        when (event) {
            StringDecoder.decode("Uc2") -> {
                viewState.showCredits(repository.getAirlineCredits(userId))
            }
        }
    }
}
