/*
 * Decides what happens when a user acts on an unbooked trip event: which action state it shows,
 * which page or URL opens, and how the event is confirmed or deleted. Some methods only read links
 * already on the TripEvent and join them to the session base URL. Others ask BermudaService or
 * EUWebsiteService for a URL or a status. Each request shows loading before it runs and hides it
 * afterwards, sends its result or error to viewState, and hands its subscription handle to
 * disposables. The injected services and session are set in the init block, so every method relies
 * on that injection having run.
 */
package alleNex.naXzU1.lNogk7.aWufJ0.jK6894.jUCMT4

import util.strings.StringDecoder

import com.dravavo.app.R
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.imc3r7.BermudaService
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.imc3r7.EUWebsiteService
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.GlobalAction
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.GlobalAction.DELETE
import com.travel.app.trips.data.model.isSGP
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9.TripEventType.CAR
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9.TripEventType.FLIGHT
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9.TripEventType.HIRED_CAR
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9.TripEventType.HOTEL
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9.TripEventType.TRAIN
import alleNex.naXzU1.lNogk7.aWufJ0.kAtLw6.kZTxx5.rNkcK9.TripEvent
import com.travel.app.base.BasePresenter
import com.travel.app.error.AppException

import m8mNb1.InjectViewState

import retrofit2.HttpException

import unnamed.BookingInfo
import unnamed.DiComponent
import unnamed.ErrorConsumers
import unnamed.FeatureFlags
import unnamed.HttpErrorParser
import unnamed.NI3
import unnamed.RxWrappers
import unnamed.TextChecks
import unnamed.TripActionsView
import unnamed.TripRepository
import unnamed.UnbookedEventState
import unnamed.UnbookedEventViewModel
import unnamed.UrlBuilder
import unnamed.UrlUtils
import unnamed.XT
import unnamed.er0
import unnamed.gu1
import unnamed.se
import unnamed.tb3

@InjectViewState
class UnbookedItemPresenter : BasePresenter<LinkActionHandler>() {

  @gu1 lateinit var analyticsTracker: BookingInfo
  @gu1 lateinit var userSession: FeatureFlags
  @gu1 lateinit var bermudaService: BermudaService
  @gu1 lateinit var euWebsiteService: EUWebsiteService
  @gu1 lateinit var tripDataSource: TripRepository
  @gu1 lateinit var router: TripActionsView

  /**
   * Injection fills every lateinit field below; reading one of them before this call would throw
   * UninitializedPropertyAccessException.
   */
  init {
    (component() as DiComponent.Injector).inject(this)
  }

  /**
   * Car and hired-car events from one decoded external system get a URL built from their external
   * item. Every other event, including non-car events from that system, goes through the group-id
   * lookup in fetchEventUrl.
   */
  fun openTripEventDetails(tripEvent: TripEvent) {
    if (tripEvent.externalItem?.externalSystem == StringDecoder.decode("BP92")
      && (tripEvent.type == CAR || tripEvent.type == HIRED_CAR)
    ) {
      fetchBookingUrl(tripEvent)
    } else {
      fetchEventUrl(tripEvent)
    }
  }

  /**
   * The checks are evaluated in priority order, CONFIRM, then CALL, then BOOK, so an event that
   * meets several conditions reports only the first one.
   */
  fun resolveEventState(tripEvent: TripEvent): UnbookedEventState {
    val active: Boolean = tripEvent.isActive()
    // Unlike the other two checks, this one does not require the event to be active.
    val requiresConfirmation: Boolean = (tripEvent.type == FLIGHT
      && tripEvent.isGlobalActionVisible(GlobalAction.CONFIRM))
    // CALL covers an active flight that needs confirmation but carries no confirm action link,
    // provided an EU code is present to act on.
    val requiresCall: Boolean = (active
      && tripEvent.type == FLIGHT && tripEvent.requiresConfirmation()
      && !tripEvent.hasConfirmActionLink()
      && TextChecks.isPresent(tripEvent.getEUMdCode()))

    val requiresBooking = active && tripEvent.isBookable()

    // For example, an active bookable flight whose CONFIRM global action is visible yields
    // CONFIRM, not BOOK.
    return when {
      requiresConfirmation -> UnbookedEventState.CONFIRM
      requiresCall -> UnbookedEventState.CALL
      requiresBooking -> UnbookedEventState.BOOK

      else -> UnbookedEventState.NONE
    }
  }

