/*
 * Presents an unbooked trip event: it picks the action that applies (confirm, fallback confirm,
 * book or none), builds or fetches the URL the view should open, checks confirmation status and
 * routes deletion. Network calls run on the IO scheduler and are observed on the main scheduler.
 * Each subscription shows progress when it subscribes, hides it in doFinally and is added to the
 * inherited disposables so it is cleared along with the presenter. Dependencies are injected in
 * the init block, so every method called after construction can use them, and results reach the
 * view only through viewState.
 */
package renvoRix.j40Dc9.kbeXT6.lBQib1.bl6qO8.yV2qq6

import com.dravavo.app.R
import com.dravavo.app.trips.model.api.BermudaService
import com.dravavo.app.trips.model.api.EUWebsiteService
import com.travel.app.base.BasePresenter
import com.travel.app.error.MissingExtraException
import renvoRix.j40Dc9.kbeXT6.lBQib1.jDStz1.pVS9n1.GlobalAction
import com.travel.app.trips.model.data.isSGP
import app.trips.model.TripEvent
import app.trips.model.TripEventType
import javax.inject.Inject
import moxy.InjectViewState
import retrofit2.HttpException
import unnamed.ErrorHandlers
import unnamed.EventRepository
import unnamed.HttpErrors
import unnamed.Injection
import unnamed.IoScheduler
import unnamed.Logger
import unnamed.MainScheduler
import unnamed.MdCodes
import unnamed.PreferenceStore
import unnamed.RxAdapter
import unnamed.SearchFormRouter
import unnamed.TripAction
import unnamed.TripRepository
import unnamed.UnbookedEventViewModel
import unnamed.UnbookedItemView
import unnamed.UrlBuilder
import unnamed.UrlUtils
import unnamed.join
import util.strings.StringDecoder

@InjectViewState
class UnbookedItemPresenter : BasePresenter<UnbookedItemView>() {
	@Inject
	lateinit var tripRepository: TripRepository

	@Inject
	lateinit var userSession: PreferenceStore

	@Inject
	lateinit var bermudaService: BermudaService

	@Inject
	lateinit var euWebsiteService: EUWebsiteService

	@Inject
	lateinit var eventRepository: EventRepository

	/**
	 * Only deleteTripEvent uses this, passing it the node that records which delete outcome
	 * happened.
	 */
	@Inject
	lateinit var tracker: SearchFormRouter

	/**
	 * Injection has to run here, before any method reads a lateinit field; reading one first would
	 * throw UninitializedPropertyAccessException.
	 */
	init {
		(component() as Injection.AppComponent).inject(this)
	}

	/**
	 * With global actions enabled, the result is the last SGP BOOK global link resolved against
	 * the base URL, or the default when none matches. Otherwise the last action link whose name
	 * matches a fixed value is wrapped as a query parameter of a base-URL endpoint, together with
	 * the first group id and the item id. If the link, the group ids or the item id is missing,
	 * the default is returned.
	 */
	fun buildTripActionUrl(tripEvent: TripEvent): String {
		val globalActionsEnabled = userSession.isGlobalActionsEnabled()
		val defaultUrl = StringDecoder.decode("Woqq")
		if (globalActionsEnabled) {
			var url = defaultUrl
			// The last matching SGP booking link wins
			for (link in tripEvent.globalActionLinks) {
				if (GlobalAction.BOOK.actionName.equals(link.action, ignoreCase = true) && link.isSGP) {
					url = UrlUtils.resolve(userSession.baseUrl(), link.url)
				}
			}
			return url
		}
		// As in the loop above, a later match overwrites an earlier one.
		var actionLink = defaultUrl
		for (link in tripEvent.actionLinks) {
			if (StringDecoder.decode("Woqe").equals(link.action, ignoreCase = true)) {
				actionLink = link.url
			}
		}

		if (actionLink.isNotEmpty()) {
			// Only groupIds[0] is sent, so with groupIds [g1, g2] the URL carries g1 alone.
			if (tripEvent.groupIds.isNotEmpty() && tripEvent.itemId.isNotEmpty()) {
				val urlBuilder = UrlBuilder(UrlUtils.resolve(userSession.baseUrl(), StringDecoder.decode("Woqm")))
				urlBuilder.add(StringDecoder.decode("WoqI"), actionLink)
				urlBuilder.add(StringDecoder.decode("Woq4"), tripEvent.groupIds[0])
				urlBuilder.add(StringDecoder.decode("Woqf"), tripEvent.itemId)
				return urlBuilder.url.toString()
			}
		}
		return defaultUrl
	}

