/*
 * Routes an incoming deep link to a screen once account data has loaded. When the view first
 * attaches, the session helper is initialized in the background, then the account, company,
 * settings, country, currency and linked-account loads run in parallel. When they finish, whether
 * they succeed or fail, routeDeepLink checks the session and records the URI. It sends user
 * analytics, then picks a branch by the URI host: a built-in handler, the routes activity table,
 * or the injected interceptor. It falls back to the default screen. deepLinkUri is the shared
 * state, and updateUri can replace it and re-route at any time.
 */
package prisanix.oB55R1.aBTJs0.lQCTq3

import android.content.Context
import android.net.Uri
import androidx.preference.PreferenceManager
import com.soltefen.mobile.Glassbox
import com.dravavo.app.common.interceptor.ActivityInterceptor
import com.dravavo.app.common.interceptor.DeepLinkRouter
import com.dravavo.app.entity.NotificationMessageAction
import com.dravavo.app.entity.NotificationMessageType
import common.text.StringDecoder
import mvp.InjectViewState
import unnamed.AccountService
import unnamed.AlertsEntryPoint
import unnamed.AndroidSchedulers
import unnamed.CompanyService
import unnamed.Completable
import unnamed.CountryRepository
import unnamed.CurrencyRepository
import unnamed.DeepLinkRouterView
import unnamed.EventLogger
import unnamed.EventParams
import unnamed.Inject
import unnamed.Logger
import unnamed.NotificationRouter
import unnamed.NotificationStore
import unnamed.PresenterComponent
import unnamed.ProfileService
import unnamed.ReferrerClient
import unnamed.SchedulerHooks
import unnamed.Schedulers
import unnamed.SessionChecks
import unnamed.SessionManager
import unnamed.SessionStore
import unnamed.SettingsStore
import unnamed.StringFormatter
import unnamed.TextJoin
import unnamed.Tracker
import unnamed.TripRepository
import unnamed.TripsEntryPoint
import unnamed.UserTracking
import com.travel.app.session.SessionHelper
import prisanix.oB55R1.aBTJs0.av6lL2.AlertsActivity
import com.travel.app.error.MessageException
import com.travel.app.presenter.BasePresenter
import prisanix.oB55R1.aBTJs0.gef053.SearchFormActivity
import prisanix.oB55R1.aBTJs0.nA7859.GenericCutoverActivity
import prisanix.oB55R1.aBTJs0.rqzRG4.qPgEM5.TripRefreshListActivity

