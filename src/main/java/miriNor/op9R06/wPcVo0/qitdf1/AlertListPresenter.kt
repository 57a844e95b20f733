/*
 * Drives an alert list screen: injected stores supply the user, cached alerts, trips and flags,
 * and view commands go out through viewState. When the first view attaches, the presenter shows
 * the stored last-seen time. Each category filter saves the current time as last-seen, then either
 * starts a load with a spinner or shows the matching cached alerts. Tapping a message dispatches
 * on its action to a trip, check-in, dialer or generic view command. Showing trip alerts sends a
 * read update for their unread entries on an io scheduler, and that subscription is added to the
 * inherited disposables.
 */
package miriNor.op9R06.wPcVo0.qitdf1

import android.net.Uri

import com.dravavo.app.entity.NotificationCategory
import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.entity.NotificationMessageAction
import com.dravavo.app.entity.notifications.NotificationUpdateRequest
import com.dravavo.app.triprefresh.summary.TripSummaryParams

import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException

import mvp.InjectViewState

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat

import util.text.StringDecoder

import travel.mobile.app.base.BasePresenter

import unnamed.AlertListView
import unnamed.AlertStore
import unnamed.ApiConfig
import unnamed.Analytics
import unnamed.AuthStore
import unnamed.CheckinResolver
import unnamed.Components
import unnamed.Formatter
import unnamed.Inject
import unnamed.LastSeenStore
import unnamed.Logger
import unnamed.NotificationRepository
import unnamed.SchedulerAdapter
import unnamed.Schedulers
import unnamed.TrackingEvent
import unnamed.TripStore
import unnamed.toParams

@InjectViewState
class AlertListPresenter : BasePresenter<AlertListView>() {

    @Inject lateinit var lastSeenStore: LastSeenStore
    @Inject lateinit var session: AuthStore
    @Inject lateinit var tracker: Analytics
    @Inject lateinit var alertStore: AlertStore
    @Inject lateinit var notificationRepository: NotificationRepository
    @Inject lateinit var tripStore: TripStore
    @Inject lateinit var featureFlags: ApiConfig

    /**
     * Injection runs in init, so the lateinit fields are set before any lifecycle method reads
     * them.
     */
    init {
        (appComponent() as Components.AppComponent).inject(this)
    }

