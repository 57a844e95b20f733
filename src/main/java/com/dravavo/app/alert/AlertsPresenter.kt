/*
 * Drives the alerts screen: it takes the inbox state and repository from the app's singleton
 * component, loads the inbox when a view attaches, and marks messages as read. Marking a message
 * read sends an update request. On success it stores the message in the inbox state and refetches
 * that item, which is then pushed to the view. Each observer is handed to disposables so it is
 * tracked with the presenter.
 */
package com.dravavo.app.alert

import alerts.AlertsView
import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.entity.notifications.NotificationUpdateRequest
import core.ui.base.presenter.BasePresenter
import data.InboxRepository
import inbox.InboxState
import kotlinx.coroutines.launch
import moxy.presenterScope
import timber.log.Timber
import util.SingleAdapter

class AlertsPresenter : BasePresenter<AlertsView>() {

    lateinit var inboxState: InboxState

    lateinit var inboxRepository: InboxRepository

    /**
     * Both fields are filled here at construction, so they are set before any view can attach.
     */
    init {
        val component = BasePresenter.appComponent()
        inboxState = component.singletonComponent.inboxStateProvider.get()
        inboxRepository = component.singletonComponent.inboxRepositoryProvider.get()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoading()
        // Loads every time, unlike attachView, which skips the load once the state reports loaded.
        inboxState.load()
    }

    override fun attachView(view: AlertsView?) {
        super.attachView(view)

        // On a later attach, a reload runs in presenterScope only if the inbox has not finished
        // loading.
        if (!inboxState.loaded) {
            viewState.showLoading()
            presenterScope.launch {
                inboxState.load()
            }
        }
    }

    fun markAsRead(message: NotificationMessage) {
        val single = SingleAdapter.adapt(
            inboxRepository.service.updateInboxItems(
                NotificationUpdateRequest.createSingleReadUpdateRequest(message)
            )
        )
            .h(bj.a_2.b)
            .f(bj.a_2.a)
        // A true result stores the message and refetches the item, and false logs a warning and
        // reports an error to the view. A thrown error is only logged and leaves the view
        // unchanged.
        val observer = ni.j_2<Boolean>(
            { result ->
                if (result) {
                    inboxState.set(message)
                    loadInboxItem(message.id)
                } else {
                    Timber.w("Failed to mark notification as read, id=${message.id}")
                    viewState.handleError()
                }
            },
            { error ->
                Timber.w(error, "Failed to mark notification as read, id=${message.id}")
            }
        )
        single.b(observer)
        disposables.b(observer)
    }

    fun loadInboxItem(id: String) {
        val single = SingleAdapter.adapt(inboxRepository.service.getInboxItem(id))
            .h(bj.a_2.b)
            .f(hi.a_2.a())
        // Wraps the request with callbacks that show and hide the loading indicator.
        val withLoading = ti.b_2(
            ti.d(single, { viewState.showLoading() }),
            { viewState.hideLoading() }
        )
        // A loaded item goes straight to the view, while a failure is only logged.
        val observer = ni.j_2<NotificationMessage>(
            { inboxItem ->
                viewState.showInboxItem(inboxItem)
            },
            { error ->
                Timber.w(error, "Failed to load inbox item, id=$id")
            }
        )
        withLoading.b(observer)
        disposables.b(observer)
    }
}
