/*
 * Decides which screen a deep-link URI opens once the user's session is ready, and reports profile
 * and link analytics along the way. On first attach, loadStartupData chains AppRestarter.reset
 * into loadUserData. For a logged-in session, loadUserData starts the company, contract, config,
 * user, account and linked-account loads and calls routeDeepLink from the resulting chain.
 * routeDeepLink checks expiry and login, sends tracking, then picks a view action by the URI host:
 * a fixed host table, a few special hosts, notification dispatch through the handle* methods, or
 * the link interceptor. ResponseCallback records in default shared preferences that the first-run
 * referrer dialog was answered.
 */
package velreRa.p7gZk8.ztgC94.kaVtV8

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri

import androidx.preference.PreferenceManager

import com.travel.app.errors.MissingValueException
import velreRa.p7gZk8.ztgC94.d2lnx7.raQzp0.TripRefreshListActivity
import velreRa.p7gZk8.ztgC94.lZWTX5.SearchFormActivity
import velreRa.p7gZk8.ztgC94.oE4900.AlertsActivity
import com.travel.app.restart.AppRestarter
import com.travel.app.presenter.BasePresenter
import velreRa.p7gZk8.ztgC94.zUZtQ1.GenericCutoverActivity

import bDR9H1.InjectViewState

import com.soltefen.mobile.Glassbox
import com.dravavo.app.common.interceptor.InterceptResult
import com.dravavo.app.common.interceptor.LinkInterceptor
import com.dravavo.app.entity.NotificationMessageAction
import com.dravavo.app.entity.NotificationMessageType

import qjSpf3.beaSO7.haizF0

import unnamed.AG2
import unnamed.AccountRepository
import unnamed.Analytics
import unnamed.AnalyticsParams
import unnamed.AnalyticsTracker
import unnamed.AppComponent
import unnamed.AppConfig
import unnamed.CancelOutcome
import unnamed.CompanyRepository
import unnamed.ContractRepository
import unnamed.DG2
import unnamed.DeepLinkView
import unnamed.Di
import unnamed.Expiry
import unnamed.FeatureFlags
import unnamed.Identify
import unnamed.LineOfBusinessBundle
import unnamed.LinkResolver
import unnamed.MessageFormatter
import unnamed.SettingsStore
import unnamed.Strings
import unnamed.TZ5
import unnamed.Tab
import unnamed.TripRepository
import unnamed.UserRepository
import unnamed.UserSession
import unnamed.gm0
import unnamed.i05
import unnamed.rE2
import unnamed.w65

/**
 * deepLinkUri is the routing state shared by the whole class: the constructor sets it,
 * onUriUpdated may replace it, and routeDeepLink reads it again at each check rather than once.
 */
@InjectViewState
class DeepLinkRouterPresenter(@JvmField var deepLinkUri: Uri?) : BasePresenter<DeepLinkView>() {
    @rE2
    lateinit var userRepository: UserRepository
    @rE2
    lateinit var analytics: AnalyticsTracker
    /**
     * Despite its name, tripStatus is the AppConfig: loadUserData refreshes it, handleResultRoute
     * reads its config, and its two flags gate reportProfileEvent and trackUserProperties.
     */
    @rE2
    lateinit var tripStatus: AppConfig
    @rE2
    lateinit var accountRepository: AccountRepository
    @rE2
    lateinit var session: UserSession
    @rE2
    lateinit var featureFlags: FeatureFlags
    @rE2
    lateinit var navigator: Analytics
    @rE2
    lateinit var profileRepository: TripRepository
    /**
     * linkedAccounts loads the linked accounts and also supplies first name, last name and profile
     * type for the active profile in trackUserProperties.
     */
    @rE2
    lateinit var linkedAccounts: MessageFormatter
    @rE2
    lateinit var companyRepository: CompanyRepository
    @rE2
    lateinit var contractRepository: ContractRepository
    @rE2
    lateinit var settingsStore: SettingsStore
    @rE2
    lateinit var linkInterceptor: LinkInterceptor

