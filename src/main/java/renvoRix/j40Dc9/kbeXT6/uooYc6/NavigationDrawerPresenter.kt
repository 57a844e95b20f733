/*
 * Drives the navigation drawer view: it builds the menu entries, title and profile switcher from
 * the auth, profile and settings stores, and runs the login and URL requests whose results are
 * shown on the view. Async results enter through private companion helpers that take the presenter
 * as their first argument and call back into its public methods. Login success goes
 * handleAuthResponse → applyAuthResponse → logoutAndTrack. When the streaming flag is on, the
 * first view attach subscribes to auth-state and settings streams, and matching events refresh the
 * user or the profile switcher.
 */
package renvoRix.j40Dc9.kbeXT6.uooYc6

import com.dravavo.app.entity.AuthResponse
import com.dravavo.app.exception.MissingExtraException
import com.dravavo.app.presenter.BasePresenter
import com.dravavo.app.trips.model.api.BermudaService
import moxy.InjectViewState
import runtime.strings.StringDecoder
import unnamed.Analytics
import unnamed.AppComponent
import unnamed.AuthRepository
import unnamed.C51
import unnamed.CutoverCallbacks
import unnamed.CutoverCallbacks.ScreenId
import unnamed.DeviceInfo
import unnamed.IR4
import unnamed.Logger
import unnamed.MenuEntry
import unnamed.MenuSpacer
import unnamed.NavigationDrawerView
import unnamed.PreferenceStore
import unnamed.ProfileFormatter
import unnamed.ProfileRepository
import unnamed.ScopeKeys
import unnamed.SearchFormRouter
import unnamed.Session
import unnamed.Strings
import unnamed.Text
import unnamed.UserSettings
import unnamed.Yw2
import unnamed.kL4
import unnamed.ui
import unnamed.yL4

@InjectViewState
class NavigationDrawerPresenter : BasePresenter<NavigationDrawerView>() {
    /**
     * Every field below is filled by the inject call in init; since they are lateinit, reading one
     * before injection completes throws UninitializedPropertyAccessException.
     */
    @Yw2
    lateinit var session: Session
    @Yw2
    lateinit var authRepository: AuthRepository
    @Yw2
    lateinit var profileRepository: ProfileRepository
    @Yw2
    lateinit var featureFlags: PreferenceStore
    @Yw2
    lateinit var userSettings: UserSettings
    @Yw2
    lateinit var analytics: Analytics
    @Yw2
    lateinit var tracking: SearchFormRouter
    @Yw2
    lateinit var bermudaService: BermudaService

    /**
     * Injection runs in the constructor, so every method can use the injected fields; the cast
     * throws ClassCastException if component is any other builder type.
     */
    init {
        (component as AppComponent.AppComponentBuilder).inject(this)
    }

    /**
     * Persists the response before logoutAndTrack hides the header, then logs the response's
     * active profile id.
     */
    fun applyAuthResponse(authResponse: AuthResponse) {
        tracking.track(StringDecoder.decode("WxqyP"), StringDecoder.decode("WxqyD"))
        authRepository.saveResponse(authResponse)
        logoutAndTrack()
        Logger.logInfo(StringDecoder.decode("WxqyE"), authResponse.activeProfileId)
    }

    /**
     * Only sends a tracking event and runs logoutAndTrack; the auth repository itself is not
     * touched here.
     */
    fun logoutUser() {
        tracking.track(StringDecoder.decode("Wxqy0"), StringDecoder.decode("WxqyB"))
        logoutAndTrack()
    }

    /**
     * The success callback sends the returned URL to the view; the error callback shows a load
     * error and logs the failure with the requested endpoint inserted into the message. The
     * subscription joins disposables.
     */
    fun loadBermudaUrl(endpoint: String) {
        disposables.b(
            bermudaService.getBermudaUrl(endpoint)
                .c1(IR4.d())
                .H0(ui.c())
                .T { hideLoadingAfterUrl(this, it) }
                .P { resetViewState(this) }
                .a1(
                    { showUrl(this, it) },
                    { handleUrlError(this, endpoint, it) }
                )
        )
    }

    fun showUserBadge(userId: Int) {
        viewState.setBadge(userId)
    }

