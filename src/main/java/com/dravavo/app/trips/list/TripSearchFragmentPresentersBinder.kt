/*
 * Moxy binder for the fragment's single @InjectPresenter field. getPresenterFields lists one
 * field, keyed by a fixed tag with no provider tag. Its providePresenter builds a new
 * TripSearchPresenter, and its bind casts the stored presenter and assigns it to
 * TripSearchFragment.presenter.
 */
package com.dravavo.app.trips.list

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import protection.strings.EncodedStrings

open class `TripSearchFragment$$PresentersBinder` : PresenterBinder<TripSearchFragment>() {
    override fun getPresenterFields(): List<PresenterField<in TripSearchFragment>> {
        val presenterFields = ArrayList<PresenterField<in TripSearchFragment>>(1)
        presenterFields.add(PresenterFieldBinder(EncodedStrings.get("43750"), null, TripSearchPresenter::class.java))
        return presenterFields
    }

    inner class PresenterFieldBinder(
        tag: String,
        providerTag: String?,
        presenterClass: Class<out MvpPresenter<*>>
    ) : PresenterField<TripSearchFragment>(tag, providerTag, presenterClass) {

        override fun bind(delegated: TripSearchFragment, presenter: MvpPresenter<*>) {
            // The cast throws if a presenter of another type is stored under this tag.
            delegated.presenter = presenter as TripSearchPresenter
        }

        override fun providePresenter(delegated: TripSearchFragment): MvpPresenter<*> =
            TripSearchPresenter()
    }
}
