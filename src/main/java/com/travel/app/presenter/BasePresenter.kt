package com.travel.app.presenter

import com.dravavo.app.manager.DravavoApplication
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.MvpPresenter
import moxy.MvpView

/**
 * The screens' Moxy presenter: it gives its subclasses the app's component to inject themselves
 * from, and disposes of their subscriptions when it is destroyed.
 */
abstract class BasePresenter<V : MvpView> : MvpPresenter<V>() {

    private val disposables = CompositeDisposable()

    /** The app's component; each presenter casts it to the injector that it needs. */
    fun component(): Any = DravavoApplication.getComponent()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }
}
