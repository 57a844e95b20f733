/*
 * Routes an incoming deep link to a view action once the user's data has loaded. On first view
 * attach, loadInitialData runs AppRouter.initialize and calls loadUserData from its G0 callback.
 * loadUserData starts six requests built from the session's auth response and passes routeDeepLink
 * to the combined chain's G callback. routeDeepLink checks token expiry and login, tracks the
 * link, then picks an action by host: fixed hosts in order, then ROUTE_MAP, then
 * DeepLinkInterceptor. deepLinkUri is the shared state; updateDeepLink replaces it and routes
 * again without reloading data.
 */
package ncg646.veBw33.uAsOt8.bFzSu8

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri

import androidx.preference.PreferenceManager

import com.soltefen.mobile.Glassbox
import com.dravavo.app.common.interceptor.DeepLinkInterceptor
import com.dravavo.app.common.interceptor.Route
import com.dravavo.app.entity.NotificationMessageAction
import com.dravavo.app.entity.NotificationMessageType

import strings.decoder.StringDecoder

import java.util.HashMap

import com.travel.app.trips.list.TripRefreshListActivity
import ncg646.veBw33.uAsOt8.cVxLD0.AlertsActivity
import com.travel.app.error.AppException
import com.travel.app.routing.AppRouter
import ncg646.veBw33.uAsOt8.s0oHn1.GenericCutoverActivity
import com.travel.app.presenter.BasePresenter
import ncg646.veBw33.uAsOt8.zbyre1.SearchFormActivity

import rNOwf3.InjectViewState

import unnamed.AccountRepository
import unnamed.AlertRepository
import unnamed.AnalyticsBundle
import unnamed.CompanyRepository
import unnamed.ConfigRepository
import unnamed.DeepLinkRouterView
import unnamed.DetailTab
import unnamed.Dk0
import unnamed.EventTracker
import unnamed.FeatureFlags
import unnamed.HomeTab
import unnamed.LinkedAccountsRepository
import unnamed.OffersRepository
import unnamed.PolicyRepository
import unnamed.RouteResolver
import unnamed.Session
import unnamed.TL4
import unnamed.TokenExpiry
import unnamed.TrackingLabel
import unnamed.Tracker
import unnamed.TripStore
import unnamed.ZH5
import unnamed.bS4
import unnamed.ox2
import unnamed.ui
import unnamed.vz2
import unnamed.yz2

@InjectViewState
class DeepLinkRouterPresenter (deeplinkUri: Uri?) : BasePresenter<DeepLinkRouterView>() {

    @ox2
    lateinit var offersRepository: OffersRepository

    @ox2
    lateinit var analyticsTracker: Tracker

    /**
     * Despite its name this is the FeatureFlags instance: refresh is one of the six loads, its
     * flags feed RouteResolver, and hasFlag decides whether the user profile is reported.
     */
    @ox2
    lateinit var tripRepository: FeatureFlags

    @ox2
    lateinit var accountRepository: AccountRepository

    @ox2
    lateinit var sessionManager: Session

    @ox2
    lateinit var settingsStore: AlertRepository

    @ox2
    lateinit var eventTracker: EventTracker

    /**
     * Supplies only the locale passed to RouteResolver.
     */
    @ox2
    lateinit var localeProvider: TripStore

    @ox2
    lateinit var linkedAccountsRepository: LinkedAccountsRepository

    @ox2
    lateinit var companyRepository: CompanyRepository

    @ox2
    lateinit var policyRepository: PolicyRepository

    @ox2
    lateinit var configRepository: ConfigRepository

    @ox2
    lateinit var deepLinkInterceptor: DeepLinkInterceptor

    /**
     * Starts as the constructor argument and is replaced only by a non-null value in
     * updateDeepLink; every routing decision reads it.
     */
    @JvmField
    var deepLinkUri: Uri? = deeplinkUri

    init {
        appComponent.inject(this)
    }

