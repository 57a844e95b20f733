/*
 * Drives an alert list screen. It shows when alerts were last refreshed, renders cached
 * notification messages filtered by category, and turns a tapped message into a view action chosen
 * by its action type. Collaborators are injected in the initializer, and messages come from
 * messageRepository. When the repository holds nothing, loading starts a fetch and shows the
 * refresh indicator instead of rendering. Rendering the TRIPS category sends one read-update
 * request for its unread messages. That request runs on the IO scheduler, its result is observed
 * on the main scheduler, and its disposable is kept in subscriptions.
 */
package velreRa.p7gZk8.ztgC94.oE4900

import android.net.Uri
import com.example.app.presenter.BasePresenter
import moxy.InjectViewState
import com.dravavo.app.entity.NotificationCategory
import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.entity.NotificationMessageAction
import com.dravavo.app.entity.notifications.NotificationUpdateRequest
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat
import util.text.StringDecoder
import retrofit2.Response
import unnamed.AlertListView
import unnamed.AlertStore
import unnamed.AnalyticsParams
import unnamed.AnalyticsTracker
import unnamed.AppConfig
import unnamed.AppGraph
import unnamed.DateFormatter
import unnamed.Inject
import unnamed.IoScheduler
import unnamed.Logger
import unnamed.MessageRepository
import unnamed.NotificationApi
import unnamed.NotificationStateResolver
import unnamed.SchedulerProvider
import unnamed.TrackingCategory
import unnamed.TripRepository
import unnamed.UserSession

@InjectViewState
class AlertListPresenter : BasePresenter<AlertListView>() {
    @Inject
    lateinit var alertStore: AlertStore

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var messageRepository: MessageRepository

    @Inject
    lateinit var notificationApi: NotificationApi

    @Inject
    lateinit var tripRepository: TripRepository

    @Inject
    lateinit var settings: AppConfig

    /**
     * Injection runs at construction so every lateinit field is set before any method uses it;
     * reading one earlier would throw UninitializedPropertyAccessException.
     */
    init {
        (appComponent() as AppGraph.AppComponent).inject(this)
    }

