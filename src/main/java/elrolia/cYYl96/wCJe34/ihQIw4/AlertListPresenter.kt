/*
 * Drives a notifications list screen: it reads messages from an alert cache, filters them by
 * category and shows them through a Moxy view state. It also routes each tapped message, by its
 * action, to a trip, check-in, dialer, flight or plain message view. A last-updated time is kept
 * per user: loadCategory writes it and refreshLastUpdated reads it back. Fields are injected in
 * the initializer, so they are set before any view attaches. Showing trip messages sends a read
 * update to the server on an IO scheduler, and the result is handled on the main thread.
 */
package elrolia.cYYl96.wCJe34.ihQIw4

import moxy.InjectViewState

import android.net.Uri

import com.dravavo.app.entity.NotificationCategory
import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.entity.NotificationMessageAction
import com.dravavo.app.entity.notifications.NotificationUpdateRequest
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException

import com.dravavo.app.base.BasePresenter

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat

import strings.runtime.StringDecoder

import unnamed.AlertCache
import unnamed.AlertApi
import unnamed.AlertStore
import unnamed.BookingProvider
import unnamed.CarAnalytics
import unnamed.Consumer
import unnamed.DateFormatter
import unnamed.FeatureFlags
import unnamed.Injector
import unnamed.Log
import unnamed.MessageTypeParser
import unnamed.NotificationActionMapper
import unnamed.Observables
import unnamed.SchedulerProvider
import unnamed.TripCategory
import unnamed.TripRepository
import unnamed.Inject
import unnamed.AlertListView

@InjectViewState
internal class AlertListPresenter : BasePresenter<AlertListView>() {

    @Inject
    lateinit var alertStore: AlertStore

    @Inject
    lateinit var session: BookingProvider

    @Inject
    lateinit var analytics: CarAnalytics

    /**
     * Shared message source: it is refreshed when empty or on dismiss-all, and released in
     * onDestroy.
     */
    @Inject
    lateinit var alertCache: AlertCache

    @Inject
    lateinit var api: AlertApi

    @Inject
    lateinit var tripStore: TripRepository

    @Inject
    lateinit var featureFlags: FeatureFlags

    init {
        (component() as Injector.AppComponent).inject(this)
    }

    override fun attachView(view: AlertListView?) {
        super.attachView(view)
        // Reset on each attach, so the loading flag starts off until loadCategory turns it on.
        viewState.setLoading(false)
    }

    fun refreshLastUpdated() {
        try {
            // The time is stored per user id; null means nothing was saved for this user, which
            // clears the label.
            val lastUpdated = alertStore.lastUpdatedFor(session.currentUser.userId)
            if (lastUpdated != null) {
                val lastUpdatedDateTime = lastUpdated
                        .toDateTime(DateTimeZone.getDefault())
                viewState.setLastUpdated(DateFormatter.formatFullAbbreviatedDateWithTime(
                        lastUpdatedDateTime))
            } else {
                viewState.clearLastUpdated()
            }
        } catch (e: Exception) {
            // Every exception is caught here, but only these three kinds are logged; others are
            // dropped without a trace.
            if (e is InterruptedException || e is ExecutionException || e is TimeoutException) {
                Log.forest.warn(e, StringDecoder.decode("33tgU"))
            }
        }

    }

    fun handleAdvisory(message: NotificationMessage) {
        // Without a trip id string in the client data, the tap is ignored.
        val tripId = message.clientDataProperties[StringDecoder.decode("33tgs")] as String? ?: return

        val notificationTime = ISODateTimeFormat.dateTime().parseDateTime(message.createdDate)
        val updatedTripTime = tripStore.currentEventSource()?.updatedTime
        val trip = tripStore.currentEventSource()?.getTripByTripId(tripId)

        // The flag wins over everything else. Otherwise the cached trip opens only if the event
        // source was updated after the notification was created: created 10:00 and updated 10:05
        // opens the cached trip, while updated 09:55 loads it by id.
        if (featureFlags.isTripSummaryEnabled) {
            viewState.openTripSummary(TripSummaryParams(tripId))
        } else if (trip != null && updatedTripTime != null && updatedTripTime.isAfter(notificationTime)) {
            viewState.openTrip(trip)
        } else {
            viewState.openTripById(tripId)
        }
    }

