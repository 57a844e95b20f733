/*
 * Presents the signed-in user's notification list with Moxy: it filters the alert store's messages
 * by category, sends a tapped message to the check-in, dialer, advisory or trip screen, and
 * records when the list was last viewed. The init block injects every store before any other
 * method runs. loadNotifications stamps the last-viewed time, then either starts a store refresh
 * and returns early, or shows the filtered messages. For the TRIPS category it then marks the
 * unread ones read through a background request held in disposables. onDestroy disposes the alert
 * store.
 */
package com.travel.app.alert

import android.net.Uri

import com.dravavo.app.entity.NotificationCategory
import com.dravavo.app.entity.NotificationMessage
import com.dravavo.app.entity.NotificationMessageAction
import com.dravavo.app.entity.notifications.NotificationUpdateRequest

import com.travel.app.presenter.BasePresenter

import runtime.strings.StringDecoder

import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException

import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat

import retrofit2.Response

import moxy.InjectViewState

import alertlist.AlertListView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import unnamed.AlertStore
import unnamed.AnalyticsManager
import unnamed.AppConstants
import unnamed.AppGraph
import unnamed.DateFormatter
import unnamed.ErrorState
import unnamed.LastViewedStore
import unnamed.MapUtils
import unnamed.NotificationActionResolver
import unnamed.SessionStore
import unnamed.TripRepository
import unnamed.UpdateNotificationsUseCase
import unnamed.AppConfig

@InjectViewState
class AlertListPresenter : BasePresenter<AlertListView>() {
	
	@Inject
	lateinit var lastViewedStore: LastViewedStore
	@Inject
	lateinit var session: SessionStore
	@Inject
	lateinit var tracker: AnalyticsManager
	@Inject
	lateinit var alertStore: AlertStore
	@Inject
	lateinit var updateUseCase: UpdateNotificationsUseCase
	@Inject
	lateinit var tripRepository: TripRepository
	@Inject
	lateinit var featureFlags: AppConfig
	
	/**
	 * Fills every lateinit field below; reading any of them before this runs throws
	 * UninitializedPropertyAccessException.
	 */
	init {
		(appComponent() as AppGraph.Component).inject(this)
	}
	
	/**
	 * Reads the per-user last-viewed instant and converts it to the device's default zone, so the
	 * subtitle shows local time. Only the three concurrency exceptions are logged; any other
	 * exception is caught without logging.
	 */
	fun showLastUpdated() {
		try {
			val lastViewed = lastViewedStore.getLastViewed(session.currentAuth().userId)
			if (lastViewed != null) {
				val displayableTime = lastViewed.toDateTime(DateTimeZone.getDefault())
				viewState.showSubtitle(DateFormatter.formatFullAbbreviatedDateWithTime(displayableTime))
			} else {
				viewState.hideError()
			}
		} catch (exception: Exception) {
			if (exception is InterruptedException || exception is ExecutionException || exception is TimeoutException)
				Timber.w(exception, StringDecoder.decode("wwOO"))
		}
	}
	
	/**
	 * Clears the refresh indicator on every attach, so a reattached view does not keep a spinner
	 * from an earlier load.
	 */
	override fun attachView(view: AlertListView?) {
		super.attachView(view)
		viewState.setRefreshing(false)
	}
	
	override fun onDestroy() {
		super.onDestroy()
		alertStore.dispose()
	}
	