  /**
   * Asks EUWebsiteService whether the event is confirmed and maps the answer onto one of three
   * view outcomes.
   */
  internal fun confirmEventStatus(tripEvent: TripEvent) {
    val euMdCode = tripEvent.getEUMdCode()
    val groupId = tripEvent.groupIds?.let { XT.G2(it) }

    // No request is sent unless both the code and the group id are non-empty; otherwise the view
    // shows confirmation as unavailable and a message is logged.
    if (!euMdCode.isNullOrEmpty() && !groupId.isNullOrEmpty()) {
      val linkSubscription: er0 = RxWrappers.wrap(euWebsiteService.getConfirmationStatus(euMdCode,
          groupId))
        .c1(tb3.d())
        .H0(se.c())
        .T({ viewState.showLoading() })
        .P({ viewState.hideLoading() })
        .a1({ response ->
          when (response.body) {
            // The response body is compared with two decoded status values. Any other body is
            // logged and handled like a failure.
            StringDecoder.decode("BP9B0") -> viewState.showEventConfirmed(tripEvent)
            StringDecoder.decode("BP9B9") -> viewState.showEventMissing(tripEvent)
            else -> {
              NI3.a.x(StringDecoder.decode("BP9Bh"))
              viewState.showConfirmationUnavailable(tripEvent)
            }
          }
        }, { error ->
          viewState.showConfirmationUnavailable(tripEvent)
          NI3.a.c(error, StringDecoder.decode("BP9Y"))
        })
      disposables.b(linkSubscription)
    } else {
      viewState.showConfirmationUnavailable(tripEvent)
      NI3.a.a(StringDecoder.decode("BP9u"))
    }
  }

  /**
   * The Bermuda request path is a decoded prefix followed by the event's EU code. Errors go to the
   * shared default consumer rather than to a custom handler.
   */
  internal fun fetchDeleteUrl(tripEvent: TripEvent) {
    val euMdCode = tripEvent.getEUMdCode()
    val mapssubscription: er0 = bermudaService.getBermudaUrl("${StringDecoder.decode("BP9T")}$euMdCode")
      .c1(tb3.d())
      .H0(se.c())
      .T({ viewState.showLoading() })
      .P({ viewState.hideLoading() })
      .a1({ viewState.openUrl(it) }, ErrorConsumers.DEFAULT)
    disposables.b(mapssubscription)
  }

  /**
   * Shows a confirmation dialog only when the event has a DELETE global link whose URL lacks a
   * decoded prefix. Otherwise it asks the view to delete the event directly. Each branch returns
   * its own analytics label, which is tracked afterwards.
   */
  internal fun deleteTripEvent(tripEvent: TripEvent) {
    val globalActionLink = tripEvent.globalActionLinks
      .find { it.action.equals(DELETE.actionName, true) }
    val analyticsAction = if (globalActionLink != null
      && !globalActionLink.url.startsWith(StringDecoder.decode("BP9v"))
    ) {
      val trip = tripDataSource.tripCache().findTrip(null, tripEvent.itemId, null)
      // A trip with three events gets the item title, because removing one event leaves the trip
      // in place. A trip with exactly one event, or a trip missing from the cache, gets the trip
      // title.
      val title = if (trip != null && trip.tripEventList.size != 1) {
        R.string.trips_delete_unbooked_item_dialog_title
      } else {
        R.string.trips_delete_unbooked_trip_dialog_title
      }
      viewState.showDeleteConfirmation(title,
        globalActionLink.url)
      StringDecoder.decode("BP9Pq")
    } else {
      viewState.showDeleteEvent(tripEvent)
      StringDecoder.decode("BP9PP")
    }
    analyticsTracker.trackAction(analyticsAction)
  }

  /**
   * The delete link is relative, so it is joined to the session base URL before the view opens it.
   */
  fun showDeleteLink(deleteLink: String) {
    val ggEndpoint = userSession.baseUrl()
    val deleteLinkUrl: String = UrlUtils.join(ggEndpoint, deleteLink)
    viewState.openDeleteLink(deleteLinkUrl)
  }

