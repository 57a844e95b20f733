/*
 * Shows a web page for a hotel message thread, driven by HotelConversationPresenter. createIntent
 * packs a URL and a navigation flag into the launch intent under encoded keys. createPresenter
 * reads a string extra back and builds the presenter from it, which then calls showPage or
 * showLoadError on this view. The refresh menu item hands control back to the presenter. Each
 * lifecycle callback is also reported to ActivityLifecycleHelper.
 */
package pelroLin.j2pY49.qOUUj5.rex169.xKrRf1.eTC0p7

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import app.client.core.errors.MissingDataException

import com.dravavo.app.R

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import protection.lifecycle.ActivityLifecycleHelper
import protection.strings.StringDecoder

import unnamed.AnalyticsScreen
import unnamed.BaseActivity
import unnamed.ConversationView
import unnamed.IntentHelper

class HotelConversationActivity : BaseActivity(), ConversationView {

    @InjectPresenter
    lateinit var presenter: HotelConversationPresenter

    companion object {
        /**
         * The title is always the fixed hotel-message string, whatever the loaded page reports.
         */
        private fun updateTitle(activity: HotelConversationActivity) {
            activity.setTitle(activity.getString(R.string.trip_actions_action_message_hotel))
        }

        @JvmStatic
        fun createIntent(
            context: Context, cutoverUrl: String,
            enableNavigation: Boolean
        ): Intent {

            // The URL is stored under a decoded key; the navigation flag goes under a second key
            // just below.
            val intent = IntentHelper.create(
                context, HotelConversationActivity::class.java,
                StringDecoder.decode("1hv1i"), cutoverUrl
            )
            intent.putExtra(StringDecoder.decode("1hv1C"), enableNavigation)
            return intent
        }
    }

    @ProvidePresenter
    fun createPresenter(): HotelConversationPresenter {
        // If the extra is absent, presenter creation throws MissingDataException, so the screen
        // cannot be built without it.
        val url = intent.getStringExtra(StringDecoder.decode("1hv1b"))
        return if (url != null) {
            HotelConversationPresenter(url)
        } else {
            throw MissingDataException(StringDecoder.decode("1hv16"))
        }
    }

    public override fun getAnalyticsScreen(): AnalyticsScreen.ScreenName {
        return AnalyticsScreen.ScreenName.TRIP_ACTIONS
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper is called after super here, but before super in onPause, onDestroy and
        // onResume.
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    override fun shouldOverrideUrl(url: String): Boolean {
        // Returns false for every URL, whatever its value.
        return false
    }

    override fun showPage(url: String) {
        loadUrl(url, null, null, null)
    }

    override fun showLoadError() {
        showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_refresh, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (R.id.refresh == item.itemId) {
            presenter.refresh()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPageTitleChanged(title: String?) {
        // The title argument is not used. runOnUiThread runs the update at once when already on
        // the main thread, otherwise it posts it there.
        runOnUiThread { updateTitle(this) }
    }
}
