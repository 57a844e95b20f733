/*
 * Hosts a hotel conversation web page on top of CutoverActivity, with a Moxy presenter deciding
 * what to load. Callers build the launch Intent with newIntent. When Moxy asks providePresenter
 * for a presenter, the URL is read back from the Intent extras and handed to
 * HotelConversationPresenter. The presenter then drives this activity through the
 * HotelConversationView methods, and the refresh menu item routes back to presenter.reloadPage.
 */
package com.travel.app.trips.cutover.actions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.dravavo.app.R
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.strings.StringDecoder
import runtime.lifecycle.ActivityLifecycleHelper
import client.mobile.app.web.checkout.CutoverActivity
import com.travel.app.error.MissingExtraException
import unnamed.HotelConversationView
import unnamed.ScreenId
import unnamed.createCommonIntent
import kotlin.jvm.JvmStatic

/**
 * An activity to show the details of given hotel conversation.
 */
public class HotelConversationActivity : CutoverActivity(), HotelConversationView {

    public companion object {
        /**
         * @return an intent to start the activity with
         */
        @JvmStatic public fun newIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent {
            // createCommonIntent builds the Intent from the class, an encoded key and the URL, and
            // enableNavigation is then added as a boolean extra.
            return createCommonIntent(context, HotelConversationActivity::class.java, StringDecoder.decode("rDtrO"), cutoverUrl)
                    .putExtra(StringDecoder.decode("rDtrV"), enableNavigation)
        }
    }

    @InjectPresenter internal lateinit var presenter: HotelConversationPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
    }

    @ProvidePresenter
    fun providePresenter(): HotelConversationPresenter {
        // A missing extra throws MissingExtraException, so the activity fails while the presenter
        // is being created rather than passing on a null URL. An empty string still gets through,
        // and the presenter turns it into a web content error.
        val url = intent.getStringExtra(StringDecoder.decode("rDtrr")) ?: throw MissingExtraException(StringDecoder.decode("rDtrD"))

        return HotelConversationPresenter(url)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    override fun loadUrl(url: String) {
        openUrl(
                url = url,
                initData = null,
                redirectAction = null
        )
    }

    override fun setTitleToHotel(title: String?) {
        // runOnUiThread lets the presenter call this from any thread. The title is set to the
        // fixed hotel message resource.
        runOnUiThread {
            this.title = getString(R.string.trip_actions_action_message_hotel)
        }
    }

    override fun shouldOverrideUrl(url: String) = false

    override fun showWebContentError() {
        showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    override fun getTrackingScreen(): ScreenId.Type = ScreenId.Type.DEFAULT

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_refresh, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returning true marks the refresh item as handled, and other items fall through to the base
     * class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when(item.itemId) {
        R.id.refresh -> {
            presenter.reloadPage()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
