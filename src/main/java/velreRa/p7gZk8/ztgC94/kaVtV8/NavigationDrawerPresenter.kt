/*
 * Drives a navigation drawer view from session state, configuration flags and a profile/message
 * source. Dependencies are injected in the constructor, so every method can use them. The view is
 * filled in one pass: the entry list, then a title built from the active profile's name and email,
 * then the account header and profile list. The auth and URL requests run on the IO scheduler and
 * deliver on the main scheduler, and their subscriptions go into the shared disposables. A
 * successful auth saves the response and refreshes the drawer. When profile switching is enabled,
 * the first view attach subscribes to two change streams that redraw the profile and account parts
 * on one specific value each.
 */
package velreRa.p7gZk8.ztgC94.kaVtV8

import com.travel.app.exception.MissingValueException
import com.travel.app.presenter.BasePresenter

import moxy.InjectViewState

import com.dravavo.app.entity.AuthResponse
import com.dravavo.app.trips.model.api.BermudaService

import javax.inject.Inject

import protect.strings.StringDecoder

import unnamed.AnalyticsPage
import unnamed.AnalyticsTracker
import unnamed.AppComponentBuilder
import unnamed.AppConfig
import unnamed.AuthRepository
import unnamed.ContextUtils
import unnamed.DrawerItem
import unnamed.EventTracker
import unnamed.IoScheduler
import unnamed.Logger
import unnamed.MainScheduler
import unnamed.MessageFormatter
import unnamed.NavigationDrawerView
import unnamed.ObservableHelper
import unnamed.Router
import unnamed.Scope
import unnamed.SpacerEntry
import unnamed.StringConcat
import unnamed.TextHelper
import unnamed.TextUtils
import unnamed.ThreadHelper
import unnamed.UserSession

@InjectViewState
class NavigationDrawerPresenter : BasePresenter<NavigationDrawerView>() {
    @Inject
    lateinit var router: Router

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var messageFormatter: MessageFormatter

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var bermudaService: BermudaService

    /**
     * Injection runs in init, so the lateinit fields are set before any method reads them; reading
     * one earlier would throw UninitializedPropertyAccessException.
     */
    init {
        (appComponent() as AppComponentBuilder.AppComponentImpl).inject(this)
    }

    /**
     * Logout records an analytics event, then reuses refreshDrawer instead of rebuilding the entry
     * list itself.
     */
    fun onLogout() {
        analyticsTracker.trackEvent(StringDecoder.decode("qqhPY"), StringDecoder.decode("qqhPW"))
        refreshDrawer()
    }

    // region General Events
    fun loadBermudaUrl(endpoint: String) {
        // The success value goes to showUserName, and a failure shows the URL error and reports
        // the error with a message that wraps the endpoint between two decoded strings.
        val d = bermudaService.getBermudaUrl(endpoint)
            .subscribeOn(IoScheduler.get())
            .observeOn(MainScheduler.get())
            .doOnSubscribe { viewState.showLoading() }
            .P { viewState.hideLoading() }
            .subscribe({ cutoverUrl -> viewState.showUserName(cutoverUrl) },
                { err ->
                    viewState.showUrlError()
                    Logger.reportError(
                        err,
                        StringConcat.concat(
                            StringDecoder.decode("qqhPQ"),
                            endpoint,
                            StringDecoder.decode("qqhPT")
                        )
                    )
                })
        // Kept with the presenter's other subscriptions in the shared disposables.
        disposables.add(d)
    }

    fun selectProfile(userId: Int) {
        viewState.selectProfile(userId)
    }

    fun showAccount() {
        viewState.showAccount(messageFormatter.greeting(), userSession.activeUserId())
    }

    /**
     * The two log calls bracket the view refresh, so the log records both the start and the end of
     * it.
     */
    fun refreshDrawer() {
        eventTracker.log(StringDecoder.decode("qqhPh"))
        viewState.refresh()
        eventTracker.log(StringDecoder.decode("qqhPu"))
    }

    fun observeSession() {
        // Reacts only when the emitted value equals one decoded constant. The profile name is read
        // before clearPendingChange, so it is shown for the active user as it stood when the value
        // arrived.
        addDisposable(userSession.observeChanges()
            .observeOn(MainScheduler.get())
            .subscribe({
                if (it == StringDecoder.decode("qqhPl")) {
                    viewState.showActiveProfile(messageFormatter.profileNameOf(userSession.activeUserId()))
                    userSession.clearPendingChange()
                }
            }))

        // Subscribed on the IO scheduler and observed on the main one, so showAccount and
        // showProfiles touch the view on the main thread.
        addDisposable(messageFormatter.updates
            .subscribeOn(IoScheduler.get())
            .observeOn(ThreadHelper.scheduler(MainScheduler.DEFAULT))
            .subscribe({
                if (it == StringDecoder.decode("qqhPz")) {
                    showAccount()
                    showProfiles(false)
                }
            }))
    }

