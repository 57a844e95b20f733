/*
 * Drives the notifications screen by loading the list through the interactor, choosing which tab
 * to show, and opening single messages. Messages come either from the loaded list (showMessage) or
 * by id from the service (loadItems). Unread messages are marked read on the server through
 * markAsRead, and local state changes only after a 200 status. updateBadge and resetView switch
 * the interactor between active and inactive as the list is shown or left. The injected interactor
 * and service are set in init, so every method relies on that injection having run.
 */
package renvoRix.j40Dc9.kbeXT6.j2mXb7

import androidx.annotation.VisibleForTesting

import com.dravavo.app.entity.NotificationCategory
import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.entity.NotificationMessageStatus
import com.dravavo.app.entity.NotificationMessageType
import com.dravavo.app.entity.notifications.NotificationUpdateRequest
import com.dravavo.app.entity.response.NotificationInboxUpdateRecordResponse
import com.dravavo.app.entity.response.NotificationInboxUpdateResponse

import com.dravavo.app.presenter.BasePresenter

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.presenterScope

import runtime.strings.StringDecoder.decode

import unnamed.AlertsInteractor
import unnamed.AlertsView
import unnamed.DaggerAppComponent
import unnamed.Logger
import unnamed.NotificationService
import unnamed.RxAdapter
import unnamed.SchedulerAdapter
import unnamed.SchedulerProvider
import unnamed.UiScheduler

class AlertsPresenter : BasePresenter<AlertsView>() {
   @Inject
   lateinit var interactor: AlertsInteractor
   @Inject
   lateinit var service: NotificationService

   override fun attachView(view: AlertsView?) {
      super.attachView(view)

      // The load is started in presenterScope only when the interactor reports nothing loaded yet;
      // otherwise the view keeps its current content.
      if (!interactor.isLoaded()) {
         viewState.showLoading()

         presenterScope.launch {
            interactor.loadNotifications()
         }
      }
   }

   override fun onFirstViewAttach() {
      super.onFirstViewAttach()

      viewState.showLoading()
      interactor.loadNotifications()
   }

   /**
    * Fills the lateinit interactor and service. Any method that runs before this would throw
    * UninitializedPropertyAccessException.
    */
   init {
      (appComponent() as DaggerAppComponent.AppComponentBuilder).injectAlertsPresenter(this)
   }

   fun refresh() {
      viewState.showLoading()
      interactor.loadNotifications()
   }

   @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
   fun markAsRead(notification: NotificationMessage) {
      // The request runs on the io scheduler and its result is handled on the background
      // scheduler, not the UI thread. The result handler touches only the interactor and the
      // logger, never the view.
      val disposable = RxAdapter
         .adapt(service.updateNotifications(NotificationUpdateRequest.createSingleReadUpdateRequest(notification)))
         .subscribeOn(SchedulerProvider.io()).observeOn(SchedulerAdapter.from(SchedulerProvider.background))
         .subscribe(
            { updateResponse: NotificationInboxUpdateResponse ->
               val singleUpdateRecordResponse: NotificationInboxUpdateRecordResponse? =
                  updateResponse.responses.firstOrNull()
               val response = singleUpdateRecordResponse?.response
               // Success needs a first record that has a response with status 200. An empty
               // responses list, a null response or any other code takes the warning branch, and
               // local state stays unread.
               if (singleUpdateRecordResponse != null && response != null && response.statusCodeValue == 200) {
                  Logger.info(decode("Wxlxb"))
                  interactor.markAsReadLocally(notification.notificationId)
               } else {
                  Logger.warn(decode("Wxlx9") + notification.notificationId)
               }
            },
            { e: Throwable ->
               Logger.error(
                  e,
                  decode("Wxlx6") + notification.notificationId
               )
            }
         )
      // The subscription is added to the presenter's disposables.
      disposables.add(disposable)
   }