    // refreshes the account data in parallel, then routes the pending deep link
    private fun loadUserData() {
        // Checked before authResponse is read, so a logged-out session never reaches the company,
        // policy or linked-account requests.
        if (!sessionManager.isLoggedIn) {
            viewState.showLoginRequired()
            return
        }

        val authResponse = sessionManager.authResponse

        val companyDisposable = companyRepository.fetch(authResponse.companyId, authResponse.isNAUser)
                .J0(bS4.d())
        val policyUpdate = policyRepository.fetchPolicies(authResponse.companyId)
                .J0(TL4.Z(bS4.c))
        val flagsUpdate = tripRepository.refresh()
                .J0(TL4.Z(bS4.c))
        val offersUpdate = offersRepository.fetchOffers()
                .J0(TL4.Z(bS4.c))
        val accountUpdate = accountRepository.refreshAccount()
                .J0(TL4.Z(bS4.c))
        val linkedAccountsUpdate = linkedAccountsRepository
                .fetchLinkedAccounts(authResponse.linkedUserAccountsIds, authResponse.accessToken)
                .J0(TL4.Z(bS4.c))

        // Both H0 lambdas only log and neither calls the view, so only the G path leads to
        // routeDeepLink and a view action.
        compositeDisposable.b(Dk0.k0(listOf(
            companyDisposable,
            policyUpdate,
            flagsUpdate,
            offersUpdate,
            accountUpdate,
            linkedAccountsUpdate
        ))
            .J0(TL4.Z(bS4.c))
            .n0(ui.c())
            .G { routeDeepLink() }
            .H0({
                ZH5.a.a(StringDecoder.decode("ZLpk"))
            }, {
                ZH5.a.f(it, StringDecoder.decode("ZLpb"))
            }))
    }

    /**
     * A null argument keeps the previous link, so a second call with null routes the same link
     * again.
     */
    fun updateDeepLink(updatedUri: Uri?) {
        if (updatedUri != null) {
            deepLinkUri = updatedUri
        }
        routeDeepLink()
    }

    private fun handleViewLink(uri: Uri) {
        // A missing parameter ends quietly with no view call.
        val view = uri.getQueryParameter(StringDecoder.decode("ZLpI"))?: return
        viewState.showView(view)
    }

    private fun handleAlertLink(uri: Uri) {
        // The exception is not caught here, in routeByNotificationType or in routeDeepLink, so it
        // reaches whoever called routeDeepLink.
        val id = uri.getQueryParameter(StringDecoder.decode("ZLpg")) ?: throw AppException(StringDecoder.decode("ZLp6"))
        viewState.showAlert(id)
    }

    private fun handleRouteResult(uri: Uri) {
        // Each name is stored once with its first value, since getQueryParameter returns the first
        // match; for a=1&a=2 the map holds a=1.
        val params = HashMap<String, String>()
        for (name in uri.queryParameterNames) {
            params[name] = uri.getQueryParameter(name)
        }
        when (val result = RouteResolver.Result.resolve(params, tripRepository.flags, localeProvider.locale)) {
            is RouteResolver.Result.Trip -> viewState.showTrip(result.tripId, result.itineraryId, result.segmentId, result.airlineCode, result.flightNumber)
            is RouteResolver.Result.Alert -> viewState.showAlertResult(result.tripId, result.itineraryId, result.segmentId, result.message)
            is RouteResolver.Result.Search -> viewState.showSearch(result.tripId, result.segmentId)
            is RouteResolver.Result.Generic -> viewState.showGeneric(result.tripId, result.segmentId, result.url)
        }
    }

    private fun routeByNotificationType(uri: Uri) {
        // Three types have their own handler; every other type, including an unrecognised one,
        // goes to handleModalNotification.
        when (NotificationMessageType.getType(uri.getQueryParameter(StringDecoder.decode("ZLpy")))) {
            NotificationMessageType.FLIGHT_CHECKIN -> handleRouteResult(uri)
            NotificationMessageType.ADVISORY_CHANGE -> handleViewLink(uri)
            NotificationMessageType.APPROVAL -> handleAlertLink(uri)
            else -> handleModalNotification(uri)
        }
    }

