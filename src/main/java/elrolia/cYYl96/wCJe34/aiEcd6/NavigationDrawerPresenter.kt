/*
 * Presenter for a navigation drawer view. It builds the drawer's entries from the login state,
 * feature flags and user scopes, shows the active user's name, and switches the view between the
 * single-profile and multi-profile layouts. The init block injects all fields, so they are set
 * before any method runs. Login and the Bermuda URL request run on the io scheduler and report on
 * the main thread, with showLoading and hideLoading around them. With multi-profile enabled,
 * onFirstViewAttach subscribes to session and repository events that redraw the profiles.
 */
package elrolia.cYYl96.wCJe34.aiEcd6

import moxy.InjectViewState
import com.dravavo.app.entity.AuthResponse
import java.util.ArrayList
import elrolia.cYYl96.wCJe34.kMej00.gsGnD4.fBnIK0.BermudaService
import com.travel.app.presenter.BasePresenter
import com.travel.app.exception.MissingExtraException
import protection.strings.StringDecoder.decode
import unnamed.AccountService
import unnamed.Analytics
import unnamed.AppLog
import unnamed.AppPreferences
import unnamed.BackgroundSchedulers
import unnamed.Components
import unnamed.DrawerDivider
import unnamed.DrawerEntry
import unnamed.DrawerItem
import unnamed.FeatureFlags
import unnamed.Inject
import unnamed.MainThread
import unnamed.NavigationDrawerView
import unnamed.ProfileBadgeState
import unnamed.ProfileRepository
import unnamed.ProfileStore
import unnamed.RxBridge
import unnamed.SchedulerAdapter
import unnamed.Session
import unnamed.StringChecks
import unnamed.UserScope

@InjectViewState
class NavigationDrawerPresenter : BasePresenter<NavigationDrawerView>() {
    @Inject
    lateinit var profileStore: ProfileStore

    @Inject
    lateinit var session: Session

    @Inject
    lateinit var accountService: AccountService

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var preferences: AppPreferences

    @Inject
    lateinit var bermudaService: BermudaService

    /**
     * Injection happens during construction, so the lateinit fields are ready before the first
     * view attach or any call from the view.
     */
    init {
        (appComponent() as Components.AppComponent)
                .inject(this)
    }

