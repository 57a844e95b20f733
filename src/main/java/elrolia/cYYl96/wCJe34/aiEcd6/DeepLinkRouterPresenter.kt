/*
 * Presenter that decides where an incoming deep link goes and when it is routed. On first attach
 * it initializes the trips component in the background, then loads account, company, settings,
 * itinerary, product and linked-account data in parallel, and routes the stored URI once that
 * merged load ends, whether it succeeded or failed. Routing first rejects invalid credentials by
 * logging out. It then reports external links and sends logged-out users to login. After that it
 * dispatches by host: fixed section and tab hosts, two notification hosts driven by query
 * parameters, a host-to-activity table, and finally the link interceptor. The stored URI is shared
 * state that updateUri replaces before routing again.
 */
package elrolia.cYYl96.wCJe34.aiEcd6

import mvp.InjectViewState

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri

import androidx.preference.PreferenceManager

import com.soltefen.mobile.Glassbox
import com.dravavo.app.common.interceptor.LinkResult
import com.dravavo.app.common.interceptor.LinkRouter
import com.dravavo.app.entity.NotificationMessageAction
import com.dravavo.app.entity.NotificationMessageType

import elrolia.cYYl96.wCJe34.dT5c88.GenericCutoverActivity
import elrolia.cYYl96.wCJe34.ihQIw4.AlertsActivity
import com.travel.app.presenter.BasePresenter
import com.travel.app.component.TripsComponentProvider
import elrolia.cYYl96.wCJe34.v1rZJ5.mo4oL9.TripRefreshListActivity
import elrolia.cYYl96.wCJe34.xl28l1.SearchFormActivity
import com.travel.app.error.MissingExtraException

import text.codec.StringDecoder

import unnamed.AnalyticsLogger
import unnamed.AppComponent
import unnamed.AuthChecks
import unnamed.BookingProvider
import unnamed.BundleBuilder
import unnamed.CarAnalytics
import unnamed.CheckInLink
import unnamed.CompanyRepository
import unnamed.ConnectionListener
import unnamed.DeepLinkRouterView
import unnamed.DispatcherProvider
import unnamed.EmailProvider
import unnamed.FeatureFlags
import unnamed.Inject
import unnamed.ItineraryRepository
import unnamed.Log
import unnamed.Observable
import unnamed.Observables
import unnamed.ProductRepository
import unnamed.SchedulerFactory
import unnamed.SchedulerProvider
import unnamed.Section
import unnamed.SessionConnector
import unnamed.SettingsRepository
import unnamed.Tab
import unnamed.TripRepository
import unnamed.UserAccountRepository
import unnamed.toAnalyticsLabel

@InjectViewState
class DeepLinkRouterPresenter(deeplinkUri: Uri?) : BasePresenter<DeepLinkRouterView>() {
    /**
     * Link being routed. It is set from the constructor, replaced by updateUri only with a
     * non-null value, and read by routeDeepLink.
     */
    private var uri: Uri? = null
    @Inject
    internal lateinit var itineraryRepository: ItineraryRepository
    @Inject
    internal lateinit var analyticsTracker: CarAnalytics
    @Inject
    internal lateinit var sessionManager: FeatureFlags
    @Inject
    internal lateinit var productRepository: ProductRepository
    @Inject
    internal lateinit var authManager: BookingProvider
    @Inject
    internal lateinit var settingsRepository: SettingsRepository
    @Inject
    internal lateinit var eventBus: AnalyticsLogger
    @Inject
    internal lateinit var localeProvider: TripRepository
    @Inject
    internal lateinit var accountRepository: EmailProvider
    @Inject
    internal lateinit var userAccountRepository: UserAccountRepository
    @Inject
    internal lateinit var companyRepository: CompanyRepository
    @Inject
    internal lateinit var configProvider: DispatcherProvider
    @Inject
    internal lateinit var deepLinkInterceptor: LinkRouter

    /**
     * Injection must run here, before any method reads the lateinit fields; otherwise those reads
     * throw UninitializedPropertyAccessException.
     */
    init {
        uri = deeplinkUri
        (appComponent as AppComponent.PresenterInjector).inject(this)
    }

    /**
     * A null argument keeps the previous URI, but routing still runs again against it.
     */
    fun updateUri(updatedUri: Uri?) {
        if (updatedUri != null) {
            uri = updatedUri
        }
        routeDeepLink()
    }



    /**
     * A missing message parameter is ignored without error, whereas handleOfferParam throws in the
     * same case.
     */
    fun handleMessageParam(uri: Uri) {
        val message = uri.getQueryParameter(StringDecoder.decode("3D6hy")) ?: return
        viewState.showMessage(message)
    }

