/*
 * Routes an incoming deep link once the view first attaches. It clears a route cache on an I/O
 * scheduler, loads account, company, config, preference, booking and linked-profile data in
 * parallel, and then calls route() through doFinally on the merged load. route() logs out on an
 * invalid stored token, records the link for attribution, sends logged-out users to login,
 * optionally reports profile analytics, and then dispatches on the URI host. Special-cased hosts
 * get custom handling, other mapped hosts open an activity, and unmapped hosts go through
 * deepLinkResolver. Notification links are split further by message type, and every result reaches
 * the screen through viewState calls.
 */
package com.travel.app.activity

import android.content.Context
import android.net.Uri

import androidx.preference.PreferenceManager

import com.soltefen.mobile.Glassbox
import com.dravavo.app.entity.NotificationMessageAction
import com.dravavo.app.entity.NotificationMessageType

import com.travel.app.alert.AlertsActivity
import com.travel.app.cache.RouteCache
import com.travel.app.advisory.GenericCutoverActivity
import com.travel.app.exception.MissingArgumentException
import com.travel.app.presenter.BasePresenter
import com.example.app.search.SearchFormActivity
import com.travel.app.triprefresh.list.TripRefreshListActivity

import moxy.InjectViewState

import unnamed.AccountService
import unnamed.AlertStore
import unnamed.Analytics
import unnamed.AnalyticsManager
import unnamed.AppConfig
import unnamed.BookingRepository
import unnamed.BundleBuilder
import unnamed.Checks
import unnamed.CompanyService
import unnamed.ComponentHolder
import unnamed.DeepLinkResolver
import unnamed.DeepLinkResult
import unnamed.DeepLinkRouterView
import unnamed.HomeScreen
import unnamed.Injected
import unnamed.Logger
import unnamed.MainThread
import unnamed.MapUtils
import unnamed.Navigator
import unnamed.NotificationActionResolver
import unnamed.PreferenceStore
import unnamed.ProfileFormatter
import unnamed.ProfileService
import unnamed.ReactiveStream
import unnamed.SchedulerAdapters
import unnamed.SchedulerPool
import unnamed.SearchOptionsStore
import unnamed.SessionStore
import unnamed.StartScreen
import unnamed.TripRepository
import unnamed.Tutorial
import unnamed.TutorialCallback

import util.strings.StringDecoder

/**
 * deepLinkUri is mutable so updateDeepLink can replace it, and route() reads it on each call. For
 * a logged-in user a null URI finds no host in ROUTE_ACTIVITIES, so the resolver branch runs with
 * a null result and shows the unsupported-link view.
 */
@InjectViewState
class DeepLinkRouterPresenter(var deepLinkUri: Uri?) : BasePresenter<DeepLinkRouterView>() {

    @Injected
    lateinit var preferenceStore: PreferenceStore

    @Injected
    lateinit var analyticsTracker: AnalyticsManager

    @Injected
    lateinit var searchRepository: AppConfig

    @Injected
    lateinit var bookingRepository: BookingRepository

    @Injected
    lateinit var sessionManager: SessionStore

    @Injected
    lateinit var featureFlags: AlertStore

    @Injected
    lateinit var navigator: Navigator

    @Injected
    lateinit var userPreferences: TripRepository

    @Injected
    lateinit var profileService: ProfileService

    @Injected
    lateinit var accountService: AccountService

    @Injected
    lateinit var companyService: CompanyService

    @Injected
    lateinit var configProvider: SearchOptionsStore

    @Injected
    lateinit var deepLinkResolver: DeepLinkResolver

    /**
     * Injection runs in init, so every lateinit field below is set before onFirstViewAttach or any
     * routing method can read it; reading one earlier would throw.
     */
    init {
        (component() as ComponentHolder.Graph).inject(this)
    }

    /**
     * A missing approval parameter throws MissingArgumentException to the caller instead of
     * showing anything, unlike route()'s own approval branch, which logs and shows the
     * unsupported-link view.
     */
    fun searchApproval(uri: Uri) {
        (uri.getQueryParameter(StringDecoder.decode("wwFX3"))
            ?: throw MissingArgumentException(StringDecoder.decode("wwFXl"))).run {
            viewState.showApproval(this)
        }
    }

