/*
 * An activity that shows a hotel conversation page driven by HotelConversationPresenter.
 * createPresenter reads a URL string extra from the launching intent and throws CheckoutException
 * when it is absent. When the presenter calls showUrl, the page loads through loadUrl. The refresh
 * menu item calls openConversation, which shows the same URL again. Lifecycle callbacks report to
 * ScreenTracker.
 */
package bradaDex.mhbkg9.dnW4C8.oAl4P5.w2GDJ8.cPjPV5

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.dravavo.app.R
import com.travel.app.error.CheckoutException
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ScreenTracker
import runtime.strings.StringDecoder
import unnamed.AppScreens
import unnamed.BaseActivity
import unnamed.HotelConversationView
import unnamed.IntentHelper

class HotelConversationActivity : BaseActivity(), HotelConversationView {
    @InjectPresenter
    lateinit var presenter: HotelConversationPresenter

    override fun getScreen(): AppScreens.Screen {
        return AppScreens.Screen.TRIP_ACTION
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracking runs after super.onCreate, whereas destroy, pause and resume are tracked before
        // their super calls.
        ScreenTracker.trackCreate(this, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_refresh, menu)
        // The menu is inflated first and then super's result is returned, so the base class still
        // takes part in building the menu.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Returning true marks refresh as handled; every other item goes to the base handler.
        return if (id == R.id.refresh) {
            presenter.openConversation()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        ScreenTracker.trackDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ScreenTracker.trackPause(this)
        super.onPause()
    }

    override fun onResume() {
        ScreenTracker.trackResume(this)
        super.onResume()
    }

    override fun updateTitle(title: String?) {
        // The title is set on the UI thread through setActivityTitle, which uses a fixed
        // hotel-message string resource.
        runOnUiThread{ setActivityTitle(this) }
    }

    override fun shouldOverrideUrl(url: String): Boolean {
        return false
    }

    override fun showLoadError() {
        showError(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    override fun showUrl(url: String) {
        loadUrl(url, null, null, null)
    }

    @ProvidePresenter
    fun createPresenter(): HotelConversationPresenter {
        // The presenter can only be built when the intent carries this extra; otherwise
        // CheckoutException is thrown during presenter creation.
        val urlString = intent.getStringExtra(StringDecoder.decode("vB0I"))
        if (urlString == null) {
            throw CheckoutException(StringDecoder.decode("vB0z"))
        } else {
            return HotelConversationPresenter(urlString)
        }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent {
            val intent = IntentHelper.newIntent(context, HotelConversationActivity::class.java, StringDecoder.decode("vB0a"), cutoverUrl)
            intent.putExtra(StringDecoder.decode("vB0N"), enableNavigation)
            return intent
        }

        private fun setActivityTitle(activity: HotelConversationActivity) {
            activity.title = activity.getString(R.string.trip_actions_action_message_hotel)
        }
    }
}
