/*
 * A base activity whose onCreate injects the screen before Moxy's onCreate runs, and whose
 * onResume reports a tracked screen to the analytics and then a page view. The screen comes
 * through a chain of open members: getTrackingScreen defaults to getScreen, which defaults to
 * analyticsScreen, with getPageName as the fallback. A subclass may override any link. Every
 * service is taken from the application's component.
 */
package com.travel.app.activity

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import moxy.MvpAppCompatActivity
import com.dravavo.app.manager.DravavoApplication
import unnamed.ActivityComponent
import unnamed.AnalyticsManager
import unnamed.AppConfig
import unnamed.ApplicationComponent
import unnamed.Navigator
import unnamed.ObserverRegistry
import unnamed.ScreenTracking

/**
 * Base of the Moxy screens: the feature toggles, the tracked screen or page, and the error dialog.
 */
abstract class BaseActivity2 : MvpAppCompatActivity() {

    /**
     * Read from the application on each access and cast to the Impl type. A component of any other
     * type makes every member that uses this throw ClassCastException.
     */
    private val component: ApplicationComponent.Impl
        get() = DravavoApplication.getComponent() as ApplicationComponent.Impl

    val featureToggles: AppConfig
        get() = component.appConfig

    /** The screen that the analytics report when this activity resumes; null reports none. */
    open val analyticsScreen: ScreenTracking.Screen? = null

    open fun getPageName(): ScreenTracking.Page? = null

    /** The analytics that the screen reports to. */
    val analytics: AnalyticsManager
        get() = component.analytics

    /** Reports the screen's own page view when it resumes; none unless a screen says. */
    open fun trackPageView() {
    }

    /** The tracked screen; the analytics screen unless a screen says otherwise. */
    open fun getScreen(): ScreenTracking.Screen? = analyticsScreen

    /** Fills the screen's injected fields; called before super.onCreate makes the presenters. */
    open fun inject(component: ActivityComponent) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that injected fields are set before Moxy creates the
        // presenters. The component must also be an ActivityComponent, or the cast throws.
        inject(DravavoApplication.getComponent() as ActivityComponent)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        (getTrackingScreen() ?: getPageName())?.let {
            // A tracking screen wins over a page name, and whichever is found is reported by its
            // toString. For example, with no screen but a page name, the page is reported; with
            // neither, nothing is reported, though trackPageView still runs.
            component.analytics.trackScreen(it.toString())
        }
        trackPageView()
    }

    /** Shows the message in a dialog; with finishOnDismiss the screen closes when it is dismissed. */
    fun showError(message: String, finishOnDismiss: Boolean) {
        Log.w(javaClass.simpleName, message)
        // The message is first logged under the subclass's simple name. The dismiss listener runs
        // on any dismissal, by the OK button or by back, so finishOnDismiss closes the screen
        // either way.
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { if (finishOnDismiss) finish() }
            .show()
    }

    /** The tracked screen, under the name that some screens override; getScreen's otherwise. */
    open fun getTrackingScreen(): ScreenTracking.Screen? = getScreen()

    /** Opens the app's screens and the system's by name. */
    fun getNavigator(): Navigator = Navigator(this)

    /** Where the screen's lifecycle observers (its view models) are registered. */
    fun observerRegistry(): ObserverRegistry = ObserverRegistry(lifecycle)

    /** The same registry, under the name that the Compose screens call. */
    fun getViewModelBinder(): ObserverRegistry = observerRegistry()

    /**
     * The same manager as analytics, read from the component on each call.
     */
    fun getTracker(): AnalyticsManager = analytics
}
