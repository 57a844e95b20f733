/*
 * Builds on the app's BaseActivity with hooks that subclasses override: analytics names, back
 * navigation, navigation section and injection. On start it may run trackAnalyticsOnEntry; on
 * resume it sends the analytics screen's name, then the screen type's name, then trackPageView.
 * Most other members are aliases that fetch objects from the application component on every read
 * rather than caching them. The progress, error, dialog and title helpers forward to each other
 * and to the superclass's showLoading, hideLoading and showDialogWithActions.
 */
package elrolia.cYYl96.wCJe34.aiEcd6

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.dravavo.app.R
import com.dravavo.app.activity.BaseActivity
import com.dravavo.app.activity.fragment.dialog.AlertDialogFragment.DialogType
import com.dravavo.app.injection.DaggerAppComponent
import com.dravavo.app.manager.DravavoApplication
import unnamed.ActivityComponent
import unnamed.Analytics
import unnamed.ScreenComponent
import com.dravavo.app.manager.AuthManager
import managers.AccountStore
import unnamed.AppConfig
import unnamed.ConfigManager
import unnamed.HotelStore
import unnamed.CarAnalytics
import unnamed.CarResultsViewModel
import unnamed.Navigation
import unnamed.NavigationScreen
import unnamed.ViewModelHandler

/**
 * The app's screen with its analytics name, sent when it is resumed, its progress and error
 * display, and whether session recording is on.
 */
abstract class BaseActivity2 : BaseActivity() {

    /** Whether the session-recording SDK is on: nothing in the app turns it on. */
    class GlassboxSettings {
        fun isEnabled() = false
    }

    /**
     * A new settings object per activity; it holds no state.
     */
    val glassboxSettings = GlassboxSettings()

    /** The screen's name in the analytics, sent when it is resumed. */
    open val screenId: Analytics.Screen? get() = null

    /** Whether the action bar offers the way back (up). */
    open val hasBackNavigation: Boolean get() = false

    /** Whether the screen is one of the navigation's own (the app's drawer screens). */
    open val isDrawerEnabled: Boolean get() = false

    /** The feature toggles (the search form's tabs and forms). */
    val appConfig: AppConfig get() = DravavoApplication.getComponent(this).appConfig

    /** The same toggles, under the name that the search form reads them by. */
    val featureFlags: AppConfig get() = appConfig

    /**
     * Runs after onCreate has finished, so the action bar set up there is in place when the up
     * arrow is enabled.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Calls the open function, which defaults to the property, so a screen may override either
        // one. Without a support action bar nothing happens.
        if (hasBackNavigation()) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Up only finishes this activity, without building a parent intent, and returns true to mark
     * the event handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Fetches carAnalytics from this activity's application component on every call. The analytics
     * property and the tracker(), analyticsTracker() and getAnalyticsTracker() aliases all come
     * here.
     */
    fun analytics(): CarAnalytics = DravavoApplication.getComponent(this).carAnalytics

    /** The hotel opened from the search's results (the hotel screens). */
    val hotelStore: HotelStore get() = DravavoApplication.getComponent(this).hotelStore

    /** The signed-in user's session. */
    fun authManager(): AuthManager = userSession

    /** The users' accounts, with their companies' names. */
    fun companyManager(): AccountStore = DravavoApplication.getComponent(this).accountStore

    /** The remote configuration's rules (the per-diem banner's). */
    val travelPolicy: ConfigManager get() = (DravavoApplication.getComponent(this) as DaggerAppComponent).remoteConfig

    /** The feature toggles, as the hotel screens read them. */
    val featureToggles: AppConfig get() = appConfig

    /** Whether the action bar offers the way back, as the hotel screens say it. */
    open fun hasBackNavigation(): Boolean = hasBackNavigation

    /** The same name, as the screens that override it call it. */
    open fun getAnalyticsScreen(): Analytics.Screen? = screenId

    override fun onResume() {
        super.onResume()
        // When both names are non-null, both are sent. getScreenType defaults to getScreen(), so a
        // screen that overrides only getScreen still has its name sent.
        getAnalyticsScreen()?.let { analytics().trackScreen(it.name) }
        getScreenType()?.let { analytics().trackScreen(it.name) }
        // trackPageView runs last, after the superclass's onResume and both screen names.
        trackPageView()
    }

    /** The rail screens' analytics. */
    val tracker: unnamed.AnalyticsManager get() = (DravavoApplication.getComponent(this) as DaggerAppComponent).analytics

    /** Sent once when the screen is first shown. */
    open fun trackAnalyticsOnEntry() {}

    override fun onStart() {
        super.onStart()
        // The entry event needs the activity not to be changing configuration and the per-instance
        // entryTracked flag to be unset. The flag is set before the hook runs, so a hook that
        // throws is not called again.
        if (!isChangingConfigurations && !entryTracked) {
            entryTracked = true
            trackAnalyticsOnEntry()
        }
    }

