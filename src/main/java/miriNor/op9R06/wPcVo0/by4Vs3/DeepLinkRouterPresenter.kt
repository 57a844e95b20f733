/*
 * Routes an incoming deep link URI to a screen once startup work and the user's data have loaded.
 * On first view attach the presenter runs startup tasks, then, for a logged-in user, combines six
 * repository and service loads before calling routeDeepLink, while a logged-out user is sent to
 * login. routeDeepLink looks up the URI host in hostActivityMap: unknown hosts go through
 * UrlInterceptor, four mapped hosts get special handling (landing screen, landing tab,
 * notification, trip advisory), and the rest open their mapped activity. Notification links branch
 * further by message type into check-in, advisory, approval or generic handlers. The deeplinkUri
 * field is shared state that onNewIntent can replace before routing again.
 */
package miriNor.op9R06.wPcVo0.by4Vs3

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri

import androidx.preference.PreferenceManager

import miriNor.op9R06.wPcVo0.qitdf1.AlertsActivity
import app.mobile.client.base.BasePresenter
import miriNor.op9R06.wPcVo0.i9ZWo1.GenericCutoverActivity
import app.mobile.client.errors.MissingExtraException
import miriNor.op9R06.wPcVo0.snqWX4.SearchFormActivity
import app.mobile.client.startup.StartupTasks
import miriNor.op9R06.wPcVo0.wIF7U2.tgnRS9.TripRefreshListActivity

import com.soltefen.mobile.Glassbox
import com.dravavo.app.common.interceptor.InterceptResult
import com.dravavo.app.common.interceptor.UrlInterceptor
import com.dravavo.app.entity.NotificationMessageAction
import com.dravavo.app.entity.NotificationMessageType

import java.util.HashMap

import moxy.InjectViewState

import unnamed.AL4
import unnamed.AccountLinkService
import unnamed.Analytics
import unnamed.ApiConfig
import unnamed.AppComponents
import unnamed.AuthStore
import unnamed.CompanyRepository
import unnamed.ConfigProvider
import unnamed.ConsentDialog
import unnamed.ConsentListener
import unnamed.DeepLinkRouterView
import unnamed.EventParams
import unnamed.EventTracker
import unnamed.IR4
import unnamed.ItineraryRepository
import unnamed.LandingScreen
import unnamed.LandingTab
import unnamed.LoginTypes
import unnamed.NotificationRouter
import unnamed.PreferencesStore
import unnamed.ProductRepository
import unnamed.Router
import unnamed.SettingsProvider
import unnamed.TG5
import unnamed.Tags
import unnamed.Yw2
import unnamed.rk0
import unnamed.ui

import util.strings.StringDecoder

/*
 * DeepLinkRouterPresenter is in charge handling deep link URLs and redirecting them to appropriate view
 * */
@InjectViewState
class DeepLinkRouterPresenter(@JvmField var deeplinkUri: Uri?) : BasePresenter<DeepLinkRouterView>() {

    @Yw2
    lateinit var router: Router

    @Yw2
    lateinit var analytics: Analytics

    /**
     * Supplies the refresh load, the routing config for notification routes and the Glassbox flag.
     */
    @Yw2
    lateinit var sessionManager: ApiConfig

    @Yw2
    lateinit var itineraryRepository: ItineraryRepository

    @Yw2
    lateinit var userSession: AuthStore

    @Yw2
    lateinit var configProvider: ConfigProvider

    /**
     * Used only by logDeepLinkOpened to log the opened-link event.
     */
    @Yw2
    lateinit var navigator: EventTracker

    @Yw2
    lateinit var settingsProvider: SettingsProvider

    @Yw2
    lateinit var accountLinkService: AccountLinkService

    @Yw2
    lateinit var companyRepository: CompanyRepository

    @Yw2
    lateinit var productRepository: ProductRepository

    @Yw2
    lateinit var preferencesStore: PreferencesStore

    /**
     * Consulted only for links whose host has no entry in hostActivityMap.
     */
    @Yw2
    lateinit var urlInterceptor : UrlInterceptor

    /**
     * Injection runs in the constructor, so every field is set before onFirstViewAttach;
     * appComponent must be an AppComponents.PresenterInjector or the cast throws
     * ClassCastException.
     */
    init {
        (appComponent as AppComponents.PresenterInjector).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once per presenter; later links arrive through onNewIntent, which routes directly
        // without reloading user data.
        scheduleInitialRoute()
    }

    fun scheduleInitialRoute() {
        // The subscription is kept in disposables; loadUserData is the lambda given to G0 on the
        // chain built around StartupTasks.run(), so data loading is started only from that
        // callback.
        disposables.b(
            rk0.R { StartupTasks.run() }.J0(IR4.d()).n0(ui.c()).G0 { loadUserData() }
        )
    }

