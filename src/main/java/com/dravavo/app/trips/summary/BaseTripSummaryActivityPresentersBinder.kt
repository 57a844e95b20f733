/*
 * Lets Moxy create the three presenters of BaseTripSummaryActivity and store them in its lateinit
 * properties. getPresenterFields returns one field per presenter, followed by the fields of the
 * navigation activity's binder; each field's providePresenter builds the instance and bind assigns
 * it to the activity.
 */
package com.dravavo.app.trips.summary

import com.dravavo.app.activity.`BaseNavigationActivity$$PresentersBinder`
import com.dravavo.app.trips.summary.action.TripActionPresenter
import com.dravavo.app.trips.summary.unbooked.UnbookedItemPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import strings.encoded.EncodedStrings

/**
 * Presenter binder for [BaseTripSummaryActivity]. This binder provides and binds all of `BaseTripSummaryActivity`'s
 * presenters.
 */
class `BaseTripSummaryActivity$$PresentersBinder` : PresenterBinder<BaseTripSummaryActivity>() {

    /**
     * The capacity of 3 is only a starting size, since the parent fields are appended too; tags
     * come from encoded strings and every name is null.
     */
    override fun getPresenterFields(): List<PresenterField<in BaseTripSummaryActivity>> =
        ArrayList<PresenterField<in BaseTripSummaryActivity>>(3).apply {
            add(TripActionPresenterBinder(EncodedStrings.decode("45323"), null, TripActionPresenter::class.java))
            add(TripSummaryTransitPresenterBinder(EncodedStrings.decode("45324"), null, TripSummaryTransitPresenter::class.java))
            add(UnbookedItemPresenterBinder(EncodedStrings.decode("45325"), null, UnbookedItemPresenter::class.java))

            addAll(`BaseNavigationActivity$$PresentersBinder`().getPresenterFields())
        }

    inner class TripActionPresenterBinder(
        tag: String,
        name: String?,
        presenterClass: Class<out MvpPresenter<*>>
    ) : PresenterField<BaseTripSummaryActivity>(tag, name, presenterClass) {

        override fun bind(target: BaseTripSummaryActivity, presenter: MvpPresenter<*>) {
            target.tripActionPresenter = presenter as TripActionPresenter
        }

        override fun providePresenter(target: BaseTripSummaryActivity): MvpPresenter<*> {
            // The traveler id starts as the current user. If the trip named by the intent extra
            // contains another set of travelers, the main traveler's id is used; if no trip is
            // found, -1. E.g. current user 7 on a trip without traveler 7 becomes the main
            // traveler's id.
            var travelerId = target.navigationState.currentUserId()
            val tripId = target.intent.getStringExtra(EncodedStrings.decode("48106"))
            val trip = target.tripsRepository.tripById(tripId)
            if (trip != null) {
                // Fall back to the trip's main traveler when the user is not part of the trip
                if (!trip.containsTraveler(travelerId)) {
                    travelerId = trip.mainTraveler.userId
                }
            } else {
                travelerId = -1
            }
            return TripActionPresenter(travelerId)
        }
    }

    inner class TripSummaryTransitPresenterBinder(
        tag: String,
        name: String?,
        presenterClass: Class<out MvpPresenter<*>>
    ) : PresenterField<BaseTripSummaryActivity>(tag, name, presenterClass) {

        override fun bind(target: BaseTripSummaryActivity, presenter: MvpPresenter<*>) {
            target.tripSummaryTransitPresenter =
                presenter as TripSummaryTransitPresenter
        }

        override fun providePresenter(target: BaseTripSummaryActivity): MvpPresenter<*> {
            // The transit and unbooked presenters need no arguments.
            return TripSummaryTransitPresenter()
        }
    }

    inner class UnbookedItemPresenterBinder(
        tag: String,
        name: String?,
        presenterClass: Class<out MvpPresenter<*>>
    ) : PresenterField<BaseTripSummaryActivity>(tag, name, presenterClass) {

        override fun bind(target: BaseTripSummaryActivity, presenter: MvpPresenter<*>) {
            target.unbookedItemPresenter =
                presenter as UnbookedItemPresenter
        }

        override fun providePresenter(target: BaseTripSummaryActivity): MvpPresenter<*> {
            return UnbookedItemPresenter()
        }

    }
}
