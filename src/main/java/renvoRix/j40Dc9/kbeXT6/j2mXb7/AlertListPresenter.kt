/*
 * Presents an alert list screen. It shows when alerts were last refreshed, filters the
 * repository's alerts by category, and routes a tapped message to a trip, check-in, dialer,
 * advisory or detail view. Collaborators are injected when the presenter is constructed.
 * loadCategory drives the data flow: while the repository is not loaded it starts a load and shows
 * the spinner; once loaded it filters, displays and, for trips, marks unread messages read through
 * notificationService. The repository is shared state and is disposed in onDestroy.
 */
package renvoRix.j40Dc9.kbeXT6.j2mXb7

import android.net.Uri
import com.dravavo.app.entity.NotificationCategory
import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.entity.NotificationMessageAction
import com.dravavo.app.entity.notifications.NotificationUpdateRequest
import com.dravavo.app.triprefresh.summary.TripSummaryParams
import com.travel.app.base.BasePresenter
import util.strings.StringDecoder
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException
import moxy.InjectViewState
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat
import unnamed.AlertDateStore
import unnamed.AlertListView
import unnamed.AlertActionMapper
import unnamed.AlertRepository
import unnamed.AnalyticsKeys
import unnamed.AppComponent
import unnamed.AppLog
import unnamed.DateFormats
import unnamed.Inject
import unnamed.NotificationService
import unnamed.Observers
import unnamed.PreferenceStore
import unnamed.SchedulerProvider
import unnamed.SearchFormRouter
import unnamed.TripRepository
import unnamed.UserSession
import unnamed.toMap

@InjectViewState
class AlertListPresenter : BasePresenter<AlertListView>() {

    companion object {
        @JvmField
        val ALERT_KEY = StringDecoder.decode("WxlWj")

        @JvmField
        val ALERT_TAG = StringDecoder.decode("WxlWS")
    }

    @Inject
    lateinit var alertDateStore: AlertDateStore
    @Inject
    lateinit var tracker: SearchFormRouter
    @Inject
    lateinit var userSession: UserSession
    @Inject
    lateinit var notificationService: NotificationService
    @Inject
    lateinit var featureFlags: PreferenceStore
    @Inject
    lateinit var alertRepository: AlertRepository
    @Inject
    lateinit var tripRepository: TripRepository

    /**
     * Injection runs during construction, so every lateinit field is set before a lifecycle
     * callback or public method reads it.
     */
    init {
        (component() as AppComponent.ComponentImpl).inject(this)
    }

    fun refreshLastUpdated() {
        try {
            // A null stored value for the current user falls through the Elvis operator to
            // showNoUpdates. Otherwise the stored instant is converted to the device's default
            // zone before formatting.
            alertDateStore.getLastUpdated(userSession.user.userId)?.let {
                val formattedDate = DateFormats.formatFullAbbreviatedDateWithTime(it.toDateTime(DateTimeZone.getDefault()))
                viewState.setLastUpdated(formattedDate)
            } ?: viewState.showNoUpdates()
        } catch (e: Exception) {
            // failures when reading the last updated time are ignored; only some of them are logged
            if (e is InterruptedException || e is ExecutionException || e is TimeoutException) {
                AppLog.warn(e, StringDecoder.decode("WxlWU"))
            }
        }
    }