	/**
	 * Returns the first CONFIRM global link, matched case-insensitively and resolved against the
	 * base URL, or null. Unlike buildTripActionUrl, it ignores the global-actions setting and the
	 * SGP flag.
	 */
	fun findConfirmUrl(tripEvent: TripEvent): String? {
		for (link in tripEvent.globalActionLinks) {
			if (GlobalAction.CONFIRM.actionName.equals(link.action, ignoreCase = true)) {
				return UrlUtils.resolve(userSession.baseUrl(), link.url)
			}
		}
		return null
	}

	/**
	 * Builds a request URL on a fixed base from constant parameters plus the external item's group
	 * and line ids, then asks the service for the URL to show. A null externalItem passes null for
	 * both ids to add.
	 */
	fun loadExternalItemUrl(event: TripEvent) {
		val urlBuilder = UrlBuilder(StringDecoder.decode("Woqk"))
		urlBuilder.add(StringDecoder.decode("Woqc"), StringDecoder.decode("WoqJ"))
		urlBuilder.add(StringDecoder.decode("Woq2"), 10)
		urlBuilder.add(StringDecoder.decode("WoqQ"), event.externalItem?.groupId)
		urlBuilder.add(StringDecoder.decode("WoqA"), event.externalItem?.lineId)
		urlBuilder.add(StringDecoder.decode("Woq8"), StringDecoder.decode("WoqF"))

		val disposable = bermudaService.getBermudaUrl(urlBuilder.url.toString())
				.subscribeOn(IoScheduler.get())
				.observeOn(MainScheduler.get())
				.doOnSubscribe { viewState.showProgress() }
				.doFinally { viewState.hideProgress() }
				.subscribe({ viewState.showUrl(it) },
						{
							// HTTP failures show a message derived from the response, and any
							// other error shows the generic error. Either way the error is logged.
							if (it is HttpException) {
								viewState.showErrorMessage(HttpErrors.messageFor(it))
							} else {
								viewState.showError()
							}

							Logger.error(it, StringDecoder.decode("Woqr"))
						})
		disposables.add(disposable)
	}

	/**
	 * Joins all group ids into one suffix and fetches the URL to show. With no group ids, no
	 * request is sent and an error is shown.
	 */
	fun loadMdCodeUrl(event: TripEvent) {
		val groupIds = event.groupIds?.join()
		if (groupIds?.isNotEmpty() == true) {
			val disposable = bermudaService.getBermudaUrl(StringDecoder.decode("WoqP") + groupIds)
					.subscribeOn(IoScheduler.get())
					.observeOn(MainScheduler.get())
					.doOnSubscribe { viewState.showProgress() }
					.doFinally { viewState.hideProgress() }
					.subscribe({ viewState.showUrl(it) },
							{
								if (it is HttpException) {
									viewState.showErrorMessage(HttpErrors.messageFor(it))
								} else {
									viewState.showError()
								}

								Logger.error(it, StringDecoder.decode("Woqb"))
							})
			disposables.add(disposable)
		} else {
			viewState.showError()
			Logger.debug(StringDecoder.decode("WoqD"))
		}
	}

	/**
	 * The checks run in priority order. A visible CONFIRM action on a flight wins even when the
	 * event is inactive. Next, an active flight that needs confirmation, has no confirm link and
	 * has a valid code gets the fallback. Then an active bookable event gets BOOK, and anything
	 * else gets NONE. Example: an active bookable flight with a visible CONFIRM action yields
	 * CONFIRM, not BOOK.
	 */
	fun computeTripAction(tripEvent: TripEvent): TripAction {
		val isActiveEvent = tripEvent.isActive
		val confirmationRequired = tripEvent.type == TripEventType.FLIGHT && tripEvent.isGlobalActionVisible(GlobalAction.CONFIRM)
		val confirmationFallback = isActiveEvent && tripEvent.type == TripEventType.FLIGHT && tripEvent.requiresConfirmation() && !tripEvent.hasConfirmActionLink() && MdCodes.isValid(
				tripEvent.euMdCode)

		val isBookable = isActiveEvent && tripEvent.isBookable

		return if (confirmationRequired) {
			TripAction.CONFIRM
		} else if (confirmationFallback) {
			TripAction.CONFIRM_FALLBACK
		} else if (isBookable) {
			TripAction.BOOK
		} else {
			TripAction.NONE
		}
	}

