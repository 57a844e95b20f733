/*
 * Drives the navigation drawer's view state. It builds the drawer entries from feature flags, the
 * session's management scope and the profile-update state, then labels the active user and lists
 * profiles when more than one exists. Authentication and URL lookups run as asynchronous chains
 * that show progress while they run and report failures to the view; a successful auth response is
 * stored in the session and the drawer is re-rendered. When multi-profile support is on, the first
 * view attach subscribes to session and profile events, so the active profile and the profile list
 * stay current.
 */
package ncg646.veBw33.uAsOt8.bFzSu8

import com.dravavo.app.entity.AuthResponse
import com.dravavo.app.trips.model.api.BermudaService
import com.travel.app.error.SessionStateException
import com.travel.app.presenter.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState
import protect.strings.StringDecoder
import unnamed.AppInjector
import unnamed.AuthService
import unnamed.DL4
import unnamed.DrawerEntry
import unnamed.DrawerHeader
import unnamed.DrawerItem
import unnamed.FeatureFlags
import unnamed.NavigationDrawerView
import unnamed.Navigator
import unnamed.PerformanceTracker
import unnamed.ProfileRepository
import unnamed.ProfileUpdates
import unnamed.RL4
import unnamed.Scope
import unnamed.Se6
import unnamed.Session
import unnamed.Tracker
import unnamed.ZH5
import unnamed.bS4
import unnamed.ui

/**
 * Presenter for the navigation drawer.
 */
@InjectViewState
class NavigationDrawerPresenter : BasePresenter<NavigationDrawerView>() {
	
	@Inject lateinit var navigator: Navigator
	@Inject lateinit var sessionManager: Session
	@Inject lateinit var authService: AuthService
	@Inject lateinit var featureToggles: FeatureFlags
	@Inject lateinit var profileRepository: ProfileRepository
	@Inject lateinit var performanceTracker: PerformanceTracker
	@Inject lateinit var preferences: Tracker
	@Inject lateinit var bermudaService: BermudaService
	