    fun singleParameter(uri: Uri) {
        // When the parameter is absent the view gets no call at all, so nothing is shown for such
        // a link.
        uri.getQueryParameter(StringDecoder.decode("wwFX0"))?.run { viewState.showAdvisory(this) }
    }

    fun generalNotification(uri: Uri) {
        // The type parameter picks the handler; any type outside the three listed, including
        // whatever getType returns for an absent value, falls to showNotificationModal.
        when (NotificationMessageType.getType(uri.getQueryParameter(StringDecoder.decode("wwFXK")))) {
            NotificationMessageType.FLIGHT_CHECKIN ->
                parseNotificationLink(uri)

            NotificationMessageType.ADVISORY_CHANGE ->
                singleParameter(uri)

            NotificationMessageType.APPROVAL ->
                searchApproval(uri)

            else ->
                showNotificationModal(uri)
        }
    }

    fun showNotificationModal(uri: Uri) {
        // The message type is read from its own query parameter, separate from the one
        // generalNotification switched on.
        val messageType = NotificationMessageType.getType(
            uri.getQueryParameter(StringDecoder.decode("wwFXa"))
        )

        val queryParameter = uri.getQueryParameter(StringDecoder.decode("wwFXD"))

        // Both conditions are needed: a MODAL-type message with no text, or text under a non-modal
        // type, both end in the default notification.
        if (queryParameter != null && NotificationMessageType.getAction(messageType) == NotificationMessageAction.MODAL) {
            viewState.showMessageModal(queryParameter)
        } else {
            viewState.showDefaultNotification()
        }
    }

    fun parseNotificationLink(uri: Uri) {
        // getQueryParameter returns one value per name, so a parameter repeated in the URI becomes
        // a single map entry.
        val rawData = hashMapOf<String, String?>().also { map ->
            uri.queryParameterNames.forEach {
                map[it] = uri.getQueryParameter(it)
            }
        }

        // The resolver combines the raw parameters with the check-in settings from
        // searchRepository and the user's current trips to pick one of the four check-in variants
        // handled below.
        val action = NotificationActionResolver.NotificationAction.parse(
            rawData,
            searchRepository.checkInSettings(),
            userPreferences.trips()
        )

        // Used as an expression so the sealed hierarchy is matched exhaustively
        return when (action) {
            is NotificationActionResolver.NotificationAction.SegmentDetails -> with(action) {
                viewState.showSegmentCheckIn(tripId, segmentId, airlineCode)
            }

            is NotificationActionResolver.NotificationAction.TripDetails -> with(action) {
                viewState.showTripCheckIn(tripId, segmentId, airlineCode, flightNumber)
            }

            is NotificationActionResolver.NotificationAction.WebCheckIn -> with(action) {
                viewState.showWebCheckIn(tripId, checkInUrl)
            }

            is NotificationActionResolver.NotificationAction.FullDetails -> with(action) {
                viewState.showCheckInDetails(tripId, segmentId, airlineCode, flightNumber, checkInUrl)
            }
        }
    }

