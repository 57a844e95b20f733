/*
 * Lets moxy create a NavigationDrawerPresenter for BaseNavigationActivity and store it in the
 * activity's navigationDrawerPresenter field.
 */
package com.dravavo.app.activity

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import security.strings.EncodedStrings

class `BaseNavigationActivity$$PresentersBinder` : PresenterBinder<BaseNavigationActivity>() {

    override fun getPresenterFields(): List<PresenterField<in BaseNavigationActivity>> =
        listOf(
            NavigationDrawerPresenterBinder(
                EncodedStrings.decode("24449"),
                null,
                NavigationDrawerPresenter::class.java
            )
        )

    /**
     * Registered under a decoded tag with a null second argument. providePresenter builds a fresh
     * presenter, and bind casts whatever presenter moxy passes back into the field.
     */
    inner class NavigationDrawerPresenterBinder(s1: String, s2: String?, c: Class<out MvpPresenter<*>>) :
        PresenterField<BaseNavigationActivity>(s1, s2, c) {

        override fun bind(delegate: BaseNavigationActivity, presenter: MvpPresenter<*>) {
            delegate.navigationDrawerPresenter = presenter as NavigationDrawerPresenter
        }

        override fun providePresenter(delegate: BaseNavigationActivity): MvpPresenter<*> = NavigationDrawerPresenter()
    }
}
