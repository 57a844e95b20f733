/*
 * Routes an incoming deep-link Uri to one view command once the user's data has loaded. On the
 * first view attach a sync runs on the io scheduler. loadUserData then either shows login or loads
 * trips, company, preferences, destinations, repository data and linked accounts in parallel, and
 * calls route() when that batch ends. route() checks credentials and login, records the link, then
 * picks a branch by Uri host: a host-specific handler, an activity from ROUTE_ACTIVITIES, an
 * interceptor redirect, or not-found. The mutable deeplinkUri is the shared state, and a
 * preference flag limits the install-referrer attribution to runs that have not yet set it.
 */
package renvoRix.j40Dc9.kbeXT6.uooYc6

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri

import androidx.preference.PreferenceManager

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.soltefen.mobile.Glassbox
import renvoRix.j40Dc9.kbeXT6.j2mXb7.AlertsActivity
import com.dravavo.app.common.interceptor.Interceptor
import com.dravavo.app.common.interceptor.Route
import renvoRix.j40Dc9.kbeXT6.g6nUU8.GenericCutoverActivity
import com.dravavo.app.entity.NotificationMessageAction
import com.dravavo.app.entity.NotificationMessageType
import com.dravavo.app.entity.UserProfile
import com.dravavo.app.exception.MissingExtraException
import com.dravavo.app.presenter.BasePresenter
import renvoRix.j40Dc9.kbeXT6.cgN2Z1.SearchFormActivity
import com.dravavo.app.sync.SyncHelper
import renvoRix.j40Dc9.kbeXT6.ercjQ2.dJR3b6.TripRefreshListActivity

import strings.decoder.StringDecoder

import moxy.InjectViewState

import unnamed.AccountService
import unnamed.AlertRouter
import unnamed.AlertType
import unnamed.AnalyticsLabels
import unnamed.AppComponent
import unnamed.CompanyService
import unnamed.ConfigService
import unnamed.DeepLinkRouterView
import unnamed.EventParams
import unnamed.FeatureFlags
import unnamed.Inject
import unnamed.LinkNavigator
import unnamed.Logger
import unnamed.Navigator
import unnamed.PreferenceStore
import unnamed.Repository
import unnamed.SchedulerPlugins
import unnamed.Schedulers
import unnamed.SearchFormRouter
import unnamed.SearchService
import unnamed.SearchTab
import unnamed.Session
import unnamed.SessionChecks
import unnamed.Single
import unnamed.TripService
import unnamed.UiSchedulers

@InjectViewState
class DeepLinkRouterPresenter(@JvmField var deeplinkUri: Uri?) : BasePresenter<DeepLinkRouterView>() {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var analytics: SearchFormRouter

    @Inject
    lateinit var dataStore: PreferenceStore

    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var session: Session

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var linkNavigator: LinkNavigator

    @Inject
    lateinit var searchService: SearchService

    @Inject
    lateinit var accountService: AccountService

    @Inject
    lateinit var tripService: TripService

    @Inject
    lateinit var companyService: CompanyService

    @Inject
    lateinit var configService: ConfigService

    @Inject
    lateinit var interceptor: Interceptor

    /**
     * Injection runs in the initializer so every lateinit field above is set before any routing
     * method reads it; reading one before inject would throw UninitializedPropertyAccessException.
     */
    init {
        (appComponent() as AppComponent.Injector).inject(this)
    }

    fun loadUserData() {
        // When logged out, the login screen is shown and route() is not called from this path.
        if (!session.isLoggedIn()) {
            viewState.showLogin()
        } else {
            val response = session.authResponse
            // All six loads are merged; doFinally calls route() once the merged stream ends,
            // whether it succeeded or failed, so one failing load does not stop the link from
            // being routed.
            Single.merge(listOf(
                tripService.loadTrips(response.companyId, response.isNAUser).subscribeOn(Schedulers.io()),
                companyService.loadCompany(response.companyId).subscribeOn(SchedulerPlugins.onComputationScheduler(Schedulers.computation)),
                dataStore.loadPreferences().subscribeOn(SchedulerPlugins.onComputationScheduler(Schedulers.computation)),

                navigator.loadDestinations().subscribeOn(SchedulerPlugins.onComputationScheduler(Schedulers.computation)),
                repository.loadData().subscribeOn(SchedulerPlugins.onComputationScheduler(Schedulers.computation)),
                accountService.loadLinkedAccounts(response.linkedUserAccountsIds, response.accessToken)
                        .subscribeOn(SchedulerPlugins.onComputationScheduler(Schedulers.computation))))
            .subscribeOn(SchedulerPlugins.onComputationScheduler(Schedulers.computation))
            .observeOn(UiSchedulers.main())
            .doFinally { route() }.subscribe({
                Logger.debug(StringDecoder.decode("WxqWi"))
            }, { Logger.error(it, StringDecoder.decode("WxqWx")) }).let(disposables::add)
        }
    }