    fun fetchBermudaUrl(target: String) {
        // doFinally hides the loading indicator whether the request succeeds, fails or is
        // disposed, so no path leaves it shown.
        disposables.add(bermudaService.getBermudaUrl(target)
                .subscribeOn(BackgroundSchedulers.io())
                .observeOn(MainThread.scheduler())
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.hideLoading() }
                .subscribe({ url -> viewState.openBermuda(url) }, {
                    viewState.showBermudaError()
                    // The target is built into the warning message, so the log shows which request
                    // failed.
                    AppLog.tree.warn(it, decode("3D63y") + target + decode("3D63H"))
                }))
    }

    fun showUserSelected(userId: Int) {
        viewState.selectUser(userId)

    }

    fun renderDrawer() {
        // The current user id goes with the full profile list so the view can mark which profile
        // is active.
        viewState.showProfiles(profileRepository.profiles(), session.currentUserId())
    }

    fun reloadProfile() {
        // The view's profile change is bracketed by two analytics events, one logged before it and
        // one after.
        analytics.log(decode("3D6gP"))
        viewState.onProfileChanged()
        analytics.log(decode("3D6gF"))
    }

    fun refreshViews(removeViews: Boolean) {
        // buildDrawerItems passes true here when the profile list is not shown and false when it
        // is.
        viewState.updateViews(removeViews, featureFlags.isCompactDrawerEnabled())
    }

    fun observeStreams() {
        addDisposable(session.events()
                .observeOn(MainThread.scheduler())
                .subscribe {
                    // Only the one matching event is handled; any other emitted value is ignored.
                    when (it) {
                        decode("3D6zi") -> {
                            viewState.updateProfile(profileRepository.profile(session.currentUserId()))
                            // The event is cleared only after the view has received the refreshed
                            // profile.
                            session.clearProfileEvent()
                        }
                    }
                })

        addDisposable(profileRepository.updates
                .subscribeOn(BackgroundSchedulers.io())
                .observeOn(SchedulerAdapter.from(MainThread.executor))
                .subscribe {
                    when (it) {
                        decode("3D6Ax") -> {
                            // This is the same pair of calls as the multi-profile branch of
                            // buildDrawerItems.
                            renderDrawer()
                            refreshViews(false)
                        }
                    }
                })
    }

    fun loginUser(userId: String, networkAvailable: Boolean) {
        // Without a network no request is made, and the view shows only the unavailable message.
        if (networkAvailable) {
            // RxBridge.toSingle turns the login call into a Single, so it uses the same schedulers
            // and loading hooks as fetchBermudaUrl.
            disposables.add(RxBridge.toSingle<AuthResponse>(accountService.login(userId))
                    .subscribeOn(BackgroundSchedulers.io())
                    .observeOn(MainThread.scheduler())
                    .doOnSubscribe { viewState.showLoading() }
                    .doFinally { viewState.hideLoading() }
                    .subscribe({ authResponse -> handleAuthResponse(authResponse) }, {
                        viewState.showLoginError()
                        AppLog.tree.error(it, decode("3D6zT"))
                    }))
        } else {
            viewState.showNetworkUnavailable()
        }
    }

    fun showActiveUser(activeUserId: Int) {
        val name = profileRepository.name(activeUserId)
        val employee = profileRepository.employeeName(activeUserId)
        val clientName = profileRepository.clientName(activeUserId)
        // The display name is the name, a separator, then the employee name. When a client name
        // has text, it is appended between two more fixed pieces.
        val fullName = name + decode("3D6g6") + employee
        // The client name is appended only when it is set.
        val displayName = if (StringChecks.hasText(clientName)) {
            fullName + decode("3D6gW") + clientName + decode("3D6he")
        } else {
            fullName
        }
        viewState.showActiveUserName(displayName)
    }

    fun buildDrawerItems(selectedEntryType: DrawerEntry.Type?) {
        // Without a login, the problem is reported and the session is logged out. The drawer items
        // are not set at all.
        if (!session.isLoggedIn()) {
            AppLog.tree.report(MissingExtraException(decode("3D6hD")))
            session.logout()
            return
        }
        val items: MutableList<DrawerItem> = ArrayList()
        // The administration entry needs both the feature flag and the ADMINISTRATION scope. Its
        // divider is added only along with it.
        if (featureFlags.isAdministrationEnabled() && session.authData().userProfile.containsScope(UserScope.ADMINISTRATION.code())) {
            items.add(DrawerEntry(DrawerEntry.Type.ADMINISTRATION))
            items.add(DrawerDivider(0))
        }
        items.add(DrawerEntry(DrawerEntry.Type.TRIPS))
        if (featureFlags.isApprovalsEnabled()) {
            items.add(DrawerEntry(DrawerEntry.Type.APPROVALS))
        }
        val assetTracker = DrawerEntry(DrawerEntry.Type.ASSET_TRACKER)
        // The badge shows only while an update is pending and has not been seen. ProfileActivity
        // clears ProfileBadgeState when it is destroyed.
        assetTracker.showBadge = ProfileBadgeState.hasPendingUpdate() && !ProfileBadgeState.wasSeen()
        items.add(assetTracker)
        items.add(DrawerEntry(DrawerEntry.Type.SETTINGS))
        items.add(DrawerEntry(DrawerEntry.Type.HELP))
        // Selection is applied once all entries are added, so any of them can be marked selected.
        items.forEach {
            // Dividers fail the type check. Every entry whose type equals selectedEntryType is
            // marked.
            if (it is DrawerEntry && it.type() == selectedEntryType) {
                it.markSelected(true)
            }
        }
        viewState.setDrawerItems(items)
        showActiveUser(session.authData().activeProfileId)

        // Example: with the flag on and 2 profiles, the profiles are rendered and
        // refreshViews(false) is called. With 1 profile, or with the flag off, refreshViews(true)
        // is called.
        if (featureFlags.isMultiProfileEnabled() && profileRepository.profileCount() > 1) {
            renderDrawer()
            refreshViews(false)
        } else {
            refreshViews(true)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Subscriptions are made once, on first attach. A flag change after that adds or removes
        // none.
        if (featureFlags.isMultiProfileEnabled()) {
            observeStreams()
        }
    }

    fun handleAuthResponse(authResponse: AuthResponse) {
        preferences.putString(decode("3D6hG"), decode("3D6hI"))
        // The response is saved before reloadProfile, so the view's profile change happens after
        // the session holds the new data.
        session.saveAuthResponse(authResponse)
        reloadProfile()
        AppLog.tree.debug(decode("3D6hU"), authResponse.activeProfileId)
    }

    fun handleLogout() {
        preferences.putString(decode("3D6hX"), decode("3D6h2"))
        reloadProfile()
    }
}