    fun loadUserData() {
        if (!userSession.isLoggedIn()) {
            viewState.showLogin()
            return
        }

        // currentAuth is read only after the login check; its company id, NA flag, linked account
        // ids and access token feed the loads below.
        val authResponse = userSession.currentAuth()
        // All six loads are passed as one list to rk0.k0 and routeDeepLink is chained with G after
        // them; H0 gets a success logger and a failure logger, so an error in any load is logged
        // through TG5.
        disposables.b(
            rk0.k0(
                listOf(
                    companyRepository
                        .fetchCompany(authResponse.companyId, authResponse.isNAUser
                        ).J0(IR4.d()),
                    productRepository.fetchProducts(authResponse.companyId)
                        .J0(AL4.Z(IR4.c)),
                    sessionManager.refresh().J0(AL4.Z(IR4.c)),
                    router.initialize().J0(AL4.Z(IR4.c)),
                    itineraryRepository.load().J0(AL4.Z(IR4.c)),
                    accountLinkService.loadLinkedAccounts(authResponse.linkedUserAccountsIds,
                        authResponse.accessToken
                    ).J0(AL4.Z(IR4.c))
                )
            )
                .J0(AL4.Z(IR4.c))
                .n0(ui.c())
                .G { routeDeepLink() }
                .H0(
                    { TG5.a.a(StringDecoder.decode("rEYI")) },
                    { throwable -> TG5.a.f(throwable, StringDecoder.decode("rEYj")) }
                )
        )
    }

    /*
    Update the deep link from a new intent and route it
     */
    fun onNewIntent(deeplinkUri: Uri?) {
        // A null URI keeps the previously stored link, so the old link is routed again.
        if (deeplinkUri != null) {
            this.deeplinkUri = deeplinkUri
        }
        routeDeepLink()
    }

    fun handleApproval(deeplinkUri: Uri) {
        // A missing query parameter throws MissingExtraException out of the routing call instead
        // of opening a trip.
        val pnrKey = deeplinkUri.getQueryParameter(StringDecoder.decode("rEYK"))
            ?: throw MissingExtraException(StringDecoder.decode("rEYf"))

        viewState.openTrip(pnrKey)
    }

    fun handleAdvisoryChange(deeplinkUri: Uri) {
        // If the parameter is absent nothing is shown.
        deeplinkUri.getQueryParameter(StringDecoder.decode("rEYu"))?.let(viewState::showAdvisoryMessage)
    }

    fun handleFlightCheckin(deeplinkUri: Uri) {
        // Copies every query parameter into a map; for a repeated name getQueryParameter gives
        // only the first value, so duplicates collapse to one entry.
        val params = HashMap<String, String?>()
        for (key in deeplinkUri.queryParameterNames) {
            params[key] = deeplinkUri.getQueryParameter(key)
        }
        // The when covers four Route subtypes, and each is passed to one view call with the fields
        // that route carries.
        when (val route = NotificationRouter.Route.create(params, sessionManager.routingConfig() , settingsProvider.notificationSettings() )) {
            is NotificationRouter.Route.Alert -> viewState.showFlightAlert(
                route.pnr,
                route.alertId,
                route.gateInfo,
                route.baggageReclaim,
                route.terminal
            )
            is NotificationRouter.Route.Trip -> viewState.showTripItem(
                route.pnr,
                route.primaryItemIndex,
                route.gateInfo,
                route.baggageReclaim
            )
            is NotificationRouter.Route.Modal -> viewState.showModal(
                route.messageTitle,
                route.draft
            )
            is NotificationRouter.Route.Message -> viewState.showMessage(
                route.pnr,
                route.userId,
                route.messageId
            )
        }
    }

    fun handleNotificationType(deeplinkUri: Uri) {
        // The type comes from one query parameter; any type other than the three listed, including
        // an unrecognised one, goes to the generic handler, which reads its type from a separately
        // named parameter.
        when (NotificationMessageType.getType(deeplinkUri.getQueryParameter(StringDecoder.decode("rEYb")))) {
            NotificationMessageType.FLIGHT_CHECKIN -> handleFlightCheckin(deeplinkUri)
            NotificationMessageType.ADVISORY_CHANGE -> handleAdvisoryChange(
                deeplinkUri
            )
            NotificationMessageType.APPROVAL -> handleApproval(deeplinkUri)
            else -> handleGenericNotification(deeplinkUri)
        }
    }

