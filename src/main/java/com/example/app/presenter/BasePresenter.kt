/*
 * Gives each presenter a component property that asks the application for its component on every
 * access instead of storing it.
 */
package com.example.app.presenter

import com.dravavo.app.injection.AppComponent
import com.dravavo.app.manager.DravavoApplication
import moxy.MvpPresenter
import moxy.MvpView

/**
 * Base of the presenters that take their fields from the app's component.
 */
abstract class BasePresenter<V : MvpView> : MvpPresenter<V>() {
    val component: AppComponent
        get() = DravavoApplication.getComponent()
}
