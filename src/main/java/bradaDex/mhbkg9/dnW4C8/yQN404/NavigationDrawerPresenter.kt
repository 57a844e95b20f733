/*
 * Drives a navigation drawer screen through a Moxy view state. It builds the drawer's entry list
 * from login state, feature flags and a scope check, fills in the profile header, and then shows
 * either the user list or the single-profile layout. Network work, such as fetching a web address
 * or switching user, runs on the io scheduler and reports back on the main thread, with progress
 * toggled around each call and the subscription kept in the presenter's disposables. When
 * multi-user is enabled, the first view attach subscribes to session and user-store events so the
 * header and user list refresh when those events arrive.
 */
package bradaDex.mhbkg9.dnW4C8.yQN404

import com.dravavo.app.entity.AuthResponse

import javax.inject.Inject

import moxy.InjectViewState

import unnamed.Analytics
import unnamed.AppGraph
import unnamed.AppSchedulers
import unnamed.AppSettings
import unnamed.BackgroundSchedulers
import unnamed.BadgeState
import unnamed.DrawerDivider
import unnamed.DrawerEntry
import unnamed.DrawerItem
import unnamed.EventLogger
import unnamed.Logger
import unnamed.NavigationDrawerView
import unnamed.RxInterop
import unnamed.SchedulerFactory
import unnamed.Session
import unnamed.StringChecks
import unnamed.TransitTracker
import unnamed.UserRepository
import unnamed.UserScope
import unnamed.UserStore

import runtime.strings.StringDecoder

import app.travel.core.data.api.service.BermudaService
import com.travel.app.exception.CheckoutException
import com.travel.app.presenter.BasePresenter

@InjectViewState
class NavigationDrawerPresenter : BasePresenter<NavigationDrawerView>() {

    @Inject
    lateinit var settings: AppSettings
    @Inject
    lateinit var session: Session
    @Inject
    lateinit var userRepository: UserRepository
    @Inject
    lateinit var featureFlags: TransitTracker
    @Inject
    lateinit var userStore: UserStore
    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var tracker: EventLogger
    @Inject
    lateinit var bermudaService: BermudaService

    /**
     * Injection runs in the constructor, so every lateinit field below is set before any method
     * can read it.
     */
    init {
        (appComponent() as AppGraph.Component).inject(this)
    }

    fun loadBermudaUrl(target: String) {
        // Nothing is requested until the subscribe below; progress is shown on subscribe and
        // hidden through whenFinished.
        val result = bermudaService.getBermudaUrl(target).subscribeOn(BackgroundSchedulers.io()).observeOn(AppSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress() }
                .whenFinished { viewState.hideProgress() }
        // The emitted value is cast to String and opened by the view. A failure shows the error
        // view and logs a message that includes the target.
        disposables.add(result.subscribe({ it -> viewState.openUrl(it as String) }, { error ->
            viewState.showBermudaError()
            val logger = Logger.tree
            logger.errorWithMessage(error, StringDecoder.decode("vBwk") + target + StringDecoder.decode("vBwe"))
        }))
    }

    fun showUserId(userId: Int) {
        viewState.selectUser(userId)
    }

    fun showProfileInfo() {
        viewState.showUsers(userStore.getUsers(), session.getCurrentUserId())
    }

    fun resetNavigation() {
        analytics.track(StringDecoder.decode("vBwJB"))
        viewState.reloadNavigation()
        analytics.track(StringDecoder.decode("vBwJv"))
    }

    fun updateViews(removeViews: Boolean) {
        viewState.updateProfileViews(removeViews, featureFlags.isProfileViewEnabled())
    }

    /**
     * Keeps two subscriptions: session events observed on the main thread, and user-store changes
     * observed on the main executor. Each handler reacts only to one specific value and ignores
     * every other value. It is called from onFirstViewAttach only when multi-user is enabled.
     */
    fun subscribeEvents() {
        val events = session.getEvents().observeOn(AppSchedulers.mainThread())
        addDisposable(events.subscribe({ it ->
            if (it == StringDecoder.decode("vBww")) {
                viewState.showActiveUser(userStore.getUser(session.getCurrentUserId()))
                // The pending event is cleared only after the active user has been shown.
                session.clearPendingEvent()
            }
        }))
        addDisposable(userStore.changes.subscribeOn(BackgroundSchedulers.io()).observeOn(SchedulerFactory.from(AppSchedulers.mainExecutor)).subscribe({ it ->
            if (it == StringDecoder.decode("vBwvS")) {
                showProfileInfo()
                // Passes false, the same value buildMenu uses when more than one user is stored.
                updateViews(false)
            }
        }))
    }

