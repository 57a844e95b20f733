/*
 * Supplies Moxy with the presenter fields for DravavoChatActivity. One field creates a
 * DravavoChatPresenter and assigns it to the activity's chatPresenter. Every field from the base
 * navigation activity's binder is then appended, so the parent's presenters are bound as well.
 */
package com.dravavo.app.helpcenter.chat

import com.dravavo.app.activity.`BaseNavigationActivity$$PresentersBinder`
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import runtime.strings.EncodedStrings

/**
 * Presenters binder for DravavoChatActivity.
 *
 * Creates the DravavoChatPresenter instance and binds it to the activity.
 */
class `DravavoChatActivity$$PresentersBinder` : PresenterBinder<DravavoChatActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in DravavoChatActivity>> {
        // A capacity of 1 covers only the chat field; the list grows once the base fields are
        // appended.
        val presenters = ArrayList<PresenterField<in DravavoChatActivity>>(1)
        presenters.add(
            ChatPresenterBinder(
                EncodedStrings.get("25133"),
                null,
                DravavoChatPresenter::class.java
            )
        )
        // The base fields come after the chat field in the returned list.
        presenters.addAll(`BaseNavigationActivity$$PresentersBinder`().getPresenterFields())
        return presenters
    }

    inner class ChatPresenterBinder(
        s: String?,
        s1: String?,
        cls: Class<out MvpPresenter<*>>?
    ) : PresenterField<DravavoChatActivity>(s, s1, cls) {
        override fun bind(view: DravavoChatActivity, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below always builds an DravavoChatPresenter.
            view.chatPresenter = presenter as DravavoChatPresenter
        }

        override fun providePresenter(delegateProvider: DravavoChatActivity): MvpPresenter<*> =
            DravavoChatPresenter()
    }
}
