/*
 * Drives a navigation drawer view by building its entry list from session state and feature flags,
 * showing the active profile's label and profile list, and running background requests that switch
 * profile or fetch a Bermuda URL. The init block fills every injected field, so all methods expect
 * them to be set once construction finishes. Requests run on BackgroundThread and deliver results
 * on UiThread, and each subscription is handed to disposables or autoDispose. With multi-profile
 * enabled, the first view attach subscribes to session broadcasts and profile events, which redraw
 * parts of the drawer as they arrive.
 */
package com.travel.app.activity

import com.dravavo.app.entity.AuthResponse
import com.dravavo.app.trips.model.api.BermudaService
import com.travel.app.exceptions.MissingArgumentException
import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import shield.strings.StringDecoder
import unnamed.Analytics
import unnamed.AnalyticsManager
import unnamed.AppConfig
import unnamed.AuthRepository
import unnamed.BackgroundThread
import unnamed.Device
import unnamed.DividerItem
import unnamed.Formatter
import unnamed.Injected
import unnamed.Injector
import unnamed.Joiner
import unnamed.ListItem
import unnamed.Logger
import unnamed.NavigationDrawerView
import unnamed.ProfileRepository
import unnamed.Router
import unnamed.RxAdapter
import unnamed.SchedulerFactory
import unnamed.Scope
import unnamed.ScreenTracking
import unnamed.SessionStore
import unnamed.Strings
import unnamed.UiThread

@InjectViewState
class NavigationDrawerPresenter : BasePresenter<NavigationDrawerView>() {

    @Injected
    lateinit var router: Router

    @Injected
    lateinit var session: SessionStore

    @Injected
    lateinit var authRepository: AuthRepository

    @Injected
    lateinit var featureFlags: AppConfig

    @Injected
    lateinit var profileRepository: ProfileRepository

    @Injected
    lateinit var analytics: Analytics

    @Injected
    lateinit var preferences: AnalyticsManager

    @Injected
    lateinit var bermudaService: BermudaService

    init {
        // Fields are filled in by the app's dependency component.
        (appComponent() as Injector.PresenterComponent).inject(this)
    }

    /**
     * Emits one analytics trace before the view refresh and a second one after it, so the refresh
     * is bracketed by the two traces.
     */
    fun refreshDrawerItems() {
        analytics.trace(StringDecoder.decode("wwFM"))
        viewState.refreshDrawer()
        analytics.trace(StringDecoder.decode("wwFf"))
    }

    fun renderDrawer(removeViews: Boolean) {
        // buildDrawerEntries passes false when it has just shown the profile list and true
        // otherwise, and onProfileChanged also passes false.
        viewState.setupDrawer(removeViews, featureFlags.drawerSetting())
    }

    /**
     * Only onFirstViewAttach calls this, and only when multi-profile is enabled.
     */
    fun subscribeStreams() {
        autoDispose(session.broadcasts()
            .observeOn(UiThread.scheduler())
            .subscribe { onSessionUpdated(it) })

        // Profile events are subscribed on the background scheduler and delivered through a
        // scheduler wrapped around UiThread.executor.
        autoDispose(profileRepository.profileEvents
            .subscribeOn(BackgroundThread.scheduler())
            .observeOn(SchedulerFactory.from(UiThread.executor))
            .subscribe { onProfileChanged(it) })
    }

    /**
     * With no network it shows the no-network state and makes no request. Otherwise loading is
     * shown on subscribe and hidden in doFinally, which runs after success, error or disposal. A
     * result goes to applyAuthenticatedProfile, and an error shows the auth error and is logged.
     */
    fun loadAuthFor(userId: String, networkAvailable: Boolean) {
        if (!networkAvailable) {
            viewState.showNoNetwork()
            return
        }
        val subscription = RxAdapter.convert(authRepository.switchProfile(userId))
            .subscribeOn(BackgroundThread.scheduler())
            .observeOn(UiThread.scheduler())
            .doOnSubscribe { onAuthComplete() }
            .doFinally { viewState.hideLoading() }
            .subscribe({ onAuthSuccess(it) }, { onAuthError(it) })

        disposables.add(subscription)
    }

    /**
     * Tracks the event, stores the new auth in the session, refreshes the drawer, and then logs
     * the active profile id, which is read from the response rather than the session.
     */
    fun applyAuthenticatedProfile(authResponse: AuthResponse) {
        preferences.trackEvent(StringDecoder.decode("wwF3"), StringDecoder.decode("wwFl"))
        session.updateAuth(authResponse)
        refreshDrawerItems()
        Logger.debug(StringDecoder.decode("wwFH"), authResponse.getActiveProfileId())
    }

    /**
     * Unlike applyAuthenticatedProfile, this leaves the session untouched and only tracks an event
     * and refreshes the drawer.
     */
    fun resetSession() {
        preferences.trackEvent(StringDecoder.decode("wwFK"), StringDecoder.decode("wwFa"))
        refreshDrawerItems()
    }