    /**
     * Injection runs inside the constructor, so the fields are set before onFirstViewAttach or any
     * routing method can read them.
     */
    init {
        (component() as AppComponent.Injector).inject(this)
    }

    companion object {
	    @JvmField
	    val KEY_HOST = haizF0.eVb0Z2("qqh2")
        @JvmField
        val KEY_PATH = haizF0.eVb0Z2("qqhm")
        @JvmField
        val KEY_QUERY = haizF0.eVb0Z2("qqhF")
        @JvmField
        val KEY_ACTION = haizF0.eVb0Z2("qqhE")
        @JvmField
        val KEY_PARAM = haizF0.eVb0Z2("qqhp")

	    /**
	     * Keys are URI hosts. routeDeepLink looks up every link here first, so a host needs an
	     * entry even to reach the special-host branches that never open the mapped activity.
	     */
	    @JvmField
	    val activityRoutes: Map<String, Class<out BaseActivity>> = mapOf(
		    haizF0.eVb0Z2("qqh9") to AlertsActivity::class.java,
		    haizF0.eVb0Z2("qqhY") to TripRefreshListActivity::class.java,
		    haizF0.eVb0Z2("qqhW") to HomeActivity::class.java,
		    haizF0.eVb0Z2("qqhr") to SearchFormActivity::class.java,
		    haizF0.eVb0Z2("qqhh") to GenericCutoverActivity::class.java
	    )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadStartupData()
    }

    fun loadStartupData() {
        // AppRestarter.reset is wrapped in the lambda given to gm0.R, and the lambda given to G0
        // calls loadUserData, so user loading is started from this chain rather than directly.
        disposables.b(
            gm0
                .R { AppRestarter.reset() }
                .J0(w65.d())
                .n0(Di.c())
                .G0 { loadUserData() }
        )
    }

    fun loadUserData() {
        // A logged-out user goes straight to login and none of the repository loads start.
        if (!session.isLoggedIn()) {
            viewState.showLogin()
            return
        }
        // One auth response supplies the company id, the isNAUser flag, the linked account ids and
        // the access token used by the loads below.
        val authResponse = session.authResponse()
        // The six loads are passed as one list to gm0.k0, and the lambda given to G calls
        // routeDeepLink.
        disposables.b(
            gm0.k0(
                listOf(
                    companyRepository.loadCompany(authResponse.companyId, authResponse.isNAUser).J0(w65.d()),
                    contractRepository.loadContracts(authResponse.companyId).J0(i05.Z(w65.c)),
                    tripStatus.refresh().J0(i05.Z(w65.c)),
                    userRepository.loadUser().J0(i05.Z(w65.c)),
                    accountRepository.loadAccounts().J0(i05.Z(w65.c)),
                    linkedAccounts.loadLinkedAccounts(
                        authResponse.linkedUserAccountsIds,
                        authResponse.accessToken
                    ).J0(i05.Z(w65.c))
                )
            )
                .J0(i05.Z(w65.c))
                .n0(Di.c())
                .G { routeDeepLink() }
                .H0(
                    {
                        TZ5.a(haizF0.eVb0Z2("qqhu"))
                    },
                    {
                        TZ5.f(it, haizF0.eVb0Z2("qqhO"))
                    }
                )
        )
    }

    fun onUriUpdated(uri: Uri?) {
        // A null uri keeps the previous deepLinkUri, but the link is still routed again.
        uri?.let { deepLinkUri = uri }
        routeDeepLink()
    }

    fun handleTextLink(uri: Uri) {
        // When the parameter is missing, the method returns without calling the view.
        viewState.showTextLink(uri.getQueryParameter(haizF0.eVb0Z2("qqh7")) ?: return)
    }