@InjectViewState
class DeepLinkRouterPresenter(
  deeplinkUri: Uri?
) : BasePresenter<DeepLinkRouterView>() {

  @field:Inject
  lateinit var repository: CountryRepository

  @field:Inject
  lateinit var analytics: Tracker

  @field:Inject
  lateinit var settings: SettingsStore

  @field:Inject
  lateinit var cacheRepository: CurrencyRepository

  @field:Inject
  lateinit var userSession: SessionManager

  @field:Inject
  lateinit var configProvider: NotificationStore

  @field:Inject
  lateinit var navigator: EventLogger

  @field:Inject
  lateinit var localeProvider: TripRepository

  @field:Inject
  lateinit var profileService: ProfileService

  @field:Inject
  lateinit var accountService: AccountService

  @field:Inject
  lateinit var companyService: CompanyService

  @field:Inject
  lateinit var sessionStore: SessionStore

  @field:Inject
  lateinit var deepLinkInterceptor: DeepLinkRouter

  /**
   * Mutable so updateUri can replace it, and exposed as a plain field through JvmField; it may
   * stay null, in which case routing ends on the interceptor fallback.
   */
  @JvmField
  var deepLinkUri: Uri? = deeplinkUri

  init {
    (getComponent() as PresenterComponent.Builder).inject(this)
  }

  /**
   * Loads the account, company, settings and linked account data, then routes the deep link.
   */
  fun loadAccountData() {
    // Checked before any load starts, so a logged-out user never triggers the parallel requests or
    // the routing in doFinally.
    if (!userSession.isLoggedIn()) {
      viewState.showLogin()
      return // No point in continuing if we need to auth
    }

    val authResponse = userSession.getAuthResponse()
    val loadAccount = accountService.loadAccount(authResponse.companyId, authResponse.isNAUser).subscribeOn(Schedulers.background())
    val loadCompany = companyService.loadCompany(authResponse.companyId).subscribeOn(SchedulerHooks.onScheduler(Schedulers.shared))
    val loadSettings = settings.refresh().subscribeOn(SchedulerHooks.onScheduler(Schedulers.shared))
    val loadCountries = repository.fetchCountries().subscribeOn(SchedulerHooks.onScheduler(Schedulers.shared))
    val loadCurrencies = cacheRepository.fetchCurrencies().subscribeOn(SchedulerHooks.onScheduler(Schedulers.shared))
    val loadProfiles = profileService.loadLinkedAccounts(authResponse.linkedUserAccountsIds, authResponse.accessToken).subscribeOn(SchedulerHooks.onScheduler(Schedulers.shared))

    // The merge completes only after all six loads do and fails as soon as one does; doFinally
    // then routes the deep link on the main thread in both cases, so a failed load still lets
    // routing happen.
    disposables.add(
      Completable.merge(listOf(
        loadAccount,
        loadCompany,
          loadSettings,
          loadCountries,
          loadCurrencies,
          loadProfiles))
        .subscribeOn(SchedulerHooks.onScheduler(Schedulers.shared))
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(::routeDeepLink)
        .subscribe({
          Logger.tree.debug(StringDecoder.decode("mmdfT"))
        }, { e ->
          Logger.tree.error(e, StringDecoder.decode("mmdfB"))
        })
    )
  }

  /**
   * A null argument keeps the previous URI, but routing still runs again with it.
   */
  fun updateUri(updatedUri: Uri?) {
    if (updatedUri != null) {
      deepLinkUri = updatedUri
    }

    routeDeepLink()
  }

  fun handleQueryRoute(uri: Uri) {
    // A missing parameter ends the method quietly, with no advisory and no log.
    val data = uri.getQueryParameter(StringDecoder.decode("mmdam")) ?: return
    viewState.showAdvisory(data)
  }

  /**
   * @throws MessageException if parameter is required but not found.
   */
  fun handleRequiredQueryRoute(uri: Uri) {
    // The exception is not caught here or in handleNotificationRoute or routeDeepLink, so it
    // reaches whoever called routeDeepLink.
    val data = uri.getQueryParameter(StringDecoder.decode("mmdaK")) ?: throw MessageException(
      StringDecoder.decode("mmdaW")
    )
    viewState.showTrip(data)
  }

  /**
   * Passes all query parameters to the route parser and shows the resulting route.
   */
  fun handleFlightSearchRoute(uri: Uri) {
    // Every query name is copied with its first value, so repeated names keep only their first
    // occurrence before parsing.
    val params = HashMap<String, String?>()
    for (name in uri.queryParameterNames) {
      params[name] = uri.getQueryParameter(name)
    }

    // The parser combines the parameters with the stored routing preference and current locale;
    // each result subtype carries a different number of fields, and each goes to its matching view
    // method.
    when (val result = NotificationRouter.Route.parse(params, settings.getRoutingPreference(), localeProvider.getLocale())) {
      is NotificationRouter.Route.Complete -> viewState.showCompleteRoute(result.first, result.second, result.third, result.fourth, result.fifth)
      is NotificationRouter.Route.Partial -> viewState.showPartialRoute(result.first, result.second, result.third, result.fourth)
      is NotificationRouter.Route.Minimal -> viewState.showMinimalRoute(result.first, result.second)
      is NotificationRouter.Route.Basic -> viewState.showBasicRoute(result.first, result.second, result.third)
    }
  }

  /**
   * Routes notification deep links by their message type.
   * @see handleNotificationDefault
   */
  fun handleNotificationRoute(uri: Uri) {
    // The type comes from a query parameter; any type other than the three below goes to
    // handleNotificationDefault.
    val action = uri.getQueryParameter(StringDecoder.decode("mmdaf"))
    val type = NotificationMessageType.getType(action)

    when (type) {
      /* Supported types */
      NotificationMessageType.FLIGHT_CHECKIN -> handleFlightSearchRoute(uri)
      NotificationMessageType.ADVISORY_CHANGE -> handleQueryRoute(uri)
      NotificationMessageType.APPROVAL -> handleRequiredQueryRoute(uri)

      else -> handleNotificationDefault(uri)
    }
  }

  /**
   * Non-special case notification routing. Handles "MODAL" action types and catch-all cases.
   */
  fun handleNotificationDefault(uri: Uri) {
    // The type is read again here, from a query parameter of its own rather than the one
    // handleNotificationRoute used.
    val type = NotificationMessageType.getType(uri.getQueryParameter(StringDecoder.decode("mmdaa")))
    val data = uri.getQueryParameter(StringDecoder.decode("mmdax"))
    // The modal needs both a data value and a type whose action is MODAL; if either is missing,
    // the fallback screen is shown.
    if (data != null && NotificationMessageType.getAction(type) == NotificationMessageAction.MODAL) {
      viewState.showNotificationModal(data)
    } else {
      viewState.showNotificationFallback()
    }
  }

  /**
   * Reads the install referrer once and stores that it was handled.
   */
  fun promptDeviceRegistration(context: Context) {
    val preferences = PreferenceManager.getDefaultSharedPreferences(context)
    val prefKey = StringDecoder.decode("mmdai")
    // The flag is written only by RegistrationCallback, so until a connection succeeds each call
    // opens a new referrer connection.
    if (!preferences.getBoolean(prefKey, false)) {
      val registration = ReferrerClient.Builder(context).build()
      registration.startConnection(RegistrationCallback(preferences, presenter = this, registration = registration, key = prefKey))
    }
  }

  /**
   * Reports a custom Glassbox event with the user's product, company and user ids.
   */
  fun reportUserEvent() {
    // With no user profile, nothing is reported and a MessageException is logged instead.
    userSession.getAuthResponse().userProfile?.let { profile ->
      val options = mapOf(
        StringDecoder.decode("mmdaw") to profile.productId.toString(),
        StringDecoder.decode("mmda5") to profile.companyId.toString(),
        StringDecoder.decode("mmda3") to profile.userId.toString()
      )

      Glassbox.reportCustomEvent(StringDecoder.decode("mmdaH"), options)
    } ?: Logger.tree.logException(MessageException(StringDecoder.decode("mmdaA")))
  }

  /**
   * Identifies the user and attaches user metadata as attributes.
   */
  fun reportUserAnalytics() {
    val session = userSession.getAuthResponse()

    session.userProfile?.let {
      UserTracking.identifyUser(
        it.userId.toString(),
        TextJoin.join(profileService.getFirstName(session.activeProfileId), StringDecoder.decode("mmda9"), profileService.getLastName(session.activeProfileId)),
        it.email
      )
      UserTracking.setAttributes(mapOf(
        StringDecoder.decode("mmdaS") to it.userId.toString(),
        StringDecoder.decode("mmdaD") to it.companyId.toString(),
        StringDecoder.decode("mmdau") to session.productId.toString(),
        StringDecoder.decode("mmdav") to profileService.getProfileName(session.activeProfileId),
        StringDecoder.decode("mmdas") to session.userLocale,
        StringDecoder.decode("mmdaR") to (if (it.isArranger) StringDecoder.decode("mmdaN") else StringDecoder.decode("mmda4"))
      ))
    } ?: Logger.tree.logException(MessageException(StringDecoder.decode("mmdaZ")))
  }

  fun recordDeepLinkUri(uri: Uri) {
    val uriString = "$uri"
    // Skipped when the URI text is empty or its scheme matches one decoded value, ignoring case. A
    // URI with no scheme compares unequal and so is recorded.
    if (uriString.isNotEmpty() && !StringDecoder.decode("mmdat").equals(uri.scheme, ignoreCase = true)) {
      navigator.logEvent(StringDecoder.decode("mmdag"), EventParams(StringDecoder.decode("mmdaU"), uriString).bundle)

      analytics.trackReferrer(uriString)
    }
  }

  /**
   * Two optional parameters are tracked under the same category. A missing source is logged as an
   * exception, while a missing action is skipped quietly.
   */
  fun trackDeepLinkSource(uri: Uri) {
    val category = StringDecoder.decode("mmdao")
    uri.getQueryParameter(StringDecoder.decode("mmdak"))?.let { source ->
      analytics.trackEvent(
        category,
        NotificationMessageType.getAnalyticsTag(source),
        StringFormatter.format(source)
      )
    } ?: Logger.tree.logException(MessageException(StringDecoder.decode("mmdaY")))

    uri.getQueryParameter(StringDecoder.decode("mmda8"))?.let { action ->
      analytics.trackEvent(
        category,
        NotificationMessageType.getAnalyticsTag(action),
        StringFormatter.format(action)
      )
    }
  }

  fun routeDeepLink() {
    // An invalid session is logged and ends in logout before anything else. The URI is then not
    // recorded and no screen is chosen.
    if (SessionChecks.isInvalid(userSession.getSessionState())) {
      val message = StringDecoder.decode("mmdad")
      Logger.tree.warn(message)
      Logger.tree.error(MessageException(message), message)
      userSession.logout()

      return
    }

    val uri = deepLinkUri
    // Recording happens before the login check, so links opened while logged out are still logged
    // and tracked.
    uri?.let { recordDeepLinkUri(it) }

    if (!userSession.isLoggedIn()) {
      viewState.showLogin()
      return // No point in continuing if we need to auth
    }

    // Each report is gated by its own settings flag, and both run before any routing.
    if (settings.isGlassboxEnabled()) reportUserEvent()
    if (settings.isUserAnalyticsEnabled()) reportUserAnalytics()

    // Only hosts that are keys of routes enter this block. Hosts that also match one of the
    // specific cases are handled in place, and all others open the mapped activity with the URI.
    routes[uri?.host]?.let { klass ->
      when (uri?.host) {
        StringDecoder.decode("mmdaL") -> viewState.openAlerts(AlertsEntryPoint.DEEP_LINK)
        StringDecoder.decode("mmdaz") -> viewState.openTrips(TripsEntryPoint.DEEP_LINK)
        StringDecoder.decode("mmdal") -> {
          trackDeepLinkSource(uri!!)
          handleNotificationRoute(uri)
        }
        StringDecoder.decode("mmdaj") -> {
          trackDeepLinkSource(uri!!)
          // If a user index parameter is present it must be numeric. A value such as "abc" shows
          // the default screen and returns from routeDeepLink, so the trip is never shown.
          uri.getQueryParameter(StringDecoder.decode("mmdah"))?.let {
            // A non-numeric value shows the default screen instead of the trip.
            val userIndex = it.toIntOrNull()
            if (userIndex == null) {
              viewState.showDefault()
              return
            }
            viewState.switchUser(userIndex)
          }
          // A missing locator is logged and shows the default screen, after any user switch has
          // already been requested.
          val locatorId = uri.getQueryParameter(StringDecoder.decode("mmda6")) ?: run {
            Logger.tree.logException(MessageException(StringDecoder.decode("mmdaO")))
            viewState.showDefault()
            return
          }
          viewState.showTrip(locatorId)
        }
        else -> viewState.openActivity(klass, uri)
      }
    } ?: run {
      // A null URI gives a null result here, so the default screen is shown. A non-null URI is
      // shown through the interceptor only when it resolves to a DeepLinkRouteResult.
      val result = uri?.let { deepLinkInterceptor.resolve(it.toString()) }
      if (result is ActivityInterceptor.DeepLinkRouteResult) {
        viewState.openInterceptedRoute(result.route)
      } else {
        viewState.showDefault()
      }
    }
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    // Runs once per presenter, on the first view attach, and begins the initialize, load and route
    // chain.
    scheduleAccountLoad()
  }

  /**
   * SessionHelper.initialize runs on the background scheduler. loadAccountData is then called on
   * the main thread, so its login check sees the initialized session.
   */
  fun scheduleAccountLoad() {
    // Load Account Data
    disposables.add(
      Completable.fromAction { SessionHelper.initialize() }
        .subscribeOn(Schedulers.background())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeAction { loadAccountData() }
    )
  }

  companion object {
    @JvmField
    val routePrefixA: String = StringDecoder.decode("mmdfL")

    @JvmField
    val routePrefixB: String = StringDecoder.decode("mmdfz")

    @JvmField
    val routePrefixC: String = StringDecoder.decode("mmdfl")

    @JvmField
    val routePrefixD: String = StringDecoder.decode("mmdfj")

    @JvmField
    val routePrefixE: String = StringDecoder.decode("mmdfh")

    /**
     * Maps a URI host to the activity to open. routeDeepLink looks the host up here, and an absent
     * or null host falls through to the deep link interceptor.
     */
    @JvmField
    val routes: Map<String, Class<out BaseActivity>> = mapOf(
      StringDecoder.decode("mmdf6") to AlertsActivity::class.java,
      StringDecoder.decode("mmdfO") to TripRefreshListActivity::class.java,
      StringDecoder.decode("mmdfr") to ItineraryDetailsActivity::class.java,
      StringDecoder.decode("mmdfX") to SearchFormActivity::class.java,
      StringDecoder.decode("mmdfn") to GenericCutoverActivity::class.java
    )
  }
}