    /**
     * Without a logged-in session it reports a MissingArgumentException and logs out, and no
     * entries are set. Otherwise entries go in this order: optional SCOPED plus a divider, MAIN,
     * optional FEATURE, DEVICE, SECONDARY, FOOTER. For example, with the scoped entry off and the
     * feature entry on, the list is MAIN, FEATURE, DEVICE, SECONDARY, FOOTER.
     */
    fun buildDrawerEntries(selectedEntryType: ScreenTracking.EntryType?) {
        if (!session.isLoggedIn()) {
            Logger.report(MissingArgumentException(StringDecoder.decode("wwFE")))
            session.logout()
            return
        }

        val config = ArrayList<ListItem>()
        // Both the flag and the scope on the current user profile are required, and the divider is
        // added only together with the scoped entry.
        if (featureFlags.isScopedEntryEnabled() && session.currentAuth().getUserProfile().containsScope(Scope.ENTRY_SCOPE.key())) {
            config.add(ScreenTracking(ScreenTracking.EntryType.SCOPED))
            config.add(DividerItem(0))
        }

        config.add(ScreenTracking(ScreenTracking.EntryType.MAIN))
        if (featureFlags.isFeatureEntryEnabled()) {
            config.add(ScreenTracking(ScreenTracking.EntryType.FEATURE))
        }

        config.add(ScreenTracking(ScreenTracking.EntryType.DEVICE).apply {
            // DEVICE is always listed, but it is enabled only when the device is supported and not
            // restricted.
            enabled = Device.isSupported() && !Device.isRestricted()
        })

        config.add(ScreenTracking(ScreenTracking.EntryType.SECONDARY))
        config.add(ScreenTracking(ScreenTracking.EntryType.FOOTER))
        // Any of the entries added above can be marked selected.
        config.filterIsInstance<ScreenTracking>().forEach {
            // The filter skips the DividerItem, and every entry whose type equals
            // selectedEntryType is marked.
            if (it.entryType() == selectedEntryType) {
                it.markSelected(true)
            }
        }
        viewState.setEntries(config)

        showActiveProfileLabel(session.currentAuth().getActiveProfileId())
        // A single profile, or multi-profile switched off, skips the profile list and renders with
        // removeViews set to true.
        if (featureFlags.isMultiProfileEnabled() && profileRepository.profileCount() > 1) {
            showProfileDetails()
            renderDrawer(false)
        } else {
            renderDrawer(true)
        }
    }

    fun showProfileDetails() {
        viewState.showProfiles(profileRepository.profiles(), session.activeUserId())
    }

    /**
     * The label is name and email joined by Formatter with a separator, with the role appended
     * between two further strings only when Strings.hasText(role) is true.
     */
    fun showActiveProfileLabel(activeUserId: Int) {
        val name = profileRepository.getName(activeUserId)
        val email = profileRepository.getEmail(activeUserId)
        val role = profileRepository.getRole(activeUserId)

        var label = Formatter.join(name, StringDecoder.decode("wwFs"), email)
        if (Strings.hasText(role)) {
            label += StringDecoder.decode("wwFh") + role + StringDecoder.decode("wwFj")
        }
        viewState.showProfileLabel(label)
    }

    fun showUserId(userId: Int) {
        viewState.showUser(userId)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (featureFlags.isMultiProfileEnabled()) {
            subscribeStreams()
        }
    }

    /**
     * Follows the same pattern as loadAuthFor but with no network check. The returned string is
     * passed to the view to open, and on error the endpoint is included in the warning log.
     */
    fun loadBermudaUrl(endpoint: String) {
        val subscription = bermudaService.getBermudaUrl(endpoint)
            .subscribeOn(BackgroundThread.scheduler())
            .observeOn(UiThread.scheduler())
            .doOnSubscribe { onUrlCompleted() }
            .doFinally { viewState.hideLoading() }
            .subscribe({ onUrlSuccess(it) }, { onUrlError(endpoint, it) })

        disposables.add(subscription)
    }

    private fun onUrlCompleted() {
        viewState.showLoading()
    }

    private fun onUrlSuccess(message: String) {
        viewState.openBermudaUrl(message)
    }

    private fun onUrlError(url: String, error: Throwable) {
        viewState.showBermudaUrlError()
        Logger.warn(error, Joiner.concat(StringDecoder.decode("wwFo"), url, StringDecoder.decode("wwFX")))
    }

    /**
     * Acts on only one broadcast value: it shows the profile for the active user and then consumes
     * the broadcast. Any other value is ignored.
     */
    private fun onSessionUpdated(broadcast: String) {
        if (broadcast == StringDecoder.decode("wwFQ")) {
            viewState.showActiveProfile(profileRepository.profileFor(session.activeUserId()))
            session.consumeBroadcast()
        }
    }

    /**
     * Only the one matching event value redraws the profile list and the drawer with removeViews
     * set to false, the same as the multi-profile branch of buildDrawerEntries.
     */
    private fun onProfileChanged(event: String) {
        if (event == StringDecoder.decode("wwFR")) {
            showProfileDetails()
            renderDrawer(false)
        }
    }

    private fun onAuthComplete() {
        viewState.showLoading()
    }

    private fun onAuthSuccess(result: AuthResponse) {
        applyAuthenticatedProfile(result)
    }

    private fun onAuthError(error: Throwable) {
        viewState.showAuthError()
        Logger.error(error, StringDecoder.decode("wwF4"))
    }
}