    fun handleOfferParam(uri: Uri) {
        // Throws MissingExtraException when the offer parameter is absent, and it propagates out
        // through routeNotification and routeDeepLink.
        val offerId = uri.getQueryParameter(StringDecoder.decode("3D6hH")) ?: throw MissingExtraException(StringDecoder.decode("3D6hS"))
        viewState.showOffer(offerId)
    }

    /**
     * Parses the link with the current settings and locale, then maps each of the four recognised
     * result types to its view call. A result of any other type makes no view call.
     */
    fun handleSearchResult(uri: Uri) {
        val params = HashMap<String, String>()

        // For a repeated parameter name only the first value is kept, because getQueryParameter
        // returns the first occurrence.
        uri.queryParameterNames.forEach {
            params[it] = uri.getQueryParameter(it)
        }

        val searchResult = CheckInLink.Result.parse(
            params,
            sessionManager.settings(),
            localeProvider.locale()
        )

        when (searchResult) {
            is CheckInLink.Result.Segment -> viewState.showSegment(
                searchResult.segmentPosition,
                searchResult.flightCode,
                searchResult.carrierCode,
                searchResult.departureAirport,
                searchResult.arrivalAirport
            )
            is CheckInLink.Result.CabinSearch -> viewState.showCabinSearch(
                searchResult.from,
                searchResult.to,
                searchResult.departDate,
                searchResult.cabinClass
            )
            is CheckInLink.Result.Partial -> viewState.showPartial(searchResult.first, searchResult.second)
            is CheckInLink.Result.Search -> viewState.showSearch(searchResult.from, searchResult.to, searchResult.departDate)
        }
    }

    /**
     * Check-in goes to search parsing, advisory to a message and approval to an offer. A missing
     * or unmatched type falls through to handleNotificationAction.
     */
    fun routeNotification(uri: Uri) {
        when (NotificationMessageType.getType(uri.getQueryParameter(StringDecoder.decode("3D6hm")))) {
            NotificationMessageType.FLIGHT_CHECKIN -> handleSearchResult(uri)
            NotificationMessageType.ADVISORY_CHANGE -> handleMessageParam(uri)
            NotificationMessageType.APPROVAL -> handleOfferParam(uri)
            else -> handleNotificationAction(uri)
        }
    }

    /**
     * A modal is shown only when the action data parameter is present and the type's action is
     * MODAL. Every other case, including a null type, shows the default screen.
     */
    fun handleNotificationAction(uri: Uri) {
        val notificationType: NotificationMessageType? =
            NotificationMessageType.getType(uri.getQueryParameter(StringDecoder.decode("3D6hu")))
        val deepLinkActionData: String? = uri.getQueryParameter(StringDecoder.decode("3D6hi"))
        if (deepLinkActionData != null && NotificationMessageType.getAction(notificationType) === NotificationMessageAction.MODAL) {
            viewState.showModal(deepLinkActionData)
        } else {
            viewState.showDefaultScreen()
        }
    }




    /**
     * The session connection runs only while the preference flag is unset, and it defaults to
     * false. Once a result sets the flag, later calls do nothing.
     */
    fun showOnboardingOnce(context: Context) {
        val appPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val prefKey = StringDecoder.decode("3D6h6")
        if (!appPrefs.getBoolean(prefKey, false)) {
            val callback: SessionConnector = SessionConnector.Builder(context).build()
            callback.connect(object : ConnectionListener {
                @SuppressLint("SwitchIntDef")
                override fun onResult(responseCode: Int) {
                    // Code 0 tracks the session URL, then writes the flag and closes the
                    // connector. If the session lookup or tracking throws, the error is logged and
                    // the flag is not written, so a later call tries again. Codes 1 and 2 track a
                    // fixed URL and set the flag without closing. Any other code changes nothing.
                    val editor = appPrefs.edit()
                    when (responseCode) {
                        0 -> {
                            try {
                                analyticsTracker.trackUrl(
                                    callback.session().url()
                                )
                                editor.putBoolean(prefKey, true)
                                editor.apply()
                                callback.close()
                            } catch (e: Exception) {
                                Log.error(e, StringDecoder.decode("3D6hC"))
                            }
                        }
                        1, 2 -> {
                            analyticsTracker.trackUrl(StringDecoder.decode("3D6hL"))
                            editor.putBoolean(prefKey, true)
                            editor.apply()
                        }
                    }

                }

                override fun onDisconnect() {
                }
            })
        }
    }

