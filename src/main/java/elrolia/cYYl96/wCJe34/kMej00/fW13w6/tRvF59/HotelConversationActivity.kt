package elrolia.cYYl96.wCJe34.kMej00.fW13w6.tRvF59

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.dravavo.app.R

import travel.mobile.app.exception.MissingExtraException

import runtime.lifecycle.ActivityLifecycleTracker
import support.strings.StringDecoder

import unnamed.BaseWebViewActivity
import unnamed.HotelConversationView
import unnamed.Intents
import unnamed.PageStyle

/**
 * A simple [WebView] that makes use of work done in [BaseWebViewActivity] to render the URL
 * passed in the launching [Intent]. This is purely for display purposes and has almost no logic in
 * the [HotelConversationPresenter].
 */
class HotelConversationActivity : BaseWebViewActivity(), HotelConversationView {

    @InjectPresenter
    lateinit var presenter: HotelConversationPresenter

    /**
     * Returning false leaves every url to the base class, so no url is handled specially here.
     */
    override fun shouldOverrideUrl(url: String): Boolean {
        return false
    }

    override fun onTitleReceived(title: String?) {
        // The page title is ignored and a fixed string resource is set instead; setTitle must run
        // on the UI thread.
        runOnUiThread { setTitle(getString(R.string.trip_actions_action_message_hotel)) }
    }

    public override fun getPageStyle(): PageStyle.Style {
        return PageStyle.Style.DEFAULT
    }

    @ProvidePresenter
    fun providePresenter(): HotelConversationPresenter {
        // A missing url extra fails presenter creation with MissingExtraException; an empty string
        // passes here and is handled in the presenter.
        val url = intent.getStringExtra(StringDecoder.decode("3DkO")) ?: throw MissingExtraException(StringDecoder.decode("3Dkk"))
        return HotelConversationPresenter(url)
    }

    public override fun showWebContentError() {
        showError(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    override fun showLoadError() = showWebContentError()

    override fun openCutover(authToken: String, cutoverUrl: String) = loadUrl(cutoverUrl, null, createAuthHeaders(authToken), null)

    public override fun showConversation(url: String) {
        loadUrl(url, null, null, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lifecycle tracking is reported after super in create and resume paths, and before super
        // in pause and destroy.
        super.onCreate(savedInstanceState)
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_refresh, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Refresh reloads the conversation through the presenter so the reload is also tracked.
        if (R.id.refresh == item.itemId) {
            presenter.openConversation()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        ActivityLifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onActivityResumed(this)
        super.onResume()
    }

    companion object {
        /**
         * Create a new [Intent] for launching this activity from other activities.
         * @param context Used to instantiate the [Intent].
         * @param cutoverUrl The target url to load.
         * @param enableNavigation True if navigation should be enabled, otherwise false.
         * @return An [Intent] for launching this activity.
         */
        @JvmStatic
        fun newIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent {
            // The extra names are encoded strings and must stay in step with the keys read in
            // providePresenter and the base class.
            val intent = Intents.buildIntent(context, HotelConversationActivity::class.java, StringDecoder.decode("3DkO"), cutoverUrl)
            intent.putExtra(StringDecoder.decode("3DkZ"), enableNavigation)
            return intent
        }
    }
}