    fun updateUri(uri: Uri?) {
        // A null argument keeps the previous deeplinkUri, so updateUri(null) routes the last link
        // again.
        uri?.let { deeplinkUri = it }
        route()
    }

    fun routeSearchQuery(uri: Uri) {
        (uri.getQueryParameter(StringDecoder.decode("WxqW3")) ?: return).let {
            viewState.showSearchQuery(it)
        }
    }

    fun routeWithError(uri: Uri) {
        (uri.getQueryParameter(StringDecoder.decode("WxqWg")) ?: throw MissingExtraException(StringDecoder.decode("WxqWy")))
        .let { viewState.showErrorMessage(it) }
    }

    fun routeAlert(uri: Uri) {
        val uriMap = HashMap<String, String?>().apply {
            // queryParameterNames gives each name once and getQueryParameter returns the first
            // value, so a query of a=1&a=2 puts a -> 1 in the map.
            uri.queryParameterNames.forEach {
                put(it, uri.getQueryParameter(it))
            }
        }

        // The when maps each of the four Result subtypes to one view command; the current search
        // defaults and search context feed the decision.
        when (val result = AlertRouter.Result.create(uriMap, dataStore.searchDefaults(), searchService.searchContext())) {
            is AlertRouter.Result.Search -> viewState.showSearchResults(
                    result.product,
                    result.criteria,
                    result.filters,
                    result.sort,
                    result.trackingSource)
            is AlertRouter.Result.Form -> viewState.showSearchForm(
                    result.product,
                    result.criteria,
                    result.travelers,
                    result.trackingSource)
            is AlertRouter.Result.Details -> viewState.showSearchDetails(
                    result.product,
                    result.itemId)
            is AlertRouter.Result.Error -> viewState.showSearchFormWithError(
                    result.product,
                    result.criteria,
                    result.message)
        }
    }

    fun routeNotification(uri: Uri) {
        val type = NotificationMessageType.getType(uri.getQueryParameter(StringDecoder.decode("WxqWG")))
        // Any type other than these three goes to routeDefaultNotification, which reads its type
        // from a separately decoded query key.
        when (type) {
            NotificationMessageType.FLIGHT_CHECKIN -> routeAlert(uri)
            NotificationMessageType.ADVISORY_CHANGE -> routeSearchQuery(uri)
            NotificationMessageType.APPROVAL -> routeWithError(uri)
            else -> routeDefaultNotification(uri)
        }
    }

    fun routeDefaultNotification(uri: Uri) {
        val type = NotificationMessageType.getType(uri.getQueryParameter(StringDecoder.decode("WxqWp")))
        val message = uri.getQueryParameter(StringDecoder.decode("WxqWz"))
        // A modal needs both a message and a MODAL action for the type; with no message, the
        // generic notification view is shown whatever the type.
        if (message != null && NotificationMessageType.getAction(type) == NotificationMessageAction.MODAL) {
            viewState.showModal(message)

        } else {
            viewState.showDefaultNotification()
        }
    }

