/*
 * Drives a navigation drawer view: it builds the menu entries from login state, the stored auth
 * scopes and feature toggles, labels the active user, and lists profiles when more than one
 * exists. Network work, such as fetching a Bermuda URL or authenticating a user, subscribes on the
 * IO scheduler and delivers on the main thread. The view's loading indicator wraps each of these
 * requests. Injection runs in the initializer, so the lateinit fields are set before any method
 * can run. With multi-profile support on, the first view attach subscribes to session and profile
 * events, which re-render the active profile or the profile list.
 */
package garroFen.l2IVA9.fop471.cgCdy2

import moxy.InjectViewState
import com.dravavo.app.entity.AuthResponse
import runtime.strings.StringDecoder
import com.travel.app.exception.AppException
import garroFen.l2IVA9.fop471.crBRq8.iiJ2j5.slmXR1.BermudaService
import com.travel.app.presenter.BasePresenter
import javax.inject.Inject
import unnamed.AuthRepository
import unnamed.InjectionComponent
import unnamed.Logger
import unnamed.MainScheduler
import garroFen.l2IVA9.fop471.cgCdy2.Navigator
import unnamed.IoScheduler
import unnamed.RxSchedulers
import unnamed.RxInterop
import unnamed.TextHelper
import unnamed.AnalyticsTracker
import unnamed.TrackerService
import unnamed.UserSession
import garroFen.l2IVA9.fop471.cgCdy2.EmailHelper
import garroFen.l2IVA9.fop471.cgCdy2.FeatureToggles
import unnamed.NavigationDrawerView
import unnamed.MenuItem
import unnamed.ProfileEntry
import unnamed.SpacerEntry
import unnamed.Scope
import unnamed.DebugFlags