    override fun attachView(view: AlertListView?) {
        super.attachView(view)
        // Runs on every attach, so a re-attached view does not keep a spinner left over from an
        // earlier fetch.
        viewState.setRefreshing(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the repository's cached messages when the presenter is destroyed.
        messageRepository.clear()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showLastUpdated()
    }

    fun showLastUpdated() {
        try {
            // A stored time is converted to the device's default zone before formatting; a null
            // result shows the unknown state instead.
            alertStore.getLastUpdatedTime(userSession.user2().userId)?.let { date ->
                viewState.setLastUpdated(
                    DateFormatter.formatFullAbbreviatedDateWithTime(date.toDateTime(DateTimeZone.getDefault())),
                )
            } ?: viewState.showLastUpdatedUnknown()
        } catch (e: Exception) {
            // Only these failures are logged; any other exception is silently ignored
            if (e is InterruptedException || e is ExecutionException || e is TimeoutException) {
                Logger.warn(e, StringDecoder.decode("qq5r"))
            }
        }
    }

    fun showTripAdvisory(message: NotificationMessage) {
        // Messages lacking the trip id key return without any view change.
        val tripId = message.clientDataProperties[StringDecoder.decode("qq5g")] ?: return
        val formatter = ISODateTimeFormat.dateTime()
        // createdDate must be an ISO-8601 date-time; Joda's parser throws IllegalArgumentException
        // otherwise.
        val msgCreatedTime = formatter.parseDateTime(message.createdDate)
        val collectionUpdatedTime = tripRepository.tripCollection?.updatedTime
        val trip = tripRepository.tripCollection?.getTripByTripId(tripId)

        if (settings.isTripSummaryEnabled) {
            viewState.showTripSummary(
                TripSummaryParams(tripId),
            )
            return
        }

        // The cached trip is only shown when the collection is newer than the notification
        when {
            // isAfter is strict. If the collection was updated at 10:05 and the message was
            // created at 10:00, the cached trip is shown. An update at 10:00 or 09:55 falls to
            // showTripById.
            trip != null && collectionUpdatedTime != null && collectionUpdatedTime.isAfter(msgCreatedTime)
            -> viewState.showTripDetails(trip)

            else -> viewState.showTripById(tripId)
        }
    }

    fun showCheckinState(message: NotificationMessage) {
        // The resolver combines the message's client data, the trip summary flag and the current
        // trip collection; each of the four resulting state types maps to one view call below.
        val state = NotificationStateResolver.NotificationState.resolve(
            message.clientDataProperties,
            settings.isTripSummaryEnabled,
            tripRepository.tripCollection,
        )

        when (state) {
            is NotificationStateResolver.NotificationState.Checkin -> {
                viewState.showCheckin(
                    state.tripId,
                    state.title,
                    state.subtitle,
                    state.buttonText,
                    state.url,
                )
            }

            is NotificationStateResolver.NotificationState.Flight -> {
                viewState.showFlight(
                    state.id,
                    state.origin,
                    state.destination,
                    state.date,
                )
            }

            is NotificationStateResolver.NotificationState.TripInfo -> {
                viewState.showTripInfo(
                    state.tripId,
                    state.title,
                    state.subtitle,
                )
            }

            is NotificationStateResolver.NotificationState.Default -> {
                viewState.showDefaultInfo(
                    state.title,
                    state.message,
                )
            }
        }
    }

    fun openDialer(message: NotificationMessage) {
        val tel = message.clientDataProperties[StringDecoder.decode("qq5V")] ?: return
        // The phone value is appended unchanged to the decoded prefix to form the URI.
        val uri = Uri.parse(StringDecoder.decode("qq5G") + tel)
        viewState.openUri(uri)
    }

    fun onNotificationClick(message: NotificationMessage) {
        // The click is tracked before dispatch, so every action, including the fallback, is
        // recorded.
        val params = AnalyticsParams.paramsFor(message.typeStr)
        analytics.track(StringDecoder.decode("qq55"), StringDecoder.decode("qq5s"), params)
        when (message.action) {
            NotificationMessageAction.TRIP_NAV_FLIGHT -> viewState.showTripNavFlight()
            NotificationMessageAction.CHECKIN -> showCheckinState(message)
            NotificationMessageAction.DIALER -> openDialer(message)
            NotificationMessageAction.ADVISORY -> showTripAdvisory(message)
            else -> viewState.showNotificationDetails(message)
        }
    }

    fun loadNotificationsByCategory(categoryType: NotificationCategory) {
        // When logged out, nothing is saved or shown, not even the timestamp.
        if (!userSession.isLoggedIn) return
        val dateTime = DateTime.now()
        // The timestamp is saved and displayed before messages are checked, so it records this
        // request even when a fetch is still pending.
        alertStore.saveLastUpdated(dateTime, userSession.user2().userId)
        viewState.setRefreshing(false)
        viewState.setLastUpdated(DateFormatter.formatFullAbbreviatedDateWithTime(dateTime))
        // With no cached messages, this call starts a fetch, leaves the spinner on and renders
        // nothing further.
        if (!messageRepository.hasMessages()) {
            viewState.setRefreshing(true)
            messageRepository.fetchMessages()
        } else {
            val messages = messageRepository.messages
            // A null or empty list and a list with no message in the requested category both end
            // in showEmpty.
            if (messages.isNullOrEmpty()) {
                viewState.showEmpty()
            } else {
                val filteredMessages =
                    messages
                        .filter { m -> m.notificationCategory == categoryType }
                if (filteredMessages.isEmpty()) {
                    viewState.showEmpty()
                } else {
                    viewState.showNotifications(filteredMessages)
                    // Only the TRIPS category marks its shown messages as read.
                    if (categoryType == NotificationCategory.TRIPS) {
                        markUnreadAsRead(filteredMessages)
                    }
                }
            }
        }
    }

    fun resetView() {
        viewState.setRefreshing(false)
        viewState.reset()
    }

    fun trackRefresh() {
        analytics.trackEvent(TrackingCategory.ALERTS, StringDecoder.decode("qq5U0"), StringDecoder.decode("qq5UU"))
        // Unlike the load path, this refresh fetches without turning on the refreshing indicator.
        messageRepository.fetchMessages()
    }

    fun markUnreadAsRead(validMessages: List<NotificationMessage>) {
        val unreadMessages: MutableList<NotificationMessage?> = mutableListOf()
        validMessages.forEach {
            if (it.isUnread) {
                unreadMessages.add(it)
            }
        }

        // When no message is unread, no network request is made.
        if (unreadMessages.isNotEmpty()) {
            val updateMsgRequest = NotificationUpdateRequest.createMultiMessageReadUpdateRequest(unreadMessages)
            val disposable =
                notificationApi
                    .updateNotifications(updateMsgRequest)
                    .subscribeOn(IoScheduler.io())
                    .observeOn(SchedulerProvider.main(IoScheduler.mainThread))
                    .subscribe(::ignoreResponse, ::handleError)
            // The disposable joins the presenter's other subscriptions rather than being held
            // alone.
            subscriptions.add(disposable)
        }
    }

    /**
     * Failures are only logged; nothing is shown to the view.
     */
    private fun handleError(error: Throwable) = Logger.error(error, StringDecoder.decode("qq52"))

    /**
     * Successful responses are discarded, so the local messages keep their unread flags.
     */
    private fun ignoreResponse(response: Response<*>) = Unit

    companion object {
        /**
         * JvmField exposes these keys as plain static fields to Java callers.
         */
        @JvmField
        val KEY_PRIMARY: String = StringDecoder.decode("qq5z")

        @JvmField
        val KEY_SECONDARY: String = StringDecoder.decode("qq5o")
    }
}