    fun showFirstRunDialog(context: Context) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val key = StringDecoder.decode("WxqWr")
        // The flag defaults to false, so a run that has never set it starts the referrer
        // connection; ResponseListener sets it, and later calls skip this block.
        if (!prefs.getBoolean(key, false)) {

            InstallReferrerClient.newBuilder(context).build()
                    .apply {
                        // The listener is handed the client itself so it can read the referrer and
                        // end the connection.
                        startConnection(ResponseListener(prefs, this@DeepLinkRouterPresenter, this, key))
                    }
        }
    }

    fun reportUserProfile() {
        // With a profile, its product, company and user ids are sent as strings in one custom
        // event; without one, an error is logged and nothing is sent.
        val userProfile: UserProfile? = session.authResponse.userProfile

        if (userProfile != null) {
            val metadata = mapOf(
                Pair(StringDecoder.decode("WxqWb"), userProfile.productId.toString()),
                Pair(StringDecoder.decode("WxqW9"), userProfile.companyId.toString()),
                Pair(StringDecoder.decode("WxqW6"), userProfile.userId.toString())
            )
            Glassbox.reportCustomEvent(StringDecoder.decode("WxqWZ"), metadata)
        } else {
            Logger.error(MissingExtraException(StringDecoder.decode("WxqWh")))
        }
    }

    fun trackLink(uri: Uri) {
        val link = uri.toString()
        // Empty links and links whose scheme equals one decoded scheme, compared
        // case-insensitively, are neither logged nor attributed.
        if (link.isNotEmpty() && !StringDecoder.decode("WxqWl").equals(uri.scheme, ignoreCase = true)) {
            linkNavigator.logEvent(StringDecoder.decode("WxqWk"), EventParams(StringDecoder.decode("WxqWM"), link).bundle)
            analytics.trackAttribution(link)
        }
    }

    fun trackAnalytics(uri: Uri) {
        val category = StringDecoder.decode("WxqWJ")
        // This parameter is expected, so its absence is logged as MissingExtraException.
        uri.getQueryParameter(StringDecoder.decode("WxqWc"))?.let {
            analytics.trackEvent(
                    category,
                    NotificationMessageType.getAnalyticsTag(it),
                    AnalyticsLabels.of(it))
        } ?: Logger.error(MissingExtraException(StringDecoder.decode("WxqW2")))

        // The second parameter is optional: it is tracked under the same category when present and
        // ignored silently otherwise.
        uri.getQueryParameter(StringDecoder.decode("WxqWQ"))?.let {
            analytics.trackEvent(
                    category,
                    NotificationMessageType.getAnalyticsTag(it),
                    AnalyticsLabels.of(it))
        }
    }

    fun route() {
        // Invalid credentials end the session and return before any link tracking or view command.
        if (SessionChecks.isInvalid(session.credentials())) {
            StringDecoder.decode("WxqWA").let {
                Logger.warn(it)
                Logger.error(MissingExtraException(it), it)
                session.logout()
            }
            return
        }

        // Read once into a local so every branch below sees the same Uri.
        val uri = deeplinkUri
        // The link is tracked before the login check, so it is recorded even when the login screen
        // follows.
        uri?.let { trackLink(it) }
        if (!session.isLoggedIn()) {
            viewState.showLogin()
        } else {
            if (dataStore.isGlassboxEnabled()) {
                reportUserProfile()
            }

            // Only hosts that are keys of ROUTE_ACTIVITIES enter these branches; any other host,
            // or a null uri whose host is null, goes to the interceptor fallback.
            ROUTE_ACTIVITIES[uri?.host]?.let { clazz ->
                if (uri?.host == StringDecoder.decode("WxqWF")) {
                    viewState.showAlertType(AlertType.DEFAULT)
                } else if (uri?.host == StringDecoder.decode("WxqWw")) {
                    viewState.showSearchTab(SearchTab.DEFAULT)
                } else if (uri?.host == StringDecoder.decode("WxqWP")) {
                    // uri cannot be null here, because a null uri has a null host and finds no map
                    // entry.
                    trackAnalytics(uri!!)
                    routeNotification(uri)
                } else {
                    // A non-numeric query value rejects the link, and so does a missing message
                    // parameter (logged as MissingExtraException).
                    if (uri?.host == StringDecoder.decode("WxqWD")) {
                        trackAnalytics(uri!!)

                        // When the tab value is absent this step is skipped and the message check
                        // still runs; a value of 2 becomes showTabIndex(2) before
                        // showErrorMessage.
                        uri.getQueryParameter(StringDecoder.decode("WxqWE"))?.let {
                            val tabIndex = it.toIntOrNull()
                            if (tabIndex == null) {
                                viewState.showNotFound()
                                return
                            }
                            viewState.showTabIndex(tabIndex)
                        }

                        (uri.getQueryParameter(StringDecoder.decode("WxqW0")) ?: run {
                            Logger.error(MissingExtraException(StringDecoder.decode("WxqWB")))
                            viewState.showNotFound()
                            return
                        }).let { viewState.showErrorMessage(it) }

                    } else {
                        (viewState as DeepLinkRouterView).openActivity(clazz, uri)
                    }
                }
            } ?: run {
                (uri?.let { interceptor.resolve(it.toString()) } as? Route.Redirect)?.let {
                    // Only a Route.Redirect from the interceptor opens its url; any other result,
                    // or a null uri where the interceptor is never called, shows not-found.
                    viewState.showRedirect(it.url)
                } ?: viewState.showNotFound()
            }
        }
    }

    override fun onFirstViewAttach() {
        // Loading starts only on the first attach, so later reattaches of the view neither sync
        // nor reload.
        super.onFirstViewAttach()
        loadOnFirstAttach()
    }

    /**
     * Records install-referrer attribution and sets the first-run flag for the response codes it
     * handles.
     */
    class ResponseListener constructor(private val preferences: SharedPreferences,
                                       private val presenter: DeepLinkRouterPresenter,
                                       private val dialog: InstallReferrerClient,
                                       private val key: String) : InstallReferrerStateListener {

        @SuppressLint("SwitchIntDef")
        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            val prefs = preferences.edit()

            // Only SERVICE_UNAVAILABLE, FEATURE_NOT_SUPPORTED and OK are handled; any other code
            // leaves the flag false, so the next showFirstRunDialog call connects again.
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE,
                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                    // An unavailable or unsupported service records a fixed attribution value and
                    // still sets the flag, so no retry follows.
                    presenter.analytics.trackAttribution(StringDecoder.decode("Wxq3X"))
                    prefs.putBoolean(key, true)
                    prefs.apply()
                }
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    // If reading the referrer throws, the catch logs it before the flag is
                    // written, so the flag stays false and a later call tries again.
                    try {
                        presenter.analytics.trackAttribution(dialog.installReferrer.installReferrer)
                        prefs.putBoolean(key, true)
                        prefs.apply()
                        dialog.endConnection()

                    } catch (ex: Exception) {
                        Logger.error(ex, StringDecoder.decode("Wxq3K"))
                    }
                }
            }
        }

        override fun onInstallReferrerServiceDisconnected() {

        }

    }

    fun loadOnFirstAttach() {
        // SyncHelper.sync() runs on the io scheduler, and loadUserData runs on the main scheduler
        // only after the sync completes.
        Single.fromAction {
            SyncHelper.sync()
        }.subscribeOn(Schedulers.io())
        .observeOn(UiSchedulers.main())
        .subscribe { loadUserData() }
        .let(disposables::add)
    }

    companion object {
        @JvmField
        val ALERTS_HOST = StringDecoder.decode("Wxqxd")
        @JvmField
        val TRIPS_HOST = StringDecoder.decode("WxqxV")
        @JvmField
        val CUTOVER_HOST = StringDecoder.decode("Wxqxa")
        @JvmField
        val SEARCH_HOST = StringDecoder.decode("WxqxO")
        @JvmField
        val GENERIC_CUTOVER_HOST = StringDecoder.decode("WxqxT")

        /**
         * Maps a Uri host to the activity class that the generic branch of route() opens;
         * membership in this read-only map also decides whether route() enters the host branches
         * at all.
         */
        @JvmField
        val ROUTE_ACTIVITIES = mapOf<String, Class<out BaseActivity2>>(
                StringDecoder.decode("WxqxR") to AlertsActivity::class.java,
                StringDecoder.decode("WxqxC") to TripRefreshListActivity::class.java,
                StringDecoder.decode("Wxqx1") to CutoverActivity::class.java,
                StringDecoder.decode("WxqxU") to SearchFormActivity::class.java,
                StringDecoder.decode("WxqxN") to GenericCutoverActivity::class.java)
    }
}
