/*
 * Drives an alert list screen: it shows and records the user's last-seen alert time, lists stored
 * notification messages for one category, and sends a clicked message to flights, a trip,
 * check-in, the dialer or a generic message view. Dependencies are injected in the initializer,
 * before any method can run. showCategory first stamps the last-seen time with now, then either
 * starts a store refresh and returns with the spinner on, or shows the messages that match the
 * category. For the TRIPS category it also sends one read update for any unread messages shown.
 * Each click is tracked, then dispatched on the message action.
 */
package prisanix.oB55R1.aBTJs0.av6lL2

import android.net.Uri
import com.dravavo.app.entity.NotificationCategory
import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.entity.NotificationMessageAction
import com.dravavo.app.entity.notifications.NotificationUpdateRequest
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import moxy.InjectViewState
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat
import util.strings.StringDecoder
import unnamed.AlertTimeStore
import unnamed.AlertView
import unnamed.DateFormatUtils
import unnamed.Inject
import unnamed.Logger
import unnamed.NotificationRouter
import unnamed.NotificationService
import unnamed.NotificationStore
import unnamed.PresenterComponent
import unnamed.SchedulerFactory
import unnamed.Schedulers
import unnamed.SessionManager
import unnamed.SettingsStore
import unnamed.StringFormatter
import unnamed.Tracker
import unnamed.TrackingKeys
import unnamed.TripRepository
import com.travel.app.base.BasePresenter

