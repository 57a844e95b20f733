/*
 * Shows a hotel conversation web page whose URL comes from a Moxy presenter. createPresenter
 * builds the presenter from a string extra of the launching intent and throws
 * MissingValueException when that extra is absent. The presenter drives this view through loadUrl
 * and showLoadError, and the refresh menu item calls presenter.reload. createIntent builds the
 * launch intent through ActivityIntents with the URL and a navigation flag, and every lifecycle
 * callback is mirrored to ActivityLifecycleHelper.
 */
package velreRa.p7gZk8.ztgC94.zxwSf7.nYdTS2.scBqj4

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.travel.mobile.error.MissingValueException
import velreRa.p7gZk8.ztgC94.c0nWe3.skVx79.BaseCutoverActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.dravavo.app.R
import runtime.strings.StringDecoder
import runtime.lifecycle.hooks.ActivityLifecycleHelper
import unnamed.AnalyticsPage
import unnamed.HotelConversationView
import unnamed.ActivityIntents

class HotelConversationActivity : BaseCutoverActivity(), HotelConversationView {

    @InjectPresenter
    lateinit internal var presenter: HotelConversationPresenter

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_refresh, menu)
        // Returning the base result lets the parent class add or veto its own menu items.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (R.id.refresh == item.itemId) {
            // Returning true marks the refresh item as handled, so the base class never sees it.
            presenter.reload()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showLoadError() = showError(getString(R.string.general_msg_failToLoadWebContent), false)

    override fun loadUrl(url: String) = loadWebUrl(url, null, null)

    /**
     * Returns false for every URL.
     */
    override fun shouldOverrideUrl(url: String) = false

    /**
     * The given title is ignored; the screen always shows the fixed hotel message title, set on
     * the UI thread.
     */
    override fun onTitleChanged(title: String?) = runOnUiThread { applyTitle(this) }

    override fun screenKind() = AnalyticsPage.ScreenKind.WEB

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The helper runs after super here, but before super in onPause, onResume and onDestroy.
        ActivityLifecycleHelper.onCreate(this, bundle)
    }

    public override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    public override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    public override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    @ProvidePresenter
    fun createPresenter() = HotelConversationPresenter(intent.getStringExtra(StringDecoder.decode("qUTP"))
            ?: throw MissingValueException(StringDecoder.decode("qUTi")))

    companion object {

        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent {
            // The URL goes in through ActivityIntents under one key, and the flag is stored under
            // a separate extra.
            val intent = ActivityIntents.create(context, HotelConversationActivity::class.java, StringDecoder.decode("qUTqn"), cutoverUrl)
            intent.putExtra(StringDecoder.decode("qUTqZ"), enableNavigation)
            return intent
        }

        private fun applyTitle(activity: HotelConversationActivity) {
            activity.setTitle(activity.getString(R.string.trip_actions_action_message_hotel))
        }
    }

}
