/*
 * A Moxy presenter base whose CompositeDisposable gathers subscriptions through addDisposable and
 * disposes them all in onDestroy. component(), appComponent(), getComponent() and
 * getInjectionHolder() all return the same application component.
 */
package com.travel.app.presenter

import com.dravavo.app.injection.AppComponent
import com.dravavo.app.manager.DravavoApplication
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import moxy.MvpView

/**
 * Base of the app's presenters: the app's component to inject from, and the subscriptions that
 * end with the presenter.
 */
abstract class BasePresenter<V : MvpView> : MvpPresenter<V>() {
    val disposables = CompositeDisposable()

    fun component(): AppComponent = DravavoApplication.getComponent()

    /** The same component, under the name that the com.travel.app presenters call. */
    fun appComponent(): AppComponent = component()

    fun getComponent(): AppComponent = component()

    /** What fills the presenter's injected fields: the app's component. */
    fun getInjectionHolder(): Any = component()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * application() casts the context's applicationContext, so it throws ClassCastException if
     * that is not a DravavoApplication.
     */
    companion object {
        /** The app, whose component fills the fields of presenters that are made without arguments. */
        @JvmStatic
        fun application(): DravavoApplication = DravavoApplication.getContext().applicationContext as DravavoApplication
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy, so no subscription reaches the view afterwards;
        // anything added to a disposed CompositeDisposable is disposed at once.
        disposables.dispose()
        super.onDestroy()
    }
}
