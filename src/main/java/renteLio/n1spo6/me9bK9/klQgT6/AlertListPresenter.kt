/*
 * Shows the logged-in user's notification alerts filtered by category, and sends a tapped alert to
 * the matching screen. Injected fields are set during construction. Every UI change goes through
 * viewState. Selecting a category saves the refresh time, then either starts a fetch from the
 * notification store or shows that category's stored messages. Shown trip alerts are reported back
 * as read on a background scheduler, and the store is released when the presenter is destroyed.
 */
package renteLio.n1spo6.me9bK9.klQgT6

import android.net.Uri

import com.dravavo.app.entity.NotificationCategory
import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.entity.NotificationMessageAction
import com.dravavo.app.entity.notifications.NotificationUpdateRequest
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import moxy.InjectViewState

import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException

import javax.inject.Inject

import com.dravavo.app.base.BasePresenter

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat

import util.strings.StringDecoder

import unnamed.ParamBuilder
import unnamed.DaggerAppComponent
import unnamed.UpdateTimeStore
import unnamed.LooperSchedulers
import unnamed.Logger
import unnamed.NotificationStore
import unnamed.EventCategory
import unnamed.ItineraryRepository
import unnamed.AnalyticsTracker
import unnamed.AppSchedulers
import unnamed.CheckinLink
import unnamed.NotificationApi
import unnamed.TripRefreshView
import unnamed.ConfigManager
import unnamed.DateUtils
import unnamed.TripsManager

@InjectViewState
class AlertListPresenter : BasePresenter<TripRefreshView>() {

    /**
     * Both keys are decoded once, when the class is initialized, not on each use.
     */
    companion object {
        @JvmField
        val KEY_A = StringDecoder.decode("PP7B")
        @JvmField
        val KEY_B = StringDecoder.decode("PP7k")
    }

    @Inject
    internal lateinit var updateTimeStore: UpdateTimeStore

    @Inject
    internal lateinit var itineraryRepository: ItineraryRepository

    @Inject
    internal lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    internal lateinit var notificationStore: NotificationStore

    @Inject
    internal lateinit var notificationApi: NotificationApi

    @Inject
    internal lateinit var tripsManager: TripsManager

    @Inject
    internal lateinit var configManager: ConfigManager