   /**
    * Открывает сообщение. Помечает как прочитанное, если оно непрочитанные
    *
    * @param notificationMessage The notification to be shown
    */
   fun showMessage(notificationMessage: NotificationMessage) {
      // Checks isUnread, while loadItems checks status == UNREAD for the same decision.
      if (notificationMessage.isUnread) {
         markAsRead(notificationMessage)
      }

      val messageTitle: String? =
         if (notificationMessage.type == NotificationMessageType.TRM_MESSAGE) decode("Wxlxs") else null

      viewState.showMessageDetails(
         notificationMessage,
         messageTitle,
         decode("Wxlxu")
      )
   }

   /**
    * Marks the interactor active and picks a tab. Index 1 is used for the MESSAGES category and
    * index 0 for TRIPS.
    */
   fun updateBadge() {
      interactor.setActive(true)
      viewState.hideLoading()

      // A null or empty list returns without selecting any tab.
      val notificationList: List<NotificationMessage> = interactor.notifications() ?: return
      if (notificationList.isNullOrEmpty()) return

      // проверить непрочитанное
      if (notificationList.any { it.getNotificationCategory() == NotificationCategory.MESSAGES && it.isUnread } ) {
         // An unread message wins over trips. For example, an unread MESSAGES item plus an unread
         // TRIPS item selects tab 1.
         viewState.selectTab(1)
         return
      }

      // если нет еще непрочитанного сообщения, то проверить, как пришли вообще уведомления
      if (notificationList.any { it.getNotificationCategory() == NotificationCategory.TRIPS} ) {
         // When trips exist but all are read, the method returns without selecting a tab, so the
         // current tab stays. For example, two read TRIPS items and no messages leave the
         // selection unchanged.
         if (notificationList.any { it.getNotificationCategory() == NotificationCategory.TRIPS && it.isUnread}) {
            viewState.selectTab(0)
         }

         return
      }

      // если уведомлений о поездках нет - то выбрать вкладку сообщений
      viewState.selectTab(1)
   }

   /**
    * Загружает сообщение и показывает его детали, оповестив вью о том, что загрузка началась.
    *
    * @param notificationId The id of the message
    */
   fun loadItems(notificationId: String) {
      // Fetches one notification by id on io and handles it on the main thread.
      val disposable = RxAdapter.adapt(service.getNotification(notificationId))
         .subscribeOn(SchedulerProvider.io())
         .observeOn(UiScheduler.main())
         .doOnSubscribe {
                 // Loading shows on subscribe. doFinally hides it after success, after an error or
                 // on dispose, including when no entries come back.
                 viewState.showLoading()

         }
         .doFinally { viewState.hideLoading() }
         .subscribe(
            { response ->
               // только если контент вернулся
               if (response.entries.isNotEmpty()) {
                  // Only the first entry is used; any further entries are ignored.
                  val message: NotificationMessage = response.entries.first()

                  // Selects the tab that matches the message's category before the details open:
                  // MESSAGES goes to tab 1, and every other category goes to tab 0.
                  when(message.getNotificationCategory()) {
                     NotificationCategory.MESSAGES -> {
                        viewState.selectTab(1)
                     }
                     else -> viewState.selectTab(0)
                  }
                  if (message.status == NotificationMessageStatus.UNREAD) {
                     markAsRead(message)
                  }

                  val messageTitle: String? =
                     if (message.type == NotificationMessageType.TRM_MESSAGE) decode("Wxlxz") else null

                  viewState.showMessageDetails(
                     message,
                     messageTitle,
                     decode("WxlxL")
                  )
               }
            },
            { e: kotlin.Throwable -> Logger.error(e, decode("Wxlxr") + notificationId) }
         )
      disposables.add(disposable)
   }

   /**
    * Undoes updateBadge's active flag and returns the view to the list.
    */
   fun resetView() {
      interactor.setActive(false)
      viewState.hideLoading()
      viewState.showList()
   }
}
