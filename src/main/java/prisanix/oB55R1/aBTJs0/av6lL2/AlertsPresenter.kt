/*
 * Drives the alerts screen: it keeps the tab selection and loading indicator in step with the
 * inbox store, opens notifications, and marks unread ones as read on the server. A fetch by id
 * goes through the repository to onItemsLoaded, which selects a tab from the first entry, may call
 * markAsRead, and opens that entry. markAsRead runs the update request in the background and hands
 * the result to onMarkReadResponse, which marks the local inbox entry read only when the server
 * confirms it. Every Rx subscription is added to presenterDisposables.
 */
package prisanix.oB55R1.aBTJs0.av6lL2

import androidx.annotation.VisibleForTesting
import com.dravavo.app.entity.NotificationCategory
import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.entity.NotificationMessageStatus
import com.dravavo.app.entity.NotificationMessageType
import com.dravavo.app.entity.notifications.NotificationUpdateRequest
import com.dravavo.app.entity.response.NotificationInboxUpdateResponse
import com.dravavo.app.entity.response.NotificationItemsResponse
import com.dravavo.app.presenter.BasePresenter
import kotlinx.coroutines.launch
import moxy.presenterScope
import protection.strings.StringDecoder
import unnamed.AlertsView
import unnamed.AppGraph
import unnamed.Logger
import unnamed.NotificationService
import unnamed.NotificationStore
import unnamed.SchedulerConversions
import unnamed.UiScheduler
import unnamed.WorkSchedulers
import unnamed.fromAsync
import java.net.HttpURLConnection
import javax.inject.Inject

class AlertsPresenter : BasePresenter<AlertsView>() {

  /**
   * Tab indices passed to selectTab; trips is 0 and messages is 1.
   */
  companion object {
    private const val TRIPS_TAB = 0
    private const val MESSAGES_TAB = 1
  }

  @Inject
  lateinit var inbox: NotificationStore

  @Inject
  lateinit var repository: NotificationService

  /**
   * Injection runs in init, so inbox and repository are set before any lifecycle callback or
   * public method reads them.
   */
  init {
    (presenterComponent() as AppGraph.PresenterGraph).inject(this)
  }

  /**
   * Only the first entry matters. An empty response changes nothing, so the current tab and
   * content stay as they are.
   */
  private fun onItemsLoaded(response: NotificationItemsResponse) {
    if (response.entries.isNotEmpty()) {
      val firstMessage = response.entries.first()
      if (firstMessage.notificationCategory == NotificationCategory.MESSAGES) {
        viewState.selectTab(MESSAGES_TAB)
      } else {
        viewState.selectTab(TRIPS_TAB)
      }
      // The read update is asynchronous, so the notification opens without waiting for it.
      if (firstMessage.status == NotificationMessageStatus.UNREAD) {
        markAsRead(firstMessage)
      }

      // Only TRM_MESSAGE notifications get a screen name; every other type passes null.
      var screenName: String? = null
      if (firstMessage.type == NotificationMessageType.TRM_MESSAGE) {
        screenName = StringDecoder.decode("mmno")
      }

      viewState.openNotification(firstMessage, screenName, StringDecoder.decode("mmnY"))
    }
  }

  private fun logLoadError(notificationId: String, error: Throwable) {
    Logger.error(error, StringDecoder.decode("mmn8") + notificationId)
  }

  private fun onMarkReadResponse(message: NotificationMessage, markAsReadResponse: NotificationInboxUpdateResponse) {
    // Only the first response's status counts. If there are no responses or no status, the value
    // is null and the warning branch runs.
    val statusCode = markAsReadResponse.responses.firstOrNull()?.response?.statusCodeValue
    if (statusCode == HttpURLConnection.HTTP_OK) {
      Logger.info(StringDecoder.decode("mmnd"))
      // The local store changes only after an HTTP 200, so a failed update leaves the message
      // unread locally.
      inbox.markRead(message.getNotificationId())
    } else {
      Logger.warn(StringDecoder.decode("mmnG") + message.getNotificationId())
    }
  }

  private fun onMarkReadError(message: NotificationMessage, error: Throwable) {
    Logger.error(error, StringDecoder.decode("mmnL") + message.getNotificationId())
  }

  fun reload() {
    viewState.showLoading()
    inbox.refresh()
  }

  fun resetView() {
    inbox.setVisible(false)
    viewState.hideLoading()
    viewState.resetContent()
  }

  override fun attachView(view: AlertsView?) {
    super.attachView(view)
    // Runs on every attach, but refreshes only while the inbox has not loaded, so reattaching
    // after a load does not refetch.
    if (!inbox.isLoaded()) {
      viewState.showLoading()
      presenterScope.launch {
        inbox.refresh()
      }
    }
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    viewState.showLoading()
    inbox.refresh()
  }

  /**
   * Public only so tests can call it; production code treats it as private.
   */
  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
  fun markAsRead(notification: NotificationMessage) {
    val request = NotificationUpdateRequest.createSingleReadUpdateRequest(notification)
    val subscription = repository.updateNotifications(request)
      .fromAsync()
      .subscribeOn(WorkSchedulers.background())
      .observeOn(SchedulerConversions.toScheduler(WorkSchedulers.observeContext))
      .subscribe(
        { onMarkReadResponse(notification, it) },
        { onMarkReadError(notification, it) }
      )

    presenterDisposables.add(subscription)
  }

  fun showNotification(notificationMessage: NotificationMessage) {
    if (notificationMessage.isUnread()) {
      markAsRead(notificationMessage)
    }
    var screenName: String? = null
    if (notificationMessage.type == NotificationMessageType.TRM_MESSAGE) {
      screenName = StringDecoder.decode("mmnr")
    }
    viewState.openNotification(notificationMessage, screenName, StringDecoder.decode("mmnX"))
  }

  /**
   * Priority: any unread message selects MESSAGES. Otherwise, if any trips exist, TRIPS is
   * selected only when one of them is unread. If there are no trips at all, MESSAGES is selected.
   * For example, one read trip plus one read message selects no tab, so the current tab stays.
   */
  fun updateTabBadges() {
    inbox.setVisible(true)
    viewState.hideLoading()
    val notificationMessageList = inbox.messages()

    // A null or empty list returns here, after the inbox is already marked visible and loading is
    // hidden.
    if (notificationMessageList.isNullOrEmpty()) {
      return
    }

    if (notificationMessageList.any { it.notificationCategory == NotificationCategory.MESSAGES && it.isUnread()}) {
      viewState.selectTab(MESSAGES_TAB)
    } else if (notificationMessageList.any { it.notificationCategory == NotificationCategory.TRIPS }) {

      if (notificationMessageList.any { it.notificationCategory == NotificationCategory.TRIPS && it.isUnread() }) {
        viewState.selectTab(TRIPS_TAB)
      }
    } else {
      viewState.selectTab(MESSAGES_TAB)
    }
  }

  /**
   * doOnSubscribe shows the loader when the request starts. doFinally hides it on success, on
   * error or on disposal.
   */
  fun fetchNotificationItems(notificationId: String) {
    val subscription = repository.getNotificationItems(notificationId)
      .fromAsync()
      .subscribeOn(WorkSchedulers.background())
      .observeOn(UiScheduler.get())
      .doOnSubscribe {
        viewState.showLoading()
      }
      .doFinally {
        viewState.hideLoading()
      }
      .subscribe(
        { this.onItemsLoaded(it) },
        { this.logLoadError(notificationId, it) }
      )

    presenterDisposables.add(subscription)
  }
}