    fun loadUser(userId: String, networkAvailable: Boolean) {
        // When there is no network, no request is made and only the offline state is shown.
        if (networkAvailable) {
            val d = ObservableHelper.defer(authRepository.fetchAuth(userId))
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .doOnSubscribe { viewState.showLoading() }
                .P { viewState.hideLoading() }
                .subscribe({ onAuthSuccess(it) }, {
                    viewState.showSwitchError()
                    Logger.e(it, StringDecoder.decode("qqhPo"))
                })

            disposables.add(d)

        } else {
            viewState.showOffline()
        }
    }

    /**
     * Builds the title from first name, a separator and last name. The email and its two
     * surrounding strings are added only when TextUtils.hasText(email) is true, so a profile with
     * an empty email gets just the joined name.
     */
    fun loadDrawerEntries(activeUserId: Int) {
        val firstName = messageFormatter.firstNameOf(activeUserId)
        val lastName = messageFormatter.lastNameOf(activeUserId)
        val email = messageFormatter.emailOf(activeUserId)
        var fullName = TextHelper.joinWith(
            firstName,
            StringDecoder.decode("qqhP5"),
            lastName
        )

        if (TextUtils.hasText(email)) {
            fullName += StringDecoder.decode("qqhPs") + email + StringDecoder.decode("qqhPj")
        }

        viewState.setTitle(fullName)
    }

    fun showUserHeader(selectedEntryType: AnalyticsPage.ScreenKind?) {
        // A missing login is reported as MissingValueException and ends the session, and no
        // entries are set.
        if (!userSession.isLoggedIn) {
            Logger.e(MissingValueException(StringDecoder.decode("qqhPX")))
            userSession.logout()
        } else {
            val itemList = ArrayList<DrawerItem>()

            // Because of the short-circuit, currentSession() is read only when trips are enabled,
            // and TRIPS appears only if the profile also holds the TRIPS scope.
            if (appConfig.isTripsEnabled && userSession.currentSession()
                    .userProfile
                    .containsScope(Scope.TRIPS.value)
            ) {
                itemList.add(AnalyticsPage(AnalyticsPage.ScreenKind.TRIPS))
                itemList.add(SpacerEntry(0))
            }

            itemList.add(AnalyticsPage(AnalyticsPage.ScreenKind.PROFILE))

            if (appConfig.isCutoverEnabled) {
                itemList.add(AnalyticsPage(AnalyticsPage.ScreenKind.CUTOVER))
            }

            // FEEDBACK is highlighted only when the screen counts as large and not as small.
            itemList.add(
                AnalyticsPage(AnalyticsPage.ScreenKind.FEEDBACK)
                    .also { it.highlighted = ContextUtils.isLargeScreen() && !ContextUtils.isSmallScreen() }
            )

            itemList.add(AnalyticsPage(AnalyticsPage.ScreenKind.SETTINGS))
            itemList.add(AnalyticsPage(AnalyticsPage.ScreenKind.LOGOUT))

            // Selection is applied once all entries are added, so any of them can be marked selected.
            itemList.filterIsInstance<AnalyticsPage>()
                .forEach { if (it.kind == selectedEntryType) it.selected = true }
            viewState.setItems(itemList)

            // The title comes from the session's active profile id, not from the selectedEntryType
            // passed in.
            loadDrawerEntries(userSession.currentSession().activeProfileId)

            // With switching enabled and, for example, 2 profiles, the account header appears and
            // showProfiles(false) runs. With 1 profile, or switching disabled, only
            // showProfiles(true) runs.
            if (appConfig.isSwitchEnabled && messageFormatter.profileCount() > 1) {
                showAccount()
                showProfiles(false)
            } else {
                showProfiles(true)
            }
        }
    }


    fun showProfiles(removeViews: Boolean) {
        viewState.showProfileList(
            removeViews,
            appConfig.isHeaderVisible
        )
    }

    // endregion

    // region Lifecycle(UI) callbacks
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The change streams are subscribed only when switching is enabled, and only on the first
        // attach.
        if (appConfig.isSwitchEnabled) {
            observeSession()
        }
    }

    // endregion

    // region Helper Methods
    fun onAuthSuccess(authResponse: AuthResponse) {
        analyticsTracker.trackEvent(StringDecoder.decode("qqhPE"), StringDecoder.decode("qqhPp"))
        // Saved before refreshDrawer, so the session already holds the new response when the view
        // is asked to refresh.
        userSession.saveAuthResponse(authResponse)
        refreshDrawer()
        Logger.d(StringDecoder.decode("qqhP9"), authResponse.activeProfileId)
    }
    // endregion
}