    fun handleRequiredParam(uri: Uri) {
        // A missing parameter throws MissingValueException; neither this method nor routeDeepLink
        // catches it, so it reaches whoever started routing.
        viewState.showRequiredParam(
            uri.getQueryParameter(haizF0.eVb0Z2("qqhg"))
                ?: throw MissingValueException(haizF0.eVb0Z2("qqhV"))
        )
    }

    fun handleResultRoute(uri: Uri) {
        // Copies every query parameter into a map; for a name that repeats, Uri.getQueryParameter
        // gives only the first value.
        val params = HashMap<String, String?>()
        uri.queryParameterNames.forEach { key ->
            params[key] = uri.getQueryParameter(key)
        }
        // LinkResolver turns the parameters, the current config and the loaded trips into one of
        // four result kinds, each sent to its own view method with its fields in order.
        when (val result = params.let { LinkResolver.Result.from(it, tripStatus.config(), profileRepository.trips()) }) {
            is LinkResolver.Result.Activity -> {
                viewState.showRoute(result.first, result.second, result.third, result.fourth, result.fifth)
            }
            is LinkResolver.Result.Form -> {
                viewState.showForm(result.first, result.second, result.third, result.fourth)
            }
            is LinkResolver.Result.Alert -> {
                viewState.showHome(result.first, result.second)
            }
            is LinkResolver.Result.Fallback -> {
                viewState.showList(result.first, result.second, result.third)
            }
        }
    }

    fun handleNotificationType(uri: Uri) {
        // A missing type parameter passes null to getType; any type other than the three listed
        // falls to handleDefaultNotification.
        when (NotificationMessageType.getType(uri.getQueryParameter(haizF0.eVb0Z2("qqhe")))) {
            NotificationMessageType.FLIGHT_CHECKIN -> handleResultRoute(uri)
            NotificationMessageType.ADVISORY_CHANGE -> handleTextLink(uri)
            NotificationMessageType.APPROVAL -> handleRequiredParam(uri)
            else -> handleDefaultNotification(uri)
        }
    }

    fun handleDefaultNotification(uri: Uri) {
        // The type here is read from this method's own parameter key, not the one
        // handleNotificationType used.
        NotificationMessageType.getType(uri.getQueryParameter(haizF0.eVb0Z2("qqh5"))).let {
            val message = uri.getQueryParameter(haizF0.eVb0Z2("qqhs"))
            // A modal needs both a message parameter and a type whose action is MODAL; a message
            // with any other action, or no message at all, shows the default view.
            if (message != null &&
                NotificationMessageType.getAction(it) == NotificationMessageAction.MODAL
            ) {
                viewState.showModal(message)
            } else {
                viewState.showDefault()
            }
        }
    }

    fun requestFirstRunConsent(context: Context) {
        // Opens the same file that PreferenceManager uses for default preferences, so the consent
        // flag sits beside the app's other default settings.
        val preferences = context.getSharedPreferences(
            PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE
        )
        val consentShownKey = haizF0.eVb0Z2("qqhX")

        // Once the flag is true the dialog is never requested again.
        if (preferences.getBoolean(consentShownKey, false)) return

        // The callback gets the preferences and key so the flag is written only from its response
        // handler, not here.
        val dialog = AG2.b(context).a()
        dialog.e(ResponseCallback(preferences, this, dialog, consentShownKey))
    }

    fun reportProfileEvent() {
        val profile = session.authResponse().userProfile
        // With no user profile, nothing is reported and a MissingValueException is passed to TZ5.e
        // instead.
        profile?.let {
            val attributes = mapOf(
                haizF0.eVb0Z2("qqhU0") to profile.productId.toString(),
                haizF0.eVb0Z2("qqhUU") to profile.companyId.toString(),
                haizF0.eVb0Z2("qqhUq") to profile.userId.toString()
            )
            Glassbox.reportCustomEvent(haizF0.eVb0Z2("qqhU6"), attributes)
        } ?: TZ5.e(MissingValueException(haizF0.eVb0Z2("qqhUy")))
    }

