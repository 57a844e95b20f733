/*
 * Tells Moxy which presenter fields AlertsActivity has and how to fill them. getPresenterFields
 * lists this activity's two fields first, followed by those of the BaseNavigationActivity binder.
 * For each field, Moxy calls providePresenter to create a new instance and then bind to cast it
 * and store it in the matching lateinit field of the activity.
 */
package com.dravavo.app.alert

import com.dravavo.app.activity.`BaseNavigationActivity$$PresentersBinder`
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import protection.strings.EncodedStrings

open class `AlertsActivity$$PresentersBinder` : PresenterBinder<AlertsActivity>() {

    override fun getPresenterFields(): List<PresenterField<in AlertsActivity>> {
        // A capacity of 2 covers this class's own fields, and addAll grows the list for the base
        // fields.
        val presenters = java.util.ArrayList<PresenterField<in AlertsActivity>>(2)
        presenters.add(
            BottomNavigationPresenterBinder(
                EncodedStrings.lookup("24817"),
                null,
                com.dravavo.app.activity.BottomNavigationPresenter::class.java
            )
        )
        presenters.add(
            AlertsPresenterBinder(
                EncodedStrings.lookup("24818"),
                null,
                com.dravavo.app.alert.AlertsPresenter::class.java
            )
        )
        presenters.addAll(`BaseNavigationActivity$$PresentersBinder`().presenterFields)
        return presenters
    }

    inner class BottomNavigationPresenterBinder(
        tag: String,
        presenterTag: String?,
        presenterClass: Class<out MvpPresenter<*>>
    ) : PresenterField<AlertsActivity>(tag, presenterTag, presenterClass) {

        override fun bind(target: AlertsActivity, presenter: MvpPresenter<*>) {
            // The cast matches the class that was passed when this field was registered.
            target.bottomNavigationPresenter = presenter as com.dravavo.app.activity.BottomNavigationPresenter
        }

        override fun providePresenter(delegateTarget: AlertsActivity): MvpPresenter<*> {
            return com.dravavo.app.activity.BottomNavigationPresenter()
        }

    }

    inner class AlertsPresenterBinder (tag: String, presenterTag: String?, presenterClass: Class<out MvpPresenter<*>>) :
        PresenterField<AlertsActivity>(tag, presenterTag, presenterClass) {

        override fun bind(target: AlertsActivity, presenter: MvpPresenter<*>) {
            target.alertsPresenter = presenter as AlertsPresenter
        }

        override fun providePresenter(delegateTarget: AlertsActivity): MvpPresenter<*> {
            return AlertsPresenter()
        }
    }
}
