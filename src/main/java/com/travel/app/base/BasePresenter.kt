package com.travel.app.base

import moxy.MvpPresenter
import moxy.MvpView
import unnamed.ApplicationComponent

/**
 * Base of the Moxy presenters; appComponent() is the application's component, which fills their
 * injected fields.
 */
abstract class BasePresenter<V : MvpView> : MvpPresenter<V>() {

    fun appComponent(): ApplicationComponent = ApplicationComponent.instance
        ?: throw IllegalStateException("No application component")
}
