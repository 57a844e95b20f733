package elrolia.cYYl96.wCJe34.aiEcd6

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.dravavo.app.R
import com.dravavo.app.activity.BaseActivity
import com.dravavo.app.manager.DravavoApplication
import unnamed.Analytics
import unnamed.AppConfig
import unnamed.CarAnalytics

/**
 * The app's screen with its analytics name, sent when it is resumed, its progress and error
 * display, and whether session recording is on.
 */
abstract class BaseActivity2 : BaseActivity() {

    /** Whether the session-recording SDK is on: nothing in the app turns it on. */
    class GlassboxSettings {
        fun isEnabled() = false
    }

    val glassboxSettings = GlassboxSettings()

    /** The screen's name in the analytics, sent when it is resumed. */
    open val screenId: Analytics.Screen? get() = analyticsScreen

    /** The same name, as the search form gives it. */
    open val analyticsScreen: Analytics.Screen? get() = null

    /** Whether the action bar offers the way back (up). */
    open val hasBackNavigation: Boolean get() = false

    /** Whether the screen is one of the navigation's own (the app's drawer screens). */
    open val isDrawerEnabled: Boolean get() = false

    /** The feature toggles (the search form's tabs and forms). */
    val appConfig: AppConfig get() = DravavoApplication.getComponent(this).appConfig

    /** The same toggles, under the name that the search form reads them by. */
    val featureFlags: AppConfig get() = appConfig

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (hasBackNavigation) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    fun analytics(): CarAnalytics = DravavoApplication.getComponent(this).carAnalytics

    override fun onResume() {
        super.onResume()
        screenId?.let { analytics().trackScreen(it.name) }
    }

    fun setProgressVisible(visible: Boolean) = if (visible) showLoading() else hideLoading()

    fun hideProgress() = hideLoading()

    fun showErrorMessage(message: String) {
        AlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.general_action_dismiss, null).show()
    }
}