    /**
     * Runs the tutorial at most until it succeeds. The flag under the decoded key is checked first
     * and returns early when true; it is written only for response codes 0, 1 or 2, so any other
     * code leaves it unset and the prompt runs again next time.
     */
    fun showFirstRunPrompt(context: Context) {
        val key = StringDecoder.decode("wwFXf")
        // apply returns the SharedPreferences itself, so this value is the store the callback
        // later edits to set the flag.
        val string = PreferenceManager.getDefaultSharedPreferences(context).apply {
            if (getBoolean(key, false)) {
                return
            }
        }

        (Tutorial.Builder(context).build())
            .apply {
                start(object : TutorialCallback {
                    override fun onSetupFinished(responseCode: Int) {
                        string.edit().run {
                            when (responseCode) {
                                // If reading the response or tracking attribution throws, the
                                // error is logged before putBoolean runs, so the flag stays unset
                                // and end() is not called.
                                0 -> try {
                                    // this@apply is the Tutorial built above; its response value
                                    // is sent as attribution before the flag is saved.
                                    analyticsTracker.trackAttribution(this@apply.response().value())
                                    putBoolean(key, true)
                                    apply()
                                    this@apply.end()
                                } catch (e: Exception) {
                                    Logger.log.error(
                                        e,
                                        StringDecoder.decode("wwFi")
                                    )
                                }
                                // Codes 1 and 2 track a fixed attribution value and still mark the
                                // prompt as done, but unlike code 0 they do not call end().
                                1, 2 -> {
                                    analyticsTracker.trackAttribution(StringDecoder.decode("wwFF"))
                                    putBoolean(key, true)
                                    apply()
                                }
                            }
                        }
                    }

                    override fun onDisconnected() {
                    }
                })
            }
    }

    /**
     * Sends the product, company and user ids of the signed-in profile as one custom event. also
     * returns the profile, so the elvis branch runs only when no profile exists, and then the
     * error is logged, not thrown.
     */
    fun reportProfileEvent() {
        sessionManager
            .authResponse()
            .userProfile
            ?.also {
                mapOf(
                    StringDecoder.decode("wwFXW") to it.productId.toString(),
                    StringDecoder.decode("wwFXv") to it.companyId.toString(),
                    StringDecoder.decode("wwFXP") to it.userId.toString()
                ).run {
                    Glassbox.reportCustomEvent(
                        StringDecoder.decode("wwFXp"), this
                    )
                }
            }
            ?: Logger.log.exception(
                MissingArgumentException(
                    StringDecoder.decode("wwFXe")
                )
            )
    }

    fun trackUserProfile() {
        // Within apply, activeProfileId, productId and userLocale come from the auth response
        // itself, while the ids, email and arranger flag come from its user profile.
        sessionManager.authResponse().apply {
            userProfile?.also {
                // The display name joins the active profile's first and last names with a decoded
                // separator.
                Analytics.setUserInfo(
                    it.userId.toString(), ProfileFormatter.join(
                        profileService.firstName(activeProfileId),
                        StringDecoder.decode("wwFXE"),
                        profileService.lastName(activeProfileId)
                    ), it.email
                )

                mapOf(
                    StringDecoder.decode("wwFXq") to it.userId.toString(),
                    StringDecoder.decode("wwFXz") to it.companyId.toString(),
                    StringDecoder.decode("wwFXB") to productId.toString(),
                    StringDecoder.decode("wwFXC") to profileService.profileType(activeProfileId),
                    StringDecoder.decode("wwFXJ") to userLocale,
                    StringDecoder.decode("wwFXi") to if (it.isArranger) StringDecoder.decode("wwFXZ") else StringDecoder.decode(
                        "wwFXF"
                    )
                ).run {
                    Analytics.addUserProperties(this)
                }
            } ?: Logger.log.exception(
                MissingArgumentException(StringDecoder.decode("wwFXu"))
            )
        }
    }

    /**
     * Called before the login check in route(), so links opened while logged out are still
     * recorded. The returns leave only this method: empty URIs and URIs whose scheme matches the
     * decoded value, ignoring case, are skipped.
     */
    fun saveDeepLink(uri: Uri) {
        with(uri.toString()) {
            when {
                isEmpty() -> return

                StringDecoder.decode("wwFXn").equals(
                    uri.scheme, true
                ) -> return

                else -> {
                    // Each recorded link is sent twice, once as a navigator event carrying the
                    // full URI string in a bundle and once as attribution.
                    navigator.logEvent(
                        StringDecoder.decode("wwFXV"),
                        BundleBuilder(
                            StringDecoder.decode("wwFXO"), this
                        ).bundle
                    )
                    analyticsTracker.trackAttribution(this)
                }
            }
        }
    }

