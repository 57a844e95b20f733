/*
 * Drives the search form's analytics and tab setup. Each show method sets a page name on the
 * injected AnalyticsManager held in view and makes one tracking call, chosen or gated by
 * FeatureConfig flags read through state. When the first view attaches, the same flags build the
 * tab list that is pushed to the view state, and the constructor tab is selected when one was
 * given. The init block must inject the component before any method reads the lateinit fields.
 */
package com.example.app.search

import com.travel.app.presenter.BasePresenter

import guard.strings.StringDecoder

import javax.inject.Inject

import moxy.InjectViewState

import unnamed.AnalyticsManager
import unnamed.AppComponent
import unnamed.FeatureConfig
import unnamed.SearchFormTab
import com.example.app.search.SearchFormView

@InjectViewState
class SearchFormPresenter(
        val tab: SearchFormTab? = null
) : BasePresenter<SearchFormView>() {
    @Inject
    lateinit var view: AnalyticsManager
    @Inject lateinit var state: FeatureConfig

    /**
     * Injection runs in the constructor, so view and state are set before any show method or
     * onFirstViewAttach can use them.
     */
    init {
        (getComponent() as AppComponent.PresenterComponent).inject(this)
    }

    fun showOriginField() {
        view.setPageName(StringDecoder.decode("U1E"))
        view.trackEvent(StringDecoder.decode("U1q"))
    }

    fun showDestinationField() {
        view.setPageName(StringDecoder.decode("U1z"))
        view.trackAction(StringDecoder.decode("U1B"))
    }

    fun showPassengerField() {
        view.setPageName(StringDecoder.decode("U1C"))
        // The page name is set in every case, but the interaction is tracked only while the
        // passenger field flag is on.
        if (state.isPassengerFieldEnabled()) {
            view.trackInteraction(StringDecoder.decode("U1J"))
        }
    }

    fun showTripTypeLabel() {
        view.setPageName(StringDecoder.decode("U1Z"))

        // The label depends only on isRoundTrip: true picks one decoded label and false picks the
        // other.
        val label = when (state.isRoundTrip()) {
            true -> StringDecoder.decode("U1F")
            else -> StringDecoder.decode("U1i")
        }

        view.trackPage(label)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val tabs = mutableListOf<SearchFormTab>()

        if (state.isFlightEnabled()) {
            tabs.add(SearchFormTab.FLIGHT)
        }

        // HOTEL is added without a flag check, so the list is never empty; with every flag on, the
        // order is FLIGHT, HOTEL, CAR, RAIL.
        tabs.add(SearchFormTab.HOTEL)

        if (state.isCarEnabled()) {
            tabs.add(SearchFormTab.CAR)
        }

        if (state.isRailEnabled()) {
            tabs.add(SearchFormTab.RAIL)
        }

        viewState.setTabs(tabs)

        if (tab != null) {
            viewState.selectTab(tab)
        }
    }
}