    fun trackUserProperties() {
        val authResponse = session.authResponse()
        val profile = authResponse.userProfile

        profile?.let {
            val userId = profile.userId.toString()
            // The display name is the active profile's first and last names joined with a fixed
            // separator by Strings.join.
            val traveler = linkedAccounts.firstName(authResponse.activeProfileId)
            val profileName = Strings.join(traveler, haizF0.eVb0Z2("qqhUR"), linkedAccounts.lastName(authResponse.activeProfileId))
            val email = profile.email
            Identify.setUser(userId, profileName, email)

	        // The arranger entry takes one of two fixed strings chosen by profile.isArranger.
	        val properties = mapOf(
		        haizF0.eVb0Z2("qqhUH") to profile.userId.toString(),
		        haizF0.eVb0Z2("qqhUJ") to profile.companyId.toString(),
		        haizF0.eVb0Z2("qqhUB") to authResponse.productId.toString(),
		        haizF0.eVb0Z2("qqhUv") to linkedAccounts.profileType(authResponse.activeProfileId),
		        haizF0.eVb0Z2("qqhUA") to authResponse.userLocale,
		        haizF0.eVb0Z2("qqhUn") to if (profile.isArranger) haizF0.eVb0Z2("qqhUc") else haizF0.eVb0Z2("qqhU1")
	        )

            Identify.setUserProperties(properties)
        } ?: TZ5.e(MissingValueException(haizF0.eVb0Z2("qqhUZ")))
    }

    fun trackDeepLinkOpen(uri: Uri) {
        val source = uri.toString()
        // A link is tracked when its text is non-empty and its scheme differs, ignoring case, from
        // one fixed scheme; a URI with no scheme has a null scheme, which never equals the string,
        // so it is tracked.
        if (source.isNotEmpty() &&
            haizF0.eVb0Z2("qqhUK").equals(
                uri.scheme,
                ignoreCase = true
            ).not()
        ) {
            navigator.logEvent(
                haizF0.eVb0Z2("qqhUt"),
                LineOfBusinessBundle(haizF0.eVb0Z2("qqhUw"), source).bundle
            )
            analytics.trackReferrer(url = source)
        }
    }

    fun trackCampaignParams(uri: Uri) {
        // Both parameters are tracked under the same event name. Only a missing first parameter is
        // logged as an error; the second is optional, and when both are present two events are
        // sent.
        uri.getQueryParameter(haizF0.eVb0Z2("qqhU4"))?.let {
            analytics.trackEvent(
                haizF0.eVb0Z2("qqhUQ"),
                NotificationMessageType.getAnalyticsTag(it),
                AnalyticsParams.forMessage(it)
            )
        } ?: TZ5.e(
            MissingValueException(haizF0.eVb0Z2("qqhUT"))
        )
        uri.getQueryParameter(haizF0.eVb0Z2("qqhUl"))?.let {
            analytics.trackEvent(
                haizF0.eVb0Z2("qqhUQ"),
                NotificationMessageType.getAnalyticsTag(it),
                AnalyticsParams.forMessage(it)
            )
        }
    }