    fun handleCheckin(message: NotificationMessage) {
        // The mapper picks one of four action shapes from the client data, the flag and the
        // current event source; each branch passes its fields to the matching view call, and the
        // Trip branch reorders them.
        when (val action = NotificationActionMapper.Action.create(message.clientDataProperties,
                featureFlags.isTripSummaryEnabled,
                tripStore.currentEventSource())) {
            is NotificationActionMapper.Action.Checkin ->
                viewState.showCheckin(action.first, action.second, action.third, action.fourth, action.fifth)
            is NotificationActionMapper.Action.Link -> viewState.showLink(action.first, action.second)
            is NotificationActionMapper.Action.Trip ->
                viewState.showTripAction(action.first, action.third, action.fourth, action.second)
            is NotificationActionMapper.Action.Detail ->
                viewState.showAction(action.first, action.second, action.third)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        alertCache.release()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once per presenter, not on each reattach.
        refreshLastUpdated()
    }

    fun handleDialer(message: NotificationMessage) {
        // A missing number means no dialer; otherwise the number is appended to a decoded prefix
        // to build the URI.
        val phoneNumber = message.clientDataProperties[StringDecoder.decode("33tgJ")] as String? ?: return
        val uri = Uri.parse(StringDecoder.decode("33tgc") + phoneNumber)
        viewState.openDialer(uri)
    }

    fun onMessageClicked(message: NotificationMessage) {
        // Tracked before routing, for every tap whatever its action.
        analytics.trackEvent(StringDecoder.decode("33tg8"), StringDecoder.decode("33tgN"),
                MessageTypeParser.parse(message.typeStr))
        // Any action not listed here falls back to showing the message itself.
        when (message.action

        ) {
            NotificationMessageAction.TRIP_NAV_FLIGHT -> viewState.openFlightNav()
            NotificationMessageAction.CHECKIN -> handleCheckin(message)
            NotificationMessageAction.DIALER-> handleDialer(message)
            NotificationMessageAction.ADVISORY -> handleAdvisory(message)
            else -> viewState.showMessage(message)
        }
    }

    fun loadCategory(categoryType: NotificationCategory) {
        // Signed-out users get no update at all, not even the loading state.
        if (!session.isSignedIn) return
        val now = DateTime.now()
        // Stamping the time before loading means the label shows this request time even while the
        // cache is still refreshing.
        alertStore.saveLastUpdated(now, session.currentUser.userId)

        viewState.setLoading(false)
        viewState.setLastUpdated(DateFormatter.formatFullAbbreviatedDateWithTime(now))

        // With an empty cache, this shows loading and starts a refresh; it does not wait for the
        // result.
        if (!alertCache.hasMessages()) {
            viewState.setLoading(true)
            alertCache.refresh()
        } else {
            val alerts = alertCache.getMessages()

            if (alerts.isNullOrEmpty()) {
                viewState.showNoMessages()
            } else {

                // Example: with three cached alerts, one of them TRIPS, loading TRIPS shows that
                // one and marks it read; other categories are shown but not marked read.
                val validAlerts = alerts.filter { it.notificationCategory == categoryType }

                if (validAlerts.isNotEmpty()) {
                    viewState.showMessages(validAlerts)
                    if (categoryType == NotificationCategory.TRIPS) {
                        markMessagesRead(validAlerts)
                    }
                } else {
                    viewState.showNoMessages()
                }
            }
        }
    }

    fun showEmptyState() {
        viewState.setLoading(false)
        viewState.showEmptyScreen()
    }

    fun onDismissAll() {
        analytics.trackCategory(
                TripCategory.NOTIFICATIONS, StringDecoder.decode("33tgj"), StringDecoder.decode("33tgk"))
        // Only tracks and refreshes the cache; the list on screen is not changed here.
        alertCache.refresh()
    }

    fun markMessagesRead(validAlerts: List<NotificationMessage>) {
        // Read messages are skipped, and with none unread no request is made.
        val unReadMessages = validAlerts.filter { it.isUnread() }
        if(unReadMessages.isNotEmpty()) {
            // The network call runs on the IO scheduler and results come back on the main thread;
            // the subscription is kept in disposables.
            disposables.add(api.updateInbox(NotificationUpdateRequest.createMultiMessageReadUpdateRequest(unReadMessages))
                .subscribeOn(SchedulerProvider.io())
                .observeOn(Observables.unwrap(SchedulerProvider.mainThread))
                .subscribe(Consumer { InboxUpdateCallback(it) },
                           Consumer { ErrorLogger(it) }))
        }
    }

    companion object {
        /**
         * Exposed as static fields for Java callers.
         */
        @JvmField
        val SCREEN_TAG: String = StringDecoder.decode("33tgh")

        @JvmField
        val SCREEN_NAME: String = StringDecoder.decode("33tgQ")
    }
}
