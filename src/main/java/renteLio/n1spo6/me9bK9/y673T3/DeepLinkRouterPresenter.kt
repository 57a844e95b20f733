/*
 * Routes an incoming deep link to a screen once the app's session data is ready. When the first
 * view attaches, scheduleDataLoad initializes the assist session in the background, then
 * loadSessionData starts six account and config loads in parallel, and route runs after they
 * finish. route checks the stored token and login state, records analytics, then picks a screen
 * from ROUTES by the link's host. Notification links are further split by message type into
 * check-in, advisory, approval or modal handlers. ConsentListener and showWelcomeOnce keep a
 * preference flag so the consent prompt stops appearing after an accepted answer.
 */
package renteLio.n1spo6.me9bK9.y673T3

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri

import androidx.preference.h

import com.soltefen.mobile.Glassbox
import com.dravavo.app.common.interceptor.AppUrlHandler
import com.dravavo.app.common.interceptor.UrlResolution
import com.dravavo.app.entity.NotificationMessageAction
import com.dravavo.app.entity.NotificationMessageType

import moxy.InjectViewState

import renteLio.n1spo6.me9bK9.klQgT6.AlertsActivity
import app.travel.ui.assistme.AssistMeSessionProvider
import app.travel.ui.base.BasePresenter
import renteLio.n1spo6.me9bK9.mr9lv1.GenericCutoverActivity
import app.travel.ui.network.ApiException
import renteLio.n1spo6.me9bK9.aLglM6.SearchFormActivity
import app.trip.refresh.TripRefreshListActivity

import security.strings.StringDecoder

import unnamed.AnalyticsTracker
import unnamed.AppSchedulers
import unnamed.CheckInNotification
import unnamed.CompanyService
import unnamed.ConfigManager
import unnamed.ConsentCallback
import unnamed.ConsentPrompt
import unnamed.DaggerAppComponent
import unnamed.DeepLinkRouterView
import unnamed.DispatcherProvider
import unnamed.EventParams
import unnamed.FeatureGate
import unnamed.Injected
import unnamed.ItineraryRepository
import unnamed.Logger2
import unnamed.LogoutCompletable
import unnamed.NavigationController2
import unnamed.OrderService
import unnamed.ParamBuilder
import unnamed.PaymentService
import unnamed.SchedulerHooks
import unnamed.SearchType
import unnamed.StringUtils
import unnamed.TripType
import unnamed.TripsManager
import unnamed.UiSchedulers
import unnamed.UserAccountService
import unnamed.UserMonitoring
import unnamed.UserSession

/**
 * Every view call goes through viewState, so results reach whichever view is attached.
 */