    /**
     * Sends the product, company and user ids as strings in one custom event. With no profile, a
     * MissingExtraException is logged rather than thrown.
     */
    fun reportUserProfileEvent() {
        val profile = authManager.authResponse().userProfile
        profile?.let {
            Glassbox.reportCustomEvent(
                StringDecoder.decode("3D6Q3"), mapOf(
                    StringDecoder.decode("3D6hW") to it.productId.toString(),
                    StringDecoder.decode("3D6Qe") to it.companyId.toString(),
                    StringDecoder.decode("3D6QD") to it.userId.toString()
                )
            )
        }
                ?: Log.error(MissingExtraException(StringDecoder.decode("3D6Qg")))
    }

    /**
     * Skips an empty URI string and a scheme equal, ignoring case, to the fixed value. A URI with
     * no scheme is still reported, since equals with a null argument returns false.
     */
    fun forwardExternalLink(uri: Uri) {
        val clickedLinkUrl = uri.toString()
        if (clickedLinkUrl.isNotEmpty() && !StringDecoder.decode("3D6Qx").equals(
                uri.scheme,
                true
            )
        ) {// links with any other scheme are reported to analytics
            // Each reported link produces two records: a logged event carrying the URL in a
            // bundle, and a URL track call.
            eventBus.logEvent(
                StringDecoder.decode("3D6Qs"),
                BundleBuilder(StringDecoder.decode("3D6QV"), clickedLinkUrl).bundle
            )
            analyticsTracker.trackUrl(clickedLinkUrl)
        }
    }

    /**
     * Both events share one category. A missing type parameter logs an error, but the action
     * parameter is still checked and tracked if present.
     */
    fun trackLinkAnalytics(uri: Uri) {
        val category = StringDecoder.decode("3D6Qc")
        uri.getQueryParameter(StringDecoder.decode("3D6QJ"))?.let { notificationType ->
            analyticsTracker.trackEvent(
                category,
                NotificationMessageType.getAnalyticsTag(
                    notificationType
                ), notificationType.toAnalyticsLabel()
            )
        }
                ?: Log.error(MissingExtraException(StringDecoder.decode("3D6Qd")))

        uri.getQueryParameter(StringDecoder.decode("3D6Q8"))?.let { action ->
            analyticsTracker.trackEvent(
                category,
                NotificationMessageType.getAnalyticsTag(
                    action
                ), action.toAnalyticsLabel()
            )
        }
    }

    /**
     * The order of steps matters. Credentials are checked first. External links are reported
     * before the login check, so a logged-out user's link is still recorded before the login
     * screen opens.
     */
    fun routeDeepLink() {
        // Invalid credentials log a warning and an error, log the user out and stop without
        // opening any screen.
        if (AuthChecks.isInvalid(authManager.credentials())) {
            val message = StringDecoder.decode("3D6QN")
            Log.warn(message)
            Log.error(
                MissingExtraException(message),
                message
            )
            authManager.logout()
            return
        }
        uri?.let {
            forwardExternalLink(it)
        }
        when {
            !authManager.isLoggedIn() -> {
                viewState.openLogin()
                return
            }
            else -> {
                // The profile event is sent on every routing pass while the flag is on, not only
                // the first one.
                if (sessionManager.isUserReportingEnabled()) {
                    reportUserProfileEvent()
                }
                // A null URI or an unmapped host gives null here, which sends the link to the
                // interceptor unless one of the hosts below handles it.
                val startClass: Class<out BaseActivity2>? = ACTIVITY_BY_HOST[uri?.host]
                // Branches are tried in order, so the four fixed hosts are matched before the
                // table lookup result is consulted.
                when {
                    uri?.host == StringDecoder.decode("3D6QY") -> {
                        viewState.openSection(Section.DEFAULT)
                    }
                    uri?.host == StringDecoder.decode("3D6Qj") -> {
                        viewState.openTab(Tab.DEFAULT)
                    }
                    uri?.host == StringDecoder.decode("3D6Qk") -> {
                        // Reaching this branch means uri was non-null when its host was compared.
                        trackLinkAnalytics(uri!!)
                        routeNotification(uri!!)
                    }
                    uri?.host == StringDecoder.decode("3D6Qo") -> {
                        trackLinkAnalytics(uri!!)

                        // A non-numeric notification id rejects the link.
                        uri?.getQueryParameter(StringDecoder.decode("3D6Qb"))?.let { notificationId ->
                            val id = notificationId.toIntOrNull()
                            if (id == null) {
                                viewState.showInvalidLink()
                                // Because let is inline, this return leaves routeDeepLink itself,
                                // and the offer check below is skipped.
                                return
                            }
                            viewState.openNotification(id)
                        }

                        // After a valid or absent id, a missing offer parameter throws
                        // MissingExtraException out of routeDeepLink. With an id of "42" and an
                        // offer present, both openNotification(42) and showOffer run.
                        uri?.getQueryParameter(StringDecoder.decode("3D6Qf"))?.let { offerId ->
                            viewState.showOffer(offerId)
                        } ?: throw MissingExtraException(StringDecoder.decode("3D6QM"))
                    }
                    startClass == null -> {
                        // A null uri yields a null result here, which is not a RoutedResult, so
                        // the invalid-link screen is shown.
                        val linkResult = uri?.let { deepLinkInterceptor.route(it.toString()) }
                        if (linkResult is LinkResult.RoutedResult) {
                            viewState.openRoute(
                                linkResult.target
                            )
                        } else {
                            viewState.showInvalidLink()
                        }
                    }
                    else -> {
                        (viewState as DeepLinkRouterView).openActivity(startClass, uri)
                    }
                }
            }

        }
    }