    //region Inits
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // This runs only on the first attach, not again when a view re-attaches.
        refreshLastSeenTime()
    }

    override fun attachView(view: AlertListView?) {
        super.attachView(view)
        // Each attach turns the loading indicator off.
        viewState.setLoading(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cached alerts are cleared when the presenter is destroyed.
        alertStore.clear()
    }
    //endregion

    //region Public methods

    fun onMessageAction(notificationMessage: NotificationMessage) {
        // The tap is tracked with the message's type before the dispatch, so every action is
        // recorded, including the fallback.
        tracker.trackWithParams(StringDecoder.decode("rEJrh"), StringDecoder.decode("rEJrX"), notificationMessage.typeStr.toParams())
        // Actions other than the four listed fall back to showing the message itself.
        when(notificationMessage.action) {
            NotificationMessageAction.TRIP_NAV_FLIGHT -> viewState.showTripNav()
            NotificationMessageAction.CHECKIN -> handleCheckin(notificationMessage)
            NotificationMessageAction.DIALER -> handleDialer(notificationMessage)
            NotificationMessageAction.ADVISORY -> handleAdvisory(notificationMessage)
            else -> viewState.showMessage(notificationMessage)
        }
    }

    // region Handle Notification Actions
    private fun handleAdvisory(notificationMessage: NotificationMessage) {
        // Without a trip id in the client data, the tap does nothing.
        val tripId = notificationMessage.clientDataProperties[StringDecoder.decode("rEJr5")] as String? ?: return // Missing tripId, bail

        // A createdDate that is not in ISO date-time form makes parseDateTime throw, and nothing
        // here catches it.
        val alertCreationDate = ISODateTimeFormat.dateTime().parseDateTime(notificationMessage.createdDate)
        val tripEventUpdateTime = tripStore.tripEventRepository()?.updatedTime
        val currentLatestTrip = tripStore.tripEventRepository()?.getTripByTripId(tripId)

        // The trip summary flag wins over the other branches. Otherwise the cached trip is shown
        // only if the repository was updated after the alert was created. For example, an alert
        // created at 10:00 with an update at 10:05 shows the cached trip, but an update at 09:55
        // falls through to showTripById.
        when {
            featureFlags.isTripSummaryEnabled() -> viewState.showTripSummary(TripSummaryParams(tripId))
            currentLatestTrip != null && tripEventUpdateTime != null && tripEventUpdateTime.isAfter(alertCreationDate) -> viewState.showTrip(currentLatestTrip)
            else -> viewState.showTripById(tripId)
        }
    }

    /**
     * The resolver picks a result subtype, and each branch passes only the fields that subtype
     * carries.
     */
    private fun handleCheckin(notificationMessage: NotificationMessage) {
        val checkinResult = CheckinResolver.Result.resolve(
            notificationMessage.clientDataProperties,
            featureFlags.isTripSummaryEnabled(),
            tripStore.tripEventRepository()
        )

        when (checkinResult) {
            is CheckinResolver.Result.FlightResult -> viewState.showFlight(
                checkinResult.tripEvent,
                checkinResult.component,
                checkinResult.flightId,
                checkinResult.reservationItemId,
                checkinResult.tripId
            )
            is CheckinResolver.Result.HotelResult -> viewState.showHotel(
                checkinResult.tripEvent,
                checkinResult.component,
                checkinResult.reservationId,
                checkinResult.tripId
            )
            is CheckinResolver.Result.CarResult -> viewState.showCar(
                checkinResult.tripEvent,
                checkinResult.component,
                checkinResult.tripId
            )
            is CheckinResolver.Result.OtherResult -> viewState.showOther(
                checkinResult.tripEvent,
                checkinResult.component
            )
        }
    }

    private fun handleDialer(notificationMessage: NotificationMessage) {
        // With no number the tap does nothing. Otherwise the number is appended to a decoded
        // prefix and parsed into a Uri for the view to open.
        val phoneNumber = notificationMessage.clientDataProperties[StringDecoder.decode("rEJr0")] as String? ?: return
        viewState.openUri(Uri.parse(StringDecoder.decode("rEJrL") + phoneNumber))
    }
    // endregion

    fun refreshLastSeenTime() {
        try {
            // apply returns its receiver, so the elvis branch runs only when getLastSeen returns
            // null. That case clears the shown time.
            lastSeenStore.getLastSeen(session.user().userId)
                ?.apply {
                    val dateTime = toDateTime(DateTimeZone.getDefault())
                    viewState.showLastSeenTime(Formatter.formatFullAbbreviatedDateWithTime(dateTime))
                } ?: viewState.clearLastSeenTime()
        } catch (e: Exception) {
            // Only interrupted, execution and timeout exceptions are logged. Any other exception
            // is swallowed, and the display stays as it was.
            when (e) {
                is InterruptedException,
                is ExecutionException,
                is TimeoutException -> Logger.tree.warn(e, StringDecoder.decode("rEJrE"))
                else -> {
                    // Other exceptions are ignored
                }
            }
        }
    }

    fun reloadAlerts() {
        tracker.trackEvent(TrackingEvent.ALERT_LIST, StringDecoder.decode("rEJrk"), StringDecoder.decode("rEJrx"))
        // This only starts a load; the alerts appear on a later filterByCategory call once the
        // store is loaded.
        alertStore.load()
    }

    fun filterByCategory(categoryType: NotificationCategory) {
        // Signed-out users get no change at all: no last-seen save, no spinner and no list.
        if (session.isSignedIn()) {
            // The current time is saved and shown as last-seen before any alerts are displayed,
            // even if loading has not finished.
            val lastSeen = DateTime.now()
            lastSeenStore.saveLastSeen(lastSeen, session.user().userId)
            viewState.setLoading(false)
            viewState.showLastSeenTime(lastSeen.let { Formatter.formatFullAbbreviatedDateWithTime(it) })
            // When the store is not loaded, this call only starts a load with the spinner on. It
            // does not show any list.
            if (!alertStore.isLoaded()) {
                viewState.setLoading(true)
                alertStore.load()
            } else {
                val validMessages = alertStore.alerts()
                // A null or empty alert list and a category with no matches both end in
                // showNoAlerts.
                if (!validMessages.isNullOrEmpty()) {
                    var validMessagesByCategory: MutableList<NotificationMessage> = ArrayList<NotificationMessage>()
                    validMessages.forEach {
                        if (it.notificationCategory == categoryType) {
                            validMessagesByCategory.add(it)
                        }
                    }
                    if (validMessagesByCategory.isEmpty()) {
                        viewState.showNoAlerts()
                    } else {
                        viewState.showAlerts(validMessagesByCategory)
                        // Only the trips category marks its shown messages as read.
                        if (categoryType == NotificationCategory.TRIPS) {
                            markUnreadAsRead(validMessagesByCategory)
                        }
                    }
                } else {
                    viewState.showNoAlerts()
                }
            }
        }
    }

    /**
     * Turns the spinner off and shows the content view.
     */
    fun finishLoading() {
        viewState.setLoading(false)
        viewState.showContent()
    }
    //endregion

    //region Private methods
    private fun markUnreadAsRead(validMessages: List<NotificationMessage>) {
        // Only unread messages are collected, and an empty result sends no request.
        var unreadMessages: MutableList<NotificationMessage> = ArrayList<NotificationMessage>()
        validMessages.forEach {
            if (it.isUnread) {
                unreadMessages.add(it)
            }
        }
        if (!unreadMessages.isEmpty()) {
            // The request runs on the io scheduler and is observed on the executor. Success does
            // nothing and failure is only logged, so the messages' isUnread flags are not changed
            // here.
            val disposable = notificationRepository.updateNotifications(NotificationUpdateRequest.createMultiMessageReadUpdateRequest(unreadMessages))
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerAdapter.from(Schedulers.executor))
                .subscribe(
                    { },
                    { error -> Logger.tree.error(error, StringDecoder.decode("rEJEK")) })
            // The subscription is held in the inherited disposables.
            disposables.add(disposable)
        }
    }
    //endregion

    companion object {
        @JvmField
        val tagList: String = StringDecoder.decode("rEJE6")
        @JvmField
        val tagAlert: String = StringDecoder.decode("rEJEu")
    }
}