    /**
     * Initialised with the instance before any lifecycle call, so each new activity object starts
     * false.
     */
    private var entryTracked = false
    /** The screen's own page view, sent when it is resumed. */
    open fun trackPageView() {}

    /** The screen's type in the analytics, sent when it is resumed; null for none. */
    open fun getScreenType(): Enum<*>? = getScreen()

    /** The same type, as the screens that name it this way give it. */
    open fun getScreen(): Analytics.AnalyticsScreen? = null

    /** The section of the app's navigation that the screen belongs to; null for none. */
    open fun navigationSection(): Navigation.Section? = null

    fun tracker(): CarAnalytics = analytics()

    fun analyticsTracker(): CarAnalytics = analytics()

    /** Where the screen's view models are tied to its lifecycle. */
    fun viewModelHandler(): ViewModelHandler = ViewModelHandler(lifecycle)

    /** The analytics, as the screens' properties read them. */
    val analytics: CarAnalytics get() = analytics()

    fun getAnalyticsTracker(): CarAnalytics = analytics()

    /** Hands a screen's view model its services from the app's component. */
    class DataBindingComponent {
        // Casts the application component to DaggerAppComponent and fills the view model's
        // injected fields in place; another component type throws ClassCastException.
        fun setViewModel(viewModel: CarResultsViewModel) =
            (DravavoApplication.getComponent() as DaggerAppComponent).inject(viewModel)
    }

    /**
     * One per activity; it keeps no state of its own.
     */
    val dataBindingComponent = DataBindingComponent()

    /** Where the screen stands in the app's navigation; null for none. */
    open fun getNavigationType(): NavigationScreen.Type? = null

    /**
     * Defaults to false; screens opt in by overriding it.
     */
    open fun isNavigationEnabled(): Boolean = false

    /** The line under the title; null hides it. */
    fun showSubtitle(subtitle: String?) {
        // Does nothing when the activity has no support action bar; a null subtitle clears the
        // line.
        supportActionBar?.subtitle = subtitle
    }

    /**
     * true shows the superclass's loading indicator and false hides it, through
     * setProgressVisible.
     */
    fun showLoading(visible: Boolean) = setProgressVisible(visible)

    /** The dates of what the screen shows, under its title. */
    fun showDatesRange(range: String) = showSubtitle(range)

    /**
     * Shows an AlertDialog with a single dismiss button; no callback runs when it closes.
     */
    fun showError(message: String) = showErrorMessage(message)

    /** The app's alert dialog of that type with one button. */
    fun showDialog(title: String?, message: String, button: String, type: DialogType, extras: Bundle?) =
        showDialogWithActions(title, message, button, null, type, extras)

    /** The app's alert dialog of that type with a confirming and a declining button. */
    fun showConfirmationDialog(title: String?, message: String, positive: String, negative: String, type: DialogType, extras: Bundle?) =
        showDialogWithActions(title, message, positive, negative, type, extras)

    fun setProgressVisible(visible: Boolean) = if (visible) showLoading() else hideLoading()

    fun hideProgress() = hideLoading()

    fun showProgress() = showLoading()

    fun showErrorMessage(message: String) {
        // The dialog is built on this activity. The dismiss button's null listener only closes it.
        AlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.general_action_dismiss, null).show()
    }

    /** Whether the screen handles the back button itself (the check-out pages). */
    open val shouldHandleBack: Boolean get() = false

    /** Fills the screen's injected fields: the hub's through ScreenComponent, the others' through ActivityComponent. */
    open fun inject(component: ScreenComponent) {}

    /**
     * Does nothing by default; a screen overrides inject or injectComponent, depending on which
     * component it reads.
     */
    open fun injectComponent(component: ActivityComponent) {}

    override fun injectActivity(activityComponent: com.dravavo.app.injection.ActivityComponent) {
        super.injectActivity(activityComponent)
        // Both hooks get the application component, not the activityComponent passed in. Casting
        // it to DaggerAppComponent throws ClassCastException if it is of another type.
        val app = DravavoApplication.getComponent() as DaggerAppComponent
        // Runs after the superclass's injection, and inject comes before injectComponent.
        inject(app)
        injectComponent(app)
    }

    /** Closes the screen, sliding it away. */
    fun finishWithTransition() {
        finish()
        // Must follow finish for the close animation to apply. An enter animation of 0 means the
        // screen beneath gets none.
        overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    /** Closes the screen; with the transition unless it is told not to animate. */
    fun closeScreen(animate: Boolean) = if (animate) finishWithTransition() else finish()

    fun changeActivityTitle(title: String) {
        // Sets the activity title, which the action bar shows; setScreenTitle forwards here.
        this.title = title
    }

    fun setScreenTitle(title: String) = changeActivityTitle(title)
}
