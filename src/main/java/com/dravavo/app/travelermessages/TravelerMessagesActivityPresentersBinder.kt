/*
 * Tells Moxy which presenter fields TravelerMessagesActivity has, and how to build and assign each
 * one. getPresenterFields lists the TravelerMessagesPresenter field, then appends the base
 * activity's fields so inherited presenters are bound too. For this field, providePresenter builds
 * the presenter from the launching intent's extras, and bind stores it into the activity's
 * lateinit property.
 */
package com.dravavo.app.travelermessages

import com.dravavo.app.activity.`BaseNavigationActivity$$PresentersBinder`
import com.dravavo.app.trips.model.response.messages.TravelerMessagesResponse
import extensions.IntentExtras
import id45a755f.l8b7d60c6.c70b9721b
import logging.ErrorLogger
import model.MessageSource
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import shared.core.base.error.MissingDataException
import shared.core.base.presenter.PresenterInjector

class `TravelerMessagesActivity$$PresentersBinder`
    : PresenterBinder<TravelerMessagesActivity>() {

    public override fun getPresenterFields(): List<PresenterField<in TravelerMessagesActivity>> {
        // The initial capacity is 1 for this class's own field; addAll grows the list for the
        // inherited fields.
        val presenters = ArrayList<PresenterField<in TravelerMessagesActivity>>(1)
        presenters.add(
            PresenterFieldBinding(
                c70b9721b.scedb570c("26388"),
                null,
                TravelerMessagesPresenter::class.java
            )
        )
        presenters.addAll(`BaseNavigationActivity$$PresentersBinder`().getPresenterFields())
        return presenters
    }

    inner class PresenterFieldBinding(tag: String, delegateTag: String?, presenterType: Class<*>) :
        PresenterField<Any>(tag, delegateTag, presenterType) {

        /**
         * Both casts are unchecked, so a different target or presenter type throws
         * ClassCastException.
         */
        override fun bind(target: Any, presenter: MvpPresenter<*>?) {
            (target as TravelerMessagesActivity).travelerMessagesPresenter = presenter as TravelerMessagesPresenter
        }

        override fun providePresenter(delegate: Any): MvpPresenter<*>? {
            val delegateActivity = delegate as TravelerMessagesActivity
            val travelerMessagesResponse = IntentExtras.getObjectExtra(
                delegateActivity.intent,
                c70b9721b.scedb570c("26328"),
                TravelerMessagesResponse::class.java
            )
            val travelerId = delegateActivity.intent.getStringExtra(c70b9721b.scedb570c("26329"))
            val baseUrl = delegateActivity.intent.getStringExtra(c70b9721b.scedb570c("26330"))
            // The cast yields null when the extra is absent, and throws if the stored value is not
            // a MessageSource.
            val source = delegateActivity.intent.getSerializableExtra(c70b9721b.scedb570c("26331")) as MessageSource?
            val presenter = TravelerMessagesPresenter()
            // The default is an empty list, so the presenter still gets a non-null list when the
            // response is missing.
            presenter.messages = ArrayList()
            presenter.client = PresenterInjector.getInstance().component.clientProvider.get()
            // A null response, or one with no messages, only logs a MissingDataException.
            // Presenter creation still continues with the empty list.
            if (travelerMessagesResponse != null && travelerMessagesResponse.hasMessages()) {
                presenter.messages = travelerMessagesResponse.getTravelerMessages()
            } else {
                ErrorLogger.log(MissingDataException(c70b9721b.scedb570c("26333")))
            }
            // These extras may be null and are passed through unchanged.
            presenter.travelerId = travelerId
            presenter.baseUrl = baseUrl
            presenter.source = source
            return presenter
        }
    }
}