    /**
     * Without network, nothing is requested and only the no-network view is shown. With network,
     * switchUser is wrapped as a Single, and its result goes through handleAuthResponse, which
     * stores it and reloads navigation.
     */
    fun refreshUserData(userId: String, networkAvailable: Boolean) {
        if (networkAvailable) {
            disposables.add(RxInterop.toSingle(userRepository.switchUser(userId)).subscribeOn(BackgroundSchedulers.io()).observeOn(AppSchedulers.mainThread())
                    .doOnSubscribe { viewState.showProgress() }
                    .whenFinished { viewState.hideProgress() }
                    .subscribe({ it -> handleAuthResponse(it as AuthResponse) }, { it ->
                        viewState.showSwitchUserError()
                        Logger.tree.errorFormatted(it, StringDecoder.decode("vBwvj"))
                    }))
        } else {
            viewState.showNoNetwork()
        }
    }

    fun showProfileHeader(activeUserId: Int) {
        val firstName = userStore.getFirstName(activeUserId)
        val surname = userStore.getLastName(activeUserId)
        val detail = userStore.getDetail(activeUserId)
        // First name, a separator and the surname are joined. The detail is appended between two
        // more pieces only when StringChecks.hasText accepts it, so an empty detail leaves just
        // the name.
        var header = firstName + StringDecoder.decode("vBwJU") + surname
        if (StringChecks.hasText(detail)) {
            header = header + StringDecoder.decode("vBwJk") + detail + StringDecoder.decode("vBwJe")
        }
        viewState.showProfileHeader(header)
    }

    /**
     * A session that is not logged in is logged as an error and logged out, and no menu is shown.
     * Otherwise the order is: optional scoped entry plus divider, primary, optional feature,
     * badged, secondary, last.
     */
    fun buildMenu(selectedEntryType: DrawerEntry.Type?) {
        if (!session.isLoggedIn()) {
            Logger.tree.error(CheckoutException(StringDecoder.decode("vBwJy")))
            session.logout()
            return
        }
        val items = ArrayList<DrawerItem>()
        // Both the flag and the MENU_ACCESS scope are required, and the entry and its divider are
        // added together.
        if (featureFlags.isScopedEntryEnabled() && session.getAuthResponse().getUserProfile().containsScope(UserScope.MENU_ACCESS.code)) {
            items.add(DrawerEntry(DrawerEntry.Type.SCOPED))
            items.add(DrawerDivider(0))
        }
        items.add(DrawerEntry(DrawerEntry.Type.PRIMARY))
        if (featureFlags.isFeatureEntryEnabled()) {
            items.add(DrawerEntry(DrawerEntry.Type.FEATURE))
        }
        val badgedEntry = DrawerEntry(DrawerEntry.Type.BADGED)
        // The badge shows only when it is available and not yet seen.
        badgedEntry.badgeVisible = BadgeState.isAvailable() && !BadgeState.isSeen()
        items.add(badgedEntry)
        items.add(DrawerEntry(DrawerEntry.Type.SECONDARY))
        items.add(DrawerEntry(DrawerEntry.Type.LAST))
        // Marks the selected one among all the entries
        for (item in items) {
            // Only DrawerEntry items are compared, so dividers are skipped.
            if (item is DrawerEntry) {
                val entry = item as DrawerEntry
                if (entry.getType() == selectedEntryType) {
                    entry.setSelected(true)
                }
            }
        }
        viewState.showMenu(items)
        showProfileHeader(session.getAuthResponse().getActiveProfileId())
        // For example, with multi-user on and 3 stored users, the user list is shown and
        // updateViews(false) is called. With 1 user, or with the flag off, the code falls through
        // to updateViews(true).
        if (featureFlags.isMultiUserEnabled() && userStore.getUserCount() > 1) {
            showProfileInfo()
            updateViews(false)
            return
        }
        updateViews(true)
    }

    public override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (featureFlags.isMultiUserEnabled()) {
            subscribeEvents()
        }
    }

    /**
     * The auth response is stored in the session before resetNavigation runs, so the navigation
     * reload happens after the new response is in place. The active profile id is logged through a
     * one-element vararg array.
     */
    fun handleAuthResponse(authResponse: AuthResponse) {
        tracker.logEvent(StringDecoder.decode("vBwJ8"), StringDecoder.decode("vBwJO"))
        session.setAuthResponse(authResponse)
        this.resetNavigation()
        val logger = Logger.tree
        val args = arrayOfNulls<Any>(1)
        args[0] = authResponse.getActiveProfileId()
        logger.info(StringDecoder.decode("vBwJQ"), *args)
    }

    /**
     * Does the same tracking and navigation reset as handleAuthResponse, but leaves the session
     * untouched.
     */
    fun handleNoAuth() {
        tracker.logEvent(StringDecoder.decode("vBwJo"), StringDecoder.decode("vBwJF"))
        this.resetNavigation()
    }
}