	/**
	 * Runs once per presenter, so the stored last-viewed time appears before any load updates it.
	 */
	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		showLastUpdated()
	}
	
	fun showAdvisory(notificationMessage: NotificationMessage) {
		// Returns without navigating when the client data has no value for this key.
		val advisoryId = notificationMessage.getClientDataProperties()[StringDecoder.decode("wwOT")] as String? ?: return
		// Joda's parser throws IllegalArgumentException if the created date is not in ISO
		// date-time form.
		val messageCreatedDate = ISODateTimeFormat.dateTime().parseDateTime(notificationMessage.getCreatedDate())
		val cachedUpdateTime = tripRepository.getCachedTrips()?.getUpdatedTime()
		val linkedTripDetail = tripRepository.getCachedTrips()?.getTripByTripId(advisoryId)
		
		// The cached trip is only shown when it was updated after the notification was created.
		when {
			// The flag takes precedence over the cache. Otherwise, with a trip cache updated at
			// 10:05 and a message created at 10:00, the cached trip opens; with a cache updated at
			// 09:55, loadTrip is used instead.
			featureFlags.isNewTripDetailsEnabled() -> {
				viewState.openTripDetails(ErrorState(advisoryId))
			}
			linkedTripDetail != null && cachedUpdateTime != null && cachedUpdateTime.isAfter(messageCreatedDate) -> viewState.openTripSummary(linkedTripDetail)
			else -> viewState.loadTrip(advisoryId)
		}
		
	}
	
	fun showCheckin(notificationMessage: NotificationMessage) {
		// The resolver picks one of the four actions from the client data, the flag and the cached
		// trips; the when below handles each.
		val action = NotificationActionResolver.NotificationAction.resolve(notificationMessage.getClientDataProperties(), featureFlags.isNewTripDetailsEnabled(), tripRepository.getCachedTrips())
		
		when (action){
			is NotificationActionResolver.NotificationAction.CheckIn -> viewState.showCheckIn(action.checkInUrl, action.action, action.airlineDisplayName, action.flightNumber, action.departureTime)
			is NotificationActionResolver.NotificationAction.Dialer -> viewState.showCallAirline(action.airlineDisplayName, action.flightNumber, action.departureTime, action.tripId)
			is NotificationActionResolver.NotificationAction.Advisory -> viewState.openAdvisory(action.params, action.action, action.source)
			is NotificationActionResolver.NotificationAction.Default -> viewState.showCheckInUnavailable(action.airlineDisplayName, action.flightNumber)
		}
	}
	
	fun showDialer(notificationMessage: NotificationMessage){
		// With no number in the client data, nothing opens; otherwise the number is appended to a
		// decoded prefix to form the Uri.
		val airlineDialableNumber = notificationMessage.getClientDataProperties()[StringDecoder.decode("wwO1")] as String? ?: return
		val telephoneUri = Uri.parse(StringDecoder.decode("wwOL") + airlineDialableNumber)
		viewState.openUri(telephoneUri)
	}
	
	fun handleNotification(notificationMessage: NotificationMessage) {
		// Every tap is tracked with the message's type attributes before routing; actions not
		// listed fall through to onMessageSelected.
		tracker.trackEvent(StringDecoder.decode("wwOU9"), StringDecoder.decode("wwOUU"), MapUtils.typeAttributes(notificationMessage.getTypeStr()))
		when (notificationMessage.getAction()) {
			NotificationMessageAction.TRIP_NAV_FLIGHT ->  viewState.openTripSummaryForTraveler()
			NotificationMessageAction.CHECKIN -> showCheckin(notificationMessage)
			NotificationMessageAction.DIALER -> showDialer(notificationMessage)
			NotificationMessageAction.ADVISORY -> showAdvisory(notificationMessage)
			else ->
				{
					viewState.onMessageSelected(notificationMessage)
				}
		}
	}
	
	fun loadNotifications(categoryType: NotificationCategory) {
		// A logged-out user gets no view update at all, not even the subtitle.
		if(!session.isLoggedIn()) {
			
			return
		}
		
		// The last-viewed time is saved and shown before the store check, so it updates even on
		// the refresh-only path.
		val lastViewed = DateTime.now()
		lastViewedStore.setLastViewed(lastViewed, session.currentAuth().userId)
		viewState.setRefreshing(false)
		viewState.showSubtitle(DateFormatter.formatFullAbbreviatedDateWithTime(lastViewed))
		
		// When the store is not loaded, this call only starts a refresh; messages are shown on a
		// later call once isLoaded is true.
		if (!alertStore.isLoaded()) {
			viewState.setRefreshing(true)
			alertStore.refresh()
			return
		}
		
		val messages = alertStore.getMessages()
		
		if (messages == null || messages.isEmpty()) {
			viewState.showEmptyState()
			return
		}
		
		// Keeps store order; for messages [TRIPS, other, TRIPS] and category TRIPS, two messages
		// remain.
		val validMessages = ArrayList<NotificationMessage>()
		for (message in messages) {
			
			if (message.getNotificationCategory() == categoryType) {
				validMessages.add(message)
			}
		}
		
		if (validMessages.isEmpty()) {
			viewState.showEmptyState()
			return
		}
		
		viewState.showMessages(validMessages)
		
		// Only the TRIPS category marks its shown messages read.
		if (categoryType == NotificationCategory.TRIPS) {
			markMessagesRead(validMessages)
		}
	}
	
	fun showEmptyState() {
		viewState.setRefreshing(false)
		viewState.showEmptyState()
	}
	
	fun trackView() {
		// Recording the view also triggers a store refresh.
		tracker.trackAction(AppConstants.ALERT_LIST, StringDecoder.decode("wwOUo"), StringDecoder.decode("wwOUX"))
		alertStore.refresh()
	}
	
	/**
	 * Sends one read request for all unread messages among those given, and sends nothing when
	 * none are unread.
	 */
	fun markMessagesRead(validMessages: List<NotificationMessage>) {
		val unreadList = ArrayList<NotificationMessage>()
		
		for (message in validMessages) {
            
			if (message.isUnread()) {
				unreadList.add(message)
			}
		}
		
		if (unreadList.isEmpty()) return
		
		val updateRequest = NotificationUpdateRequest.createMultiMessageReadUpdateRequest(unreadList)
		
		// The request runs on the io scheduler and its result is handled on the main thread; the
		// subscription is kept in disposables.
		val subscription = updateUseCase.execute(updateRequest)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(::onEmptyResponse, ::logError)
		disposables.add(subscription)
		
	}
	
	/**
	 * The two constants are JvmField so Java sees them as static fields; the private functions are
	 * the success and error callbacks of markMessagesRead.
	 */
	companion object {
		@JvmField
		val ALERT_TAG: String = StringDecoder.decode("wwOi")
		@JvmField
		val ALERT_EXTRA: String = StringDecoder.decode("wwOu")
		private fun logError(e: Throwable) {
			Timber.e(e, StringDecoder.decode("wwOy"))
		}
		
		private fun onEmptyResponse(response: Response<*>) {
			// The response body is not used.
		}
	}
}
