/*
 * Turns deep link routes, bottom navigation taps and server-driven trip actions into screen
 * launches. Each entry point uses a `when` to pick an Intent for one activity, an external map,
 * web or share launch, or a short toast when nothing fits. Calls flow inward: handleSduiAction
 * hands off to the open* helpers and to handleRoute, and handleRoute sends app routes back into
 * openDeepLink. navigate and open meet DeepLinkInterceptor by delegating to those same methods.
 * The only shared state is the injected configManager, whose isVisaEnabled flag picks between
 * search targets. Screens that return a result are started with request code 200, and many intents
 * set FLAG_ACTIVITY_REORDER_TO_FRONT so an existing instance in the task is brought forward.
 */
package com.dravavo.app.common.interceptor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast

import com.dravavo.apollographql.fragment.ApiCheckoutAction
import com.dravavo.apollographql.fragment.ApiFlightCheckInAction
import com.dravavo.apollographql.fragment.ApiMapDirectionsAction
import com.dravavo.apollographql.fragment.ApiMapLocationAction
import com.dravavo.apollographql.fragment.ApiMapSearchAction
import com.dravavo.apollographql.fragment.ApiTransitOptionsAction
import com.dravavo.apollographql.type.CheckoutTransactionType
import com.dravavo.app.R
import com.dravavo.app.car.checkout.CarGlobalCheckoutActivity
import com.dravavo.app.connection.request.params.TransitRequestParams
import com.dravavo.app.flight.checkout.FlightGlobalCheckoutActivity
import com.dravavo.app.activity.AssistMeActivity
import com.dravavo.app.hotel.checkout.HotelGlobalCheckoutActivity
import com.dravavo.app.activity.trips.GroupTripActivity as SharedTripActivity
import com.dravavo.app.entity.event.GroupTripMetadata
import com.google.android.gms.maps.model.LatLng

import com.dravavo.app.flight.search.FlightSearchFormActivity
import com.dravavo.app.hotel.search.HotelSearchActivity
import com.dravavo.app.rail.search.RailSearchActivity
import com.dravavo.app.trips.transit.TransitLocationPickerActivity as TransitSearchActivity
import elrolia.cYYl96.wCJe34.xl28l1.SearchFormActivity
import elrolia.cYYl96.wCJe34.xl28l1.SearchFormActivity as ZalraNoActivity
import com.dravavo.app.trips.transit.TransitLocationPickerActivity as TransitBookingActivity
import elrolia.cYYl96.wCJe34.kMej00.aJTiy2.ConfermaActivity
import elrolia.cYYl96.wCJe34.kMej00.fW13w6.tRvF59.HotelConversationActivity
import elrolia.cYYl96.wCJe34.kMej00.fW13w6.tRvF59.TripActionActivity
import com.dravavo.app.trips.routing.TripRoutingActivity
import renteLio.n1spo6.me9bK9.d7t0A6.d4IXH3.RailGlobalCheckoutActivity
import elrolia.cYYl96.wCJe34.c3wQw5.ExpenseDetailsActivity
import renteLio.n1spo6.me9bK9.efYR44.ExpenseLandingActivity
import renteLio.n1spo6.me9bK9.efYR44.ExpenseListActivity
import elrolia.cYYl96.wCJe34.uZNge8.hy9ht4.BermudaPunchoutActivity
import elrolia.cYYl96.wCJe34.bbNSD9.ApprovalActivity
import elrolia.cYYl96.wCJe34.dT5c88.GenericCutoverActivity
import com.dravavo.app.activity.trips.TripListActivity as TripRefreshListActivity
import com.dravavo.app.home.HomeActivity
import elrolia.cYYl96.wCJe34.aiEcd6.ProfileActivity
import com.dravavo.app.activity.BaseNavigationActivity as BaseDrawerActivity
import androidx.core.view.GravityCompat

import util.crypto.StringDecoder
import runtime.strings.EncodedStrings

import unnamed.BottomNavItem
import unnamed.BookingProductType
import unnamed.IntentLauncher
import javax.inject.Inject
import unnamed.MapLauncher
import unnamed.ConfigManager
import unnamed.SearchFormTab
import unnamed.SearchMode as SearchType
import unnamed.TripActionItem
import unnamed.TripType
import unnamed.toSearchFormTab

