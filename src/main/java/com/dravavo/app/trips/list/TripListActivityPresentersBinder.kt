/*
 * Tells the Moxy framework how to create TripListActivity's presenters and assign them to it.
 * getPresenterFields lists one PresenterField for each of the three presenters, each with a tag,
 * no tag info and the presenter class, and then appends the base navigation activity's fields so
 * its presenters are bound too. For each field, providePresenter builds the presenter, and bind
 * casts it and writes it into the matching lateinit property.
 */
package com.dravavo.app.trips.list

import com.dravavo.app.activity.`BaseNavigationActivity$$PresentersBinder`
import com.dravavo.app.activity.BottomNavigationPresenter
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.trips.routing.TripRoutingPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import protection.strings.EncodedStrings

class `TripListActivity$$PresentersBinder` : PresenterBinder<TripListActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in TripListActivity>> {
        // The capacity of 3 covers this class's own fields; addAll grows the list for the base
        // class's fields.
        val presenters: MutableList<PresenterField<in TripListActivity>> = ArrayList(3)
        presenters.add(BottomNavigationPresenterBinder(EncodedStrings.decode("45514"), null, BottomNavigationPresenter::class.java))
        presenters.add(TripListPresenterBinder(EncodedStrings.decode("45515"), null, TripListPresenter::class.java))
        presenters.add(TripRoutingPresenterBinder(EncodedStrings.decode("45516"), null, TripRoutingPresenter::class.java))
        presenters.addAll(`BaseNavigationActivity$$PresentersBinder`().presenterFields)
        return presenters
    }

    inner class BottomNavigationPresenterBinder(tag: String, tagInfo: String?, repositoryClass: Class<*>?) :
        PresenterField<TripListActivity>(tag, tagInfo, repositoryClass) {
        override fun bind(target: TripListActivity, presenter: MvpPresenter<*>) {
            target.bottomNavigationPresenter = presenter as BottomNavigationPresenter
        }

        override fun providePresenter(delegateProvider: TripListActivity): MvpPresenter<*> {
            return BottomNavigationPresenter()
        }
    }

    inner class TripListPresenterBinder(tag: String, tagInfo: String?, repositoryClass: Class<*>?) : PresenterField<TripListActivity>(tag, tagInfo, repositoryClass) {
        override fun bind(target: TripListActivity, presenter: MvpPresenter<*>) {
            target.tripListPresenter = presenter as TripListPresenter
        }

        /**
         * Values come from the intent the activity holds at the moment the presenter is built; a
         * missing string extra gives null and a missing flag gives false.
         */
        override fun providePresenter(delegateProvider: TripListActivity): MvpPresenter<*> =
               with(delegateProvider) {
                   TripListPresenter(
                       intent.getStringExtra(EncodedStrings.decode("45429")),
                       intent.getBooleanExtra(EncodedStrings.decode("45430"), false)
                   )
               }
    }

    inner class TripRoutingPresenterBinder(tag: String, tagInfo: String?, repositoryClass: Class<*>?) : PresenterField<TripListActivity>(tag, tagInfo, repositoryClass) {
        override fun bind(target: TripListActivity, presenter: MvpPresenter<*>) {
            target.tripRoutingPresenter = presenter as TripRoutingPresenter
        }

        override fun providePresenter(delegateProvider: TripListActivity): MvpPresenter<*> =
            with(delegateProvider) {
                // A missing route extra gives a null route; the other two constructor arguments
                // are always null here.
                TripRoutingPresenter(intent.getParcelableExtra<DeepLinkRoute.Trips>(EncodedStrings.decode("45469")), null, null)
            }
    }

}
