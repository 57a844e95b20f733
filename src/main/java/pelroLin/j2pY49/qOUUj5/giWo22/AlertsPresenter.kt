/*
 * Presenter for an alerts screen that turns notification data held by the injected alert
 * interactor into view commands: show or hide progress, pick a tab, show a message and close.
 * Loading starts on first attach and on refresh. Opening an unread message marks it read on the
 * server through the notification service, and only a 200 response updates the interactor's copy.
 * Rx subscriptions go into the base presenter's disposables collection.
 */
package pelroLin.j2pY49.qOUUj5.giWo22

import androidx.annotation.VisibleForTesting
import com.dravavo.app.entity.NotificationCategory
import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.entity.NotificationMessageStatus
import com.dravavo.app.entity.NotificationMessageType
import com.dravavo.app.entity.notifications.NotificationUpdateRequest
import com.example.app.base.BasePresenter
import kotlinx.coroutines.launch
import moxy.presenterScope
import util.text.StringDecoder
import unnamed.AlertInteractor
import unnamed.AlertsView
import unnamed.AppComponent
import unnamed.Inject
import unnamed.Logger
import unnamed.MainScheduler
import unnamed.NotificationService
import unnamed.ObservableAdapter
import unnamed.SchedulerFactory
import unnamed.Schedulers
import unnamed.StringFormat

class AlertsPresenter : BasePresenter<AlertsView>() {

    @Inject
    lateinit var alertInteractor: AlertInteractor

    @Inject
    lateinit var notificationService: NotificationService

    /**
     * Injection runs in the initializer, so both lateinit fields are set before attachView or any
     * other method reads them.
     */
    init {
        //This will call injection of presenter internal fields
        (app() as AppComponent.Impl).inject(this)
    }

    override fun attachView(view: AlertsView?) {
        super.attachView(view)

        // Loading starts here only while the interactor reports nothing loaded, so a later attach
        // after a finished load shows no progress indicator.
        if (alertInteractor.isLoaded.not()) {
            viewState.showProgress()
            presenterScope.launch {
                alertInteractor.load()
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun markAsRead(notificationMessage: NotificationMessage) {
        // Only the first response is checked; an empty list gives null, fails the 200 test and
        // logs a warning. Callbacks run on the worker scheduler, not the main one.
        val disposable = ObservableAdapter.adapt(notificationService.updateNotifications(NotificationUpdateRequest.createSingleReadUpdateRequest(notificationMessage)))
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerFactory.from(Schedulers.worker))
                .subscribe({
                    val inboxUpdateResponse = it.responses.firstOrNull()

                    if (inboxUpdateResponse?.response?.statusCodeValue == 200) {
                        Logger.info(StringDecoder.decode("11J1Y"))
                        alertInteractor.markMessageRead(notificationMessage.notificationId)
                    } else {
                        Logger.warn(StringFormat.format(StringDecoder.decode("11J1s"), notificationMessage.notificationId))
                    }
                }, {
                    Logger.error(it, StringFormat.format(StringDecoder.decode("11J1x"), notificationMessage.notificationId))
                })
        disposables.add(disposable)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.showProgress()
        alertInteractor.load()
    }

    /**
     * The view is shown at once; the read update runs in the background and does not delay it.
     */
    fun showMessage(message: NotificationMessage) {
        if (message.isUnread) {
            markAsRead(message)
        }

        var dataName: String? = null
        // dataName stays null for every message type other than TRM_MESSAGE.
        if (message.type == NotificationMessageType.TRM_MESSAGE) {
            dataName = StringDecoder.decode("11J0w")
        }
        viewState.showMessage(message, dataName, StringDecoder.decode("11J0Y"))
    }

    fun selectInitialTab() {
        alertInteractor.isLoading = true
        viewState.hideProgress()

        val messages = alertInteractor.messages

        // A null or empty list selects no tab. Example: one read TRIPS and one read MESSAGES item
        // gives no unread message and a TRIPS item with none unread, so selectTab is not called.
        if (messages != null && messages.isNotEmpty()) {
            if (messages.any { it.notificationCategory == NotificationCategory.MESSAGES && it.isUnread }) {
                viewState.selectTab(1)
            } else if (messages.any { it.notificationCategory == NotificationCategory.TRIPS }) {
                if (messages.any { it.notificationCategory == NotificationCategory.TRIPS && it.isUnread }) {
                    viewState.selectTab(0)
                }
            } else {
                // There are only messages so open the messages tab.
                viewState.selectTab(1)
            }
        }
    }

    fun loadNotification(notificationId: String) {
        val disposable = ObservableAdapter.adapt(notificationService.fetchItems(notificationId))
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.main())
                .doOnSubscribe { viewState.showProgress() }
                .doFinally { viewState.hideProgress() }
                .subscribe({
                    // Only the first entry is used; an empty result changes nothing but the
                    // progress indicator.
                    if (!it.entries.isEmpty()) {
                        val notificationMessage = it.entries.first()

                        // Any category other than MESSAGES, TRIPS included, maps to tab 0.
                        if (notificationMessage.notificationCategory == NotificationCategory.MESSAGES) {
                            viewState.selectTab(1)
                        } else {
                            viewState.selectTab(0)
                        }

                        // Unread is judged here by status UNREAD, while showMessage uses isUnread.
                        if (notificationMessage.status == NotificationMessageStatus.UNREAD) {
                            markAsRead(notificationMessage)
                        }

                        var dataName: String? = null
                        if (notificationMessage.type == NotificationMessageType.TRM_MESSAGE) {
                            dataName = StringDecoder.decode("11Jh")
                        }
                        viewState.showMessage(notificationMessage, dataName, StringDecoder.decode("11J1"))
                    }
                }, { Logger.error(it, StringFormat.format(StringDecoder.decode("11J1E"), notificationId)) })
        disposables.add(disposable)
    }

    fun refresh() {
        viewState.showProgress()
        alertInteractor.load()
    }

    fun dismiss() {
        // The loading flag set in selectInitialTab is cleared before the view closes.
        alertInteractor.isLoading = false
        viewState.hideProgress()
        viewState.close()
    }
}