    /**
     * Tracks up to two events under the same event name, and the two checks are independent. For
     * example, a URI with only the second parameter logs the missing-type exception and still
     * tracks one event for that parameter.
     */
    fun trackNotificationAnalytics(uri: Uri) {
        when (val messageType = uri.getQueryParameter(StringDecoder.decode("wwFX7"))) {
            null -> Logger.log.exception(
                MissingArgumentException(
                    StringDecoder.decode("wwFXd")
                )
            )
            else -> analyticsTracker.trackEvent(
                StringDecoder.decode("wwFXt"),
                NotificationMessageType.getAnalyticsTag(messageType),
                MapUtils.paramsFor(messageType)
            )
        }

        uri.getQueryParameter(StringDecoder.decode("wwFXY"))?.run {
            analyticsTracker.trackEvent(
                StringDecoder.decode("wwFXt"),
                NotificationMessageType.getAnalyticsTag(this),
                MapUtils.paramsFor(this)
            )
        }
    }

    fun route() {
        // The token check comes first so an invalid session never reaches routing; after logout
        // this method shows nothing itself.
        if (Checks.isInvalid(sessionManager.storedToken())) {
            val message = StringDecoder.decode("wwFXk")
            Logger.log.warning(message)
            Logger.log.error(MissingArgumentException(message), message)
            sessionManager.logout()
            return
        }

        // The property is copied into a local so saveDeepLink receives a smart-cast non-null
        // value.
        val uri = deepLinkUri
        if (uri != null) {
            saveDeepLink(uri)
        }

        when {
            !sessionManager.isLoggedIn() ->
                viewState.showLogin()

            else -> {
                // These reports run on every route() call, including each one triggered by
                // updateDeepLink.
                if (searchRepository.isGlassboxEnabled()) {
                    reportProfileEvent()
                }

                if (searchRepository.isUserTrackingEnabled()) {
                    trackUserProfile()
                }

                (ROUTE_ACTIVITIES[uri?.host]).run {
                    if (this != null) {
                        if (uri?.host == StringDecoder.decode("wwFXT"))
                            viewState.openStartScreen(StartScreen.DEFAULT)
                        else if (uri?.host == StringDecoder.decode("wwFX1"))
                            viewState.openHomeScreen(HomeScreen.DEFAULT)
                        else if (uri?.host == StringDecoder.decode("wwFXL"))
                            // Analytics are tracked before handling. generalNotification can throw
                            // from searchApproval when the approval parameter is missing.
                            trackNotificationAnalytics(uri!!).also {
                                generalNotification(uri)
                            }
                        else if (uri?.host == StringDecoder.decode("wwFXr"))
                            // The selected position is applied before the approval is shown, so
                            // the view opens on that position. A non-numeric value rejects the
                            // link.
                            trackNotificationAnalytics(uri!!).also {
                                uri.getQueryParameter(StringDecoder.decode("wwFQ9"))
                                    ?.run {
                                        // For example "3" selects position 3, while "abc" or an
                                        // empty value gives null; when the parameter is absent, no
                                        // position is set and the approval still opens.
                                        val position = toIntOrNull()
                                        if (position == null) {
                                            this@DeepLinkRouterPresenter.viewState.showUnsupportedLink()
                                            // This return leaves route() itself, so the approval
                                            // below is never shown.
                                            return
                                        }
                                        this@DeepLinkRouterPresenter.viewState.setSelectedPosition(position)
                                    }

                                // A missing approval id is logged and rejects the link instead of
                                // showing an empty approval.
                                viewState.showApproval(
                                    uri.getQueryParameter(StringDecoder.decode("wwFQU"))
                                        ?: run {
                                            Logger.log.exception(MissingArgumentException(
                                                StringDecoder.decode("wwFQw")
                                            ))
                                            viewState.showUnsupportedLink()
                                            return
                                        }
                                )
                            }
                        else
                            viewState.openActivity(this, uri)
                    } else {
                        (uri?.run { deepLinkResolver.resolve(this.toString()) }).apply {
                            // Only a Success result opens its target; any other result, or a null
                            // URI, shows the unsupported-link view.
                            if (this is DeepLinkResult.Success) viewState.openResolvedLink(target)
                            else
                                viewState.showUnsupportedLink()
                        }
                    }
                }
            }
        }
    }


