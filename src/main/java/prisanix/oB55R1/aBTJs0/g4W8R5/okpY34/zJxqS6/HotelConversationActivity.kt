/*
 * Hosts a hotel messaging web page inside the cutover screen, with a Moxy presenter holding the
 * page URL. The presenter is built from a URL intent extra and calls back through ConversationView
 * to load the page or report an error. The refresh menu item goes back to the presenter for a
 * reload. Lifecycle callbacks are forwarded to ActivityLifecycleHelper around the superclass
 * calls.
 */
package prisanix.oB55R1.aBTJs0.g4W8R5.okpY34.zJxqS6

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import prisanix.oB55R1.aBTJs0.dL9f59.xT0es4.CutoverActivity
import app.travel.client.errors.MessageException
import com.dravavo.app.R
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.monitor.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.ConversationView
import unnamed.IntentFactory
import unnamed.NavigationType

class HotelConversationActivity : CutoverActivity(), ConversationView {

    @InjectPresenter
    lateinit var presenter: HotelConversationPresenter

    override fun loadUrl(url: String) {
        loadPage(url, null, null)
    }

    override fun showLoadError() {
        showErrorMessage(
            getString(R.string.general_msg_failToLoadWebContent),
            false
        )
    }

    override fun getNavigationType(): NavigationType.Kind {
        return NavigationType.Kind.CUTOVER
    }

    override fun setPageTitle(title: String?) {
        // The title argument is not used; the fixed hotel message string is set through
        // runOnUiThread, which runs at once on the main thread and posts from any other.
        runOnUiThread {
            setTitle(getString(R.string.trip_actions_action_message_hotel))
        }
    }

    override fun shouldOverrideUrl(url: String): Boolean {
        // Always false, so this activity claims no URL for itself.
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
    }

    override fun onPause() {
        // The helper is told before super on pause, resume and destroy, but after super on create.
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_refresh, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (R.id.refresh == item.itemId) {
            presenter.reloadPage()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @ProvidePresenter
    fun providePresenter(): HotelConversationPresenter {
        // Throws MessageException when the extra is absent, so opening this activity without a URL
        // fails as soon as Moxy asks for the presenter.
        val url = intent.getStringExtra(StringDecoder.decode("mMQme"))
            ?: throw MessageException(StringDecoder.decode("mMQmf"))
        return HotelConversationPresenter(url)
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent {
            val intent = IntentFactory.create(
                context,
                HotelConversationActivity::class.java,
                StringDecoder.decode("mMQMB"), cutoverUrl
            )
            // enableNavigation is stored as a boolean extra under its own decoded key; this class
            // does not read it back.
            intent.putExtra(StringDecoder.decode("mMQMy"), enableNavigation)
            return intent
        }
    }
}