    init {
        (appComponent() as DaggerAppComponent.PresenterInjectorImpl).injectAlertListMembers(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showLastUpdated()
    }

    /**
     * The stored time is kept per user and looked up by the current user's id. It is converted to
     * the device's default time zone before formatting, and the label is hidden when no time is
     * stored.
     */
    fun showLastUpdated() {
        try {
            val lastUpdated = updateTimeStore.lastUpdated(itineraryRepository.currentUser().userId)
            if (lastUpdated != null) {
                val lastUpdatedString = DateUtils.formatFullAbbreviatedDateWithTime(lastUpdated.toDateTime(DateTimeZone.getDefault()))
                viewState.setLastUpdatedText(lastUpdatedString)
            } else {
                viewState.hideLastUpdated()
            }
        } catch (e: Exception) {
            // Only these failures are logged; any other exception is ignored
            if (e is InterruptedException || e is ExecutionException || e is TimeoutException) {
                Logger.warn(e, StringDecoder.decode("PP7d"))
            }
        }
    }

    /**
     * Each attach starts the view with the refresh indicator off.
     */
    public override fun attachView(view: TripRefreshView?) {
        super.attachView(view)
        viewState.setRefreshing(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        notificationStore.release()
    }

    fun showAdvisory(message: NotificationMessage) {
        // The trip id comes from the message's client data. Without it there is nothing to open,
        // so the tap does nothing.
        val tripId = message.clientDataProperties[StringDecoder.decode("PP71")] as String?

        if (tripId == null) {
            return
        }

        // createdDate must be an ISO date-time string, since parseDateTime throws on any other
        // format.
        val createdTime = ISODateTimeFormat.dateTime().parseDateTime(message.createdDate)
        val updatedTime = tripsManager.itinerary?.updatedTime
        val trip = tripsManager.itinerary?.getTripByTripId(tripId)

        // The cached trip is shown only when it was refreshed after the alert was created
        if (configManager.isRecentSearchEnabled) {
            // With the config flag on, the summary opens by id alone, whatever trip is cached.
            viewState.openTripSummary(TripSummaryParams(tripId))
        } else if (trip != null && updatedTime != null && updatedTime.isAfter(createdTime)) {
            viewState.openTrip(trip)
        } else {
            // This branch is reached when the trip or update time is missing, or the itinerary was
            // updated at or before the alert. For example, an update at 09:55 for an alert created
            // at 10:00 loads the trip by id, because isAfter is strict.
            viewState.loadTrip(tripId)
        }
    }

    fun showCheckin(message: NotificationMessage) {
        // The target type depends on the client data, the config flag and the cached itinerary.
        // Each branch passes only the fields its screen takes.
        val checkinAction = CheckinLink.Target.from(message.clientDataProperties, configManager.isRecentSearchEnabled, tripsManager.itinerary)
        when (checkinAction) {
            is CheckinLink.Target.FlightCheckin -> {
                viewState.showFlightCheckin(checkinAction.tripId, checkinAction.segmentId, checkinAction.airlineCode, checkinAction.airlineName, checkinAction.checkinUrl)
            }
            is CheckinLink.Target.TripCheckin -> {
                viewState.showTripCheckin(checkinAction.tripId, checkinAction.airlineCode, checkinAction.airlineName, checkinAction.checkinUrl)
            }
            is CheckinLink.Target.SegmentCheckin -> {
                viewState.showSegmentCheckin(checkinAction.tripId, checkinAction.segmentId, checkinAction.airlineCode)
            }
            is CheckinLink.Target.WebCheckin -> {
                viewState.openWebCheckin(checkinAction.checkinUrl, checkinAction.airlineName)
            }

        }
    }

    fun showDialer(message: NotificationMessage) {
        // A missing number ends the call. Otherwise the number is appended as-is to a decoded
        // prefix to build the dialer URI.
        val number = message.clientDataProperties[StringDecoder.decode("PP7U")] as String?
                ?: return

        val dialerIntentUri = Uri.parse(StringDecoder.decode("PP7M") + number)
        viewState.openDialer(dialerIntentUri)
    }

    fun onMessageSelected(message: NotificationMessage) {
        // Every selection is tracked with the message type before dispatch. Actions without their
        // own branch open the message details.
        analyticsTracker.trackCategorized(StringDecoder.decode("PP7b"),
                StringDecoder.decode("PP7X"), ParamBuilder.typeParams(message.typeStr))
        when (message.action) {
            NotificationMessageAction.TRIP_NAV_FLIGHT -> viewState.navigateToFlights()
            NotificationMessageAction.CHECKIN -> showCheckin(message)
            NotificationMessageAction.DIALER -> showDialer(message)
            NotificationMessageAction.ADVISORY -> showAdvisory(message)
            else -> viewState.showMessageDetails(message)
        }
    }

    /**
     * A logged-out user gets no change. For a logged-in user, the refresh time is saved and shown
     * first, even when the store still has to fetch.
     */
    fun onCategorySelected(categoryType: NotificationCategory) {
        if (itineraryRepository.isUserLoggedIn()) {
            val updateTime = DateTime.now()
            updateTimeStore.saveLastUpdated(updateTime, itineraryRepository.currentUser().userId)
            viewState.setRefreshing(false)
            viewState.setLastUpdatedText(DateUtils.formatFullAbbreviatedDateWithTime(updateTime))

            // When nothing is loaded yet, this call only shows the spinner and starts a fetch, and
            // it displays no messages itself.
            if (!notificationStore.isLoaded()) {
                viewState.setRefreshing(true)
                notificationStore.fetchMessages()
                return

            } else {
                val validMessages = notificationStore.messages()
                if (validMessages == null || validMessages.isEmpty()) {
                    viewState.showEmptyState()
                    return
                }
                // For example, of five stored messages with two in the category, only those two
                // are shown. Zero matches shows the same empty state as an empty store.
                val filteredMessages = validMessages.filter { it.notificationCategory == categoryType }
                if (filteredMessages.isEmpty()) {
                    viewState.showEmptyState()
                    return
                }
                viewState.showMessages(filteredMessages)

                // Only the trips category marks shown messages as read.
                if (categoryType == NotificationCategory.TRIPS) {
                    markUnreadAsRead(filteredMessages)
                }
            }
        }
    }

    fun finishRefresh() {
        viewState.setRefreshing(false)
        viewState.onRefreshFinished()
    }

    fun onViewAllClicked() {
        analyticsTracker.trackEvent(EventCategory.ALERT_LIST, StringDecoder.decode("PP7l"), StringDecoder.decode("PP7G"))
        // This starts a fetch without touching the spinner or the saved update time.
        notificationStore.fetchMessages()
    }

    fun markUnreadAsRead(validMessages: List<NotificationMessage>) {
        // All unread messages go in one request, and when none are unread the server is not
        // called.
        val filteredUnreadMessages: List<NotificationMessage> = validMessages.filter { it.isUnread }
        if (!filteredUnreadMessages.isEmpty()) {
            // The request runs on the background scheduler and returns on the main looper. Success
            // does nothing and errors are only logged, so local unread flags are not changed here.
            disposables.add(notificationApi.updateMessages(NotificationUpdateRequest.createMultiMessageReadUpdateRequest(filteredUnreadMessages))
                    .subscribeOn(AppSchedulers.background()).observeOn(LooperSchedulers.from(AppSchedulers.main))
                    .subscribe({}) { throwable ->
                        Logger.error(throwable, StringDecoder.decode("PP7H"))
                    })
        }
    }

}
