/*
 * Loads airline credits once, on the first view attach. The API's credits stream is subscribed on
 * one scheduler, observed on another and handed to an AirlineCreditListSubscriber that wraps this
 * presenter, and the subscription is registered through addDisposable.
 */
package com.dravavo.app.flight.search.airlinecredits

import app.base.mvp.presenter.BasePresenter
import credits.AirlineCreditListSubscriber
import credits.AirlineCreditListView
import moxy.InjectViewState
import reactive.ActionConsumer

@InjectViewState
class AirlineCreditListPresenter : BasePresenter<AirlineCreditListView>() {

    val api = component().graph.airlineCreditApiProvider.get()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        api.credits.subscribeOn(Ab.a_2.b)
            .observeOn(gb.a_2.a())
            .subscribe(ActionConsumer(1, AirlineCreditListSubscriber(this)))
            .also(::addDisposable)
    }
}
