/*
 * Tells Moxy how to build the two presenters of TripRoutingActivity and assign them to its fields.
 * TripRoutingPresenter is built from the launching intent's extras, and the punchout presenter
 * takes no arguments. Each field carries its own tag, so the two are kept apart. Unlike the
 * cutover binder, this list holds only these two fields.
 */
package com.dravavo.app.trips.routing

import android.app.Activity
import com.dravavo.app.common.interceptor.DeepLinkRoute
import com.dravavo.app.common.punchout.BermudaPunchoutPresenter
import runtime.strings.EncodedStrings
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `TripRoutingActivity$$PresentersBinder` : PresenterBinder<TripRoutingActivity>() {

    inner class TripRoutingPresenterField(
        tag: String,
        typeTag: String?,
        presenterClass: Class<out MvpPresenter<*>>
    ) : PresenterField<TripRoutingActivity>(tag, typeTag, presenterClass) {
        override fun bind(target: TripRoutingActivity, presenter: MvpPresenter<*>) {
            target
                .tripRoutingPresenter = presenter as TripRoutingPresenter
        }

        override fun providePresenter(target: TripRoutingActivity): MvpPresenter<*> {
            val activity: Activity = target
            // Reads the same three extras as the activity's own providePresenter, and the route
            // key is the one createIntent writes. A missing route or code gives null, and a
            // missing auto-load flag gives false, so in that case the presenter does neither
            // lookup.
            return TripRoutingPresenter(
                route = activity.intent.getParcelableExtra<DeepLinkRoute.Trips>(EncodedStrings.get("46067")),
                referenceCode = activity.intent.getStringExtra(EncodedStrings.get("46068")),
                autoLoad = activity.intent.getBooleanExtra(EncodedStrings.get("46069"), false)
            )
        }
    }

    inner class BermudaPunchoutPresenterField(
        tag: String,
        typeTag: String?,
        presenterClass: Class<out MvpPresenter<*>>
    ) : PresenterField<TripRoutingActivity>(tag, typeTag, presenterClass) {
        override fun bind(target: TripRoutingActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException when another presenter type is stored under this
            // tag.
            target
                .bermudaPunchoutPresenter = presenter as BermudaPunchoutPresenter
        }

        override fun providePresenter(target: TripRoutingActivity): MvpPresenter<*> {
            return BermudaPunchoutPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<
            PresenterField<in TripRoutingActivity>> {
        val presenters =
            ArrayList<PresenterField<in TripRoutingActivity>>(2)

        presenters.add(
            TripRoutingPresenterField(
                tag = EncodedStrings.get("46147"),
                typeTag = null,
                presenterClass = TripRoutingPresenter::class.java
            )
        )

        presenters.add(
            BermudaPunchoutPresenterField(
                tag = EncodedStrings.get("46148"),
                typeTag = null,
                presenterClass = BermudaPunchoutPresenter::class.java
            )
        )

        return presenters
    }
}
