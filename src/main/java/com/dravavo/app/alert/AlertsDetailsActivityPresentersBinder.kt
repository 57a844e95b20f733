/*
 * Lists the presenter fields for AlertsDetailsActivity: its own presenter first, then those of
 * BaseNavigationActivity. PresenterProvider builds AlertsDetailsPresenter from the activity's
 * intent extras, and bind stores the presenter in the activity's lateinit field.
 */
package com.dravavo.app.alert

import com.dravavo.app.activity.`BaseNavigationActivity$$PresentersBinder`
import guard.strings.EncodedStrings
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import platform.common.base.errors.MissingArgumentException

class `AlertsDetailsActivity$$PresentersBinder` : PresenterBinder<AlertsDetailsActivity>() {

    override fun getPresenterFields() = mutableListOf<PresenterField<in AlertsDetailsActivity>>().apply {
        add(PresenterProvider(EncodedStrings.decode("25658"), null, AlertsDetailsPresenter::class.java))
        addAll(`BaseNavigationActivity$$PresentersBinder`().getPresenterFields())
    }

    inner class PresenterProvider(name: String?, tag: String?, presenterClass: Class<out MvpPresenter<*>>?) :
        PresenterField<AlertsDetailsActivity>(name, tag, presenterClass) {
        override fun bind(target: AlertsDetailsActivity, presenter: MvpPresenter<*>) {
            target.alertsDetailsPresenter = presenter as AlertsDetailsPresenter
        }

        override fun providePresenter(delegate: AlertsDetailsActivity): MvpPresenter<*> {
            // The parcelable alert model and the base URL are required, and if either is missing a
            // MissingArgumentException is thrown. Only the tracking tag falls back to a default
            // string.
            val alertsDetailsModel = delegate.intent.getParcelableExtra<AlertDetailViewModel>(EncodedStrings.decode("25586"))
                ?: throw MissingArgumentException(EncodedStrings.decode("25591"))
            val baseUrl = delegate.intent.getStringExtra(EncodedStrings.decode("25587"))
                ?: throw MissingArgumentException(EncodedStrings.decode("25590"))
            val trackingTag = delegate.intent.getStringExtra(EncodedStrings.decode("25588")) ?: EncodedStrings.decode("25589")

            // The mode comes from the activity's lazily read flag, so the presenter and the
            // activity always agree on it.
            return AlertsDetailsPresenter(alertsDetailsModel, delegate.isIntentFlagSet(), baseUrl, trackingTag)
        }
    }
}