@InjectViewState
class AlertListPresenter : BasePresenter<AlertView>() {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("mmnmR")
        @JvmField
        val TAG_ALT = StringDecoder.decode("mmnmZ")
    }

    @Inject
    lateinit var alertTimeStore: AlertTimeStore

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var notificationStore: NotificationStore

    @Inject
    lateinit var notificationService: NotificationService

    @Inject
    lateinit var tripRepository: TripRepository

    @Inject
    lateinit var settingsStore: SettingsStore

    /**
     * Injection has to happen here, because reading any lateinit field below before it is set
     * throws.
     */
    init {
        (appComponent() as PresenterComponent.Injector).inject(this)
    }

    fun loadLastUpdated() {
        // Every exception is caught, so this method never throws. Only interrupted, execution and
        // timeout failures are logged; others leave the label as it was.
        try {
            val lastAlert = alertTimeStore.getLastSeen(sessionManager.currentUser().userId)
            if (lastAlert != null) {
                // The stored time is moved into the device's default zone before formatting, so
                // the label shows local time.
                viewState.showLastUpdated(DateFormatUtils.formatFullAbbreviatedDateWithTime(lastAlert.toDateTime(DateTimeZone.getDefault())))
            } else {
                viewState.hideLastUpdated()
            }

        } catch (e: Exception) {
            if (e is InterruptedException || e is ExecutionException || e is TimeoutException) {
                Logger.warning(e, StringDecoder.decode("mmnmU"))
            }
        }
    }

    override fun attachView(view: AlertView?) {
        super.attachView(view)
        // This runs on every attach, not only the first, so the loading indicator starts cleared
        // each time.
        viewState.setLoading(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The store is disposed only after the base class has finished its own teardown.
        notificationStore.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadLastUpdated()
    }

    fun handleAdvisory(message: NotificationMessage) {
        // A missing or null trip id ends the handler with no navigation.
        val tripId = message.clientDataProperties[StringDecoder.decode("mmnmL")] as String? ?: return
        val messageCreatedDate = ISODateTimeFormat.dateTime().parseDateTime(message.createdDate)
        val tripCollection = tripRepository.tripCollection()
        val updatedTime = tripCollection?.updatedTime
        var trip = tripRepository.tripCollection()?.getTripByTripId(tripId)
        // The split view setting wins over every other case. Otherwise the cached trip opens only
        // if the collection was updated after the message was created. For example, an update at
        // 10:05 and a message at 10:00 open the cached trip. A message at 10:10 falls back to
        // opening the trip by id.
        when {
            settingsStore.isSplitMyTripViewEnabled() -> viewState.openTripSummary(TripSummaryParams(tripId))
            trip != null && updatedTime != null && updatedTime.isAfter(messageCreatedDate) ->
                viewState.openTrip(trip)
            else -> viewState.openTripById(tripId)
        }
    }

    fun handleCheckin(message: NotificationMessage) {
        // Route.of picks the route variant from the message properties, the split view flag and
        // the current trip collection. Each variant maps to its own view call.
        val route = NotificationRouter.Route.of(
            properties = message.clientDataProperties,
            splitMyTripViewEnabled = settingsStore.isSplitMyTripViewEnabled(),
            tripCollection = tripRepository.tripCollection()
        )

        when (route) {
            is NotificationRouter.Route.Checkin -> {
                viewState.openCheckin(
                    secureToken = route.secureToken,
                    hotelId = route.hotelId,
                    tripId = route.tripId,
                    tripStartDate = route.tripStartDate,
                    tripEndDate = route.tripEndDate
                )
            }
            is NotificationRouter.Route.Dialer -> viewState.openDialerRoute(route.tripId, route.title, route.message, route.phoneNumber)
            is NotificationRouter.Route.Advisory -> viewState.openAdvisoryRoute(route.tripId, route.title, route.message)
            is NotificationRouter.Route.Other -> viewState.openOtherRoute(route.tripId, route.url)
        }
    }

    fun handleDialer(message: NotificationMessage) {
        val phoneNumber = message.clientDataProperties[StringDecoder.decode("mmnmz")] as String? ?: return
        // The number is appended unchanged to the decoded prefix to build the dialer URI.
        val phoneNumberUri = Uri.parse("${StringDecoder.decode("mmnml")}$phoneNumber")
        viewState.openDialer(phoneNumberUri)
    }

    fun onMessageClicked(notificationMessage: NotificationMessage) {
        // Tracks a NotificationMessage clicked
        tracker.trackEvent(StringDecoder.decode("mmnmh"), StringDecoder.decode("mmnm6"), StringFormatter.toTrackingParams(notificationMessage.typeStr))

        // Any action not listed here, including a null one, opens the message itself.
        when (notificationMessage.action) {
            NotificationMessageAction.TRIP_NAV_FLIGHT -> viewState.navigateToFlights()
            NotificationMessageAction.CHECKIN -> handleCheckin(notificationMessage)
            NotificationMessageAction.DIALER -> handleDialer(notificationMessage)
            NotificationMessageAction.ADVISORY -> handleAdvisory(notificationMessage)
            else -> viewState.openMessage(notificationMessage)
        }
    }

    fun showCategory(categoryType: NotificationCategory) {
        // A logged-out user gets no update, and the view is left as it was.
        if (sessionManager.isLoggedIn()) {
            // store now as the last seen time and show it right away
            val zonedDateTime = DateTime.now()
            // The timestamp is written before the load check, so it moves forward even on a call
            // that only starts a refresh.
            alertTimeStore.setLastSeen(zonedDateTime, sessionManager.currentUser().userId)
            viewState.setLoading(false)
            viewState.showLastUpdated(DateFormatUtils.formatFullAbbreviatedDateWithTime(zonedDateTime))

            // While the store is not loaded, no messages are listed on this call; only the spinner
            // and a refresh are started.
            if (notificationStore.isLoaded().not()) {
                viewState.setLoading(true)
                notificationStore.refresh()
                return
            }

            val messages = notificationStore.messages()
            when {
                messages.isNullOrEmpty() -> viewState.showEmpty()
                else -> {
                    // For example, if two TRIPS messages and one other message are stored and
                    // TRIPS is requested, only the two TRIPS messages are shown. No match gives
                    // the same empty state as having no messages.
                    val validMessages = messages.filter { it.notificationCategory == categoryType }
                    when {
                        validMessages.isEmpty() -> viewState.showEmpty()
                        else -> {
                            viewState.showMessages(validMessages)
                            // Only the TRIPS list marks messages read just by being shown.
                            if (categoryType == NotificationCategory.TRIPS) {
                                markUnreadAsRead(validMessages)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This clears both the loading indicator and the view's refresh state.
     */
    fun stopLoading() {
        viewState.setLoading(false)
        viewState.finishRefresh()
    }

    fun onMarkAllRead() {
        tracker.trackAction(TrackingKeys.ALERTS, StringDecoder.decode("mmnmX"), StringDecoder.decode("mmnmn"))
        // No read update is sent from here; this only tracks the action and reloads the store.
        notificationStore.refresh()
    }

    /**
     * All unread messages go in one batched request, and no call is made when none are unread. The
     * request runs on the io scheduler and delivers on the main thread. It is added to disposables
     * so it belongs to the presenter. Success does nothing here, and errors are only logged.
     */
    fun markUnreadAsRead(validMessages: List<NotificationMessage>) {
        val unreadMessages = validMessages.filter { it.isUnread }
        if (unreadMessages.isNotEmpty()) {
            disposables.add(
                notificationService.updateMessages(NotificationUpdateRequest.createMultiMessageReadUpdateRequest(unreadMessages))
                    .subscribeOn(Schedulers.io())
                    .observeOn(SchedulerFactory.from(Schedulers.mainThread))
                    .subscribe({ }, { Logger.error(it, StringDecoder.decode("mmnmq")) })
            )
        }
    }
}
