/*
 * Supplies Moxy with the presenter fields of HotelConversationActivity: first the field for its
 * own HotelConversationPresenter, then every field returned by the BaseNavigationActivity binder.
 * Moxy uses each field to create a presenter for the activity and then assign it into the
 * activity, so the activity's presenter property is set through this binder.
 */
package com.dravavo.app.trips.summary.action

import app.shared.mvp.exceptions.MissingExtraException

import com.dravavo.app.activity.`BaseNavigationActivity$$PresentersBinder`

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import protection.strings.EncodedStrings

class `HotelConversationActivity$$PresentersBinder` : PresenterBinder<HotelConversationActivity>() {
    override fun getPresenterFields(): List<PresenterField<in HotelConversationActivity>> {
        // The capacity of 1 covers only this class's own field, and addAll grows the list for the
        // inherited ones.
        val presenterFields = ArrayList<PresenterField<in HotelConversationActivity>>(1)
        presenterFields.add(
            HotelConversationPresenterField(
                EncodedStrings.decode("47997"),
                null,
                HotelConversationPresenter::class.java,
            ),
        )
        // Appending the parent binder's fields lets Moxy also create and bind the presenters
        // declared in the base navigation activity for this same instance.
        presenterFields.addAll(`BaseNavigationActivity$$PresentersBinder`().getPresenterFields())
        return presenterFields
    }

    inner class HotelConversationPresenterField(
        tag: String,
        presenterId: String?,
        presenterClass: Class<out MvpPresenter<*>>,
    ) : PresenterField<HotelConversationActivity>(tag, presenterId, presenterClass) {
        override fun bind(
            container: HotelConversationActivity,
            presenter: MvpPresenter<*>,
        ) {
            // The cast holds because this field is registered with
            // HotelConversationPresenter::class.java, and providePresenter builds exactly that
            // type.
            container.presenter = presenter as HotelConversationPresenter
        }

        override fun providePresenter(delegated: HotelConversationActivity): MvpPresenter<*> {
            // The trip index is read as a string intent extra. When the extra is absent, a
            // MissingExtraException is thrown and no presenter is built.
            val tripIndex =
                delegated.intent.getStringExtra(EncodedStrings.decode("47927"))
                    ?: throw MissingExtraException(
                        EncodedStrings.decode("47928"),
                    )
            return HotelConversationPresenter(tripIndex)
        }
    }
}
