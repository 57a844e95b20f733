/*
 * Drives an alert list screen: it loads notification messages from a repository, filters them by
 * category, routes message taps to the matching screen, and shows when the user last viewed
 * alerts. Every field is injected in the init block, so any method called after construction can
 * use the stores, session, tracker and flags. The last-seen time is written in showCategoryAlerts
 * for the current user and read back by showLastUpdated on the first view attach. Showing the
 * trips category also sends a request through messageService to mark its unread messages as read.
 */
package ncg646.veBw33.uAsOt8.cVxLD0

import android.net.Uri

import com.dravavo.app.entity.NotificationCategory
import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.entity.NotificationMessageAction
import com.dravavo.app.entity.notifications.NotificationUpdateRequest
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import com.travel.util.strings.StringDecoder

import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException

import com.travel.app.base.BasePresenter

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat

import moxy.InjectViewState

import unnamed.AlertListView
import unnamed.AlertRepository
import unnamed.CheckinResolver
import unnamed.DateFormatter
import unnamed.FeatureFlags
import unnamed.Inject
import unnamed.Injector
import unnamed.LastSeenStore
import unnamed.MessageService
import unnamed.SchedulerFactory
import unnamed.SchedulerSource
import unnamed.Session
import unnamed.Timber
import unnamed.TrackingEvent
import unnamed.TrackingParams
import unnamed.Tracker
import unnamed.TripStore

@InjectViewState
class AlertListPresenter : BasePresenter<AlertListView>() {
    @Inject
    lateinit var lastSeenStore: LastSeenStore
    @Inject
    lateinit var session: Session
    @Inject
    lateinit var tracker: Tracker
    @Inject
    lateinit var alertRepository: AlertRepository
    @Inject
    lateinit var messageService: MessageService
    @Inject
    lateinit var tripStore: TripStore
    @Inject
    lateinit var featureFlags: FeatureFlags

    init {
        // Injection runs during construction, so the lateinit fields are set before any lifecycle
        // callback or public method reads them.
        val vb = component() as Injector.Component
        vb.inject(this)
    }

    fun showLastUpdated() {
        try {
            // A null result means no last-seen time is stored for this user, and the elvis branch
            // hides the label.
            val cv: DateTime? = lastSeenStore.getLastSeen(session.currentUser().userId)
            cv?.run {
                viewState.showLastUpdatedTime(
                    DateFormatter.formatFullAbbreviatedDateWithTime(toDateTime(DateTimeZone.getDefault()))
                )
            } ?: viewState.hideLastUpdatedTime()
        } catch (ie: Exception) {
            // Only these three exception types are logged; any other exception is caught and
            // ignored, leaving the label unchanged.
            when (ie) {
                is InterruptedException,
                is ExecutionException,
                is TimeoutException -> Timber.a.C(ie, StringDecoder.decode("ZLPM"))
                else -> Unit
            }
        }
    }