    /**
     * Shows every stored profile, with the repository's active user id passed alongside; buildMenu
     * and onDataReset both call this before refreshViews(false).
     */
    fun showProfileSwitcher() {
        viewState.showProfiles(userSettings.profiles, authRepository.activeUserId)
    }

    /**
     * The header is hidden between two analytics events, so both events are logged around the same
     * view change.
     */
    fun logoutAndTrack() {
        analytics.log(StringDecoder.decode("Wxqyj"))
        viewState.hideHeader()
        analytics.log(StringDecoder.decode("WxqyS"))
    }

    /**
     * The caller's flag and featureFlags.shouldRemove() are forwarded together; this method does
     * not combine them.
     */
    fun refreshViews(removeViews: Boolean) {
        viewState.refreshMenu(removeViews, featureFlags.shouldRemove())
    }

    /**
     * Both subscriptions are kept through addDisposable; auth-state strings go to onUserChanged
     * and settings update strings go to onDataReset.
     */
    fun subscribeToUpdates() {
        addDisposable(
            authRepository.state
                .observeOn(ui.c())
                .subscribe { onUserChanged(this, it) }
        )
        addDisposable(
            userSettings.updates.subscribeOn(IR4.d())
                .observeOn(kL4.g(ui.a))
                .subscribe { onDataReset(this, it) }
        )
    }

    /**
     * When offline, no fetch starts and only the offline message is shown; otherwise a successful
     * fetch ends in applyAuthResponse and a failure ends in handleAuthError.
     */
    fun loginUser(userId: String, networkAvailable: Boolean) {
        if (networkAvailable) {
            disposables.b(
                yL4.c(profileRepository.fetch(userId))
                    .c1(IR4.d())
                    .H0(ui.c())
                    .T { hideLoadingAfterAuth(this, it) }
                    .P { clearViewState(this) }
                    .a1(
                        { handleAuthResponse(this, it) },
                        { handleAuthError(this, it) }
                    )
            )
        } else {
            viewState.showOffline()
        }
    }

    /**
     * The title is the name and email formatted with a separator; the avatar, wrapped in two
     * delimiters, is appended only when Text.isPresent reports it, otherwise the formatted pair is
     * used alone.
     */
    fun updateTitle(activeUserId: Int) {
        val profileName = userSettings.profileName(activeUserId)
        val profileEmail = userSettings.profileEmail(activeUserId)
        val profileAvatar = userSettings.profileAvatar(activeUserId)
        val formattedProfile = ProfileFormatter.format(profileName, StringDecoder.decode("WxqyN"), profileEmail)
        val profileString = if (Text.isPresent(profileAvatar)) {
            formattedProfile + StringDecoder.decode("WxqHi") + profileAvatar + StringDecoder.decode("WxqHx")
        } else {
            formattedProfile
        }
        viewState.setTitle(profileString)
    }

