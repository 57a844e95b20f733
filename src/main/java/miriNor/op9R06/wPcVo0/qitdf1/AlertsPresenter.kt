/*
 * Drives a notifications screen: it starts loading the list through the interactor, shows and
 * hides the loading and refresh indicators on the view state, picks a tab from the loaded
 * messages, and opens single notifications while marking them read. Read updates and single-item
 * fetches go to the repository as Rx streams wrapped by RxBridge and are subscribed on the io
 * scheduler. Their subscriptions are added to the inherited disposables. Companion helpers get the
 * presenter as an argument and handle the results. updateBadge only acts once the interactor holds
 * a loaded list, so a load must come first.
 */
package miriNor.op9R06.wPcVo0.qitdf1

import com.dravavo.app.entity.NotificationCategory
import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.entity.NotificationMessageStatus
import com.dravavo.app.entity.NotificationMessageType
import com.dravavo.app.entity.notifications.NotificationUpdateRequest
import com.dravavo.app.entity.response.NotificationInboxUpdateResponse
import com.dravavo.app.entity.response.NotificationItemsResponse

import kotlinx.coroutines.launch

import moxy.presenterScope

import support.strings.StringDecoder

import com.travel.app.base.BasePresenter

import unnamed.AlertsView
import unnamed.AppComponent
import unnamed.BackgroundSchedulers
import unnamed.Inject
import unnamed.Logger
import unnamed.MainThreadScheduler
import unnamed.NotificationRepository
import unnamed.NotificationsInteractor
import unnamed.RxBridge
import unnamed.SchedulerFactory
import unnamed.VisibleForTesting

class AlertsPresenter : BasePresenter<AlertsView>() {

    @Inject
    lateinit var interactor: NotificationsInteractor

    @Inject
    lateinit var notificationRepository: NotificationRepository

    /**
     * Injection runs in the constructor, so both lateinit fields are set before any lifecycle
     * method reads them. Reading them earlier would throw.
     */
    init {
        (appComponent() as AppComponent.PresenterInjector).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoading()
        interactor.loadNotifications()
    }

    override fun attachView(view: AlertsView?) {
        super.attachView(view)
        // When the view comes back, a load starts only if the interactor reports no loaded
        // notifications, so a second attach does not load again.
        if (!interactor.hasLoadedNotifications()) {
            viewState.showLoading()
            presenterScope.launch { interactor.loadNotifications() }
        }
    }

    fun reload() {
        viewState.showLoading()
        interactor.loadNotifications()
    }

    fun stopRefreshing() {
        // Clears the active flag that updateBadge sets.
        interactor.setActive(false)
        viewState.hideLoading()
        viewState.hideRefreshing()
    }

    @VisibleForTesting(otherwise = 2)
    fun markAsRead(message: NotificationMessage) {
        // Only this one message is sent. The result is observed on an executor-backed scheduler,
        // not the main thread, so handleMarkReadResponse and the interactor callback run there.
        // Failures are only logged. The view is neither retried nor updated.
        val disposable = RxBridge
            .wrap(notificationRepository.updateNotifications(NotificationUpdateRequest.createSingleReadUpdateRequest(message)))
            .subscribeOn(BackgroundSchedulers.io())
            .observeOn(SchedulerFactory.from(BackgroundSchedulers.executor))
            .subscribe({ handleMarkReadResponse(this, message, it) }, { logMarkReadError(message, it) })
        disposables.add(disposable)
    }

    fun openNotification(notificationMessage: NotificationMessage) {
        if (notificationMessage.isUnread) {
            // The update is not awaited: the notification is shown right after it is started,
            // whatever its outcome.
            markAsRead(notificationMessage)
        }
        // Only TRM_MESSAGE notifications get a non-null second argument. The third argument is
        // always passed.
        val showWebView = notificationMessage.type == NotificationMessageType.TRM_MESSAGE
        viewState.showNotification(notificationMessage, if (showWebView) StringDecoder.decode("rEJf") else null,
                StringDecoder.decode("rEJg"))
    }