/**
 * Properly show's the appropriate screen to the user.
 */
class Navigator @Inject constructor(val configManager: ConfigManager) : DeepLinkInterceptor {

    /**
     * Interceptor entry for deep links: passes the external flag straight through, so only the
     * Trips and BookingUriRoute branches of openDeepLink see a difference.
     */
    override fun navigate(activity: Activity, route: DeepLinkRoute, isExternalDeeplink: Boolean) =
        openDeepLink(activity, route, isExternalDeeplink)

    /**
     * Interceptor entry for the trip list; the trip type is handed on unchanged to openTripList.
     */
    override fun open(activity: Activity, tripsListType: TripType) = openTripList(activity, tripsListType)

    /** The screen of a bottom navigation item of a screen outside the drawer's (the search form's). */
    override fun handle(activity: Activity, bottomNavItem: BottomNavItem) {
        when (bottomNavItem) {
            // The home holds the profile's drawer.
            BottomNavItem.HOME, BottomNavItem.PROFILE -> activity.startActivity(
                Intent(activity, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            )
            // SEARCH always goes through openSearch with HOTEL, so this path reaches the hotel
            // search screen, not the search form hub.
            BottomNavItem.SEARCH -> openSearch(activity, SearchType.HOTEL)
            BottomNavItem.TRIPS -> openTripList(activity)
            BottomNavItem.EXPENSE -> activity.startActivity(Intent(activity, ExpenseLandingActivity::class.java))
            // MORE ends in the not-available toast; navigateToBottomNavItem also forwards MORE
            // here, so both paths show the same toast.
            BottomNavItem.MORE -> notAvailable(activity)
        }
    }

    /**
     * The search of a line of business: each opens its own search screen, and the car search,
     * which only the search form hub holds, the hub's car tab.
     */
    fun openSearch(activity: Activity, lob: SearchType) {
        when (lob) {
            SearchType.HOTEL -> activity.startActivity(Intent(activity, HotelSearchActivity::class.java))
            SearchType.FLIGHT -> activity.startActivity(Intent(activity, FlightSearchFormActivity::class.java))
            SearchType.RAIL -> activity.startActivity(Intent(activity, RailSearchActivity::class.java))
            // CAR builds its intent through the hub's createIntent with the CARS tab instead of an
            // Intent on a class; any SearchType not listed falls to the not-available toast.
            SearchType.CAR -> activity.startActivity(SearchFormActivity.createIntent(activity, SearchFormTab.CARS))
            else -> notAvailable(activity)
        }
    }

    /**
     * Short toast from a string resource, used wherever a route or item has no screen.
     */
    fun notAvailable(activity: Activity) {
        Toast.makeText(activity, R.string.home_not_available, Toast.LENGTH_SHORT).show()
    }

    /**
     * Central deep link switch. isExternalDeeplink defaults to false, so callers such as
     * handleRoute get the in-app choice for Trips and BookingUriRoute.
     */
    fun openDeepLink(activity: Activity, deepLinkRoute: DeepLinkRoute, isExternalDeeplink: Boolean = false) {
        when (deepLinkRoute) {
            is DeepLinkRoute.SearchUriRoute -> {
                // Request code 200 means the result comes back to this activity's onActivityResult
                // under 200, the same code every launch in this class uses.
                activity.startActivityForResult(ProfileActivity.createIntent(activity, deepLinkRoute.uri.toString()),
                        200)
            }
            is DeepLinkRoute.MeetingUriRoute -> {
                // With the flag on, the lob maps to a hub tab here, and any other lob gets
                // FLIGHTS; this branch does not pass the meeting and trip ids.
                if (configManager.isVisaEnabled) {
                    val searchIntent = when (deepLinkRoute.lob) {
                        SearchType.FLIGHT -> ZalraNoActivity.createIntent(activity, SearchFormTab.FLIGHTS)
                        SearchType.HOTEL -> ZalraNoActivity.createIntent(activity, SearchFormTab.HOTELS)
                        SearchType.CAR -> ZalraNoActivity.createIntent(activity, SearchFormTab.CARS)
                        SearchType.RAIL -> ZalraNoActivity.createIntent(activity, SearchFormTab.TRAINS)
                        else -> ZalraNoActivity.createIntent(activity, SearchFormTab.FLIGHTS)
                    }
                    // Assigning flags replaces whatever flags createIntent may have set, rather
                    // than adding to them as addFlags does.
                    searchIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    activity.startActivity(searchIntent)
                } else {
                    // With the flag off, the lob is converted by toSearchFormTab, and the meeting
                    // and trip ids go to the hub as well.
                    val intent = SearchFormActivity.createIntent(activity, deepLinkRoute.lob.toSearchFormTab(),
                            deepLinkRoute.meetingId, deepLinkRoute.tripId)
                    intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    activity.startActivity(intent)
                }
            }
            is DeepLinkRoute.ReceiptUriRoute -> {
                activity.startActivityForResult(
                        GenericCutoverActivity.createIntent(activity, deepLinkRoute.uri.toString()),
                        200)
            }
            is DeepLinkRoute.UriRoute -> {
                activity.startActivityForResult(ApprovalActivity.newIntent(activity, deepLinkRoute.uri.toString(), true),
                        200)
            }
            is DeepLinkRoute.Trips -> {
                // An external link opens the trip list at the given trip; an in-app link hands the
                // whole route to the routing screen instead.
                if (isExternalDeeplink) {
                    val intent = TripRefreshListActivity.createIntent(activity, deepLinkRoute.tripId)
                    intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    activity.startActivity(intent)

                } else {
                    activity.startActivity(TripRoutingActivity.createIntent(activity, deepLinkRoute))
                }
            }
            is DeepLinkRoute.TypedUriRoute -> {
                // Delegates the route's trip type to openTripList.
                openTripList(activity, deepLinkRoute.type)
            }
            is DeepLinkRoute.HelpUriRoute -> {
                // Uses the flight checkout's deep link factory with the link as a string and true
                // as its third argument.
                activity.startActivity(FlightGlobalCheckoutActivity.createDeepLinkIntent(
                        activity, deepLinkRoute.uri.toString(), true))
            }
            is DeepLinkRoute.SettingsUriRoute -> {
                // The hotel page (HotelPDPActivity) is not built: the link opens as a web page.
                IntentLauncher.openWeb(activity, deepLinkRoute.uri)
            }
            is DeepLinkRoute.ReferenceUriRoute -> {
                // Opens the link with both optional arguments null, brought to the front if
                // already in the task.
                val intent = ConfermaActivity.fromUrl(activity, deepLinkRoute.uri.toString(), null, null)
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                activity.startActivity(intent)
            }
            is DeepLinkRoute.ExpenseUriRoute -> {
                // The link rides as the intent's data, so HomeActivity must read it from its
                // intent; reordering means an existing HomeActivity receives it through
                // onNewIntent instead of a fresh create.
                val intent : Intent = Intent(activity, HomeActivity::class.java).setData(deepLinkRoute.uri)
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                activity.startActivity(intent)
            }
            is DeepLinkRoute.GroupTripUriRoute -> {
                // Builds the metadata from the group trip id alone, with null as its second value.
                activity.startActivity(SharedTripActivity.createIntent(activity,
                        GroupTripMetadata(deepLinkRoute.groupTripId, null)))
            }
            is DeepLinkRoute.SupportUriRoute -> {
                // Passes the link as a string with false as the factory's last argument.
                activity.startActivity(ExpenseDetailsActivity.createIntent(activity, deepLinkRoute.uri.toString(), false))
            }
            is DeepLinkRoute.ProfileUriRoute -> {
                // Opens the list screen with no extras; the route's data is not passed on.
                activity.startActivity(Intent(activity, ExpenseListActivity::class.java))
            }
            is DeepLinkRoute.LineOfBusinessUriRoute -> {
                // Each known product type picks its checkout screen with true as the flag
                // argument. Any other type yields null, and the elvis return shows the launch
                // error toast and skips the launch.
                val intent = when (deepLinkRoute.lineOfBusiness) {
                    BookingProductType.FLIGHT -> FlightGlobalCheckoutActivity.createIntent(
                            activity, deepLinkRoute.uri.toString(), true)
                    BookingProductType.HOTEL -> HotelGlobalCheckoutActivity.createIntent(
                            activity, deepLinkRoute.uri.toString(), true)
                    BookingProductType.CAR -> CarGlobalCheckoutActivity.createIntent(
                            activity, deepLinkRoute.uri.toString(), true)
                    BookingProductType.RAIL -> RailGlobalCheckoutActivity.createIntent(
                            activity, deepLinkRoute.uri.toString(), true)
                    else -> null
                } ?: return showLaunchError(activity)
                activity.startActivityForResult(intent,
                        200)
            }
            is DeepLinkRoute.BookingUriRoute -> {
                // An external booking link opens the default trip list, while an in-app one opens
                // the punchout screen with the link.
                if (isExternalDeeplink) {
                    openTripList(activity, TripType.DEFAULT)

                } else {
                    val intent = BermudaPunchoutActivity.createIntent(activity, deepLinkRoute.uri.toString())
                    activity.startActivity(intent)
                }
            }
            // A link that the app has no screen for (the check-out base's link results).
            is DeepLinkRoute.Unsupported -> notAvailable(activity)
        }
    }

    /**
     * Bottom navigation from inside a drawer activity: screens launch through navigateTo, so the
     * drawer's closeAndDispatchPending runs after each launch.
     */
    fun navigateToBottomNavItem(activity: BaseDrawerActivity, bottomNavItem: BottomNavItem) {
        when (bottomNavItem) {
            BottomNavItem.TRIPS -> navigateTo(activity, TripRefreshListActivity::class.java)
            BottomNavItem.SEARCH -> {
                // ZalraNoActivity is an import alias of SearchFormActivity, so both branches
                // launch the same class.
                if (configManager.isVisaEnabled) {
                    navigateTo(activity, ZalraNoActivity::class.java)
                } else {
                    navigateTo(activity, SearchFormActivity::class.java)
                }
            }
            BottomNavItem.HOME -> navigateTo(activity, HomeActivity::class.java)
            BottomNavItem.EXPENSE -> navigateTo(activity, ExpenseLandingActivity::class.java)
            // PROFILE opens the drawer from the start edge instead of launching a screen; when
            // drawerLayout is null nothing happens.
            BottomNavItem.PROFILE -> activity.drawerLayout?.openDrawer(GravityCompat.START)
            // Forwarded to handle, which for MORE shows the not-available toast.
            BottomNavItem.MORE -> handle(activity, bottomNavItem)
        }
    }

    /**
     * Like openTripList but with a trip id and any Context, so the list can open at that trip.
     */
    fun startTripRefreshList(context: Context, tripId: String?) {
        val intent = TripRefreshListActivity.createIntent(context, tripId)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        context.startActivity(intent)
    }

    /**
     * Launches through the drawer base class with null as its third argument, then calls
     * closeAndDispatchPending; the launch comes first.
     */
    fun <T : Activity> navigateTo(activity: BaseDrawerActivity, clazz: Class<T>) {
        BaseDrawerActivity.launchActivity(activity, clazz, null)
        activity.closeAndDispatchPending()
    }

    /**
     * Picks a checkout screen from the transaction type and product line. BOOK and CONFIRM match
     * checkoutLob against four decoded constants. DELETE, CANCEL and CHANGE all go to the trip
     * action screen. Any other type, or an unmatched lob, gives null and the launch error toast.
     */
    fun openCheckout(activity: Activity, checkoutAction: ApiCheckoutAction) {
        // The raw URL string inside the action's checkoutUrl wrapper; every branch passes it along
        // unchanged.
        val url = checkoutAction.checkoutUrl.value
        val intent: Intent? = when (checkoutAction.transactionType) {
            CheckoutTransactionType.BOOK,
            CheckoutTransactionType.CONFIRM -> {
                when (checkoutAction.checkoutLob) {
                    // Each lob is compared with a decoded constant by string equality, in order,
                    // and the first match wins.
                    StringDecoder.decode("VPYA") -> FlightGlobalCheckoutActivity.createIntent(activity, url, false)
                    StringDecoder.decode("VPYB") -> HotelGlobalCheckoutActivity.createIntent(activity, url, false)
                    StringDecoder.decode("VPYO") -> RailGlobalCheckoutActivity.createIntent(activity, url, false)
                    StringDecoder.decode("VPYk") -> CarGlobalCheckoutActivity.createIntent(activity, url, false)
                    else -> null
                }
            }
            // These three types share one screen, which gets the same URL whatever the product
            // line.
            CheckoutTransactionType.DELETE,
            CheckoutTransactionType.CANCEL,
            CheckoutTransactionType.CHANGE -> {
                TripActionActivity.newIntent(activity, url, false)
            }
            else -> null
        }
        // One exit point: a built intent starts with request code 200, otherwise the user sees the
        // launch error toast.
        if (intent != null) {
            activity.startActivityForResult(intent, 200)
        } else {
            showLaunchError(activity)
        }
    }

    /**
     * A missing origin or destination, or one without apiLocation, turns into null label and null
     * coordinates for that end; MapLauncher receives them as they are.
     */
    fun openMapDirections(activity: Activity, apiMapDirectionsAction: ApiMapDirectionsAction) {
        MapLauncher.openDirections(activity,
                originLabel = apiMapDirectionsAction.origin?.apiLocation?.address,
                originLocation = apiMapDirectionsAction.origin?.apiLocation?.let { location ->
                    LatLng(location.latitude, location.longitude)
                },
                destinationLabel = apiMapDirectionsAction.destination?.apiLocation?.address,
                destinationLocation = apiMapDirectionsAction.destination?.apiLocation?.let{ location ->
                    LatLng(location.latitude, location.longitude)
                },
                mode = MapLauncher.Mode.DEFAULT)
    }

    /**
     * Copies the check-in URL, confirmation number, airline code and passenger names from the
     * action into the check-in launcher.
     */
    fun openFlightCheckIn(activity: Activity, apiFlightCheckInAction: ApiFlightCheckInAction) {
        IntentLauncher.openFlightCheckIn(activity,
                checkInUrl = apiFlightCheckInAction.checkInUrl.apiURI.value,
                confirmationNumber = apiFlightCheckInAction.confirmationNumber,
                airlineCode = apiFlightCheckInAction.airlineCode,
                firstName = apiFlightCheckInAction.firstName,
                lastName = apiFlightCheckInAction.lastName)
    }

    /**
     * The location is not optional here, so coordinates are always built; zIndex only chooses
     * between lookup by id and lookup by address.
     */
    fun openMapLocation(activity: Activity, apiMapLocationAction: ApiMapLocationAction) {
        val label = apiMapLocationAction.location.apiLocation.address
        val location = LatLng(
                apiMapLocationAction.location.apiLocation.latitude,
                apiMapLocationAction.location.apiLocation.longitude)
        // When zIndex is set it is passed as the place id and the address is not used; when it is
        // null the address label is used instead.
        if (apiMapLocationAction.zIndex != null) {
            MapLauncher.openLocationWithId(activity,
                    placeId = apiMapLocationAction.zIndex,
                    latLng = location)
        } else {
            MapLauncher.openLocationByAddress(activity,
                    address = label,
                    latLng = location)
        }
    }

    /**
     * The search query is always passed; coordinates are added only when the action has a search
     * location, otherwise latLng is null.
     */
    fun openMapSearch(activity: Activity, apiMapSearchAction: ApiMapSearchAction) {
        MapLauncher.openSearch(activity,
                query = apiMapSearchAction.searchQuery,
                latLng = apiMapSearchAction.searchLocation?.let { searchLocation ->
                    LatLng(searchLocation.apiLocation.latitude, searchLocation.apiLocation.longitude)
                })
    }

    /**
     * Builds the params in order origin point, destination point, origin name, destination name.
     * Each is null when its end is missing.
     */
    fun openTransitOptions(activity: Activity, apiTransitOptionsAction: ApiTransitOptionsAction) {
        val params = TransitRequestParams(
                if (apiTransitOptionsAction.origin != null) {
                    LatLng(apiTransitOptionsAction.origin.apiLocation.latitude,
                            apiTransitOptionsAction.origin.apiLocation.longitude)
                } else null,
                if (apiTransitOptionsAction.destination != null) {
                    LatLng(apiTransitOptionsAction.destination.apiLocation.latitude,
                            apiTransitOptionsAction.destination.apiLocation.longitude)
                } else null,
                if (apiTransitOptionsAction.origin != null) {
                    // The name prefers label over address. For example, an origin with a null
                    // label and some address takes that address.
                    val originLocation = apiTransitOptionsAction.origin.apiLocation
                    originLocation.label ?: originLocation.address
                } else null,
                if (apiTransitOptionsAction.destination != null) {
                    val destinationLocation = apiTransitOptionsAction.destination.apiLocation
                    destinationLocation.label ?: destinationLocation.address
                } else null)
        // A known origin chooses TransitBookingActivity, otherwise TransitSearchActivity; both are
        // import aliases of TransitLocationPickerActivity, so only the alias used for newIntent
        // changes.
        activity.startActivity(if (params.origin != null) {
            TransitBookingActivity.newIntent(activity, params)
        } else {
            TransitSearchActivity.newIntent(activity, params)
        })
    }

    /**
     * JvmOverloads gives Java callers an extra overload that takes only the activity.
     */
    @JvmOverloads
    fun openTripList(activity: Activity, type: TripType = TripType.DEFAULT) {
        val intent = TripRefreshListActivity.createIntent(activity, null)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        activity.startActivity(intent)
    }

    fun openVendorTrip(context: Context, vendorReference: String?, airlineCode: String) {
        // The routing screen looks the trip up by its booking reference.
        context.startActivity(Intent(context, TripRoutingActivity::class.java)
                .putExtra(EncodedStrings.get("46068"), vendorReference).putExtra(EncodedStrings.get("46069"), true))
    }

    /**
     * The toast is shown first, then the trip list is brought forward without a trip id.
     */
    fun openTripWithToast(context: Context, toastMessage: String) {
        Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()
        val intent = TripRefreshListActivity.createIntent(context, null)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        context.startActivity(intent)
    }

    /**
     * Shared failure feedback for intents that could not be built or routes that could not be
     * resolved.
     */
    fun showLaunchError(activity: Activity) {
        Toast.makeText(activity, activity.getString(R.string.general_intent_launch_error), Toast.LENGTH_SHORT).show()
    }

    /**
     * Dispatches a server-driven trip action. Most kinds delegate to the open* helpers with the
     * action's data. Hotel conversations start for a result with code 200, and kinds with no
     * branch are ignored silently.
     */
    fun handleSduiAction(activity: Activity, sduiAction: TripActionItem) {
        when (sduiAction) {
            is TripActionItem.AppUrlRoute -> handleRoute(activity, sduiAction.appUrlRoute)
            is TripActionItem.FlightCheckIn -> openFlightCheckIn(activity, sduiAction.actionData)
            is TripActionItem.MapLocation -> openMapLocation(activity, sduiAction.actionData)
            is TripActionItem.MapDirections -> openMapDirections(activity, sduiAction.actionData)
            is TripActionItem.MapSearch -> openMapSearch(activity, sduiAction.actionData)
            is TripActionItem.CheckoutAction -> openCheckout(activity, sduiAction.actionData)
            is TripActionItem.TransitOptions -> openTransitOptions(activity, sduiAction.actionData)
            is TripActionItem.ShareTrip -> IntentLauncher.shareContent(activity, sduiAction.actionData.content)
            is TripActionItem.HotelConversation -> activity.startActivityForResult(
                    HotelConversationActivity.newIntent(
                            activity, sduiAction.actionData.conversationUrl.value, false),
                    200)
            // The group trip's invitation (GroupTripInviteActivity) takes a trip, which the action
            // does not name.
            is TripActionItem.CreateSharedTrip -> showLaunchError(activity)
            is TripActionItem.HelpCenter -> {
                // Passes the booking reference and null to the help screen, brought to the front
                // if it already runs.
                val intent = AssistMeActivity.createIntent(activity, sduiAction.actionData.bookingReference, null)
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                activity.startActivity(intent)
            }
            // Other actions are not handled here.
            else -> {}
        }
    }

    /**
     * A web result opens in the browser through IntentLauncher. An app route re-enters
     * openDeepLink with isExternalDeeplink false, so a Trips route goes to TripRoutingActivity.
     * Any other resolution shows the launch error toast.
     */
    fun handleRoute(activity: Activity, route: UrlResolution) {
        when (route) {
            is UrlResolution.Web -> IntentLauncher.openWeb(activity, route.uri)
            is UrlResolution.Route -> openDeepLink(activity, route.route)
            else -> showLaunchError(activity)
        }
    }
}
