/*
 * Drives the navigation drawer view. It injects its collaborators at construction, then builds the
 * menu list, account label and profile picker from the session, profile store and feature flags,
 * and pushes each result to viewState. Network work, such as fetching a url or switching account,
 * runs on the io scheduler and delivers on the main thread. Each such call is wrapped in
 * showProgress/hideProgress and kept in disposables. A successful account switch flows through
 * applyAuthentication into refreshNavigation, and clearSession takes the same refresh path. When
 * profile switching is enabled, onFirstViewAttach subscribes to session and profile store changes
 * so the active profile and picker update as keys arrive.
 */
package miriNor.op9R06.wPcVo0.by4Vs3

import com.dravavo.app.entity.AuthResponse
import com.dravavo.app.trips.model.api.BermudaService
import com.travel.app.exception.MissingExtraException
import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import runtime.strings.StringDecoder
import unnamed.AccountRepository
import unnamed.AndroidSchedulers
import unnamed.Analytics
import unnamed.AnalyticsService
import unnamed.ApiConfig
import unnamed.AppComponent
import unnamed.AuthStore
import unnamed.DeviceUtils
import unnamed.Inject
import unnamed.IoScheduler
import unnamed.Logger
import unnamed.Navigator
import unnamed.NavigationDrawerView
import unnamed.ProfileScope
import unnamed.ProfileStore
import unnamed.RxWrapper
import unnamed.ScreenEntry
import unnamed.ScreenId
import unnamed.SchedulerWrapper
import unnamed.SpacerEntry
import unnamed.TextUtils

/**
 * Presenter for the navigation drawer.
 */
@InjectViewState
class NavigationDrawerPresenter : BasePresenter<NavigationDrawerView>() {
  @Inject lateinit var navigator: Navigator
  @Inject lateinit var userSession: AuthStore
  @Inject lateinit var accountRepository: AccountRepository
  @Inject lateinit var featureFlags: ApiConfig
  @Inject lateinit var profileStore: ProfileStore
  @Inject lateinit var analytics: AnalyticsService
  @Inject lateinit var appPreferences: Analytics
  @Inject lateinit var bermudaService: BermudaService

  /**
   * Runs at construction, so the lateinit fields above are filled before any presenter method
   * reads them.
   */
  init {
    ((appComponent() as AppComponent.Injector).inject(this))
  }

