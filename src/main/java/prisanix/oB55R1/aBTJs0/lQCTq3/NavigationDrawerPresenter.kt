/*
 * Builds the navigation drawer's menu, user label and profile header from session, settings and
 * profile-store state, and pushes each result to the view state. Network calls (URL lookup, user
 * switch) run on the io scheduler and report on the main thread. Progress is shown for the length
 * of each call, and each call is kept in disposables. A successful user switch goes through
 * applyAuthResponse, which stores the response and reloads the profile. When profile switching is
 * enabled, the first attach subscribes to session and profile-store events that refresh the
 * header.
 */
package prisanix.oB55R1.aBTJs0.lQCTq3

import com.dravavo.app.entity.AuthResponse
import com.dravavo.app.trips.model.api.BermudaService
import com.mobile.app.exception.MessageException
import com.mobile.app.presenter.BasePresenter
import moxy.InjectViewState
import runtime.strings.StringDecoder.decode
import unnamed.AndroidSchedulers
import unnamed.BadgeState
import unnamed.DrawerDivider
import unnamed.DrawerEntry
import unnamed.DrawerItem
import unnamed.Inject
import unnamed.Logger
import unnamed.NavigationDrawerView
import unnamed.PerformanceTracer
import unnamed.PresenterComponent
import unnamed.ProfileStore
import unnamed.Router
import unnamed.RxAdapter
import unnamed.RxAndroidPlugins
import unnamed.Schedulers
import unnamed.SessionManager
import unnamed.SettingsStore
import unnamed.TextChecks
import unnamed.Tracker
import unnamed.UserRepository
import unnamed.UserScope

@InjectViewState
class NavigationDrawerPresenter : BasePresenter<NavigationDrawerView>() {

    @Inject lateinit var router: Router
    @Inject lateinit var session: SessionManager
    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var config: SettingsStore
    @Inject lateinit var profileStore: ProfileStore
    @Inject lateinit var tracker: PerformanceTracer
    @Inject lateinit var preferences: Tracker
    @Inject lateinit var bermudaService: BermudaService

    init {
        (component() as PresenterComponent.Builder).inject(this)
    }

    /**
     * The response is saved in the session before resetProfileState runs, so the profile reload
     * happens only after the session holds the new response.
     */
    fun applyAuthResponse(response: AuthResponse) {
        preferences.trackEvent(decode("mmd2"), decode("mmdi"))
        session.saveAuthResponse(response)
        resetProfileState()

        Logger.tree.debug(decode("mmdw"), response.activeProfileId)
    }

    fun clearSession() {
        preferences.trackEvent(decode("mmd5"), decode("mmd3"))
        resetProfileState()
    }

    /**
     * Progress is shown on subscribe and hidden in doFinally, so it is hidden after both success
     * and error. On error, the endpoint is included in the warning log.
     */
    fun loadEndpoint(endpoint: String) {
        val disposable = bermudaService.getBermudaUrl(endpoint)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress() }
                .doFinally { viewState.hideProgress() }
                .subscribe({
                    viewState.openUrl(it)
                }, {
                    viewState.showUrlError()
                    Logger.tree.warn(it, decode("mmdM") + endpoint + decode("mmdm"))
                })