    fun handleGenericNotification(deeplinkUri: Uri) {
        val messageType = NotificationMessageType.getType(deeplinkUri.getQueryParameter(StringDecoder.decode("rEYG")))
        val trackingId = deeplinkUri.getQueryParameter(StringDecoder.decode("rEYC"))
        // A modal needs both a tracking id and a MODAL action; for example a MODAL type with no
        // tracking id shows the fallback.
        if (trackingId != null && NotificationMessageType.getAction(messageType) == NotificationMessageAction.MODAL) {
            viewState.showNotificationModal(trackingId)
        } else {
            viewState.showNotificationFallback()
        }
    }

    /*
        Route the deep link to its destination
     */
    fun routeDeepLink() {

        // Checked before anything else, even logging the link, so an unsupported login type only
        // logs out and routes nowhere.
        if (LoginTypes.isUnsupported(userSession.loginType())) {
            //Log the error and log the user out
            val message = StringDecoder.decode("rEYEM")
            TG5.a.k(message)
            TG5.a.f(MissingExtraException(message), message)
            userSession.logout()
            return
        }

        // Copied to a local val so the null checks below smart-cast, which a mutable property
        // would not allow.
        val deeplinkUri = this.deeplinkUri
        deeplinkUri?.let {
            // Logging happens before the login check, so links opened by logged-out users are
            // still recorded.
            logDeepLinkOpened(it)
        }

        if (!userSession.isLoggedIn()) {
            viewState.showLogin()
            return
        }

        //Report to Glassbox what productId, companyId, and userId the user has
        if(sessionManager.isGlassboxEnabled()) {
            // Placed after the login check because the report reads currentAuth.
            reportUserProfileEvent()
        }

        // A null URI gives a null key, so the lookup returns null; the interceptor step then
        // yields null too and showUnsupportedLink is called.
        val hostActivity = hostActivityMap[deeplinkUri?.host]

        if(hostActivity == null) {

            //No host activity, so let the interceptor resolve the link
            val redirectUriConfig : InterceptResult? = deeplinkUri?.let { urlInterceptor.intercept(it.toString()) }

            // Any result other than Redirect, including null, ends in showUnsupportedLink.
            if (redirectUriConfig is InterceptResult.Redirect) {
                viewState.openRedirect(redirectUriConfig.target)
            } else {
                viewState.showUnsupportedLink()
            }

        //Else if not NULL, then go to a hostActivity
        } else {

            // These host checks run only when the host has an entry in hostActivityMap; a special
            // host missing from the map would take the interceptor branch instead.
            if (deeplinkUri?.host == StringDecoder.decode("rEYEw")) {
                viewState.openLandingScreen(LandingScreen.DEFAULT)
                return
            }

            if (deeplinkUri?.host == StringDecoder.decode("rEYEp")) {
                viewState.openLandingTab(LandingTab.DEFAULT)
                return
            }

            if (deeplinkUri?.host == StringDecoder.decode("rEYEn")) {
                trackNotificationTags(deeplinkUri)
                handleNotificationType(deeplinkUri)
                return
            }

            if (deeplinkUri?.host == StringDecoder.decode("rEYE2")) {
                trackNotificationTags(deeplinkUri)
                // Absence of the advisory parameter skips selection and goes straight to openTrip;
                // a value such as "3" calls selectAdvisory(3) and then openTrip.
                deeplinkUri.getQueryParameter(StringDecoder.decode("rEYEy"))?.let{
                    // A non-numeric value rejects the link before openTrip is reached.
                    val advisoryIndex = it.toIntOrNull()
                    if (advisoryIndex == null) {
                        viewState.showUnsupportedLink()
                        return
                    }
                    viewState.selectAdvisory(advisoryIndex)
                }
                // A missing trip parameter throws here, after selectAdvisory may already have run.
                viewState.openTrip(deeplinkUri.getQueryParameter(StringDecoder.decode("rEYEJ"))
                    ?: throw MissingExtraException(StringDecoder.decode("rEYEP")))
                return
            }

            // Every other mapped host opens its activity with the full URI.
            viewState.openHostActivity(hostActivity, deeplinkUri)
        }
    }

    fun initConsentCheck(context: Context) {
        // Reads the default preferences file by name in private mode; the flag defaults to false,
        // so the dialog is requested until a callback stores true.
        val prefs = context.getSharedPreferences(
            PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE
        )
        val key = StringDecoder.decode("rEYE3")
        if (!prefs.getBoolean(key, false)) {
            val dialog = ConsentDialog.Builder(context).build()
            // The callback gets the preferences, dialog and key so it can set the flag itself.
            dialog.request(ConsentCallback(prefs, this, dialog, key))
        }
    }