	/**
	 * Car and hired-car events from one fixed external system use the external-item lookup; every
	 * other event uses the group-id lookup.
	 */
	fun routeTripEvent(tripEvent: TripEvent) {
		if (tripEvent.externalItem?.externalSystem == StringDecoder.decode("Woqa") && (tripEvent.type == TripEventType.CAR || tripEvent.type == TripEventType.HIRED_CAR)) {
			loadExternalItemUrl(tripEvent)
		} else {
			loadMdCodeUrl(tripEvent)
		}
	}

	/**
	 * Needs both the code and the joined group ids to be non-empty. The response body is compared
	 * with two fixed values to show the confirmed or unconfirmed state. Any other body, a failed
	 * request or a missing input shows confirmation failed.
	 */
	fun loadConfirmationStatus(tripEvent: TripEvent) {
		val euMdCode = tripEvent.euMdCode
		val itemId = tripEvent.groupIds?.join()
		if (euMdCode?.isNotEmpty() == true && itemId?.isNotEmpty() == true) {
			val disposable = RxAdapter.wrap(euWebsiteService.getConfirmationStatus(euMdCode, itemId))
					.subscribeOn(IoScheduler.get())
					.observeOn(MainScheduler.get())
					.doOnSubscribe { viewState.showProgress() }
					.doFinally { viewState.hideProgress() }
					.subscribe({ confirmationStatus ->
						when (confirmationStatus.body) {
							StringDecoder.decode("Woq9") -> {
								viewState.showConfirmedEvent(tripEvent)
							}
							StringDecoder.decode("Woq6") -> {
								viewState.showUnconfirmedEvent(tripEvent)
							}
							else -> {
								Logger.warn(StringDecoder.decode("WoqZ"))
								viewState.showConfirmationFailed(tripEvent)
							}
						}
					}, {
						viewState.showConfirmationFailed(tripEvent)
						Logger.error(it, StringDecoder.decode("Woqh"))
					})
			disposables.add(disposable)
		} else {
			viewState.showConfirmationFailed(tripEvent)
			Logger.debug(StringDecoder.decode("WoqT"))
		}
	}

	/**
	 * Errors go to the shared default handler, so this method, unlike the other loaders, does not
	 * call showError or showErrorMessage itself.
	 */
	fun loadEuMdCodeUrl(tripEvent: TripEvent) {
		// A null euMdCode has no resource to address, so no request is sent.
		val euMdCode = tripEvent.euMdCode
		if (euMdCode == null) {
			viewState.showError()
			return
		}
		val disposable = bermudaService.getBermudaUrl(StringDecoder.decode("WoqC") + euMdCode)
				.subscribeOn(IoScheduler.get())
				.observeOn(MainScheduler.get())
				.doOnSubscribe { viewState.showProgress() }
				.doFinally { viewState.hideProgress() }
				.subscribe({ viewState.showUrl(it) }, ErrorHandlers.DEFAULT)
		disposables.add(disposable)
	}

	/**
	 * Uses the first DELETE global link, but a link whose url contains a fixed marker counts as no
	 * link. A usable link opens a dialog whose title depends on the size of the trip; otherwise
	 * the no-link state is shown. The tracker is notified in both branches, with a node that tells
	 * them apart.
	 */
	fun deleteTripEvent(tripEvent: TripEvent) {
		val deleteLink = tripEvent.globalActionLinks.firstOrNull { t -> t.action.equals(GlobalAction.DELETE.actionName, true) }
		val analyticNode: String
		if (deleteLink != null && !deleteLink.url.contains(StringDecoder.decode("WoqN"))) {
			// The trip is looked up by item id only; if no trip is found, the dialog uses the trip
			// title.
			val trip = eventRepository.tripStore().findTrip(null, tripEvent.itemId, null)
			// Use the trip title unless the trip holds other events too
			val message = if (trip != null && trip.tripEventList.size != 1) {
				R.string.trips_delete_unbooked_item_dialog_title
			} else {
				R.string.trips_delete_unbooked_trip_dialog_title
			}
			viewState.showDeleteDialog(message, deleteLink.url)
			analyticNode = StringDecoder.decode("Woqxi")
		} else {
			viewState.showDeleteNoLink(tripEvent)
			analyticNode = StringDecoder.decode("Woqxx")
		}
		tracker.navigate(analyticNode)
	}