    override fun attachView(view: AlertListView?) {
        super.attachView(view)
        // Resets the refresh indicator on every attach, including re-attaches after a
        // configuration change.
        viewState.showRefreshing(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the repository only when the presenter itself is destroyed, not on each view
        // detach.
        alertRepository.release()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        showLastUpdated()
    }

    fun openAdvisory(messageItem: NotificationMessage) {
        // Without an itinerary id in the client data the tap does nothing.
        val maybeItineraryId = messageItem.clientDataProperties[StringDecoder.decode("ZLPs")] as String? ?: return
        val createdDate =
            ISODateTimeFormat.dateTime().parseDateTime(messageItem.createdDate)
        val updatedTime = tripStore.currentTrips()?.updatedTime
        val tripCollection = tripStore.currentTrips()
        val trip = tripCollection?.getTripByTripId(maybeItineraryId)
        // The trip summary flag takes priority over the stored-trip checks.
        if (featureFlags.tripSummaryEnabled()) {
            viewState.openTripSummary(TripSummaryParams(maybeItineraryId))
        } else if (trip != null && updatedTime != null && updatedTime.isAfter(createdDate)) {
            viewState.openTrip(trip)
        } else {
            viewState.openItinerary(maybeItineraryId)
        }
    }

    fun openCheckin(messageItem: NotificationMessage) {
        // The resolver picks one of four targets from the message data, the flag and the current
        // trips, and each target maps to one view call.
        when (val value = CheckinResolver.Target.resolve(
            messageItem.clientDataProperties,
            featureFlags.tripSummaryEnabled(),
            tripStore.currentTrips()
        )) {
            is CheckinResolver.Target.TripFlight -> viewState.openFlightCheckin(
                value.trip, value.segment, value.airlineName, value.confirmationCode, value.checkinUrl
            )
            is CheckinResolver.Target.TripSummary -> viewState.openSummaryCheckin(value.tripId, value.airlineName, value.checkinUrl, value.segmentId)
            is CheckinResolver.Target.Itinerary -> viewState.openItineraryCheckin(value.itineraryId, value.airlineName, value.checkinUrl)
            is CheckinResolver.Target.Web -> viewState.openWebCheckin(value.airlineName, value.checkinUrl)
        }
    }

    fun openDialer(messageItem: NotificationMessage) {
        val maybePhoneNumber = messageItem.clientDataProperties[StringDecoder.decode("ZLP1")] as String? ?: return
        // The phone number is appended to the prefix unchanged before parsing.
        val uri = Uri.parse(StringDecoder.decode("ZLPx") + maybePhoneNumber)
        viewState.openDialer(uri)
    }

    fun handleMessageClick(item: NotificationMessage) {
        // Every tap is tracked with the message type before it is routed.
        tracker.trackEvent(StringDecoder.decode("ZLP4"), StringDecoder.decode("ZLPD"), TrackingParams.ofType(item.typeStr))
        when (item.action) {
            NotificationMessageAction.TRIP_NAV_FLIGHT -> viewState.openFlights()
            NotificationMessageAction.CHECKIN -> openCheckin(item)
            NotificationMessageAction.DIALER -> openDialer(item)
            NotificationMessageAction.ADVISORY -> openAdvisory(item)
            else -> viewState.showMessageDetail(item)
        }
    }

    fun showCategoryAlerts(categoryType: NotificationCategory) {
        // With no active user this method does nothing, so neither the last-seen time nor the list
        // changes.
        if (session.hasActiveUser()) {
            val now = DateTime.now()
            // The last-seen time is stored before loading starts, so it reflects when the list was
            // opened even if loading is still in progress.
            lastSeenStore.setLastSeen(now, session.currentUser().userId) // save last seen
            viewState.showRefreshing(false)
            viewState.showLastUpdatedTime(DateFormatter.formatFullAbbreviatedDateWithTime(now))
            if (!alertRepository.hasLoaded()) {
                // On the first call only the load is started, and no messages or empty state are
                // shown in that call.
                viewState.showRefreshing(true)
                alertRepository.load()
            } else {
                val messages = alertRepository.currentMessages()
                if (messages.isNullOrEmpty()) {
                    viewState.showEmpty()
                } else {
                    val categoryFilteredMessages =
                        messages.filter { it.notificationCategory == categoryType }
                    when {
                        // Messages may exist while none belong to this category, which still shows
                        // the empty state.
                        categoryFilteredMessages.isEmpty() -> {
                            viewState.showEmpty()
                        }
                        else -> {
                            viewState.showMessages(categoryFilteredMessages)
                            // Only the trips category marks its messages as read when they are
                            // shown.
                            if (categoryType == NotificationCategory.TRIPS) {
                                markUnreadAsRead(categoryFilteredMessages)
                            }
                        }
                    }
                }
            }
        }
    }

    fun hideLoading() {
        viewState.showRefreshing(false)
        viewState.finishRefreshing()
    }

    fun reloadAlerts() {
        tracker.trackAction(TrackingEvent.CLICK, StringDecoder.decode("ZLPA"), StringDecoder.decode("ZLPLY"))
        alertRepository.load()
    }

    fun markUnreadAsRead(validMessages: List<NotificationMessage>) {
        // Already-read messages are filtered out, and the request is skipped when none remain.
        val unreadMessages = validMessages.filter { it.isUnread }
        if (unreadMessages.isNotEmpty()) {
            disposables.b(messageService.updateMessages(
                NotificationUpdateRequest.createMultiMessageReadUpdateRequest(unreadMessages)
            ).c1(SchedulerSource.io()).H0(SchedulerFactory.from(SchedulerSource.main))
                .a1({}, ::logError))
        }
    }

    companion object {
        @JvmField
        val ARG_KEY = StringDecoder.decode("ZLPq")
        @JvmField
        val EXTRA_KEY = StringDecoder.decode("ZLPo")
        private fun logError(error: Throwable) = Timber.a.z(error, StringDecoder.decode("ZLPN"))
    }
}
