/*
 * Shows a list of notification messages through a view. An interactor holds the loaded messages,
 * and a service sends read updates and looks up single messages. Loading starts on first attach,
 * and again on a later attach while the interactor reports nothing loaded; updateIndicator or
 * finishLoading then hides the loader. Opening a message, from the list or fetched by id, marks it
 * read on the server if it is unread, then shows it. Rx subscriptions go into the shared
 * disposables.
 */
package elrolia.cYYl96.wCJe34.ihQIw4

import moxy.presenterScope

import com.dravavo.app.entity.NotificationCategory
import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.entity.NotificationMessageStatus
import com.dravavo.app.entity.NotificationMessageType
import com.dravavo.app.entity.notifications.NotificationUpdateRequest
import com.dravavo.app.entity.response.NotificationItemsResponse

import kotlinx.coroutines.launch

import app.mobile.presentation.base.BasePresenter

import protection.text.StringDecoder

import unnamed.AlertsInteractor
import unnamed.AlertsService
import unnamed.AlertsView
import unnamed.Inject
import unnamed.Log
import unnamed.SchedulerFactory
import unnamed.SchedulerProvider
import unnamed.UiSchedulers
import unnamed.VisibleForTesting
import unnamed.onExecute

class AlertsPresenter : BasePresenter<AlertsView>() {

    @Inject
    internal lateinit var interactor: AlertsInteractor

    @Inject
    internal lateinit var service: AlertsService

    init {
        // Injection runs in init, so interactor and service are set before any lifecycle callback
        // reads them.
        appComponent.inject(this)
    }

    override fun attachView(view: AlertsView?) {
        super.attachView(view)
        // This check runs on every attach, so a reattached view gets the loader again and a new
        // load starts if the interactor still reports nothing loaded.
        if (!interactor.isLoaded()) {
            viewState.showLoader()
            presenterScope.launch { interactor.load() }
        }
    }

    @VisibleForTesting(otherwise = 2)
    internal fun markAsRead(notification: NotificationMessage) {
        val cm = service.updateNotifications(NotificationUpdateRequest.createSingleReadUpdateRequest(notification))

        // Results arrive on the background scheduler, not the UI thread, so the handlers only log
        // and update interactor state. The message is marked read locally only when the first
        // response entry has status code 200; an empty list, a null response or any other code
        // only logs a warning.
        cm.onExecute()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerFactory.wrap(SchedulerProvider.BACKGROUND))
                .subscribe( { response ->
                    if (response.responses
                                    .firstOrNull()?.response?.statusCodeValue == 200) {
                        Log.debug(StringDecoder.decode("33tDo"))
                        interactor.markNotificationRead(notification.notificationId)
                    } else Log.warn(StringDecoder.decode("33tDb") + notification.notificationId)

                }, { warning ->
                    Log.error(warning, StringDecoder.decode("33t3T") + notification.notificationId)

                }).also { disposables.add(it) }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoader()
        interactor.load()
    }

    internal fun openMessage(notificationMessage: NotificationMessage) {
        if (notificationMessage.isUnread) {
            markAsRead(notificationMessage)
        }
        // Only TRM_MESSAGE types get the extra string; other types pass null.
        val trmValue = if (notificationMessage.type == NotificationMessageType.TRM_MESSAGE) StringDecoder.decode("33t3r") else null
        viewState.showMessage(notificationMessage, trmValue, StringDecoder.decode("33t3B"))
    }

    internal fun updateIndicator() {
        interactor.setLoading(true)
        viewState.hideLoader()

        // The first matching rule wins: any unread MESSAGES entry gives 1; else a list with no
        // TRIPS entry gives 1; else an unread TRIPS entry gives 0. A read MESSAGES entry plus a
        // read TRIPS entry matches nothing, so the indicator is unchanged, as for a null or empty
        // list.
        val messages = interactor.getMessages()
        if (!messages.isNullOrEmpty()) {
            when {
                messages.any { it.notificationCategory == NotificationCategory.MESSAGES && it.isUnread} ->
                    viewState.setIndicator(1)
                messages.none { it.notificationCategory == NotificationCategory.TRIPS} ->
                    viewState.setIndicator(1)
                messages.any { it.notificationCategory == NotificationCategory.TRIPS && it.isUnread} ->
                    viewState.setIndicator(0)
            }
        }
    }

    internal fun openNotificationById(notificationId: String) {
        service.getNotificationById(notificationId)
            .onExecute()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(UiSchedulers.main())
            .doOnSubscribe {
                viewState.showLoader()
            }
            .doFinally {
                viewState.hideLoader()
            }
            .subscribe( { r: NotificationItemsResponse ->
                if (r.entries.isNotEmpty()) {
                    val message = r.entries.first()
                    if (message.notificationCategory == NotificationCategory.MESSAGES) {
                        viewState.setIndicator(1)
                    } else {
                        viewState.setIndicator(0)
                    }
                    // Here unread is judged by status UNREAD, not by isUnread as in openMessage.
                    if (message.status == NotificationMessageStatus.UNREAD) {
                        markAsRead(message)
                    }
                    viewState.showMessage(message, if (message.type == NotificationMessageType.TRM_MESSAGE)
                        StringDecoder.decode("33tJ") else null,
                            StringDecoder.decode("33tc"))
                }
            }, { warning ->
                Log.error(warning, StringDecoder.decode("33t3n") + notificationId)
            }).also { disposables.add(it) }
    }

    internal fun refresh() {
        viewState.showLoader()
        interactor.load()
    }

    fun finishLoading() {
        // The loading flag is cleared, then the view swaps the loader for the empty state.
        interactor.setLoading(false)
        viewState.hideLoader()
        viewState.showEmptyState()
    }
}