@InjectViewState
class DeepLinkRouterPresenter(
  var deepLinkUri: Uri?) : BasePresenter<DeepLinkRouterView>() {

  @Injected
  lateinit var settings: NavigationController2

  @Injected
  lateinit var analytics: AnalyticsTracker

  @Injected
  lateinit var featureToggles: ConfigManager

  @Injected
  lateinit var orderService: OrderService

  @Injected
  lateinit var session: ItineraryRepository

  @Injected
  lateinit var featureGate: FeatureGate

  @Injected
  lateinit var navigator: UserSession

  @Injected
  lateinit var userContext: TripsManager

  @Injected
  lateinit var profileService: PaymentService

  @Injected
  lateinit var companyService: CompanyService

  @Injected
  lateinit var userAccountService: UserAccountService

  @Injected
  lateinit var remoteConfig: DispatcherProvider
  @Injected
  lateinit var deepLinkInterceptor: AppUrlHandler

  /**
   * Injection runs in the constructor, so every lateinit field below is set before
   * onFirstViewAttach can reach loadSessionData or route.
   */
  init {
    (appComponent() as DaggerAppComponent.AppComponentImpl).injectDeepLinkRouterMembers(this)
  }

  fun loadSessionData() {
    // An unauthenticated user gets the login screen and no loads are started, so route is not
    // called from here.
    if (!session.isAuthenticated()) {
      viewState.showLogin()

    } else {
      // This local shadows the session field; the field is reached through this.session.
      val session = this.session.authResponse()


      val configCompletable = companyService.loadCompanyConfig(session.companyId, session.isNAUser).subscribeOn(AppSchedulers.background())

      val profileCompletable = userAccountService.loadGenericProfileMessages(session.companyId).subscribeOn(SchedulerHooks.onIoScheduler(AppSchedulers.IO_SCHEDULER))

      val featureCompletable = this.featureToggles.refresh().subscribeOn(SchedulerHooks.onIoScheduler(AppSchedulers.IO_SCHEDULER))

      val settingsCompletable = settings.load().subscribeOn(SchedulerHooks.onIoScheduler(AppSchedulers.IO_SCHEDULER))

      val paymentsCompletable = orderService.sync().subscribeOn(SchedulerHooks.onIoScheduler(AppSchedulers.IO_SCHEDULER))

      val cardCompletable = profileService.syncLinkedAccounts(session.linkedUserAccountsIds, session.accessToken).subscribeOn(SchedulerHooks.onIoScheduler(AppSchedulers.IO_SCHEDULER))

      // Routing continues whether the loads succeed or fail.
      val combined = LogoutCompletable.merge(listOf(configCompletable, profileCompletable, featureCompletable, settingsCompletable, paymentsCompletable, cardCompletable))
          .subscribeOn(SchedulerHooks.onIoScheduler(AppSchedulers.IO_SCHEDULER))
          .observeOn(UiSchedulers.main())
          .doFinally {
            route()

          }
          .subscribe({ Logger2.tree.debug(StringDecoder.decode("PPmY6")) },
              { Logger2.tree.error(it, StringDecoder.decode("PPmYr")) })

      // Adding the subscription to disposables ties it to the presenter's lifetime.
      disposables.add(combined)
    }
  }



  /**
   * A null uri keeps the previous deepLinkUri, so route runs again on the old link.
   */
  fun onNewIntent(updatedUri: Uri?) {
    if (updatedUri != null) deepLinkUri = updatedUri
    route()
  }


  /**
   * Links that are empty or use the excluded scheme (compared case-insensitively) are not logged
   * or tracked.
   */
  fun trackDeepLink(uri: Uri) {
    val url = uri.toString()
    if (url.isNotEmpty() && !StringDecoder.decode("PPmA9").equals(uri.scheme, true)) {
      navigator.logEvent(StringDecoder.decode("PPmAu"), EventParams(StringDecoder.decode("PPmAx"), url).bundle)
      analytics.trackLabel(url)
    }
  }


  /**
   * When the query parameter is absent, the elvis yields Unit and no advisory is shown.
   */
  fun handleTransactionalMessage(message: Uri)
      : Unit = message.getQueryParameter(StringDecoder.decode("PPmYQ"))?.let { viewState.showAdvisory(it) }?: Unit

  fun routeCheckIn(message: Uri) {
    val fields: MutableMap<String, String?> = HashMap()
    // Every query parameter name is copied. For a repeated name, getQueryParameter returns only
    // its first value.
    message.queryParameterNames.forEach { fields[it] = message.getQueryParameter(it) }

    // The route variant depends on the parameters, the recent-search toggle and the current
    // itinerary. Each branch below passes that variant's fields to a matching view method.
    val notice=CheckInNotification.Route.from(fields, featureToggles.isRecentSearchEnabled(), userContext.getItinerary());
    when(notice){
      is CheckInNotification.Route.Details ->viewState.showCheckInDetails(notice.tripId,notice.itemId,notice.airline,notice.flightNumber,notice.departureTime)
      is CheckInNotification.Route.Segment ->viewState.showCheckInSegment(notice.tripId,notice.itemId,notice.airline,notice.flightNumber)
      is CheckInNotification.Route.Link ->viewState.showCheckInLink(notice.tripId,notice.url)
      is CheckInNotification.Route.Options ->viewState.showCheckInOptions(notice.tripId,notice.itemId,notice.airline)
    }

  }

  /**
   * The message type read here picks one of three handlers. Any other type, including an
   * unrecognized one, goes to handleNavigationUri.
   */
  fun translateResponse(message: Uri) {

    when (NotificationMessageType.getType(message.getQueryParameter(StringDecoder.decode("PPmYm")))) {
      NotificationMessageType.FLIGHT_CHECKIN -> routeCheckIn(message)

      NotificationMessageType.ADVISORY_CHANGE -> handleTransactionalMessage(message)

      NotificationMessageType.APPROVAL -> handleApprovalRequest(message)

      else -> handleNavigationUri(message)
    }
  }

  /**
   * The type is read again from its own query parameter here. A modal needs both a title and a
   * MODAL action; otherwise the home screen is shown.
   */
  fun handleNavigationUri(message: Uri) {
    val type = NotificationMessageType.getType(
        message.getQueryParameter(StringDecoder.decode("PPmYi")))
    val titleValue = message.getQueryParameter(
        StringDecoder.decode("PPmYZ"))
    if (titleValue != null && NotificationMessageType.getAction(
            type) == NotificationMessageAction.MODAL) {
      viewState.showMessageModal(titleValue)
    } else {
      viewState.showHome()
    }
  }

  /**
   * Unlike handleTransactionalMessage, a missing parameter here throws ApiException, which leaves
   * translateResponse and route uncaught.
   */
  fun handleApprovalRequest(message: Uri)
      : Unit = message.getQueryParameter(StringDecoder.decode("PPmYz"))?.let { viewState.showApproval(it) }
      ?: throw ApiException(StringDecoder.decode("PPmYq"))


  /**
   * Both parameters are tracked under the same event name. A missing first one is reported, but
   * the second is still checked and tracked if present.
   */
  fun trackNavigationUtm(message: Uri) {
    val string = message.getQueryParameter(
        StringDecoder.decode("PPmAI"))
    val eventName = StringDecoder.decode("PPmA3")
    if (string != null) {
      analytics.trackCategorized(eventName, NotificationMessageType.getAnalyticsTag(string),
          ParamBuilder.paramsFor(string))
    } else {
      Logger2.tree.report(ApiException(StringDecoder.decode("PPmA1")))
    }
    val secondString = message.getQueryParameter(
        StringDecoder.decode("PPmAU"))
    secondString?.let {
      analytics.trackCategorized(eventName, NotificationMessageType.getAnalyticsTag(it),
          ParamBuilder.paramsFor(it))
    }
  }

  /**
   * Order matters: token check, link tracking, login check, monitoring reports, then screen
   * selection. A blank stored token logs out and returns before the link is even tracked.
   */
  fun route() {
    if (StringUtils.isBlank(session.storedToken())) {
      Logger2.tree.warn(StringDecoder.decode("PPmAM"))
      Logger2.tree.error(ApiException(StringDecoder.decode("PPmAM")), StringDecoder.decode("PPmAM"))
      session.logout()
      return
    }

    val link = this.deepLinkUri
    link?.let(this::trackDeepLink)

    if (!session.isAuthenticated()) {
      viewState.showLogin()
      return
    }
    // Each report runs only when its feature toggle is on, and only after authentication has been
    // confirmed.
    if (featureToggles.isGlassboxEnabled) reportUserEvent()
    if (featureToggles.isRumEnabled) reportUserProfile()
    // A null link looks up a null host, finds no entry, and falls into the interceptor branch.
    // There, resolution is null and the unsupported-link view is shown.
    val intentClass = ROUTES[link?.host]

    // Hosts without a known screen are handed to the URL interceptor.
    if (intentClass == null) {
      val resolution = link?.let { deepLinkInterceptor.resolve(it.toString()) }
      if (resolution is UrlResolution.Redirect) {
        viewState.openResolvedLink(resolution.target)
      } else {

        viewState.showUnsupportedLink()
      }
      return
    }

    when {
      // These host branches are reached only when the host is also a key in ROUTES, because
      // unknown hosts returned above. The link is non-null here, so the !! below cannot fail.
      link?.host == StringDecoder.decode("PPmAb") -> viewState.showTrips(TripType.DEFAULT)

      link?.host == StringDecoder.decode("PPmAX") -> viewState.showSearch(SearchType.DEFAULT)

      link?.host == StringDecoder.decode("PPmAJ") -> {
        trackNavigationUtm(link!!)
        translateResponse(link)
      }

      (link?.host ?: null) == StringDecoder.decode("PPmAg") -> {
        trackNavigationUtm(link!!)
        val userActionRequired = link
            .getQueryParameter(StringDecoder.decode("PPmAl"))
        // A non-numeric tab value rejects the link.
        userActionRequired?.let {
          // For example, "2" selects tab 2, while "abc" shows the unsupported-link view and
          // returns from route before the approval parameter is read.
          val tab = it.toIntOrNull()
          if (tab == null) {
            viewState.showUnsupportedLink()
            return
          }
          viewState.selectTab(tab)
        }

        val responseMessageString = link
            .getQueryParameter(StringDecoder.decode("PPmAG"))
        // A missing parameter is reported and rejects the link, after the tab may already have
        // been selected.
        responseMessageString?.let {
          viewState.showApproval(it)
        } ?: run {
          Logger2.tree.report(ApiException(StringDecoder.decode("PPmAy")))
          viewState.showUnsupportedLink()
        }
      }
      else -> {
        // Any other mapped host launches its activity class with the whole link.
        viewState.startRoute(intentClass, link)
      }
    }
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    // Starts the chain scheduleDataLoad, then loadSessionData, then route, only for the first view
    // attached.
    scheduleDataLoad()
  }

  /**
   * AssistMeSessionProvider.initialize runs on a background scheduler. Only after it completes
   * does loadSessionData run on the main scheduler.
   */
  fun scheduleDataLoad() {
    val subscription = LogoutCompletable.fromAction { AssistMeSessionProvider.initialize() }
        .subscribeOn(AppSchedulers.background())
        .observeOn(UiSchedulers.main())
        .subscribeOnComplete { loadSessionData() }

    disposables.add(subscription)
  }

  companion object {
    val KEY_PRIMARY = StringDecoder.decode("PPmYb")
    val KEY_SECONDARY = StringDecoder.decode("PPmYX")
    val KEY_TERTIARY = StringDecoder.decode("PPmYJ")
    val KEY_QUATERNARY = StringDecoder.decode("PPmYg")
    val KEY_QUINARY = StringDecoder.decode("PPmYl")

    // Deep link hosts mapped to the screens they open.
    val ROUTES = mapOf<String, Class<out BaseDrawerActivity>>(
        StringDecoder.decode("PPmYG") to AlertsActivity::class.java,
        StringDecoder.decode("PPmYy") to TripRefreshListActivity::class.java,
        StringDecoder.decode("PPmYN") to LandingActivity::class.java,
        StringDecoder.decode("PPmYp") to SearchFormActivity::class.java,
        StringDecoder.decode("PPmY0") to GenericCutoverActivity::class.java,
    )
  }

  /**
   * Sends identity and account attributes to UserMonitoring. The display name is the first and
   * last names joined by a decoded separator.
   */
  fun reportUserProfile() {
    val session = this.session.authResponse()
    val profileMessage = session.userProfile
    if (profileMessage != null) {
      val id = profileMessage.userId.toString()

      val firstName = profileService.firstName(session.activeProfileId)

      val lastName = profileService.lastName(session.activeProfileId)

      // Name lookups use activeProfileId, while the monitoring id comes from the profile's own
      // userId.
      UserMonitoring.setUserInfo(id, "$firstName" + StringDecoder.decode("PPmAP") + "$lastName",
          profileMessage.email)
      val mapMessage = mapOf(StringDecoder.decode("PPmAY") to profileMessage.userId.toString(),
          StringDecoder.decode("PPmAA") to
              profileMessage.companyId.toString(),
          StringDecoder.decode("PPmAO") to session.productId.toString(),
          StringDecoder.decode("PPmAB") to
              profileService.profileLabel(session.activeProfileId),
          StringDecoder.decode("PPmAk") to session.userLocale,
          StringDecoder.decode("PPmAR") to
              if (profileMessage.isArranger) StringDecoder.decode("PPmAH") else StringDecoder.decode(
                  "PPmAT"),
      )
      UserMonitoring.addAttributes(mapMessage)
    } else {
      // Without a user profile, nothing is sent to monitoring and the absence is reported instead.
      Logger2.tree.report(ApiException(StringDecoder.decode("PPmA8")))
    }
  }

  /**
   * Sends product, company and user ids from the profile as one Glassbox custom event. It reports
   * an error instead when there is no profile.
   */
  fun reportUserEvent() {
    val profileMessage = session.authResponse().userProfile
    if (profileMessage != null) {
      val fields = mapOf(StringDecoder.decode("PPmYs") to profileMessage.productId.toString(),
          StringDecoder.decode("PPmYo") to
              profileMessage.companyId.toString(),
          StringDecoder.decode("PPmY5") to profileMessage.userId.toString(),
      )
      Glassbox.reportCustomEvent(StringDecoder.decode("PPmYc"), fields)
    } else {
      Logger2.tree.report(ApiException(StringDecoder.decode("PPmYt")))
    }
  }

  /**
   * Persists the consent answer under key, the same key showWelcomeOnce reads, so a stored true
   * stops the prompt reappearing.
   */
  class ConsentListener(
    private val preferences: SharedPreferences,
    private val presenter: DeepLinkRouterPresenter,
    private val prompt: ConsentPrompt,
    private val key: String
  ) : ConsentCallback {
    @SuppressLint("SwitchIntDef")
    override fun onResult(responseCode: Int) {
      val editor = preferences.edit()

      when (responseCode) {
        // Codes 1 and 2 record one fixed label and store the flag without dismissing the prompt.
        1, 2 -> {
          presenter.analytics.trackLabel(StringDecoder.decode("PPmYS"))
          editor.putBoolean(key, true)
          // apply writes to memory at once and to disk asynchronously.
          editor.apply()
        }
        // Code 0 tracks the prompt's own result label, then stores the flag and dismisses. If any
        // step throws, the error is logged and later steps are skipped. If that happens before
        // apply, the flag stays unset and the prompt shows again next time. Other codes change
        // nothing.
        0 -> {
          try {
            presenter.analytics.trackLabel(prompt.result().label())
            editor.putBoolean(key, true)
            editor.apply()
            prompt.dismiss()
          } catch (e: Exception) {
            Logger2.tree.error(e, StringDecoder.decode("PPmYE"))
          }
        }
      }
    }

    /**
     * Dismissing without a result leaves the flag unset, so the prompt appears again on the next
     * call.
     */
    override fun onDismissed() {
    }
  }

  // Shows the consent prompt until the user has answered it once.
  fun showWelcomeOnce(context: Context) {
    // The preferences file name comes from h.f(context), and reads and writes go through the same
    // file.
    val preferences = context.getSharedPreferences(h.f(context), Context.MODE_PRIVATE)
    val key = StringDecoder.decode("PPmY4")
    // The flag defaults to false, so the prompt shows until ConsentListener has stored true.
    if (!preferences.getBoolean(key, false)) {
      val prompt = ConsentPrompt.Builder(context).build()
      prompt.show(ConsentListener(preferences, this, prompt, key))
    }

  }

}
