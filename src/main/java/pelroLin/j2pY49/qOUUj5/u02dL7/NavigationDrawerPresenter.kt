/*
 * Presenter for the navigation drawer view that builds the drawer's entries, profile title and
 * profile drawer, and runs the network calls behind URL opening and user re-authentication.
 * Injection in the initializer fills every field before any method is called. buildDrawerEntries
 * is the main path: it checks auth, builds the ordered entries from feature flags and session
 * scope, marks the selected one, then shows either the profile drawer or the plain views. Network
 * calls run on the IO scheduler, report on the main thread and show progress while active. When
 * profile switching is enabled, onFirstViewAttach subscribes to session and profile events that
 * can reopen the profile or the profile drawer.
 */
package pelroLin.j2pY49.qOUUj5.u02dL7

import com.travel.app.presenter.BasePresenter
import com.travel.app.exception.MissingDataException
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.ahWkf0.BermudaService

import com.dravavo.app.entity.AuthResponse

import javax.inject.Inject

import moxy.InjectViewState

import protection.strings.StringDecoder

import unnamed.AccountRepository
import unnamed.Analytics
import unnamed.AnalyticsScreen
import unnamed.AppGraph
import unnamed.DrawerDivider
import unnamed.DrawerItem
import unnamed.EventTracker
import unnamed.FeatureFlags
import unnamed.IoSchedulers
import unnamed.Logger
import unnamed.NavigationDrawerView
import unnamed.NavigationInteractor
import unnamed.RxInterop
import unnamed.SchedulerAdapter
import unnamed.Session
import unnamed.SupportBadge
import unnamed.TextChecks
import unnamed.UiSchedulers
import unnamed.UserRepository
import unnamed.UserScope

/**
 *
 * This class defines number of variables to control the drawer view.
 * It lays down the most of the drawer dynamic behavior,
 * eg. changing user id, refreshing session, showing profile drawer, etc.
 *
 */
@InjectViewState
class NavigationDrawerPresenter : BasePresenter<NavigationDrawerView>() {

    @Inject
    lateinit var navigationInteractor: NavigationInteractor
    @Inject
    lateinit var session: Session
    @Inject
    lateinit var userRepository: UserRepository
    @Inject
    lateinit var featureFlags: FeatureFlags
    @Inject
    lateinit var accountRepository: AccountRepository
    @Inject
    lateinit var eventTracker: EventTracker
    @Inject
    lateinit var preferences: Analytics
    @Inject
    lateinit var bermudaService: BermudaService

    /**
     * The cast throws ClassCastException if the app component does not implement
     * AppGraph.Injector, so construction fails before any field is used.
     */
    init {
        (appComponent() as AppGraph.Injector).inject(this)
    }


