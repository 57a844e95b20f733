/*
 * Drives an alerts screen. It asks the injected AlertStore to load alerts, picks which tab the
 * view shows, marks notifications read on the server and opens a notification's details. Remote
 * calls go through UpdateNotificationsUseCase, are converted by RxConverter into Rx streams
 * subscribed on the io scheduler, and each subscription is added to disposables. The companion
 * helpers take the presenter as an argument and hold the success and error handling for those
 * streams. A successful mark-read is passed back to the store, so the store's read state follows
 * the server's.
 */
package com.travel.app.alert

import androidx.annotation.VisibleForTesting
import com.dravavo.app.entity.NotificationCategory
import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.entity.NotificationMessageStatus
import com.dravavo.app.entity.NotificationMessageType
import com.dravavo.app.entity.notifications.NotificationUpdateRequest
import com.dravavo.app.entity.response.NotificationInboxUpdateResponse
import com.dravavo.app.entity.response.NotificationItemsResponse
import com.travel.app.presenter.BasePresenter
import com.travel.protection.strings.StringDecoder
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.presenterScope
import unnamed.AlertStore
import unnamed.AlertsView
import unnamed.Injection
import unnamed.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.MessageFormatter
import unnamed.RxConverter
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import unnamed.UpdateNotificationsUseCase

class AlertsPresenter : BasePresenter<AlertsView>() {

    /**
     * The injection holder is cast to Injection.Component, so any other holder type makes
     * construction fail with a ClassCastException.
     */
    init {
        (getInjectionHolder() as Injection.Component).injectAlertsPresenter(this)
    }

    @Inject
    lateinit var notificationService: UpdateNotificationsUseCase

    companion object {
        private fun showLoadingResult(presenter: AlertsPresenter, disposable: Disposable) {
            presenter.viewState.showLoading()
        }

        private fun finishLoading(presenter: AlertsPresenter) {
            presenter.viewState.hideLoading()
        }

        private fun onMarkedRead(presenter: AlertsPresenter, message: NotificationMessage, result: NotificationInboxUpdateResponse) {

            // Only the last entry in the response decides success. An empty responses list gives
            // null, which fails the 200 check and logs a warning instead.
            val last = result.responses.lastOrNull()
            if (last?.response?.statusCodeValue == 200) {
                Logger.info(StringDecoder.decode("wwOwe"))
                // The store is told about the read only after a 200 status, so a failed update
                // leaves the item unread in the store.
                presenter.notificationInteractor.onNotificationRead(message.notificationId)
            } else {
                Logger.warn(MessageFormatter.format(StringDecoder.decode("wwOwA"), message.notificationId));
            }
        }

        private fun onItemsLoaded(presenter: AlertsPresenter, response: NotificationItemsResponse){
            // Empty entries do nothing. Otherwise only the first entry is used: MESSAGES selects
            // tab 1 and any other category tab 0, then an unread entry is marked read before its
            // details open.
            if (response.entries.isNotEmpty()) {
                val message = response.entries.first()
                if (message.notificationCategory == NotificationCategory.MESSAGES) {
                    presenter.viewState.showTab(1)
                } else {
                    presenter.viewState.showTab(0)
                }
                if (message.status === NotificationMessageStatus.UNREAD) {
                    presenter.markAsRead(message)
                }
                // Only TRM_MESSAGE items get a link string, and every other type passes null.
                val link = if (message.type === NotificationMessageType.TRM_MESSAGE) StringDecoder.decode("wwOwv") else null
                presenter.viewState.openNotificationDetails(message, link, StringDecoder.decode("wwOwP"))
            }
        }

        private fun logMarkError(message: NotificationMessage, throwable: Throwable) {
            Logger.error(throwable, MessageFormatter.format(StringDecoder.decode("wwOwc"), message.notificationId));
        }

        private fun logLoadError(id: String, throwable: Throwable) {
            Logger.error(throwable, MessageFormatter.format(StringDecoder.decode("wwOwp"), id));
        }
    }

    @Inject
    lateinit var notificationInteractor: AlertStore

    /**
     * Only shows the spinner. Within this presenter, only updateUnreadBadge and resetState call
     * hideLoading.
     */
    fun reloadAlerts() {
        viewState.showLoading()
        notificationInteractor.loadAlerts()
    }

    /**
     * Marks the screen inactive and replaces the spinner with the error view.
     */
    fun resetState() {
        notificationInteractor.setScreenActive(false)
        viewState.hideLoading()
        viewState.showError()
    }

    override fun attachView(view: AlertsView?) {
        super.attachView(view)
        // Reloads only when the store reports that nothing is loaded, and runs the load as a
        // coroutine in presenterScope.
        if (!notificationInteractor.isLoaded()) {
            viewState.showLoading()
            presenterScope.launch { notificationInteractor.loadAlerts() }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Unlike attachView, this loads without checking isLoaded.
        viewState.showLoading()
        notificationInteractor.loadAlerts()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun markAsRead(notification: NotificationMessage) {
        val request = NotificationUpdateRequest.createSingleReadUpdateRequest(notification)
        // The request runs on io and its result is handled on the computation scheduler. Errors
        // are only logged, so a failed request leaves the notification unread.
        val s = RxConverter.convert(notificationService.updateNotifications(request)).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).subscribe({
            onMarkedRead(this, notification, it)
        }, {
            logMarkError(notification, it)
        })

        disposables.add(s)
    }

    fun openNotification(notificationMessage: NotificationMessage) {
        if (notificationMessage.isUnread) {
            // The read request is not awaited, so the details open at once whatever its outcome.
            markAsRead(notificationMessage)
        }
        val link = if (notificationMessage.type === NotificationMessageType.TRM_MESSAGE) StringDecoder.decode("wwOwq") else null
        viewState.openNotificationDetails(notificationMessage, link, StringDecoder.decode("wwOwz"))
    }

    fun updateUnreadBadge() {
        // A null or empty cache leaves the tab unchanged. For example, one read MESSAGES item and
        // one unread TRIPS item give hasUnreadMessage false and hasTripMessage true, so the unread
        // trip selects tab 0. If every trip is already read, no tab is chosen.
        notificationInteractor.setScreenActive(true)
        viewState.hideLoading()
        val messages = notificationInteractor.cachedMessages()
        if (!messages.isNullOrEmpty()) {
            val hasUnreadMessage = messages.any {
                it.notificationCategory == NotificationCategory.MESSAGES && it.isUnread
            }
            val hasTripMessage = messages.any {
                it.notificationCategory == NotificationCategory.TRIPS
            }
            // Tab 1 holds messages, tab 0 holds trips
            if (hasUnreadMessage || !hasTripMessage) {
                viewState.showTab(1)
            } else if (messages.any { it.notificationCategory == NotificationCategory.TRIPS && it.isUnread }) {
                viewState.showTab(0)
            }
        }
    }

    fun loadNotification(notificationId: String) {
        // The spinner is shown on subscribe and hidden in doFinally, which runs after success,
        // error or disposal. Results arrive on the main thread for the view.
        val s = RxConverter.convert(notificationService.fetchNotification(notificationId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe({
            showLoadingResult(this, it)
        }).doFinally({
            finishLoading(this)
        }).subscribe({
            onItemsLoaded(this, it)
        }, {
            // A failed fetch is only logged, so the view gets no error state.
            logLoadError(notificationId, it);
        })

        disposables.add(s)
    }
}