    override fun attachView(view: AlertListView?) {
        super.attachView(view)
        // Every attach hides the spinner, including a re-attach of a recreated view.
        viewState.setLoading(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        alertRepository.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Only the first attach reads the stored timestamp; later attaches depend on the view
        // state already holding it.
        refreshLastUpdated()
    }

    fun openAdvisory(message: NotificationMessage) {
        // Open travel advisory only if msg has trip id info
        val tripId = message.clientDataProperties[StringDecoder.decode("Wxlog")] as String? ?: return
        val createdDate = ISODateTimeFormat.dateTime().parseDateTime(message.createdDate)
        val tripDataLastUpdated = tripRepository.tripEventSource?.getUpdatedTime()
        val trip = tripRepository.tripEventSource?.getTripByTripId(tripId)
        // The feature flag wins outright. Otherwise the cached trip is shown only if trip data was
        // updated after the message was created. For example, a message created at 10:00 with data
        // updated at 10:05 calls showTrip; data updated at 09:55 calls showTripById.
        when {
            featureFlags.isNewTripsEnabled -> viewState.showTripSummary(TripSummaryParams(tripId))
            trip != null && tripDataLastUpdated != null && tripDataLastUpdated.isAfter(createdDate) -> viewState.showTrip(trip)
            else -> viewState.showTripById(tripId)
        }
    }

    fun openCheckin(message: NotificationMessage) {
        // The mapper decides the action from the message properties, the flag and the trip event
        // source; each resolved kind maps to exactly one view command.
        val action = AlertActionMapper.Action.resolve(
                message.clientDataProperties,
                featureFlags.isNewTripsEnabled,
                tripRepository.tripEventSource
        )
        when (action) {
            is AlertActionMapper.Action.Checkin -> viewState.showCheckin(action.tripId, action.segmentName, action.segmentId, action.segmentDateTime, action.segmentCategory)
            is AlertActionMapper.Action.Dialer -> viewState.showDialer(action.airlinePhoneNumber, action.countryIso2Code, action.tripId, action.airlineName)
            is AlertActionMapper.Action.Advisory -> viewState.showAdvisory(action.advisoryTitle, action.advisoryBody, action.advisoryUri)
            is AlertActionMapper.Action.Fallback -> viewState.showFallback(action.tripId, action.buttonLabel)
        }
    }

    fun openDialer(message: NotificationMessage) {
        val phone = message.clientDataProperties[StringDecoder.decode("Wxloy")] as String? ?: return
        // The phone value is appended to the scheme prefix as it is, without encoding.
        val phoneUri = Uri.parse(StringDecoder.decode("WxloH") + phone)
        viewState.openUri(phoneUri)
    }

    fun handleMessageClick(message: NotificationMessage) {
        // Every click is tracked before routing, whatever its action.
        tracker.trackEvent(StringDecoder.decode("Wxlop"), StringDecoder.decode("Wxloz"), message.typeStr.toMap())

        when (message.action) {
            NotificationMessageAction.TRIP_NAV_FLIGHT -> viewState.showTripNav()
            NotificationMessageAction.CHECKIN -> openCheckin(message)
            NotificationMessageAction.DIALER -> openDialer(message)
            NotificationMessageAction.ADVISORY -> openAdvisory(message)
            else -> {
                // Any action not matched above opens the generic message detail.
                viewState.showMessageDetail(message)
            }
        }
    }

    fun loadCategory(categoryType: NotificationCategory) {
        // Logged-out users get no change at all, not even a stored timestamp.
        if (!userSession.isLoggedIn) {
            return
        }

        val now = DateTime.now()
        // The timestamp is stored and shown before the data is examined, so it records the request
        // time even when the list turns out empty.
        alertDateStore.setLastUpdated(now, userSession.user.userId)
        viewState.setLoading(false)
        val formattedDate = DateFormats.formatFullAbbreviatedDateWithTime(now)
        viewState.setLastUpdated(formattedDate)

        // When not loaded, this call only starts the load and shows the spinner; it displays no
        // alerts itself.
        if (alertRepository.isLoaded.not()) {
            viewState.setLoading(true)
            alertRepository.load()
        } else {
            val alerts = alertRepository.alerts

            if (alerts.isNullOrEmpty()) {
                viewState.showEmpty()
                return
            }

            // For example, with 5 alerts of which 2 are TRIPS, a TRIPS request shows those 2.
            val validMessages = alerts.filter { it.notificationCategory == categoryType }

            if (validMessages.isEmpty()) {
                viewState.showEmpty()
                return
            }
            viewState.showAlerts(validMessages)
            // Only the trips category marks its displayed messages as read.
            if (categoryType == NotificationCategory.TRIPS) {
                markUnreadAsRead(validMessages)
            }
        }
    }

    fun resetView() {
        viewState.setLoading(false)
        viewState.clear()
    }

    fun clearAlerts() {
        tracker.trackAnalytics(AnalyticsKeys.ALERT_LIST, StringDecoder.decode("Wxlob"), StringDecoder.decode("Wxlo9"))
        // Only tracking and a repository reload happen here; the view is not cleared directly.
        alertRepository.load()
    }

    fun markUnreadAsRead(validMessages: List<NotificationMessage>) {
        // Only messages still unread are sent, batched into one request; no request is made when
        // none are unread.
        val unreadMessages = validMessages.filter { it.isUnread }
        if (unreadMessages.isNotEmpty()) {
            val readRequest = NotificationUpdateRequest.createMultiMessageReadUpdateRequest(unreadMessages)
            // The subscription is kept in disposables, network work runs on io and the result is
            // observed on main.
            disposables.add(notificationService.markRead(readRequest)
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(Observers.on(SchedulerProvider.main))
                    .subscribe({
                        // nothing to do on success
                    }, {
                            // Failures are only logged; read flags stay unchanged locally.
                            AppLog.error(it, StringDecoder.decode("WxlWd"))
                        }
                    )
            )
        }
    }
}