    /**
     * The run block just calls startInitialRouting once the base class has handled the first
     * attach.
     */
    override fun onFirstViewAttach(): Unit = super.onFirstViewAttach().run {
        startInitialRouting()
    }


    fun startInitialRouting() {
        // Clearing the cache runs on the I/O pool and completion is observed on the main thread,
        // so loadUserData and its viewState calls run there.
        val subscription = ReactiveStream.fromAction { RouteCache.clear() }
            .subscribeOn(SchedulerPool.io())
            .observeOn(MainThread.scheduler())
            .subscribeOnComplete { loadUserData() }
        disposables.add(subscription)
    }


    fun loadUserData() {
        // A logged-out user skips the whole data load and never reaches route(), so no attribution
        // is recorded on this path.
        if (!sessionManager.isLoggedIn()) {
            viewState.showLogin()
            return
        }

        // Each source subscribes on its own scheduler so the six loads run in parallel. route() is
        // chained through doFinally, not the success callback, so the two log handlers below do
        // not decide whether routing happens.
        val ne = sessionManager.authResponse().run {
            ReactiveStream.merge(
                listOf(
                    accountService.fetchAccount(this.companyId, this.isNAUser)
                        .subscribeOn(SchedulerPool.io()),
                    companyService.fetchCompany(this.companyId)
                        .subscribeOn(SchedulerAdapters.from(SchedulerPool.background)),
                    searchRepository.fetchConfig()
                        .subscribeOn(SchedulerAdapters.from(SchedulerPool.background)),
                    preferenceStore.fetchPreferences()
                        .subscribeOn(SchedulerAdapters.from(SchedulerPool.background)),
                    bookingRepository.fetchBookings()
                        .subscribeOn(SchedulerAdapters.from(SchedulerPool.background)),
                    profileService.fetchLinkedProfiles(this.linkedUserAccountsIds, this.accessToken)
                        .subscribeOn(SchedulerAdapters.from(SchedulerPool.background))
                )
            )
                .subscribeOn(SchedulerAdapters.from(SchedulerPool.background))
                .observeOn(MainThread.scheduler())
        }.doFinally { route() }


        // The subscription only logs completion or the error; the fetched data is not read here.
        // Keeping it in disposables ties it to the presenter's other subscriptions.
        disposables.add(
            ne.subscribe(
                { Logger.log.debug(StringDecoder.decode("wwFXQ")) },
                { Logger.log.error(it, StringDecoder.decode("wwFXR")) }
            )
        )
    }

    /**
     * A null argument keeps the previous URI, so the old link is routed again. The cache is not
     * cleared and user data is not reloaded.
     */
    fun updateDeepLink(uri: Uri?) {
        uri?.also { deepLinkUri = it }

        route()
    }

    companion object {

        @JvmField
        val KEY_PRIMARY: String = StringDecoder.decode("wwFoT")

        @JvmField
        val KEY_SECONDARY: String = StringDecoder.decode("wwFo1")

        @JvmField
        val KEY_TERTIARY: String = StringDecoder.decode("wwFoL")

        @JvmField
        val KEY_QUATERNARY: String = StringDecoder.decode("wwFor")

        @JvmField
        val KEY_QUINARY: String = StringDecoder.decode("wwFX9")

        @JvmField
        val ROUTE_ACTIVITIES: Map<String, Class<out BaseActivity2>> = mapOf(
            StringDecoder.decode("wwFXU") to AlertsActivity::class.java,
            StringDecoder.decode("wwFXw") to TripRefreshListActivity::class.java,
            StringDecoder.decode("wwFX2") to ProfileActivity2::class.java,
            StringDecoder.decode("wwFXo") to SearchFormActivity::class.java,
            StringDecoder.decode("wwFXX") to GenericCutoverActivity::class.java
        )
    }
}