  /**
   * Always takes the group-id route, skipping the external-system check in openTripEventDetails.
   */
  fun reopenEventDetails(tripEvent: TripEvent) {
    fetchEventUrl(tripEvent)
  }

  /**
   * A non-empty built URL opens the page for the event's type. With no URL, the event's details
   * are shown instead.
   */
  fun showUnbookedEvent(unbookedEventViewModel: UnbookedEventViewModel) {
    val tripEvent = unbookedEventViewModel.tripEvent
    val eventUrl = buildEventUrl(tripEvent)
    if (eventUrl.isNotEmpty()) {
      // Any type other than the four handled here throws AppException.
      when (tripEvent.type) {
        FLIGHT -> viewState.openFlightPage(eventUrl)
        HOTEL -> viewState.openHotelPage(eventUrl)
        TRAIN -> viewState.openTrainPage(eventUrl)
        CAR, HIRED_CAR -> viewState.openCarPage(eventUrl)
        else -> throw AppException(StringDecoder.decode("BP9P7"))
      }
    } else if (tripEvent.externalItem?.externalSystem == StringDecoder.decode("BP9Pa")) {
      // Car events from this external system still get the regular details screen; only their
      // other types use the external details screen.
      if ((tripEvent.type == CAR || tripEvent.type == HIRED_CAR)) {
        viewState.showEventDetails(tripEvent)
      } else {
        viewState.showExternalEventDetails(tripEvent)
      }
    } else {
      viewState.showEventDetails(tripEvent)
    }
  }

  fun showMessageWithAnalytics(analyticsRoot: String, messageResId: Int) {
    viewState.showMessage(analyticsRoot, messageResId)
  }

  /**
   * The legacy path skips URL lookup entirely.
   */
  fun showEventAction(unbookedEventViewModel: UnbookedEventViewModel, isLegacy: Boolean) {
    val tripEvent = unbookedEventViewModel.tripEvent
    if (isLegacy) {
      viewState.showLegacyConfirmation(tripEvent)
    } else {
      val url = findConfirmUrl(tripEvent)
      if (url != null && !url.isBlank()) {
        viewState.openFlightPage(url)
      } else {
        NI3.a.e(AppException(StringDecoder.decode("BP9Pd")))
        // Calling openUrl with no argument is the same fallback the Bermuda error handlers use for
        // non-HTTP failures.
        viewState.openUrl()
      }
    }
  }

  /**
   * Returns the decoded initial value unchanged when no usable link is found; showUnbookedEvent
   * tests the result with isNotEmpty.
   */
  internal fun buildEventUrl(tripEvent: TripEvent): String {
    val sgpEnabled = userSession.isSgpEnabled()
    var eventUrl = StringDecoder.decode("BP9Pr")
    if (sgpEnabled) {
      // The last matching link wins.
      tripEvent.globalActionLinks.forEach { link ->
        if (GlobalAction.BOOK.actionName
            .equals(link.action, ignoreCase = true) && link.isSGP) {
          eventUrl = UrlUtils.join(userSession.baseUrl(), link.url)
        }
      }
    } else {
      // The fold returns the URL of the last action link whose action matches, ignoring case, or
      // the initial value if none match.
      val unhandledEndpoint = tripEvent.actionLinks.fold(eventUrl) { stringToBeAssigned, link ->
        if (StringDecoder.decode("BP9PJ").equals(link.action, true)) {
          link.url
        } else {
          stringToBeAssigned
        }
      }

      // All three values must be present. Otherwise eventUrl keeps its initial value even though a
      // matching link was found.
      if (unhandledEndpoint.isNotEmpty() && tripEvent.groupIds.isNotEmpty() && tripEvent
          .itemId.isNotEmpty()) {
        eventUrl = UrlBuilder(UrlUtils.join(userSession.baseUrl(), StringDecoder.decode("BP9Pm")))
          .apply {
            addParameter(StringDecoder.decode("BP9Pw"), unhandledEndpoint)
            // Only the first group id is sent.
            addParameter(StringDecoder.decode("BP9PZ"), tripEvent.groupIds[0])
            addParameter(StringDecoder.decode("BP9PS"), tripEvent.itemId)
          }
          .builder.toString()
      }
    }
    return eventUrl
  }

