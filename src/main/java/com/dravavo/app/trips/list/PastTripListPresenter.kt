package com.dravavo.app.trips.list

import actions.OnErrorAction
import app.core.mvp.presenter.BasePresenter
import callbacks.OnSubscribeAction
import com.dravavo.app.trips.model.response.TripsResponse
import gi.t_2
import moxy.InjectViewState
import ni.j_2
import services.TripStore
import services.TripsLoadedCallback
import ti.k_2
import triplist.TripListView
import triplist.TripsSourceFactory

/**
 * This presenter is for a past trips page that:
 *
 * 1. Shows the trips already held in the store immediately to the user.
 * 2. Reloads past trips when the stored ones have no expiration date or have expired,
 *    unless a load is already running.
 */
@InjectViewState
class PastTripListPresenter : BasePresenter<TripListView>() {

    lateinit var tripStore: TripStore

    init {
        tripStore = BasePresenter.component().appComponent.tripStoreProvider.get()
    }

    /**
     * Pending past trips take priority over the stored past trips.
     */
    fun currentTrips(): TripsResponse {
        val trips: TripsResponse
        if (tripStore.hasPendingPastTrips()) {
            trips = tripStore.pendingPastTrips
        } else {
            trips = tripStore.pastTrips
        }
        return trips
    }

    // loads the given trips off the main thread and delivers the result on the main thread
    fun loadTrips(trips: t_2<TripsResponse>, fromRemote: Boolean) {
        val onStart = TripsSourceFactory(this, 0)
        val scheduled = k_2(trips, onStart).h(bj.a_2.b).f(hi.a_2.a())
        val onLoaded = TripsLoadedCallback(1, this, fromRemote)
        val onError = OnErrorAction(this, 21)
        val observer = j_2(onLoaded, onError)
        scheduled.b(observer)
        disposables.b(observer)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // react to changes of the stored trips
        addDisposable(tripStore.tripsChanges
            .subscribeOn(bj.a_2.b)
            .observeOn(hi.a_2.a())
            .subscribe(OnSubscribeAction(this, 16))
        )

        val tripListView = viewState
        val refreshing: Boolean = tripStore.refreshing.get()
        var refreshNeeded = true
        // When a refresh or load is already running, refreshNeeded stays true and no new fetch
        // starts.
        if (!refreshing && !tripStore.loading.get()) {
            if (tripStore.pastTrips != null) {
                val expirationDate = tripStore.pastTrips.expirationDate
                // A missing expiration date counts as expired and forces a reload.
                if (expirationDate == null || expirationDate.isBeforeNow) {
                    tripStore.invalidatePastTrips()
                    viewState.setRefreshing(true)
                    loadTrips(tripStore.fetchPastTrips(false), true)
                } else {
                    refreshNeeded = false
                }
            } else {
                // Without stored past trips, no reload starts here.
                refreshNeeded = false
            }
        }
        tripListView.setRefreshing(refreshNeeded)
        // The stored trips are shown at once when there are any, even while a remote reload runs.
        if (tripStore.hasPendingPastTrips() || tripStore.pastTrips != null) {
            loadTrips(t_2.d(currentTrips()), false)
        }
    }

}