    fun logDeepLinkOpened(deeplinkUri: Uri) {
        val uriString = deeplinkUri.toString()
        // Empty links and links whose scheme equals the decoded value, ignoring case, are not
        // logged.
        if (uriString.isNotEmpty() && !StringDecoder.decode("rEYEt").equals(deeplinkUri.scheme, true)) {
            navigator.logEvent(StringDecoder.decode("rEYEd"), EventParams(StringDecoder.decode("rEYEQ"), uriString).bundle)
            analytics.track(uriString)
        }
    }

    fun reportUserProfileEvent() {
        // A null profile is logged as a MissingExtraException and nothing is reported to Glassbox.
        val userProfile = userSession.currentAuth().userProfile
        if(userProfile != null) {
            val customProfileInfo = mapOf(
                StringDecoder.decode("rEYEE") to userProfile.productId.toString(),
                StringDecoder.decode("rEYEr") to userProfile.companyId.toString(),
                StringDecoder.decode("rEYED") to userProfile.userId.toString()
            )
            Glassbox.reportCustomEvent(StringDecoder.decode("rEYE1"), customProfileInfo)
        } else {
            TG5.a.e(MissingExtraException(StringDecoder.decode("rEYEW")))
        }
    }

    fun trackNotificationTags(deeplinkUri: Uri) {
        // Both tags are tracked under this one category.
        val category = StringDecoder.decode("rEYEA")

        // Track the notification's tag, or log its absence
        deeplinkUri.getQueryParameter(StringDecoder.decode("rEYEY"))?.let { tag ->
            analytics.trackEvent(
                category,
                NotificationMessageType.getAnalyticsTag(tag),
                Tags.parse(tag)
            )
        } ?: TG5.a.e(MissingExtraException(StringDecoder.decode("rEYEa")))

        // Track the second tag if present
        deeplinkUri.getQueryParameter(StringDecoder.decode("rEYEc"))?.let { secondTag ->
            analytics.trackEvent(
                category,
                NotificationMessageType.getAnalyticsTag(secondTag),
                Tags.parse(secondTag)
            )
        }
    }
    /**
     * A nested class, not inner, so it holds the presenter explicitly to reach its analytics
     * field.
     */
    class ConsentCallback(
        val preferences: SharedPreferences,
        val presenter: DeepLinkRouterPresenter,
        val dialog: ConsentDialog,
        val key: String
    ) : ConsentListener {

        /**
         * Dismissal writes nothing, so the next initConsentCheck requests the dialog again.
         */
        override fun onDismiss() {

        }

        @SuppressLint("SwitchIntDef")
        override fun onResult(responseCode: Int) {
            // The editor is committed only on codes 0, 1 and 2; any other code leaves the flag
            // unchanged.
            val editor = preferences.edit()

            when (responseCode) {
                // The flag is stored only after the token is tracked; an exception from result,
                // token or track skips the write and close, and is logged instead.
                0 -> {
                    try {
                        presenter.analytics.track(dialog.result().token())

                        editor.putBoolean(key, true)
                        editor.apply()
                        dialog.close()
                    } catch (exception : Exception) {
                        TG5.a.f(exception, StringDecoder.decode("rEYU0"))
                    }
                }
                // Codes 1 and 2 track a fixed string and store the flag without calling
                // dialog.close.
                1, 2 -> {
                    presenter.analytics.track(StringDecoder.decode("rEYU5"))
                    editor.putBoolean(key, true)
                    editor.apply()
                }
            }
        }

    }



    companion object {
        @JvmField
        val keyOne: String = StringDecoder.decode("rEYo")
        @JvmField
        val keyTwo: String = StringDecoder.decode("rEYl")
        @JvmField
        val keyThree: String = StringDecoder.decode("rEYs")
        @JvmField
        val keyFour: String = StringDecoder.decode("rEYe")
        @JvmField
        val keyFive: String = StringDecoder.decode("rEYS")
        /**
         * Keys are URI hosts; whether a host is a key decides between the interceptor branch and
         * the routing branch in routeDeepLink.
         */
        @JvmField
        val hostActivityMap: Map<String, Class<out BaseActivity>> = mapOf(
            Pair(StringDecoder.decode("rEY7"), AlertsActivity::class.java),
            Pair(StringDecoder.decode("rEYT"), TripRefreshListActivity::class.java),
            Pair(StringDecoder.decode("rEYH"), ProfileCutoverActivity::class.java),
            Pair(StringDecoder.decode("rEYB"), SearchFormActivity::class.java),
            Pair(StringDecoder.decode("rEYv"), GenericCutoverActivity::class.java)
        )
    }
}