    /**
     * The first attach starts the load chain that ends in routeDeepLink, so the initial link is
     * routed only after loading finishes.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        scheduleLinkedAccountLoad()
    }

    /**
     * Component initialization is subscribed on the io scheduler, and the subscriber that calls
     * loadLinkedAccounts is observed on the main thread. The subscription is held in disposables.
     */
    fun scheduleLinkedAccountLoad() {
        disposables.add(
            Observable.fromAction { TripsComponentProvider.initialize() }
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerFactory.mainThread())
                .subscribe { this.loadLinkedAccounts() }
        )
    }

    fun loadLinkedAccounts() {
        // Logged-out users go straight to login, with no loads and no routing.
        if (!authManager.isLoggedIn()) {
            viewState.openLogin()
            return
        }
        val response = authManager.authResponse()
        // Six loads are subscribed on io schedulers and merged. doFinally calls routeDeepLink
        // after the merged stream ends, whether it completed or failed. Items are only logged at
        // debug level, and an error is passed to DeepLinkErrorLogger.
        disposables.add(
            Observable.merge(
                listOf(
                    userAccountRepository.load(response.companyId, response.isNAUser)
                        .subscribeOn(SchedulerProvider.io()),
                    companyRepository.load(response.companyId)
                        .subscribeOn(Observables.onIoScheduler(SchedulerProvider.ioScheduler)),
                    sessionManager.load()
                        .subscribeOn(Observables.onIoScheduler(SchedulerProvider.ioScheduler)),
                    itineraryRepository.load()
                        .subscribeOn(Observables.onIoScheduler(SchedulerProvider.ioScheduler)),
                    productRepository.load()
                        .subscribeOn(Observables.onIoScheduler(SchedulerProvider.ioScheduler)),
                    accountRepository.load(
                        response.linkedUserAccountsIds, response.accessToken
                    ).subscribeOn(Observables.onIoScheduler(SchedulerProvider.ioScheduler))
                )
            )
                .subscribeOn(Observables.onIoScheduler(SchedulerProvider.ioScheduler))
                .observeOn(SchedulerFactory.mainThread())
                .doFinally { this.routeDeepLink() }
                .subscribe({ Log.debug(StringDecoder.decode("3D6hP")) }, DeepLinkErrorLogger)
        )
    }

    companion object {
        @JvmField
        val LINK_KEY_ONE: String = StringDecoder.decode("3D6h4")
        @JvmField
        val LINK_KEY_TWO: String = StringDecoder.decode("3D6h0")
        @JvmField
        val LINK_KEY_THREE: String = StringDecoder.decode("3D6h9")
        @JvmField
        val LINK_KEY_FOUR: String = StringDecoder.decode("3D6h7")
        @JvmField
        val LINK_KEY_FIVE: String = StringDecoder.decode("3D6hp")

        /**
         * Five hosts map to activity classes opened through openActivity together with the current
         * uri. The lookup uses exact, case-sensitive equality on the host string.
         */
        @JvmField
        val ACTIVITY_BY_HOST: Map<String, Class<out BaseActivity2>> = mapOf(
            Pair(
                StringDecoder.decode("3D6h5"),
                AlertsActivity::class.java
            ),
            Pair(
                StringDecoder.decode("3D6ha"),
                TripRefreshListActivity::class.java
            ),
            Pair(
                StringDecoder.decode("3D6hl"),
                TargetActivity::class.java
            ),
            Pair(
                StringDecoder.decode("3D6h1"),
                SearchFormActivity::class.java
            ),
            Pair(
                StringDecoder.decode("3D6hr"),
                GenericCutoverActivity::class.java
            )
        )
    }
}