    /**
     * The order of checks matters: expiry before everything, open tracking before the login check
     * so links opened while logged out are still counted, and profile tracking only for logged-in
     * users.
     */
    fun routeDeepLink() {
        // An expired session is ended instead of being routed
        if (Expiry.isExpired(session.expiry())) {
            val message = haizF0.eVb0Z2("qqhUz")
            TZ5.k(message)
            TZ5.f(MissingValueException(message), message)
            session.logout()
            return
        }
        deepLinkUri?.let { trackDeepLinkOpen(it) }
        if (!session.isLoggedIn()){
            viewState.showLogin()
            return
        }
        if(tripStatus.isGlassboxEnabled()) reportProfileEvent()
        if(tripStatus.isUserTrackingEnabled()) trackUserProperties()
        // A null URI or null host finds no entry, which leads to the interceptor or not-found
        // branch.
        val activityRoute = activityRoutes[deepLinkUri?.host]

        if (activityRoute == null){
            if(deepLinkUri != null){
                // The interceptor is consulted only for links with no host entry; any result other
                // than Redirect ends in showNotFound.
                val interceptResult: InterceptResult = linkInterceptor.intercept(deepLinkUri.toString())
                if(interceptResult is InterceptResult.Redirect){
                    viewState.showAlert(interceptResult.value)
                    return
                }
            }
            viewState.showNotFound()
            return
        }
	    // The special hosts are checked in order and each returns; a host in the table that
	    // matches none of them opens its mapped activity at the end.
	    if (deepLinkUri?.host == haizF0.eVb0Z2("qqhU2")) {
            viewState.showTab(Tab.DEFAULT)
            return
        }
	    if (deepLinkUri?.host == haizF0.eVb0Z2("qqhUm")) {
		    viewState.showCancel(CancelOutcome.DEFAULT)
		    return
	    }

	    if (deepLinkUri?.host == haizF0.eVb0Z2("qqhUF")) {
		    // The host comparison can only match when deepLinkUri is non-null, which the !! calls
		    // here and below rely on.
		    trackCampaignParams(deepLinkUri!!)
		    handleNotificationType(deepLinkUri!!)
		    return
	    }
	    if (deepLinkUri?.host == haizF0.eVb0Z2("qqhUE")) {
		    trackCampaignParams(deepLinkUri!!)
		    // The return inside let leaves routeDeepLink itself. For example "3" calls
		    // showIndex(3) and then showRequiredParam, while "abc" calls showNotFound and skips
		    // showRequiredParam.
		    deepLinkUri!!.getQueryParameter(haizF0.eVb0Z2("qqhUp"))?.let {
			    // A non-numeric value rejects the link. A missing parameter just skips showIndex.
			    val index = it.toIntOrNull()
			    if (index == null) {
				    viewState.showNotFound()
				    return
			    }
			    viewState.showIndex(index)
		    }
		    // A missing parameter throws MissingValueException out of routeDeepLink.
		    viewState.showRequiredParam(
			    deepLinkUri!!.getQueryParameter(haizF0.eVb0Z2("qqhU9"))
				    ?: throw MissingValueException(haizF0.eVb0Z2("qqhUY"))
		    )
		    return
	    }

	    viewState.openActivity(activityRoute, deepLinkUri)
    }

    /**
     * Handles the first-run referrer dialog's response and sets the consent flag in preferences
     * under key.
     */
    class ResponseCallback(
        @JvmField val preferences: SharedPreferences,
        @JvmField val presenter: DeepLinkRouterPresenter,
        @JvmField val dialog: AG2,
        @JvmField val key: String
    ) : DG2 {
        @SuppressLint("SwitchIntDef")
        override fun a(responseCode: Int) {
            val editor = preferences.edit()
            // Any response code other than 0, 1 or 2 writes nothing, so requestFirstRunConsent
            // will ask again on its next call.
            when (responseCode) {
                0 -> try {
                    // If trackReferrer throws, the flag is never written and the dialog is
                    // requested again later; if dialog.a throws, the flag is already applied.
                    presenter.analytics.trackReferrer(dialog.b().d())
                    editor.putBoolean(key, true)
                    editor.apply()
                    dialog.a()
                } catch (e: Exception) {
                    TZ5.f(e, haizF0.eVb0Z2("qqhCx"))
                }
                // No referrer can be read; the check is still marked as done
                1, 2 -> {
                    presenter.analytics.trackReferrer(haizF0.eVb0Z2("qqhCZ"))
                    editor.putBoolean(key, true)
                    editor.apply()
                }
            }
        }

        override fun b() {}
    }
}