  /**
   * Requests the url for the given [endpoint] and hands it to the view.
   */
  fun loadBermudaUrl(endpoint: String) {
    // doFinally runs on success, error or disposal alike, so the progress shown in doOnSubscribe
    // is always hidden again once the request ends.
    disposables.add(
      bermudaService.getBermudaUrl(endpoint).subscribeOn(IoScheduler.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { viewState.showProgress() }
        .doFinally { viewState.hideProgress() }
        .subscribe({ resultUrl -> viewState.openUrl(resultUrl) }, { e ->
          viewState.showUrlError()
          // The failure is logged with the endpoint inside the message, while the view only gets a
          // generic url error.
          Logger.warn(e, StringDecoder.decode("rEYW") + endpoint + StringDecoder.decode("rEYU"))
        })
    )
  }

  fun showUser(userId: Int) {
    viewState.displayUser(userId)
  }

  fun showProfileSelection() {
    // Passes the full profile list together with the session's current profile id, so the view
    // receives both the choices and the current selection in one call.
    viewState.displayProfiles(profileStore.profiles(), userSession.currentProfileId())
  }

  /**
   * Clears the view backstack, logging before and after.
   */
  fun refreshNavigation() {
    // refreshNavigation is the shared tail of applyAuthentication and clearSession, so both paths
    // produce this same pair of events around the backstack clear.
    analytics.logEvent(StringDecoder.decode("rEYq"))
    viewState.clearBackstack()
    analytics.logEvent(StringDecoder.decode("rEYt"))
  }

  /**
   * Switches the active user when the network is available.
   */
  fun switchUser(userId: String, networkAvailable: Boolean) {
    // With no network the repository is never called and no progress is shown; only
    // showNetworkUnavailable reaches the view.
    if (networkAvailable) {
      // The repository result passes through RxWrapper.wrap before the scheduler chain. On success
      // the response goes to applyAuthentication on the main thread, and on error the view shows a
      // login error.
      disposables.add(
        RxWrapper.wrap(accountRepository.switchAccount(userId))
          .subscribeOn(IoScheduler.io())
          .observeOn(AndroidSchedulers.mainThread())
          .doOnSubscribe { viewState.showProgress() }
          .doFinally { viewState.hideProgress() }
          .subscribe({ authResponse -> applyAuthentication(authResponse) }, { e ->
            viewState.showLoginError()
            Logger.error(e, StringDecoder.decode("rEY5"))
          })
      )
    }
    else {
      viewState.showNetworkUnavailable()
    }
  }

  /**
   * Stores the login response and refreshes the navigation.
   */
  fun applyAuthentication(authResponse: AuthResponse) {
    appPreferences.trackEvent(StringDecoder.decode("rEYh"), StringDecoder.decode("rEYX"))
    // Saving comes before the refresh, so anything that reads userSession after the backstack is
    // cleared sees the new authentication.
    userSession.saveAuthentication(authResponse)
    refreshNavigation()
    Logger.debug(StringDecoder.decode("rEYR"), authResponse.activeProfileId)
  }

  fun clearSession() {
    // Unlike applyAuthentication, this path does not touch userSession; it only records an event
    // and clears the backstack.
    appPreferences.trackEvent(StringDecoder.decode("rEY8"), StringDecoder.decode("rEYk"))
    refreshNavigation()
  }

  /**
   * Shows the active profile's name and company name, followed by the employee level when present.
   */
  fun showAccountInfo(activeUserId: Int) {
    val currentUserName = profileStore.userName(activeUserId)
    val companyName = profileStore.companyName(activeUserId)
    val employeeLevel = profileStore.employeeLevel(activeUserId)
    // For example, userName "Ann" and companyName "Acme" give "Ann", then a decoded separator,
    // then "Acme". An employee level such as "L2" is appended between two further decoded pieces.
    var accountName = currentUserName + StringDecoder.decode("rEYp") + companyName

    // An employee level without text leaves the label as name plus company.
    if (TextUtils.hasText(employeeLevel)) {
      accountName += StringDecoder.decode("rEYn") + employeeLevel + StringDecoder.decode("rEY2")
    }

    viewState.displayAccountName(accountName)
  }

  fun buildMenuEntries(selectedEntryType: ScreenId.Type?) {
    // Without authentication the method reports a MissingExtraException, clears the session and
    // returns, so the view gets no menu, account info or drawer update.
    if (!userSession.isAuthenticated()) {
      Logger.report(MissingExtraException(StringDecoder.decode("rEYy")))
      userSession.clear()
      return
    }

    val menuItems = arrayListOf<ScreenEntry>()

    // My Trips needs both the flag and the TRIPS scope on the current profile, and its SpacerEntry
    // is added only together with it.
    if (featureFlags.isMyTripsEnabled() && userSession.currentAuth().userProfile.containsScope(ProfileScope.TRIPS.value())) {
      menuItems.add(ScreenId(ScreenId.Type.MY_TRIPS))
      menuItems.add(SpacerEntry(0))
    }

    // Book Travel, Flight Status and Map are added unconditionally, so an authenticated user
    // always gets at least these three entries.
    menuItems.add(ScreenId(ScreenId.Type.BOOK_TRAVEL))

    if (featureFlags.isCardReconciliationEnabled()) {
      menuItems.add(ScreenId(ScreenId.Type.CARD_RECONCILIATION))
    }

    val entry = ScreenId(ScreenId.Type.EMERGENCY_REROUTE)
    // The emergency reroute entry is always in the list, but it is marked visible only when the
    // feature is available and not blocked.
    entry.visible = DeviceUtils.isFeatureAvailable() && !DeviceUtils.isFeatureBlocked()
    menuItems.add(entry)

    menuItems.add(ScreenId(ScreenId.Type.FLIGHT_STATUS))

    menuItems.add(ScreenId(ScreenId.Type.MAP))

    // Apply highlight to module that matches the current screen.
    for (item in menuItems) {
      // Identity comparison works here because ScreenId.Type values are compared by reference, and
      // a null selectedEntryType matches nothing. The loop runs after all entries are added, so any
      // of them can be highlighted.
      if (item is ScreenId && item.type() === selectedEntryType) {
        item.setHighlighted(true)
      }
    }

    viewState.displayMenuEntries(menuItems)
    // Account info uses the active profile id from the current authentication, not an id passed to
    // showUser.
    showAccountInfo(userSession.currentAuth().activeProfileId)

    // The picker is shown only with the flag on and more than one profile, and then
    // showDrawerViews gets false. For example, the flag on with 1 profile takes the else branch
    // and passes true.
    if (featureFlags.isProfileSwitchingEnabled() && profileStore.profileCount() > 1) {
      showProfileSelection()
      showDrawerViews(false)
    }
    else {
      showDrawerViews(true)
    }
  }

  fun showDrawerViews(removeViews: Boolean) {
    // The extended drawer flag is read at each call and sent to the view together with
    // removeViews.
    viewState.displayDrawerViews(removeViews, featureFlags.isExtendedDrawerEnabled())
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()

    // With the flag off, this path registers no session or profile store listener.
    if (featureFlags.isProfileSwitchingEnabled()) {
      subscribeToChanges()
    }
  }

  /**
   * Subscribes to session and profile store changes.
   */
  fun subscribeToChanges() {
    val disposable = userSession.changes()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ key ->
        if (key == StringDecoder.decode("rEYO")) {
          // Only the matching session key triggers work. The view is given the profile found for
          // the current id first, and only then is the change acknowledged.
          viewState.displayActiveProfile(profileStore.findProfile(userSession.currentProfileId()))
          userSession.acknowledgeProfileChange()
        }
      })
    addSubscription(disposable)
    // On its matching key, this listener repeats the same picker and showDrawerViews(false) pair
    // that buildMenuEntries uses, without rechecking the profile count.
    val disposableNetwork = profileStore.updates
      .subscribeOn(IoScheduler.io())
      .observeOn(SchedulerWrapper.adapt(AndroidSchedulers.main))
      .subscribe({ key ->
        if (key == StringDecoder.decode("rEYV")) {
          showProfileSelection()
          showDrawerViews(false)
        }
      })
    addSubscription(disposableNetwork)
  }
}