@InjectViewState
class NavigationDrawerPresenter : BasePresenter<NavigationDrawerView>() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var sessionManager: UserSession

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var featureToggles: FeatureToggles

    @Inject
    lateinit var profileRepository: EmailHelper

    @Inject
    lateinit var analyticsTracker: TrackerService

    @Inject
    lateinit var eventLogger: AnalyticsTracker

    @Inject
    lateinit var bermudaService: BermudaService

    /**
     * Injection happens during construction, before onFirstViewAttach or any caller can read a
     * lateinit field; the cast requires appComponent to be an InjectionComponent.Impl.
     */
    init {
        (appComponent as InjectionComponent.Impl).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Event subscriptions are set up only here and only with multi-profile enabled; otherwise
        // the drawer gets no event-driven profile refreshes.
        if (featureToggles.isMultiProfileEnabled()) {
            setupSubscriptions()
        }
    }

    /**
     * Load the Bermuda URL
     */
    fun loadBermudaUrl(token: String) {
        // showLoading runs on subscribe and hideLoading in doFinally, so the indicator clears on
        // success, error or disposal; on failure the view shows an error and the throwable is
        // reported with a message that contains the token.
        compositeDisposable.add(bermudaService.getBermudaUrl(token)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.hideLoading() }
                .subscribe({ url ->
                    viewState.openBermudaUrl(url)
                }, { throwable ->
                    viewState.showBermudaError()
                    //Log bermuda error
                    Logger.reportError(throwable, StringDecoder.decode("ihtN1") + token + StringDecoder.decode("ihtNq"))

                }))
    }

    /**
     * Navigate to the given user
     */
    fun showUser(userId: Int) {
        viewState.openUser(userId)
    }

    fun showProfiles() {
        // The current profile id travels with the full list so the view can mark which profile is
        // active.
        viewState.showProfiles(profileRepository.getProfiles(), sessionManager.currentProfileId())
    }

    fun resetSession() {
        // Two analytics events bracket the navigation reload, always logged in this
        // before-and-after order.
        analyticsTracker.logEvent(StringDecoder.decode("ihtUD"))

        viewState.reloadNavigation()

        analyticsTracker.logEvent(StringDecoder.decode("ihtUH"))
    }

    fun updateViews(removeViews: Boolean) {
        // removeViews comes from the caller, while the secondary-menu toggle is read again on
        // every call.
        viewState.updateMenuViews(removeViews, featureToggles.isSecondaryMenuEnabled())
    }

    /**
     * Each call adds two new subscriptions, so calling it more than once registers duplicate
     * handlers.
     */
    fun setupSubscriptions() {
        addDisposable(sessionManager.events()
                .observeOn(MainScheduler.mainThread())
                .subscribe { event ->
                    if (event == StringDecoder.decode("iht1")) {
                        // Only the matching session event shows the active profile and is then
                        // consumed; any other event is ignored and left unconsumed.
                        viewState.showActiveProfile(profileRepository.getProfile(sessionManager.currentProfileId()))
                        sessionManager.consumeEvent()
                    }
                })

        addDisposable(profileRepository.events
                .subscribeOn(IoScheduler.io())
                .observeOn(RxSchedulers.from(MainScheduler.MAIN))
                .subscribe { event ->
                    if (event == StringDecoder.decode("ihtUj")) {
                        // A matching profile event refreshes the list and passes false so the menu
                        // views are kept.
                        showProfiles()
                        updateViews(false)
                    }
                })
    }

    /**
     * Login the user into the app
     */
    fun updateUser(userId: String, networkAvailable: Boolean) {
        if (networkAvailable) {
            // toSingle turns the authenticate result into a Single, so it uses the same scheduler
            // and loading chain as loadBermudaUrl; success goes to onLoginSuccess, and failure
            // shows a login error and logs the throwable.
            compositeDisposable.add(RxInterop.toSingle(authRepository.authenticate(userId))
                    .subscribeOn(IoScheduler.io())
                    .observeOn(MainScheduler.mainThread())
                    .doOnSubscribe { viewState.showLoading() }
                    .doFinally { viewState.hideLoading() }
                    .subscribe(
                            { this@NavigationDrawerPresenter.onLoginSuccess(it) },
                            { throwable ->
                                viewState.showLoginError()
                                //Log login exception
                                Logger.error(throwable, StringDecoder.decode("ihtha"))
                            }))
        } else {
            // Without network no request is made.
            viewState.showNoNetwork()
        }
    }

    fun showUserLabel(activeUserId: Int) {
        val firstName = profileRepository.getFirstName(activeUserId)
        val lastName = profileRepository.getLastName(activeUserId)
        val driverId = profileRepository.getDriverId(activeUserId)
        // For example, firstName A, lastName B and driverId 7 give A, separator, B, then an
        // opening fragment, 7 and a closing fragment; with an empty driverId the label stops after
        // B.
        var userFullName = firstName + StringDecoder.decode("ihtUt") + lastName
        if (TextHelper.hasText(driverId)) {
            userFullName = userFullName + StringDecoder.decode("ihtUf") + driverId + StringDecoder.decode("ihtJA")
        }
        viewState.showUserLabel(userFullName)
    }

    /**
     * Construct the list of navigation entries that should be displayed to the user
     */
    fun buildMenu(selectedEntryType: ProfileEntry.Type?) {
        // A logged-out session counts as an error: it is reported, logout is forced and no menu is
        // built.
        if (!sessionManager.isLoggedIn()) {
            Logger.exception(AppException(StringDecoder.decode("ihtJh")))
            sessionManager.logout()
            return
        }
        val menuItems = ArrayList<MenuItem>()

        // The management entry and its spacer come first, and only when the toggle is on and the
        // stored profile carries the management scope.
        if (featureToggles.isManagementEntryEnabled() && sessionManager.getAuthResponse().userProfile.containsScope(Scope.MANAGEMENT.value)) {
            menuItems.add(ProfileEntry(ProfileEntry.Type.MANAGEMENT))
            menuItems.add(SpacerEntry(0))
        }

        //always add profile entry
        menuItems.add(ProfileEntry(ProfileEntry.Type.PROFILE))

        if (featureToggles.isPreferencesEntryEnabled()) {
            menuItems.add(ProfileEntry(ProfileEntry.Type.PREFERENCES))
        }

        // The debug entry is always added but hidden unless debug is enabled and not suppressed,
        // so the entries after it keep their positions either way.
        val debugEntry = ProfileEntry(ProfileEntry.Type.DEBUG)
        debugEntry.visible = DebugFlags.isEnabled() && !DebugFlags.isSuppressed()
        menuItems.add(debugEntry)

        menuItems.add(ProfileEntry(ProfileEntry.Type.SETTINGS))

        menuItems.add(ProfileEntry(ProfileEntry.Type.SIGN_OUT))
        // Selection is applied once all entries are added, so any of them can be marked selected.
        for (obj in menuItems) {
            if (obj is ProfileEntry) {
                val entry = obj as ProfileEntry
                if (entry.getType() == selectedEntryType) {
                    entry.setSelected(true)
                }
            }
        }

        // The menu is shown first; the user label and profile calls that follow then adjust views
        // that are already rendered.
        viewState.showMenuItems(menuItems)

        showUserLabel(sessionManager.getAuthResponse().activeProfileId)

        // For example, one profile, or multi-profile turned off, gives updateViews(true); two or
        // more profiles with the toggle on list them and keep the views.
        if (featureToggles.isMultiProfileEnabled() && profileRepository.getProfileCount() > 1) {
            showProfiles()
            updateViews(false)
        } else {
            updateViews(true)
        }
    }

    /**
     * The auth response is saved before resetSession, so the navigation reload runs with the new
     * session already stored.
     */
    private fun onLoginSuccess(it: AuthResponse) {
        eventLogger.trackEvent(StringDecoder.decode("ihtJ1"),
                StringDecoder.decode("ihtJq")
        )

        sessionManager.saveAuthResponse(it)
        resetSession()

        Logger.debug(StringDecoder.decode("ihtJ5"), it.activeProfileId)
    }

    /**
     * Tracks a different event than a success and reloads navigation without changing the stored
     * auth response.
     */
    fun onLoginFailure() {
        eventLogger.trackEvent(StringDecoder.decode("ihtJd"),
                StringDecoder.decode("ihtJb")
        )

        resetSession()
    }
}