    private fun handleModalNotification(uri: Uri) {
        // The type is read again here from a different query key than in routeByNotificationType,
        // and this value alone decides the modal action.
        val type = NotificationMessageType.getType(uri.getQueryParameter(StringDecoder.decode("ZLpp")))
        val title = uri.getQueryParameter(StringDecoder.decode("ZLpB"))
        // Both conditions must hold; a title with a non-MODAL type, or a MODAL type without a
        // title, falls to showDefault.
        if (title != null && NotificationMessageType.getAction(type) === NotificationMessageAction.MODAL) {
            viewState.showModal(title)
        } else {
            viewState.showDefault()
        }
    }

    fun showFirstRunDialog(ctx: Context) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(ctx)
        val dialogKey = StringDecoder.decode("ZLpO")
        // Once the flag is stored as true, later calls build no dialog.
        if (!prefs.getBoolean(dialogKey, false)) {
            val dialog = vz2.b(ctx).a()
            dialog.e(object : yz2 {
                @SuppressLint("SwitchIntDef")
                override fun a(responseCode: Int) {
                    val editor = prefs.edit()
                    // Any other response code leaves the flag false, so the dialog is built again
                    // on the next call.
                    when (responseCode) {
                        0 -> {
                            try {
                                // trackUri runs before the flag is written, so if it throws the
                                // catch logs the error, the flag stays false and the dialog
                                // appears on a later call.
                                analyticsTracker.trackUri(dialog.b().d())
                                editor.putBoolean(dialogKey, true)
                                editor.apply()
                                dialog.a()
                            } catch (e: Exception) {
                                ZH5.a.f(e, StringDecoder.decode("ZLpUo"))
                            }
                        }
                        // Codes 1 and 2 record the same fixed URI and store the flag.
                        1, 2 -> {
                            analyticsTracker.trackUri(StringDecoder.decode("ZLpUq"))
                            editor.putBoolean(dialogKey, true)
                            editor.apply()
                        }
                    }
                }

                override fun b() {}
            })
        }
    }

    private fun reportUserProfile() {
        val userProfile = sessionManager.authResponse.userProfile
        // Without a profile no event is sent; an AppException is logged instead.
        if (userProfile != null) {
            Glassbox.reportCustomEvent(
                StringDecoder.decode("ZLpc"), mapOf(
                    StringDecoder.decode("ZLpt") to userProfile.productId.toString(),
                    StringDecoder.decode("ZLpF") to userProfile.companyId.toString(),
                    StringDecoder.decode("ZLpH") to userProfile.userId.toString()
                )
            )
        } else {
            ZH5.a.e(AppException(StringDecoder.decode("ZLpv")))
        }
    }

    private fun trackDeepLink(uri: Uri) {
        val deeplink = uri.toString()
        // Links are sent to both trackers unless the string is empty or the scheme matches the
        // decoded value, compared ignoring case.
        if (deeplink.isNotEmpty() && !StringDecoder.decode("ZLp9").equals(uri.scheme, ignoreCase = true)) {
            val eventData = AnalyticsBundle(StringDecoder.decode("ZLp0"), deeplink).bundle
            eventTracker.track(StringDecoder.decode("ZLp7"), eventData)
            analyticsTracker.trackUri(deeplink)
        }
    }

    private fun trackNotificationClicks(uri: Uri) {
        // The first id is expected: its absence is logged as an error, while a missing second id
        // below is skipped silently. Both use the same action string.
        val messId = uri.getQueryParameter(StringDecoder.decode("ZLpG"))
        val action =  StringDecoder.decode("ZLpu")
        if(messId != null) {
            analyticsTracker.track(
                action,
                NotificationMessageType.getAnalyticsTag(messId),
                TrackingLabel.from(messId)
            )
        } else {
            ZH5.a.e(AppException(StringDecoder.decode("ZLpn")))
        }

        val cloId = uri.getQueryParameter(StringDecoder.decode("ZLpT"))
        if(cloId != null) {
            analyticsTracker.track(
                action,
                NotificationMessageType.getAnalyticsTag(cloId),
                TrackingLabel.from(cloId)
            )
        }
    }

    private fun routeDeepLink() {
        // An expired token clears the session and returns before any tracking or view call, so the
        // view gets no instruction in this case.
        if (TokenExpiry.isExpired(sessionManager.tokenExpiration)) {
            val tag = StringDecoder.decode("ZLps")
            ZH5.a.k(tag)
            ZH5.a.f(AppException(tag), tag)
            sessionManager.clear()
            return
        }

        // Tracking runs before the login check, so links are recorded even for a logged-out user.
        val uri = deepLinkUri
        if (uri != null) {
            trackDeepLink(uri)
        }

        if (!sessionManager.isLoggedIn) {
            viewState.showLoginRequired()
            return
        }

        if (tripRepository.hasFlag()) {
            reportUserProfile()
        }

        // Looked up before the fixed-host checks, but those checks return first, so a fixed host
        // also present in ROUTE_MAP would never open its activity. A null link or null host gives
        // null here.
        val route = ROUTE_MAP[uri?.host]

        if (uri?.host == StringDecoder.decode("ZLpx")) {
            viewState.showHome(HomeTab.DEFAULT)
            return
        }

        if (uri?.host == StringDecoder.decode("ZLph")) {
            viewState.showOther(DetailTab.DEFAULT)
            return
        }

        // Notification links are tracked and then dispatched by their type parameter.
        if (uri != null && uri.host == StringDecoder.decode("ZLp4")) {
            trackNotificationClicks(uri)
            routeByNotificationType(uri)
            return
        }

        // For a numeric value such as "42", showId(42) is called and routing continues to the id
        // check below; "4x" ends at showUnresolvedLink. An absent value skips straight to the id
        // check.
        if (uri != null && uri.host == StringDecoder.decode("ZLpD")) {
            trackNotificationClicks(uri)
            val swd = uri.getQueryParameter(StringDecoder.decode("ZLpC"))
            if (swd != null) {
                // A non-numeric value rejects the link before showAlert is reached.
                val id = swd.toIntOrNull()
                if (id == null) {
                    viewState.showUnresolvedLink()
                    return
                }
                viewState.showId(id)
            }

            // A missing id throws out of routeDeepLink after showId may already have been called.
            val appId =
                uri.getQueryParameter(StringDecoder.decode("ZLp5")) ?: throw AppException(StringDecoder.decode("ZLpA"))

            viewState.showAlert(appId)
        } else if (route == null) {
            // hosts without a mapped activity, other than the hosts handled above, are passed to
            // the interceptor, which gets the full link string, not only its host.
            val route = uri?.let{ deepLinkInterceptor.resolve(it.toString()) }
            // With a null link, let yields null and the check fails, so a null link ends at
            // showUnresolvedLink.
            if (route is Route.Found) {
                viewState.showRoute(route.target)
                return
            }

            viewState.showUnresolvedLink()
            return
        } else {
            // Reaching here means the host matched a ROUTE_MAP key, so both uri and its host are
            // non-null.
            viewState.openActivity(route, uri)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadInitialData()
    }


    private fun loadInitialData() {
        Dk0.R { AppRouter.initialize() }
                .J0(bS4.d())
                .n0(ui.c())
                .G0 {
                    loadUserData()
                }
                .also(compositeDisposable::b)
    }

    companion object {

        @JvmField
        val TAG_ROUTE: String = StringDecoder.decode("ZLpS")

        @JvmField
        val TAG_AUTH: String = StringDecoder.decode("ZLp3")

        @JvmField
        val TAG_LIST: String = StringDecoder.decode("ZLpj")

        @JvmField
        val TAG_SEARCH: String = StringDecoder.decode("ZLpU")

        @JvmField
        val TAG_PROFILE: String = StringDecoder.decode("ZLpR")

        /**
         * Maps a link host to the activity class opened for it; hosts missing from this map and
         * from the fixed checks in routeDeepLink go to the interceptor.
         */
        @JvmField
        val ROUTE_MAP: Map<String, Class<out BaseActivity>> = mapOf(
            StringDecoder.decode("ZLpQ") to AlertsActivity::class.java,
            StringDecoder.decode("ZLpd") to TripRefreshListActivity::class.java,
            StringDecoder.decode("ZLpa") to ItineraryActivity::class.java,
            StringDecoder.decode("ZLpJ") to SearchFormActivity::class.java,
            StringDecoder.decode("ZLpl") to GenericCutoverActivity::class.java
        )
    }
}
