/*
 * Loads airline credits for its view. On first attach it subscribes to the store's updates and
 * redraws the list when a matching update value arrives.
 */
package miriNor.op9R06.wPcVo0.fSZ3m6.snqWX4.bCOxP7

import moxy.InjectViewState
import runtime.strings.StringDecoder
import com.travel.app.presenter.BasePresenter
import unnamed.AirlineCreditListView
import unnamed.AirlineCreditStore
import unnamed.AppComponent
import unnamed.IoScheduler
import unnamed.Yw2
import unnamed.ui

@InjectViewState
class AirlineCreditListPresenter : BasePresenter<AirlineCreditListView>() {

    @Yw2
    lateinit var store: AirlineCreditStore

    init {
        (appComponent() as AppComponent.Impl).injectAirlineCreditListPresenter(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadCredits()

    }

    fun loadCredits() {
        addDisposable(store.updates
                .subscribeOn(IoScheduler.io())
                .observeOn(ui.c())
                .subscribe {
                    // Other update values are ignored; the list itself is read from
                    // store.airlineCredits, not from the event.
                    if (it == StringDecoder.decode("Ept")) {
                        viewState.showAirlineCredits(store.airlineCredits)
                    }
                })
    }
}