    /**
     * A missing login is logged as a MissingExtraException and forces authRepository.logout(); the
     * method then returns without updating the view.
     */
    fun buildMenu(selectedEntryType: ScreenId?) {
        if (!authRepository.isLoggedIn) {
            Logger.logThrowable(MissingExtraException(StringDecoder.decode("WxqHW")))
            authRepository.logout()
            return
        }

        // Order is fixed: optional SPLIT plus spacer, PRIMARY, optional ALTERNATE,
        // DEVICE_DEPENDENT, FOOTER_TOP, FOOTER_BOTTOM. With all flags off the list holds 4
        // entries; with every option on it holds 7.
        val menuEntries = ArrayList<MenuEntry>()
        if (featureFlags.isSplitEnabled &&
            authRepository.session.userProfile.containsScope(ScopeKeys.SPLIT_SCOPE.value())
        ) {
            menuEntries.add(CutoverCallbacks(ScreenId.SPLIT))
            menuEntries.add(MenuSpacer(0))
        }
        menuEntries.add(CutoverCallbacks(ScreenId.PRIMARY))
        if (featureFlags.isAlternateEnabled) {
            menuEntries.add(CutoverCallbacks(ScreenId.ALTERNATE))
        }
        val userScreen = CutoverCallbacks(ScreenId.DEVICE_DEPENDENT)
        // Highlighted only on a tablet in portrait; a phone, or a tablet in landscape, leaves it
        // false.
        userScreen.highlighted = DeviceInfo.isTablet() && !DeviceInfo.isLandscape()
        menuEntries.add(userScreen)
        menuEntries.add(CutoverCallbacks(ScreenId.FOOTER_TOP))
        menuEntries.add(CutoverCallbacks(ScreenId.FOOTER_BOTTOM))
        // All the entries added above are checked for the selection
        menuEntries.forEach { entry ->
            when (entry) {
                is CutoverCallbacks -> {
                    // Selection uses equality on the entry type, so every entry whose type equals
                    // selectedEntryType is selected.
                    if (entry.entryType == selectedEntryType) {
                        (entry as CutoverCallbacks).selected = true
                    }
                }
            }
        }

        viewState.showMenu(menuEntries)
        updateTitle(authRepository.session.activeProfileId)
        // A switcher is shown only with streaming on and at least 2 profiles; with exactly 1
        // profile the views are refreshed with true instead.
        if (featureFlags.isStreamingEnabled && userSettings.profileCount() > 1) {
            showProfileSwitcher()
            refreshViews(false)
        } else {
            refreshViews(true)
        }
    }

    /**
     * Subscriptions are made only here, so they are set up on the first attach when the streaming
     * flag is on.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (featureFlags.isStreamingEnabled) {
            subscribeToUpdates()
        }
    }

    companion object {
        private fun showUrl(navigationDrawerPresenter: NavigationDrawerPresenter, str: String) {
            navigationDrawerPresenter.viewState.showUrl(str)
        }

        private fun clearViewState(navigationDrawerPresenter: NavigationDrawerPresenter) {
            navigationDrawerPresenter.viewState.resetState()
        }

        private fun handleUrlError(navigationDrawerPresenter: NavigationDrawerPresenter, str: String, th: Throwable) {
            navigationDrawerPresenter.viewState.showLoadError()
            Logger.logError(th, Strings.concat(StringDecoder.decode("Wxqyc"), str, StringDecoder.decode("WxqyJ")))
        }

        private fun resetViewState(navigationDrawerPresenter: NavigationDrawerPresenter) {
            navigationDrawerPresenter.viewState.resetState()
        }

        /**
         * The warning is logged with an empty argument array.
         */
        private fun handleAuthError(navigationDrawerPresenter: NavigationDrawerPresenter, th: Throwable) {
            navigationDrawerPresenter.viewState.showAuthError()
            Logger.logWarning(th, StringDecoder.decode("WxqyA"), *arrayOfNulls<Any>(0))
        }

        private fun hideLoadingAfterUrl(navigationDrawerPresenter: NavigationDrawerPresenter, disposable: C51) {
            navigationDrawerPresenter.viewState.hideLoading()
        }

        /**
         * Any update string except the one compared against is ignored.
         */
        private fun onDataReset(navigationDrawerPresenter: NavigationDrawerPresenter, str: String) {
            if (str == StringDecoder.decode("WxqyQ")) {
                navigationDrawerPresenter.showProfileSwitcher()
                navigationDrawerPresenter.refreshViews(false)
            }
        }

        private fun hideLoadingAfterAuth(navigationDrawerPresenter: NavigationDrawerPresenter, disposable: C51) {
            navigationDrawerPresenter.viewState.hideLoading()
        }

        private fun handleAuthResponse(navigationDrawerPresenter: NavigationDrawerPresenter, authResponse: AuthResponse) {
            navigationDrawerPresenter.applyAuthResponse(authResponse)
        }

        /**
         * For the matching state the view gets the active user's profile, and the repository is
         * reset afterwards.
         */
        private fun onUserChanged(navigationDrawerPresenter: NavigationDrawerPresenter, str: String) {
            if (str == StringDecoder.decode("Wxqy2")) {
                navigationDrawerPresenter.viewState.showUser(navigationDrawerPresenter.userSettings.profileFor(navigationDrawerPresenter.authRepository.activeUserId))
                navigationDrawerPresenter.authRepository.reset()
            }
        }
    }
}