    fun updateBadge() {
        interactor.setActive(true)
        viewState.hideLoading()
        // A null list does nothing. Order matters: unread MESSAGES win first. For example, [read
        // TRIPS, unread MESSAGES] gives tab 1. [read TRIPS, read MESSAGES] selects no tab. [read
        // MESSAGES] falls to else and gives tab 1.
        interactor.loadedNotifications()?.let { loadedMessages ->
            when {
                loadedMessages.isEmpty() -> {
                    // Do nothing
                }

                loadedMessages.any { it.notificationCategory == NotificationCategory.MESSAGES && it.isUnread } -> {
                    viewState.selectTab(1)
                }

                // When any trip exists, tab 0 is chosen only if one of the trips is unread.
                // Otherwise the current tab is kept.
                loadedMessages.any { it.notificationCategory == NotificationCategory.TRIPS } -> {
                    if (loadedMessages.any { it.notificationCategory == NotificationCategory.TRIPS && it.isUnread }) {
                        viewState.selectTab(0)
                    }
                }

                else -> {
                    viewState.selectTab(1)
                }
            }
        }
    }

    fun loadNotification(notificationId: String) {
        // Loading is shown on subscribe and hidden in doFinally, which runs on success, on error
        // and on dispose. Results are handled on the main thread.
        val disposable = RxBridge
            .wrap(notificationRepository.fetchNotification(notificationId))
            .subscribeOn(BackgroundSchedulers.io())
            .observeOn(MainThreadScheduler.get())
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { dismissLoading(this) }
            .subscribe({
                onItemsLoaded(this, it)
            }, {
                logNotificationError(notificationId, it)
            })
        disposables.add(disposable)
    }

    companion object {

        private fun handleMarkReadResponse(
            presenter: AlertsPresenter,
            message: NotificationMessage,
            response: NotificationInboxUpdateResponse
        ) {
            // Only the first sub-response is checked. An empty list, a missing body or any status
            // other than 200 leads to the warning branch.
            val resultField = response.responses.firstOrNull()
            val resultBody = resultField?.response

            if (resultField != null && resultBody != null && resultBody.statusCodeValue == 200) {
                Logger.debug(StringDecoder.decode("rEJB"))
                presenter.interactor.onNotificationRead(message.notificationId)
            } else {
                Logger.warn(StringDecoder.decode("rEJv") + message.notificationId)
            }
        }

        private fun logMarkReadError(message: NotificationMessage, error: Throwable) {
            Logger.error(error, StringDecoder.decode("rEJI") + message.notificationId)
        }

        private fun onItemsLoaded(
            presenter: AlertsPresenter,
            response: NotificationItemsResponse
        ) {
            // An empty response changes nothing besides hiding the loading. Only the first entry
            // is used.
            if (response.entries.isNotEmpty()) {
                val loadedNotification = response.entries.first()
                // MESSAGES opens tab 1. Every other category opens tab 0.
                if (loadedNotification.notificationCategory == NotificationCategory.MESSAGES) {
                    presenter.viewState.selectTab(1)
                } else {
                    presenter.viewState.selectTab(0)
                }
                // Here unread is judged by status, not by isUnread as in openNotification.
                if (loadedNotification.status == NotificationMessageStatus.UNREAD) {
                    presenter.markAsRead(loadedNotification)
                }
                val showWebView = loadedNotification.type == NotificationMessageType.TRM_MESSAGE
                presenter.viewState.showNotification(
                    loadedNotification,
                    if (showWebView) StringDecoder.decode("rEJ7") else null,
                    StringDecoder.decode("rEJT")
                )
            }
        }

        private fun dismissLoading(presenter: AlertsPresenter) {
            presenter.viewState.hideLoading()
        }

        private fun logNotificationError(notificationId: String, error: Throwable) {
            Logger.error(error, StringDecoder.decode("rEJH") + notificationId)
        }
    }
}
