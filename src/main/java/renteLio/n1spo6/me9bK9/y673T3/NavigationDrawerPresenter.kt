/*
 * Drives the navigation drawer's view state. buildMenu checks login, builds an ordered list of
 * menu entries with an optional divider, marks the selected entry, and then sends the list, the
 * user's name and the profile-switcher layout to the view. Network calls run on io schedulers and
 * report on the main thread, with loading shown around them. Their subscriptions are kept in the
 * presenter's disposables. When profile switching is enabled, the first view attach subscribes to
 * session and profile update streams, which redraw the active profile and the switcher.
 */
package renteLio.n1spo6.me9bK9.y673T3

import com.client.app.errors.ApiException
import com.client.app.presenter.BasePresenter
import com.dravavo.app.entity.AuthResponse
import com.dravavo.app.trips.model.api.BermudaService
import javax.inject.Inject
import moxy.InjectViewState
import protection.strings.StringDecoder
import unnamed.AnalyticsManager
import unnamed.AuthManager
import unnamed.Broadcaster
import unnamed.ConfigManager
import unnamed.DaggerAppComponent
import unnamed.DrawerDividerWidgetFactory
import unnamed.IntentLauncher
import unnamed.Logger2
import unnamed.MenuEntry
import unnamed.NavigationController2
import unnamed.NavigationDrawerView
import unnamed.ObservableConverter
import unnamed.PaymentService
import unnamed.ProfileScopes
import unnamed.SchedulerWrapper
import unnamed.StringConcat
import unnamed.TextChecks
import unnamed.UiSchedulers
import unnamed.UserRepository
import unnamed.WidgetFactory
import unnamed.WorkSchedulers

@InjectViewState
class NavigationDrawerPresenter : BasePresenter<NavigationDrawerView>() {
    @Inject
    lateinit var accountStore: NavigationController2

    @Inject
    lateinit var userSession: AuthManager

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var featureFlags: ConfigManager

    @Inject
    lateinit var profileRepository: PaymentService

    @Inject
    lateinit var tracer: Broadcaster

    @Inject
    lateinit var analytics: AnalyticsManager

    @Inject
    lateinit var bermudaService: BermudaService

    /**
     * Injection runs at construction, so every lateinit field is set before any other method can
     * use it. The cast throws if appComponent() returns another type.
     */
    init {
        (appComponent() as DaggerAppComponent.AppComponentImpl).injectNavigationDrawerMembers(this)
    }

    /**
     * Called after a successful switchUser. The response is saved in userSession before the drawer
     * is refreshed, and the new active profile id is logged last.
     */
    fun applyAuthResponseToState(authResponse: AuthResponse) {
        analytics.trackEvent(StringDecoder.decode("PPmOu"), StringDecoder.decode("PPmOI"))
        userSession.saveAuthResponse(authResponse)
        refreshMenu()
        Logger2.instance.debug(StringDecoder.decode("PPmO3"), authResponse.activeProfileId)
    }

    fun resetDrawerState() {
        analytics.trackEvent(StringDecoder.decode("PPmO1"), StringDecoder.decode("PPmOU"))
        refreshMenu()
    }

    fun fetchBermudaUrl(endpoint: String) {
        // Loading is shown on subscribe and hidden in doFinally, so it is hidden after success,
        // error or disposal. A failure shows an error and logs a warning that includes the
        // endpoint.
        val ac = bermudaService.getBermudaUrl(endpoint)
            .subscribeOn(WorkSchedulers.io())
            .observeOn(UiSchedulers.mainThread())
            .doOnSubscribe{ viewState.showLoading() }
            .doFinally{ viewState.hideLoading() }
            .subscribe(
                { s -> viewState.openBermudaUrl(s) },
                { e -> viewState.showBermudaUrlError()
                    Logger2.instance.warn(e, StringDecoder.decode("PPmOn") + endpoint + StringDecoder.decode("PPmOS"))
                }
            )
        // Keeping the subscription in disposables lets it be disposed along with the presenter's
        // other subscriptions.
        disposables.add(ac)
    }

    fun showUserBadge(userId: Int) {
        viewState.displayUserBadge(userId)
    }

    fun showProfileSwitcher() {
        viewState.showProfiles(profileRepository.profiles(),
            userSession.currentProfileId())
    }

    fun refreshMenu() {
        // The drawer refresh is bracketed by two tracer broadcasts
        tracer.broadcast(StringDecoder.decode("PPmOw"))
        viewState.refreshDrawer()
        tracer.broadcast(StringDecoder.decode("PPmOb"))
    }

    /**
     * removeViews is true only from buildMenu when switching is off or there is one profile.
     * Callers that show the switcher pass false. The display mode comes from featureFlags.
     */
    fun updateViews(removeViews: Boolean) {
        viewState.updateDrawerViews(removeViews,
            featureFlags.drawerViewMode())
    }