    // Loads the Bermuda URL for the given destination and hands it to the view.
    fun fetchBermudaUrl(destination: String) {
        // hideProgress sits in doFinally, so it runs after success, after error and on disposal
        // alike; on error the view gets showUrlError and the log message includes the destination.
        disposables.add(bermudaService.getBermudaUrl(destination)
            .subscribeOn(IoSchedulers.io())
            .observeOn(UiSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doFinally { viewState.hideProgress() }
            .subscribe({ viewState.openUrl(it!!) }) {
                viewState.showUrlError()
                Logger.logThrowable(it, StringDecoder.decode("1hZom") + destination + StringDecoder.decode("1hZoy"))
            })
    }


    fun onUserSelected(userId: Int) {
        viewState.selectUser(userId)
    }


    private fun showProfileDrawer() {
        viewState.showProfiles(
            accountRepository.profiles(), session.activeUserId()
        )
    }

    /**
     * The view is told of the session change between the two tracker events, so both events
     * bracket it.
     */
    fun refreshSession() {
        eventTracker.track(StringDecoder.decode("1hZoC"))
        viewState.onSessionChanged()
        eventTracker.track(StringDecoder.decode("1hZoR"))
    }


    private fun setViewsVisible(removeViews: Boolean) {
        viewState.updateViews(removeViews, featureFlags.isExtendedViewEnabled())
    }


    fun observeSessionEvents() {
        // Each call adds another pair of subscriptions, which disposeOnDestroy ends only when the
        // presenter is destroyed, so calling this twice doubles every reaction.
        disposeOnDestroy(session.events()
            .observeOn(UiSchedulers.mainThread())
            .subscribe ({ currentUserId: String ->
                if (currentUserId == StringDecoder.decode("1hZhb")) {
                    // Only the matching event value acts; the event is consumed after the profile
                    // is shown, and any other value is ignored without consuming it.
                    viewState.showProfile(accountRepository.profileFor(session.activeUserId()))
                    session.consumeEvent()
                }

            })
        )

        // This stream is subscribed on IO and delivered on the main thread through
        // SchedulerAdapter, so the view calls below run on the main thread.
        disposeOnDestroy(accountRepository.profileEvents.subscribeOn(IoSchedulers.io())
            .observeOn(SchedulerAdapter.from(UiSchedulers.main))
            .subscribe ({ currentUserId: String ->
                if (currentUserId == StringDecoder.decode("1hZIC")) {
                    showProfileDrawer()
                    setViewsVisible(false)
                }
            })
        )
    }

    /**
     * Offline, no request is made and no progress is shown. Online, a response goes through
     * applyAuthResponse, and a failure shows the user switch error and is logged.
     */
    fun refreshUserAuth(userId: String, networkAvailable: Boolean) {
        if (networkAvailable) {
            disposables.add(
                RxInterop.toSingle<AuthResponse>(userRepository.authenticateUser(userId))
                    .subscribeOn(IoSchedulers.io())
                    .observeOn(UiSchedulers.mainThread())
                    .doOnSubscribe { viewState.showProgress() }
                    .doFinally { viewState.hideProgress() }
                    .subscribe({ response -> applyAuthResponse(response!!) }) {
                        viewState.showUserSwitchError()
                        Logger.logFailure(it, StringDecoder.decode("1hZoV"))
                    })
        } else {
            viewState.showOffline()
        }
    }

    fun updateProfileTitle(activeUserId: Int) {
        val firstName: String? = accountRepository.firstName(activeUserId)
        val lastName: String? = accountRepository.lastName(activeUserId)
        val company: String? = accountRepository.companyName(activeUserId)
        // Kotlin string concatenation turns a null first or last name into the text null.
        var title = firstName + StringDecoder.decode("1hZ7I") + lastName
        // The company part, wrapped in two decoded pieces, is added only when hasText accepts it.
        if (TextChecks.hasText(company)) {
            title += StringDecoder.decode("1hZ72") + company + StringDecoder.decode("1hZ7o")
        }
        viewState.setProfileTitle(title)
    }


    fun buildDrawerEntries(selectedEntryType: AnalyticsScreen.ScreenName?) {
        if (!session.hasAuth()) {
            // Without auth the view is left untouched: the missing data is logged, the session
            // logged out, and nothing else runs.
            Logger.logException(MissingDataException(StringDecoder.decode("1hZ77")))
            session.logOut()
            return
        }

        val entries = ArrayList<DrawerItem>()
        if (featureFlags.isScopedEntryEnabled()) {
            // The scoped entry and its divider need both the flag and the profile scope.
            if (session.auth().userProfile.containsScope(UserScope.DRAWER_ACCESS.value())) {
                entries.add(AnalyticsScreen(AnalyticsScreen.ScreenName.SCOPED))
                entries.add(DrawerDivider(0))
            }
        }

        // Example: with every flag on and the scope present, the list is SCOPED, divider, MAIN,
        // OPTIONAL, BADGED, SECONDARY, FOOTER (seven items); with both flags off it is MAIN,
        // BADGED, SECONDARY, FOOTER (four).
        entries.add(AnalyticsScreen(AnalyticsScreen.ScreenName.MAIN))
        if (featureFlags.isOptionalEntryEnabled()) {
            entries.add(AnalyticsScreen(AnalyticsScreen.ScreenName.OPTIONAL))

        }
        val item = AnalyticsScreen(AnalyticsScreen.ScreenName.BADGED)
        // The badge shows only while support is available and not yet marked seen.
        item.showBadge = SupportBadge.isAvailable() && !SupportBadge.isSeen()
        entries.add(item)
        entries.add(AnalyticsScreen(AnalyticsScreen.ScreenName.SECONDARY))
        entries.add(AnalyticsScreen(AnalyticsScreen.ScreenName.FOOTER))
        // This loop runs after all entries are added, so any entry matching selectedEntryType is
        // marked selected.
        for (bi: DrawerItem in entries) {
            // The divider is skipped here because only AnalyticsScreen entries can be selected.
            if (bi is AnalyticsScreen) {
                if (bi.entryType() == selectedEntryType) {
                    bi.setSelected(true)
                }
            }
        }
        viewState.setEntries(entries)
        // The title comes from the auth's activeProfileId, not from session.activeUserId.
        updateProfileTitle(session.auth().activeProfileId)

        // The profile drawer is only shown when switching is enabled and more than one profile exists.
        if (featureFlags.isProfileSwitchEnabled() && accountRepository.profileCount() > 1) {
            showProfileDrawer()
            setViewsVisible(false)
        } else {
            // Reached when switching is off or there are zero or one profiles.
            setViewsVisible(true)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The flag is read once at first attach; turning it on later starts no observation.
        if (featureFlags.isProfileSwitchEnabled()) {
            observeSessionEvents()
        }
    }


    private fun applyAuthResponse(authResponse: AuthResponse) {
        preferences.logEvent(
            StringDecoder.decode("1hZ7K"),
            StringDecoder.decode("1hZ7g")
        )
        // Auth is stored before refreshSession, so the view's session-change handling and the
        // tracker events see the new response.
        session.setAuth(authResponse)
        refreshSession()
        Logger.logMessage(StringDecoder.decode("1hZ7j"), authResponse.activeProfileId)
    }

    /**
     * Same event and session refresh as after re-authentication, but the stored auth is left
     * unchanged.
     */
    fun resetSession() {
        preferences.logEvent(
            StringDecoder.decode("1hZ7S"),
            StringDecoder.decode("1hZ7G")
        )
        refreshSession()
    }
}