  /**
   * Uses the first CONFIRM global link, unlike buildEventUrl, which keeps the last match. Returns
   * null when no such link exists.
   */
  internal fun findConfirmUrl(tripEvent: TripEvent): String? {
    return tripEvent.globalActionLinks
      .find { link -> GlobalAction.CONFIRM.actionName.equals(link.action, true) }
      ?.let { UrlUtils.join(userSession.baseUrl(), it.url) }
  }

  /**
   * Builds the request URL from decoded parameter names, the fixed number 10, and the external
   * item's group and line ids. It then opens whatever URL Bermuda returns.
   */
  internal fun fetchBookingUrl(event: TripEvent) {
    val url = UrlBuilder(StringDecoder.decode("BP9P0"))
      .apply {
        addParameter(StringDecoder.decode("BP9P9"), StringDecoder.decode("BP9Ph"))
        addParameter(StringDecoder.decode("BP9PV"), 10)
        addParameter(StringDecoder.decode("BP9Pg"), event.externalItem?.groupId)
        addParameter(StringDecoder.decode("BP9PH"), event.externalItem?.lineId)
        addParameter(StringDecoder.decode("BP9Po"), StringDecoder.decode("BP9PN"))
      }
      .builder.toString()

    val mapssubscription: er0 = bermudaService.getBermudaUrl(url)
      .c1(tb3.d())
      .H0(se.c())
      .T({ viewState.showLoading() })
      .P({ viewState.hideLoading() })
      .a1({ viewState.openUrl(it) }, { error ->
        if (error is HttpException) {
          // HTTP failures show a message parsed from the response. Any other failure falls back to
          // openUrl with no argument, and both cases are logged.
          viewState.showErrorMessage(HttpErrorParser.parseMessage(error))
        } else {
          viewState.openUrl()
        }
        NI3.a.c(error, StringDecoder.decode("BP9Px"))
      })
    disposables.b(mapssubscription)
  }

  /**
   * The Bermuda path is a decoded prefix followed by the derived group id.
   */
  internal fun fetchEventUrl(event: TripEvent) {
    val groupId = event.groupIds?.let { XT.G2(it) }
    if (!groupId.isNullOrEmpty()) {
      val mapssubscription: er0 = bermudaService
          .getBermudaUrl("${StringDecoder.decode("BP9Pp")}$groupId")
          .c1(tb3.d())
          .H0(se.c())
          .T({ viewState.showLoading() })
          .P({ viewState.hideLoading() })
          .a1({ viewState.openUrl(it) }, { error ->
            if (error is HttpException) {
              viewState.showErrorMessage(HttpErrorParser.parseMessage(error))
            } else {
              viewState.openUrl()
            }
            NI3.a.c(error, StringDecoder.decode("BP9BH"))
          })
      disposables.b(mapssubscription)
      // Returning here keeps the fallback below from running after a request has started.
      return
    }
    viewState.openUrl()
    NI3.a.a(StringDecoder.decode("BP9PR"))
  }

  companion object {
    @JvmField val tripKeyOne: String = StringDecoder.decode("BP9W")
    @JvmField val tripKeyTwo: String = StringDecoder.decode("BP9J")
    @JvmField val tripKeyThree: String = StringDecoder.decode("BP9z")
    @JvmField val tripKeyFour: String = StringDecoder.decode("BP9b")
    @JvmField val tripKeyFive: String = StringDecoder.decode("BP9l")
    @JvmField val tripKeySix: String = StringDecoder.decode("BP9m")
    @JvmField val tripKeySeven: String = StringDecoder.decode("BP9w")
    @JvmField val tripKeyEight: String = StringDecoder.decode("BP9Z")
    @JvmField val tripKeyNine: String = StringDecoder.decode("BP9S")
    @JvmField val tripKeyTen: String = StringDecoder.decode("BP9f")
    @JvmField val tripKeyEleven: String = StringDecoder.decode("BP9t")
    @JvmField val tripKeyTwelve: String = StringDecoder.decode("BP90")
  }
}