	/**
	 * Injection runs at construction, so every lateinit field is set before onFirstViewAttach or
	 * any public method reads it.
	 */
	init {
		(userComponent() as AppInjector.UserComponent).inject(this)
	}
	
	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		// With multi-profile support off, session and profile events are never observed.
		if (featureToggles.isMultiProfileEnabled()) {
			subscribeToEvents()
		}
	}
	
	/**
	 * Stores the given auth response in the session and reloads the drawer.
	 */
	fun applyAuthResponse(authResponse: AuthResponse) {
		preferences.setProperty(StringDecoder.decode("ZLp3l"), StringDecoder.decode("ZLp3k"))
		sessionManager.updateAuthResponse(authResponse)
		logLoadTiming()
		ZH5.a.a(StringDecoder.decode("ZLp3b"), authResponse.activeProfileId)
	}
	
	/**
	 * Records a tracker value and reloads the drawer.
	 */
	fun resetPreferences() {
		preferences.setProperty(StringDecoder.decode("ZLp3z"), StringDecoder.decode("ZLp32"))
		logLoadTiming()
	}
	
	/**
	 * Fetch the URL from Bermuda and pass to the DrawerView to open the URL.
	 */
	fun fetchBermudaUrl(endpoint: String) {
		// The success callback hands the URL to the view, and the error callback shows a URL
		// error; progress is shown when the chain starts and hidden at its end.
		val bermudaUrlSub = bermudaService.getBermudaUrl(endpoint)
			.c1(bS4.d())
			.H0(ui.c())
			.T { _ -> viewState.showProgress() }
			.P { viewState.hideProgress() }
			.a1({ url -> viewState.openUrl(url) }) {
				error ->
				viewState.showUrlError()
				// The endpoint is embedded between two decoded fragments, so a logged failure
				// names the endpoint that was requested.
				ZH5.a.z(error, StringDecoder.decode("ZLp33") + endpoint + StringDecoder.decode("ZLp3j"))
			}
		compositeDisposable.b(bermudaUrlSub)
	}
	
	fun showActiveUser(userId: Int) {
		viewState.showActiveUser(userId)
	}
	
	fun showProfiles() {
		// The selected user id is passed with the profile list so the view can tell which profile
		// is active.
		viewState.showProfiles(profileRepository.profiles(), sessionManager.selectedUserId())
	}
	
	/**
	 * Takes load timing.
	 */
	fun logLoadTiming() {
		// The two marks bracket only the view's render call, so the timing between them covers
		// just that render.
		performanceTracker.mark(StringDecoder.decode("ZLp3I"))
		viewState.renderDrawer()
		performanceTracker.mark(StringDecoder.decode("ZLp3g"))
	}
	
	/**
	 * Subscribes the presenter to updates from various parts of the app.
	 */
	fun subscribeToEvents() {
		// Only one event value is acted on and all others are ignored; the session is acknowledged
		// only after the view has received the selected profile.
		addDisposable(sessionManager.events().observeOn(ui.c()).subscribe { event ->
			if (event == StringDecoder.decode("ZLp3U")) {
				viewState.updateActiveProfile(profileRepository.profile(sessionManager.selectedUserId()))
				sessionManager.acknowledgeUpdate()
			}
		})
		// A matching profile event reloads the list and refreshes without removing views, the same
		// path buildMenu takes with several profiles.
		addDisposable(profileRepository.events.subscribeOn(bS4.d()).observeOn(DL4.g(ui.a))
			.subscribe { result ->
				if (result == StringDecoder.decode("ZLp3R")) {
					showProfiles()
					refreshViews(false)
				}
			})
	}
	
	/**
	 * Asks the view to refresh, telling it whether views are to be removed.
	 */
	fun refreshViews(removeViews: Boolean) {
		// The cutover flag is read fresh on every refresh rather than cached.
		viewState.refreshViews(removeViews, featureToggles.isCutoverEnabled())
	}
	
	/**
	 * Authenticate user and show / hide views accordingly.
	 */
	fun authenticateUser(userId: String, networkAvailable: Boolean) {
		// Offline, no request is made and only the network-unavailable message is shown.
		if (networkAvailable) {
			val sub = RL4.c(authService.authenticate(userId))
				.c1(bS4.d())
				.H0(ui.c())
				.T { _ -> viewState.showProgress() }
				.P { viewState.hideProgress() }
				.a1({ authResponse -> applyAuthResponse(authResponse) }) {
					error ->
					viewState.showAuthenticationError()
					ZH5.a.f(error, StringDecoder.decode("ZLp3Q"))
				}
			compositeDisposable.b(sub)
		} else {
			viewState.showNetworkUnavailable()
		}
	}
	
	fun showUserLabel(activeUserId: Int) {
		val userFirstName = profileRepository.firstName(activeUserId)
		val userLastName = profileRepository.lastName(activeUserId)
		val employeeId = profileRepository.employeeId(activeUserId)
		// The label is the first name, a separator and the last name; the employee id is appended
		// in decoded delimiters only when Se6.l(employeeId) returns true.
		var label = userFirstName + StringDecoder.decode("ZLp3H") + userLastName
		if (Se6.l(employeeId)) {
			label += StringDecoder.decode("ZLp3c") + employeeId + StringDecoder.decode("ZLp3v")
		}
		viewState.showUserLabel(label)
	}
	
	/**
	 * Sets up the menu for showing drawer entries.
	 */
	fun buildMenu(selectedEntryType: DrawerEntry.Type?) {
		// An invalid session is logged and ended, and the method returns without touching the
		// view.
		if (!sessionManager.isValid()) {
			ZH5.a.e(SessionStateException(StringDecoder.decode("ZLp3w")))
			sessionManager.logout()
			return
		}
		val drawerItems = ArrayList<DrawerItem>()
		
		// The management entry and a header are added only when the flag is on and the user
		// profile holds the management scope.
		if (featureToggles.isManagementEnabled() &&
			sessionManager.authResponse().getUserProfile().containsScope(Scope.MANAGEMENT.scopeName())) {
			drawerItems.add(DrawerEntry(DrawerEntry.Type.MANAGEMENT))
			drawerItems.add(DrawerHeader(0))
		}
		
		drawerItems.add(DrawerEntry(DrawerEntry.Type.TRIPS))
		if (featureToggles.isBookingEnabled()) {
			drawerItems.add(DrawerEntry(DrawerEntry.Type.BOOKING))
		}
		val profileEntry = DrawerEntry(DrawerEntry.Type.PROFILE)
		// The profile entry is highlighted while an update is pending and not yet acknowledged.
		profileEntry.highlighted = ProfileUpdates.isPending() && !ProfileUpdates.isAcknowledged()
		drawerItems.add(profileEntry)
		drawerItems.add(DrawerEntry(DrawerEntry.Type.SETTINGS))
		drawerItems.add(DrawerEntry(DrawerEntry.Type.HELP))
		// Selection is applied once all entries are added, so any of them can be marked selected.
		drawerItems.forEach { item ->
			if (item is DrawerEntry && item.type == selectedEntryType) {
				item.setSelected(true)
			}
		}
		
		viewState.showDrawerItems(drawerItems)
		showUserLabel(sessionManager.authResponse().activeProfileId)
		
		// With the flag on and, say, 3 profiles, the list is shown and refreshViews(false) runs;
		// with 1 profile or the flag off, refreshViews(true) asks the view to remove views.
		if (featureToggles.isMultiProfileEnabled() && profileRepository.profileCount() > 1) {
			showProfiles()
			refreshViews(false)
		} else {
			refreshViews(true)
		}
	}
	
}