    fun subscribeToUpdates() {
        // Session events are compared with one decoded value. On a match the active profile is
        // shown again and then acknowledged. Other events are ignored.
        addDisposable(userSession.events()
            .observeOn(UiSchedulers.mainThread())
            .subscribe{
                if (it == StringDecoder.decode("PPmOE")) {
                    viewState.showActiveProfile(profileRepository.profileFor(userSession.currentProfileId()))
                    userSession.acknowledgeProfileUpdate()
                }
            })

        // Profile updates are observed on the wrapped main scheduler. A matching event redraws the
        // switcher and keeps its views by passing false.
        addDisposable(profileRepository.updates
            .subscribeOn(WorkSchedulers.io())
            .observeOn(SchedulerWrapper.wrap(UiSchedulers.main))
            .subscribe {
                if (it == StringDecoder.decode("PPmOd")) {
                    showProfileSwitcher()
                    updateViews(false)
                }
            })
    }

    fun loadUserProfile(userId: String, networkAvailable: Boolean) {
        // Without network no request is made, and the view is only told that the network is
        // unavailable.
        if (networkAvailable) {
            // The result of switchUser is converted to an observable. Success goes through
            // applyAuthResponseToState, which saves the session and refreshes the menu. Failure
            // shows a load error and logs it.
            val ac =
                ObservableConverter.convert(userRepository.switchUser(userId))
                    .subscribeOn(WorkSchedulers.io())
                    .observeOn(UiSchedulers.mainThread())
                    .doOnSubscribe{ viewState.showLoading() }
                    .doFinally{ viewState.hideLoading() }
                    .subscribe(
                        { response -> applyAuthResponseToState(response) },
                        { e ->
                            viewState.showProfileLoadError()
                            Logger2.instance.error(e, StringDecoder.decode("PPmO2"))
                        }
                    )
            disposables.add(ac)
        } else {
            viewState.showNetworkUnavailable()
        }
    }

    fun buildMenu(selectedEntryType: MenuEntry.Type?) {
        // A logged-out user gets no menu: the condition is logged as an ApiException, logout is
        // called, and nothing is sent to the view.
        if (!userSession.isLoggedIn()) {
            Logger2.instance.logException(ApiException(StringDecoder.decode("PPmOL")))
            userSession.logout()
            return
        }

        val listItems = mutableListOf<WidgetFactory>()

        // The scoped entry and the divider after it lead the list. They appear only when the flag
        // is on and the current profile holds the drawer-entry scope.
        if (featureFlags.isScopedEntryEnabled() && userSession.currentSession().userProfile.containsScope(ProfileScopes.DRAWER_ENTRY.scope())) {
            listItems.add(MenuEntry(MenuEntry.Type.SCOPED))
            listItems.add(DrawerDividerWidgetFactory(0))
        }


        listItems.add(MenuEntry(MenuEntry.Type.PRIMARY))
        if (featureFlags.isOptionalEntryEnabled()) {
            listItems.add(MenuEntry(MenuEntry.Type.OPTIONAL))
        }

        // This entry is always added, but it is enabled only when IntentLauncher reports it
        // available and not disabled.
        val cabifyMenuEntry = MenuEntry(MenuEntry.Type.EXTERNAL_APP)
        cabifyMenuEntry.enabled = IntentLauncher.isAvailable()
                && !IntentLauncher.isDisabled()
        listItems.add(cabifyMenuEntry)

        listItems.add(MenuEntry(MenuEntry.Type.SECONDARY))
        listItems.add(MenuEntry(MenuEntry.Type.TERTIARY))

        // Selection is applied once all entries are in the list, so any of them can become
        // selected.
        for (fo in listItems) {
            // Only MenuEntry items can be selected, so the divider is skipped. Each type occurs
            // once in this list, so at most one entry is marked.
            if (fo is MenuEntry) {
                if (fo.type() === selectedEntryType) {
                    fo.setSelected(true)
                }
            }
        }

        viewState.showMenuEntries(listItems)
        showUserInfo(userSession.currentSession().activeProfileId)

        // Example: with switching enabled and 2 profiles, the switcher is shown and
        // updateViews(false) runs. With 1 profile, or with switching off, updateViews(true) runs.
        if (featureFlags.isProfileSwitchingEnabled() && profileRepository.profileCount() > 1) {
            showProfileSwitcher()
            updateViews(false)
        } else {
            updateViews(true)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The update subscriptions are made once, on the first attach, and only if profile
        // switching is on at that moment.
        if (featureFlags.isProfileSwitchingEnabled()) {
            subscribeToUpdates()
        }
    }

    fun showUserInfo(activeUserId: Int) {
        val firstName =
            profileRepository.firstName(activeUserId)
        val lastName = profileRepository.lastName(activeUserId)
        val userMiddleName = profileRepository.middleName(activeUserId)

        // Example: first A, middle B, last C gives A, the separator, C, and then B wrapped between
        // two more decoded strings. An empty middle name adds nothing.
        var userName = StringConcat.concat(firstName, StringDecoder.decode("PPmO6"), lastName)
        if (TextChecks.isNotEmpty(userMiddleName)) {
            userName += StringDecoder.decode("PPmOr") + userMiddleName + StringDecoder.decode("PPmOD")
        }
        viewState.showUserName(userName)
    }
}
