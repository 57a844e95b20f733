/*
 * Shows a hotel conversation page inside a WebCutoverActivity screen, driven by
 * HotelConversationPresenter through the HotelConversationView callbacks. Moxy builds the
 * presenter through createPresenter, using a URL read from the launching intent. The presenter
 * then calls loadUrl or showLoadError, and the refresh menu item asks it to load again.
 * ToastManager is told of each lifecycle step.
 */
package renteLio.n1spo6.me9bK9.c4Zav7.scbUm2.fjsfi9

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.dravavo.app.R
import app.checkout.cutback.WebCutoverActivity
import com.travel.app.errors.ApiException
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import protection.crypto.StringDecoder
import app.core.runtime.ToastManager
import unnamed.DrawerMenu
import unnamed.HotelConversationView
import unnamed.IntentHelper

class HotelConversationActivity : WebCutoverActivity(), HotelConversationView {
    @InjectPresenter
    lateinit var presenter: HotelConversationPresenter
    @ProvidePresenter
    fun createPresenter() : HotelConversationPresenter {
        // A launch intent without this extra throws here, so the presenter never gets a null URL.
        // An empty string still passes and is handled in onFirstViewAttach.
        val url = intent.getStringExtra(StringDecoder.decode("PVXPV")) ?: throw ApiException(StringDecoder.decode("PVXPP"))
        return HotelConversationPresenter(url)
    }
    override fun getCurrentMenuEntry() = DrawerMenu.MenuEntry.TRIPS

    override fun handleUrlLoad(url: String) : Boolean = false

    override fun loadUrl(url: String) {
        loadPage(url, null, null)
    }

    override fun showLoadError() {
        // Reached when the presenter has an empty URL: the screen is finished, and
        // finishWithResult gets the localized load-failure message and false.
        finishWithResult(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    override fun updatePageTitle(title: String?) {
        // The title comes from a fixed string resource. runOnUiThread runs it at once when already
        // on the main thread, and otherwise posts it there.
        runOnUiThread { setActivityTitle(this) }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent {
            return IntentHelper.buildIntent(context, HotelConversationActivity::class.java, StringDecoder.decode("PVXPB"), cutoverUrl)
                    .putExtra(StringDecoder.decode("PVXPk"), enableNavigation)
        }

        private fun setActivityTitle(activity: HotelConversationActivity) {
            activity.title = activity.getString(R.string.trip_actions_action_message_hotel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ToastManager.onActivityCreated(this, savedInstanceState)
    }

    override fun onResume() {
        ToastManager.attachActivity(this)
        super.onResume()
    }

    override fun onPause() {
        ToastManager.onActivityPaused(this)
        super.onPause()
    }

    override fun onDestroy() {
        ToastManager.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_refresh, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (R.id.refresh == item.itemId) {
            // The presenter records an analytics attribute and loads the same URL again; returning
            // true marks the item as handled.
            presenter.loadConversation()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