	/**
	 * Takes the raw link given to showDeleteDialog; it is resolved against the base URL only here.
	 */
	fun showDeleteLink(deleteLink: String) {
		val url = UrlUtils.resolve(userSession.baseUrl(), deleteLink)
		viewState.showDeleteConfirmation(url)
	}

	/**
	 * A reload always repeats the group-id lookup, even for events that routeTripEvent would send
	 * to the external-item lookup.
	 */
	fun reloadTripEvent(tripEvent: TripEvent) {
		loadMdCodeUrl(tripEvent)
	}

	/**
	 * A non-empty book URL is shown through a link view chosen by event type, and any other type
	 * throws MissingExtraException. Without a URL, events from one fixed external system show as
	 * an external item, except cars, which show as unbooked like all remaining events.
	 */
	fun showUnbookedEvent(unbookedEventViewModel: UnbookedEventViewModel) {
		val event = unbookedEventViewModel.event
		val url = buildTripActionUrl(event)
		if (url.isNotEmpty()) {
			when (event.type) {
				TripEventType.FLIGHT -> {
					viewState.showEventLink(url)
				}
				TripEventType.TRAIN -> {
					viewState.showTrainLink(url)
				}
				TripEventType.CAR, TripEventType.HIRED_CAR -> {
					viewState.showCarLink(url)
				}
				TripEventType.HOTEL -> {
					viewState.showHotelLink(url)
				}
				else -> {
					throw MissingExtraException(StringDecoder.decode("Woqx3"))
				}
			}
		} else if (event.externalItem?.externalSystem == StringDecoder.decode("Woqxg")) {
			if (event.type == TripEventType.CAR || event.type == TripEventType.HIRED_CAR) {
				viewState.showUnbookedItem(event)
			} else {
				viewState.showExternalItem(event)
			}
		} else {
			viewState.showUnbookedItem(event)
		}
	}

	fun showMessage(analyticsRoot: String, messageResId: Int) {
		viewState.showMessageRes(analyticsRoot, messageResId)
	}

	/**
	 * Legacy events skip the URL lookup. Otherwise a missing or blank confirm URL logs an
	 * exception and shows the generic error.
	 */
	fun showConfirmAction(unbookedEventViewModel: UnbookedEventViewModel, isLegacy: Boolean) {
		val event = unbookedEventViewModel.event
		if (isLegacy) {
			viewState.showLegacyEvent(event)
		} else {
			val url = findConfirmUrl(event)
			if (url.isNullOrBlank()) {
				Logger.error(MissingExtraException(StringDecoder.decode("WoqxG")))
				viewState.showError()
			} else {
				viewState.showEventLink(url)
			}
		}
	}

	companion object {
		@JvmField
		val LOOKUP_KEY_1 = StringDecoder.decode("Woqx")
		@JvmField
		val LOOKUP_KEY_2 = StringDecoder.decode("WoqW")
		@JvmField
		val LOOKUP_KEY_3 = StringDecoder.decode("Woqo")
		@JvmField
		val LOOKUP_KEY_4 = StringDecoder.decode("Woqt")
		@JvmField
		val LOOKUP_KEY_5 = StringDecoder.decode("Woq3")
		@JvmField
		val LOOKUP_KEY_6 = StringDecoder.decode("Woqg")
		@JvmField
		val LOOKUP_KEY_7 = StringDecoder.decode("Woqy")
		@JvmField
		val LOOKUP_KEY_8 = StringDecoder.decode("WoqH")
		@JvmField
		val LOOKUP_KEY_9 = StringDecoder.decode("WoqG")
		@JvmField
		val LOOKUP_KEY_10 = StringDecoder.decode("Woqp")
		@JvmField
		val LOOKUP_KEY_11 = StringDecoder.decode("Woqz")
		@JvmField
		val LOOKUP_KEY_12 = StringDecoder.decode("WoqL")
	}
}
