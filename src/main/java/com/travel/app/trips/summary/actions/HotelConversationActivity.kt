/*
 * Shows a hotel conversation web page inside a cutover activity, while its presenter holds the URL
 * and the reload logic. createIntent packs the URL and a navigation flag into the launch intent.
 * createPresenter reads a string extra back to build the presenter. The view callbacks replace the
 * page title with a fixed string, load URLs through the base class and report load failures as
 * internal errors. Lifecycle callbacks are mirrored to ActivityEventDispatcher.
 */
package com.travel.app.trips.summary.actions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.dravavo.app.R
import com.travel.app.exception.MissingArgumentException
import com.travel.mobile.checkout.cutover.BaseCutoverActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.activity.ActivityEventDispatcher
import runtime.strings.StringDecoder
import unnamed.HotelConversationView
import unnamed.IntentBuilder
import unnamed.ScreenTracking
import kotlin.jvm.JvmStatic

class HotelConversationActivity : BaseCutoverActivity(), HotelConversationView {

    @InjectPresenter
    lateinit var presenter: HotelConversationPresenter

    companion object {

        @JvmStatic
        fun createIntent(context: Context,
                         cutoverUrl: String,
                         enableNavigation: Boolean): Intent {
            // IntentBuilder stores the URL under a key, and enableNavigation goes in as a boolean
            // extra.
            val intent = IntentBuilder.newIntent(context, HotelConversationActivity::class.java, StringDecoder.decode("wU52"), cutoverUrl)
            intent.putExtra(StringDecoder.decode("wU5o"), enableNavigation)
            return intent
        }
    }

    override fun getToolbarStyle() = ScreenTracking.ToolbarStyle.TRIP_ACTIONS

    /**
     * Returns false for every URL.
     */
    override fun shouldOverrideUrl(url: String) = false

    /**
     * The received title is ignored, and the fixed title is set through runOnUiThread.
     */
    override fun onTitleReceived(title: String?) {
        // show a generic title instead of the page's own one
        runOnUiThread {
            setTitle(getString(R.string.trip_actions_action_message_hotel))
        }
    }

    override fun showLoadFailure() {
        showInternalError(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    override fun loadUrl(url: String) = loadUrl(url, null, null)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dispatcher hears of creation only after super.onCreate has run, while the pause,
        // resume and destroy callbacks below notify it before calling super.
        ActivityEventDispatcher.onActivityCreated(this, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_refresh, menu)
        return super.onCreateOptionsMenu(menu)
    }

    public override fun onDestroy() {
        ActivityEventDispatcher.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Refresh is consumed here and reloads through the presenter, and any other item goes to
        // the base class.
        return if (R.id.refresh == item.itemId) {
            presenter.reloadPage()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    public override fun onPause() {
        ActivityEventDispatcher.onActivityPaused(this)
        super.onPause()
    }

    public override fun onResume() {
        ActivityEventDispatcher.onActivityResumed(this)
        super.onResume()
    }

    /**
     * @return The presenter with all dependencies resolved.
     */
    @ProvidePresenter
    fun createPresenter(): HotelConversationPresenter {
        // Throws MissingArgumentException when the extra is absent, so no presenter is built
        // without that string.
        return HotelConversationPresenter(
                intent.getStringExtra(StringDecoder.decode("wU5wW"))
                        ?: throw MissingArgumentException(StringDecoder.decode("wU5wv")))
    }
}
