/*
 * Hosts a chat screen whose Moxy presenter, built from a string extra of the launching intent,
 * calls onCutoverReady with a token and URL that are then loaded into a web view. Links the page
 * passes to handleUrl go through the injected router and interceptor rather than loading in place.
 * A boolean intent extra turns on modal mode, which changes the open and close animations, the
 * action bar and whether a close menu item appears. Each lifecycle callback also reports to
 * ActivityLifecycleTracker.
 */
package elrolia.cYYl96.wCJe34.hTCVH8.pXN2W1

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import elrolia.cYYl96.wCJe34.uZNge8.bYE485.CutoverPresenter

import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder

import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkInterceptor
import com.dravavo.app.common.interceptor.LinkRouter

import unnamed.ActivityComponent
import unnamed.BaseActivity
import unnamed.ChatView
import unnamed.Inject
import unnamed.ScreenTypes

class DravavoChatActivity : BaseActivity(),
                            ChatView {
    @Inject lateinit var navigator: DeepLinkInterceptor
    @Inject lateinit var urlResolver: LinkRouter
    @InjectPresenter lateinit var cutoverPresenter: CutoverPresenter

    override fun injectInto(component: ActivityComponent)
        = component.inject(this)

    override fun onCutoverReady(authToken: String, cutoverUrl: String)
    {
        // The auth token becomes request headers for the page, and the other two arguments are
        // passed as null.
        setupWebView(cutoverUrl, null, buildAuthHeaders(authToken), null)
    }

    override fun getScreenType(): ScreenTypes.Type
        = ScreenTypes.Type.CHAT

    override fun showTitle(title: String?)
    {
        // runOnUiThread runs the update at once on the main thread, or posts it there from another
        // thread; the title comes from a fixed string resource, not the argument.
        runOnUiThread {
            setTitle(getString(R.string.chatbot_action_chat))
        }
    }

    override fun handleUrl(url: String): Boolean
    {
        navigator.intercept(this, urlResolver.route(url))
        // Returning true marks every URL as handled, so the web view loads none of them itself.
        return true
    }

    override fun showServiceError()
        = showContent(getString(R.string.general_service_error), false)

    /**
     * The elvis fallback covers a null intent, and a missing extra reads as false.
     */
    fun isModal(): Boolean
        = intent?.getBooleanExtra(StringDecoder.decode("DfI"), false) ?: false

    fun applyModalMode()
    {
        if (isModal()) {
            // Modal mode slides the screen in from the bottom while the screen beneath stays
            // still.
            overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
            supportActionBar?.Y(false)
        }
        else {
            supportActionBar?.Y(true)
        }
    }

    /**
     * Providing a presenter used by this view.
     */
    @ProvidePresenter
    fun providePresenter(): CutoverPresenter
        = CutoverPresenter(intent.getStringExtra(StringDecoder.decode("DfU")))

    /* Lifecycle
     * ------------------------------------------------------------------------------------------ */

    override fun finish()
    {
        super.finish()
        if (isModal()) {
            // Set right after super.finish so the slide-down replaces the default exit; 0 means no
            // animation for the revealed screen.
            overridePendingTransition(0, R.anim.anim_slide_out_bottom)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        // The tracker is told before super.onCreate runs the base setup.
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        applyModalMode()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean
    {
        if (isModal()) {
            menuInflater.inflate(R.menu.menu_close, menu)
        }
        // Returns true even when nothing was inflated, so the close item exists only in modal
        // mode.
        return true
    }

    override fun onDestroy()
    {
        ActivityLifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent)
    {
        super.onNewIntent(intent)
        // Re-applies modal mode when an existing instance receives a new intent.
        applyModalMode()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
        = when (item.itemId) {
            R.id.close -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onPause()
    {
        ActivityLifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume()
    {
        ActivityLifecycleTracker.onActivityResumed(this)
        super.onResume()
    }

    companion object
    {
        @JvmField val TAG: String = StringDecoder.decode("Df3")

        /**
         * Creates an intent to launch the activity.
         */
        @JvmStatic
        fun createIntent(context: Context,
                         cutoverUrl: String?,
                         launchAsModal: Boolean = false): Intent
        {
            val intent = Intent(context, DravavoChatActivity::class.java)
            // launchAsModal defaults to false, and a null cutoverUrl is stored as given.
            intent.putExtra(StringDecoder.decode("DfV"), launchAsModal)
            intent.putExtra(StringDecoder.decode("Dfs"), cutoverUrl)
            return intent
        }
    }
}