        disposables.add(disposable)
    }

    fun showUser(userId: Int) = viewState.openUser(userId)

    fun showProfileSummary() {
        viewState.showProfileSwitcher(profileStore.allProfiles(), session.currentProfileId())
    }

    /**
     * Wraps the view reload between two tracer calls.
     */
    fun resetProfileState() {
        tracker.trace(decode("mmdA"))
        viewState.reloadProfile()
        tracker.trace(decode("mmdC"))
    }

    /**
     * buildMenu passes false when the profile switcher is shown and true otherwise; the configured
     * drawer style goes along unchanged.
     */
    fun showNavigation(removeViews: Boolean) = viewState.updateHeader(removeViews, config.drawerStyle())

    /**
     * A session event equal to one fixed value shows the active profile, and a profile-store
     * message equal to another refreshes the switcher and header; every other value is ignored.
     */
    fun subscribeToStreams() {
        autoDispose(session.events().observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it == decode("mmdK")) {
                viewState.showActiveProfile(profileStore.profileFor(session.currentProfileId()))
                // Consumed only after the view has been updated, and only for the matching event.
                session.consumeEvent()
            }
        })

        autoDispose(profileStore.events.subscribeOn(Schedulers.io())
                .observeOn(RxAndroidPlugins.onMainThreadScheduler(AndroidSchedulers.MAIN_THREAD))
                .subscribe({ msg ->
                    if (msg == decode("mmdW")) {
                        showProfileSummary()
                        showNavigation(false)
                    }
                }))
    }

    /**
     * Without network, no request is made and only the no-network state is shown.
     */
    fun loadUser(userId: String, networkAvailable: Boolean) {
        if (networkAvailable) {
            val d =
                    RxAdapter.toSingle(userRepository.switchUser(userId))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { viewState.showProgress() }
                            .doFinally { viewState.hideProgress() }
                            .subscribe({
                                applyAuthResponse(it)
                            }, {
                                viewState.showSwitchUserError()
                                Logger.tree.error(it, decode("mmde"))
                            })
            disposables.add(d)
        } else {
            viewState.showNoNetwork()
        }
    }

    /**
     * With activeUserId resolved in the profile store, the label reads first name, separator, last
     * name. It gets cbt between two more fixed strings only when cbt has text; for an empty cbt,
     * only the name part is set.
     */
    fun updateUserLabel(activeUserId: Int) {

        val firstName = profileStore.firstName(activeUserId)
        val lastName = profileStore.lastName(activeUserId)
        val cbt = profileStore.cbt(activeUserId)

        val label = StringBuilder().append(firstName)
                .append(decode("mmdu"))
                .append(lastName)
        if (TextChecks.hasText(cbt)) {
            label.append(decode("mmdv")).append(cbt).append(decode("mmds"))
        }
        viewState.setUserLabel(label.toString())
    }

    /**
     * When logged out, this reports an error and signs out without touching the view. Otherwise
     * the order is fixed: scoped entry plus divider (needs the setting and the user scope),
     * DEFAULT, OPTIONAL if enabled, BADGED, STANDARD, FOOTER.
     */
    fun buildMenu(selectedEntryType: DrawerEntry.Type?) {
        if (!session.isLoggedIn()) {
            Logger.tree.report(MessageException(decode("mmdN")))
            session.signOut()
            return
        }

        val menu = ArrayList<DrawerItem>()
        if (config.isScopedEntryEnabled()
                && session.authResponse().userProfile.containsScope(UserScope.SCOPED_ENTRY.value())) {
            menu.add(DrawerEntry(DrawerEntry.Type.SCOPED))
            menu.add(DrawerDivider(0))
        }

        menu.add(DrawerEntry(DrawerEntry.Type.DEFAULT))
        if (config.isOptionalEntryEnabled()) {
            menu.add(DrawerEntry(DrawerEntry.Type.OPTIONAL))
        }
        // Highlighted only while the badge is available and not yet seen.
        menu.add(DrawerEntry(DrawerEntry.Type.BADGED).apply { highlighted = BadgeState.isAvailable() && !BadgeState.wasSeen() })
        menu.add(DrawerEntry(DrawerEntry.Type.STANDARD))
        menu.add(DrawerEntry(DrawerEntry.Type.FOOTER))

        // Any of the entries added above can be marked as selected
        menu.forEach {
            // Dividers are skipped, and every entry whose type equals the argument is marked. If
            // nothing matches, nothing is selected.
            if (it is DrawerEntry && it.type() == selectedEntryType) {
                it.setSelected(true)
            }
        }

        viewState.setMenuItems(menu)
        updateUserLabel(session.authResponse().activeProfileId)
        // Needs both the setting and more than one profile; for example, with exactly 1 profile
        // only showNavigation(true) runs.
        if (config.isProfileSwitchingEnabled() && profileStore.profileCount() > 1) {
            showProfileSummary()
            showNavigation(false)
        } else {
            showNavigation(true)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Running this in onFirstViewAttach subscribes once per presenter, so later re-attaches
        // don't stack duplicate subscriptions.
        if (config.isProfileSwitchingEnabled()) {
            subscribeToStreams()
        }
    }
}
