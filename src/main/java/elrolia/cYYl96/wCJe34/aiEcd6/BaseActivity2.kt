package elrolia.cYYl96.wCJe34.aiEcd6

import androidx.appcompat.app.AlertDialog
import com.dravavo.app.R
import com.dravavo.app.activity.BaseActivity
import com.dravavo.app.manager.DravavoApplication
import unnamed.Analytics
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
    open val screenId: Analytics.Screen? get() = null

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
