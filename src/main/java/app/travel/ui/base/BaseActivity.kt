/*
 * Adds to BaseActivity2 an up button for details screens, one loading dialog and toast messages.
 * onDestroy dismisses any dialog left open so it does not outlive the activity.
 */
package app.travel.ui.base

import android.os.Bundle
import android.view.MenuItem
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.travel.app.activity.BaseActivity2
import unnamed.ScreenConfig
import unnamed.UserMessage

/**
 * Base of the app.travel Compose screens: on BaseActivity2 (its analytics, its page view when the
 * screen resumes), with the screen's type, a loading dialog and short messages.
 */
abstract class BaseActivity : BaseActivity2() {

    private var loading: AlertDialog? = null

    /** A details screen shows the up button in its bar. */
    open fun screenType(): ScreenConfig.Type? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // screenType defaults to null, so the up button is hidden unless a subclass returns
        // DETAILS.
        supportActionBar?.setDisplayHomeAsUpEnabled(screenType() == ScreenConfig.Type.DETAILS)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // This is the up button's id; tapping it finishes the screen rather than navigating to a
        // parent.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** A dialog with a spinner over the screen; a cancelable one is closed by back. */
    fun showLoading(cancelable: Boolean) {
        // A second call while a dialog is shown does nothing, so the first call's cancelable
        // setting stays.
        if (loading == null) {
            loading = AlertDialog.Builder(this).setView(ProgressBar(this)).setCancelable(cancelable).show()
        }
    }

    fun hideLoading() {
        loading?.dismiss()
        loading = null
    }

    fun showMessage(message: UserMessage) {
        Toast.makeText(this, message.text, Toast.LENGTH_LONG).show()
    }

    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }
}
