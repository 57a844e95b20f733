/*
 * Tells Moxy how to create the CutoverPresenter of TripCutoverActivity and attach it, then adds
 * the presenter fields from BaseNavigationActivity's binder. Moxy reads getPresenterFields, calls
 * providePresenter for a field whose presenter it does not yet hold under that tag, and passes the
 * result to bind.
 */
package com.dravavo.app.trips.routing

import android.app.Activity
import com.dravavo.app.activity.`BaseNavigationActivity$$PresentersBinder`
import com.dravavo.app.common.cutover.CutoverPresenter
import runtime.strings.EncodedStrings
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `TripCutoverActivity$$PresentersBinder` : PresenterBinder<TripCutoverActivity>() {

    inner class CutoverPresenterField(tag: String, typeTag: String?, presenterClass: Class<out MvpPresenter<*>>) :
        PresenterField<TripCutoverActivity>(tag, typeTag, presenterClass) {
        override fun bind(target: TripCutoverActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of another type is stored under
            // this field's tag.
            target.cutoverPresenter = presenter as CutoverPresenter
        }

        override fun providePresenter(target: TripCutoverActivity): MvpPresenter<*> {
            val activity: Activity = target
            // getStringExtra yields null when the intent lacks that extra, so the presenter may
            // receive null here.
            return CutoverPresenter(
                activity.intent.getStringExtra(EncodedStrings.get("45839")),
                true
            )
        }
    }

    override fun getPresenterFields(): MutableList<
            PresenterField<in TripCutoverActivity>> {
        val presenters =
            ArrayList<PresenterField<in TripCutoverActivity>>(1)

        presenters.add(
            CutoverPresenterField(
                tag = EncodedStrings.get("45892"),
                typeTag = null,
                presenterClass = CutoverPresenter::class.java
            )
        )

        presenters.addAll(`BaseNavigationActivity$$PresentersBinder`().getPresenterFields())
        return presenters
    }

}
