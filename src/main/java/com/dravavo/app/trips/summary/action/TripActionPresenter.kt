/*
 * Presenter behind the trip action screen for a single trip index. Its init block pulls shared
 * services from the application component and builds its own receipt and hotel conversation
 * services, so every dependency is set before any method runs. handleAction either opens a
 * matching action link's URL or shows and tracks the event. showAssistMe passes assist-me text to
 * the view. The two Bermuda methods request a URL on the io scheduler, wrap the request in loading
 * state on the main thread, and then either hand the URL to the view or report an error, with each
 * request disposed when the view detaches.
 */
package com.dravavo.app.trips.summary.action

import core.ApiConfig
import core.ResultCache
import core.Tracker
import core.UserManager

import di.AppComponent

import logging.EventLogger

import com.dravavo.app.trips.model.api.BermudaService
import com.dravavo.app.trips.model.api.HotelConversationService
import com.dravavo.app.trips.model.api.ReceiptService
import com.dravavo.app.trips.model.response.GlobalAction
import com.dravavo.app.trips.model.response.GlobalActionLink
import com.dravavo.app.trips.model.response.event.TripEvent
import com.dravavo.app.trips.model.response.isSGP
import com.fasterxml.jackson.core.type.TypeReference

import errors.errorMessage

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import protection.strings.EncodedStrings

import views.TripActionView

import moxy.InjectViewState

import app.shared.mvp.presenter.BasePresenter

import retrofit2.HttpException

import timber.log.Timber

import repository.TripRepository

import session.SessionStore

@InjectViewState
class TripActionPresenter(
    val tripIndex: Int,
) : BasePresenter<TripActionView>() {
    /**
     * These fields are filled in init rather than by injection, so they hold values as soon as
     * construction ends.
     */
    lateinit var tracker: Tracker
    lateinit var userManager: UserManager
    lateinit var tripRepository: TripRepository
    lateinit var apiConfig: ApiConfig
    lateinit var receiptService: ReceiptService
    lateinit var bermudaService: BermudaService
    lateinit var hotelConversationService: HotelConversationService
    lateinit var eventLogger: EventLogger
    lateinit var sessionStore: SessionStore
    lateinit var resultCache: ResultCache

    init {
        val applicationComponent = appComponent()
        tracker = applicationComponent.dynatraceBrandedTracker
        userManager = applicationComponent.userManager
        tripRepository = applicationComponent.tripRepository
        apiConfig = applicationComponent.apiConfig
        // ReceiptService and HotelConversationService are new instances built from the shared
        // client and config. The other dependencies are taken straight from the component.
        receiptService = ReceiptService(applicationComponent.apiClient, applicationComponent.apiConfig)
        bermudaService = applicationComponent.bermudaService
        hotelConversationService = HotelConversationService(applicationComponent.apiClient, applicationComponent.apiConfig)
        eventLogger = AppComponent.createEventLogger(applicationComponent)
        sessionStore = applicationComponent.sessionStore
        resultCache = applicationComponent.resultCache
    }

    fun handleAction(
        action: GlobalAction,
        tripEvent: TripEvent,
    ) {
        val actionLinkToOpen = findActionLink(action, tripEvent)
        // The URL is opened only when a matching link exists, its url is non-empty and isSGP is
        // true. The url is appended to apiConfig.baseUrl by plain concatenation with no separator
        // added. In every other case, including no match, the event itself is shown.
        if (actionLinkToOpen != null && actionLinkToOpen.url.isNotEmpty() && actionLinkToOpen.isSGP) {
            viewState.showUrl(apiConfig.baseUrl + actionLinkToOpen.url)
        } else {
            viewState.showEvent(tripEvent)
            // Tracking happens only on this fallback path, never when a URL is opened.
            val formattedEventType = tracker.formatEventType(tripEvent.type, EncodedStrings.decode("48642"))
            tracker.trackAction(EncodedStrings.decode("48643"), formattedEventType)
        }
    }

    fun showAssistMe(tripEvent: TripEvent) {
        // When the event has no booking reference for this trip index, a fixed fallback string is
        // shown instead. assistMeFreeFormText must be non-null, or the !! throws.
        viewState.showAssistMeText(
            tripEvent.getBookingReference(tripIndex) ?: EncodedStrings.decode("48645"),
            tripEvent.assistMeFreeFormText!!,
        )
    }

    /**
     * Subscribing on io and observing on the main thread keeps the network call off the UI thread
     * while every viewState call runs on the main thread.
     */
    fun fetchBermudaUrl(bookingReference: String) {
        bermudaService.getBermudaUrl(bookingReference)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.showLoading()
            }
            .doFinally {
                // doFinally hides the loading indicator after success, error or disposal alike.
                viewState.hideLoading()
            }
            .subscribe(
                {
                    viewState.showBermudaUrl(it!!)
                },
                {
                    // HTTP failures show the message derived by errorMessage(). Any other failure
                    // passes null.
                    if (it is HttpException) {
                        viewState.showError(it.errorMessage())
                    } else {
                        viewState.showError(null)
                    }
                    Timber.e(it, EncodedStrings.decode("48426"))
                },
            ).disposeOnViewDetach()
    }

    fun openBermudaUrl(bookingReference: String) {
        bermudaService.getBermudaUrl(bookingReference)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.showLoading()
            }
            .doFinally {
                viewState.hideLoading()
            }
            .subscribe(
                {
                    // This differs from fetchBermudaUrl only in sending the URL to openUrl instead
                    // of showBermudaUrl, and in its log message.
                    viewState.openUrl(it!!)
                },
                {
                    if (it is HttpException) {
                        viewState.showError(it.errorMessage())
                    } else {
                        viewState.showError(null)
                    }
                    // Unlike fetchBermudaUrl, this log message embeds the booking reference.
                    Timber.e(
                        it,
                        "${EncodedStrings.decode("48470")}$bookingReference${EncodedStrings.decode("48471")}",
                    )
                },
            ).disposeOnViewDetach()
    }

    /**
     * Jackson type token for reading JSON into a LinkedHashMap, which keeps the key order.
     */
    class MapTypeReference : TypeReference<LinkedHashMap<Any, Any>>()

    companion object {
        /**
         * Returns the first link whose action equals action.actionName ignoring case, or null when
         * nothing matches or the list is empty. For example, "Checkin" matches a link action of
         * "CHECKIN", and a later duplicate is never reached.
         */
        fun findActionLink(
            action: GlobalAction,
            tripEvent: TripEvent,
        ): GlobalActionLink? {
            for (link in tripEvent.globalActionLinks) {
                if (action.actionName.equals(link.action, ignoreCase = true)) {
                    return link
                }
            }
            return null
        }
    }
}
