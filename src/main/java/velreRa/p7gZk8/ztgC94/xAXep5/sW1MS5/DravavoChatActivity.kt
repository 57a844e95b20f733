/*
 * Hosts a chat screen whose presenter is built from a string intent extra and which later receives
 * openCutover, where the token headers gain a timestamp entry and are passed with the URL to
 * loadUrl. Any URL the base class hands to handleUrl is mapped by urlMapper and then sent to
 * router. A boolean intent extra, read on demand by isModal, selects modal mode: a bottom
 * slide-in, a close menu item and a slide-out on finish. Lifecycle callbacks notify
 * ActivityLifecycleHelper before the base class runs.
 */
package velreRa.p7gZk8.ztgC94.xAXep5.sW1MS5

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.NavigationInterceptor
import com.dravavo.app.common.interceptor.UrlMapper
import velreRa.p7gZk8.ztgC94.c0nWe3.skVx79.BaseCutoverActivity
import velreRa.p7gZk8.ztgC94.c0nWe3.skVx79.CutoverPresenter
import guard.lifecycle.hooks.ActivityLifecycleHelper
import guard.strings.StringDecoder
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import unnamed.ActivityComponent
import unnamed.AnalyticsPage
import unnamed.ChatView
import unnamed.DateFormatter

class DravavoChatActivity : BaseCutoverActivity(), ChatView {
    companion object {
        @JvmField
        val CHAT_EXTRA_KEY: String = StringDecoder.decode("U4S")

        @JvmStatic
        fun newIntent(
            context: Context,
            cutoverUrl: String?,
            launchAsModal: Boolean = false
        ): Intent {
            val intent =
                Intent(context, DravavoChatActivity::class.java)
            intent.putExtra(StringDecoder.decode("U46"), launchAsModal)
            intent.putExtra(StringDecoder.decode("U4y"), cutoverUrl)
            return intent
        }
    }

    @Inject
    lateinit var router: NavigationInterceptor

    @Inject
    lateinit var urlMapper: UrlMapper

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    /**
     * Runs from onCreate and again from onNewIntent. Only the modal branch sets the slide-in enter
     * animation, and it returns early after passing false to X.
     */
    fun updateActionBar() {
        val isModal = isModal()
        if (isModal) {
            overridePendingTransition(
                R.anim.anim_slide_in_bottom,
                R.anim.anim_hold
            )
            supportActionBar?.X(false)
            return
        } else {
            supportActionBar?.X(true)
        }
    }

    @ProvidePresenter
    fun createPresenter(): CutoverPresenter {
        return CutoverPresenter(
            intent.getStringExtra(StringDecoder.decode("U4P"))
        )
    }

    override fun getTrackingScreen(): AnalyticsPage.ScreenKind {
        return AnalyticsPage.ScreenKind.CHATBOT
    }

    override fun finish() {
        // The exit animation is overridden after super.finish() so it applies to this close;
        // non-modal screens keep the default transition.
        super.finish()
        if (isModal()) {
            overridePendingTransition(0, R.anim.anim_slide_out_bottom)
        }
    }

    override fun handleUrl(openURL: String): Boolean {
        // Always returns true, so every URL counts as handled once it is mapped and routed with
        // this activity as context.
        router.navigate(this, urlMapper.map(openURL))
        return true
    }

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun openCutover(cutoverToken: String, cutoverUrl: String) {
        // Starts from the headers createHeaders builds for the token, adds one timestamp entry,
        // then passes them to loadUrl with null as the middle argument.
        val headers = createHeaders(cutoverToken)
        headers[StringDecoder.decode("U4A")] = DateFormatter.currentTimestamp()
        loadUrl(
            cutoverUrl, null, headers
        )
    }

    override fun showServiceError() {
        showError(getString(R.string.general_service_error), false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        // updateActionBar runs only after super.onCreate, once the base class has set itself up.
        super.onCreate(savedInstanceState)
        updateActionBar()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returns true in both cases; the menu holds the close item only in modal mode.
        if (isModal()) {
            menuInflater.inflate(R.menu.menu_close, menu)
        }
        return true
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        updateActionBar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close item finishes the screen, which in modal mode also plays the slide-out; other
        // items go to the base class.
        if (item.itemId == R.id.close) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    override fun updateTitle(text: String?) {
        // setTitle is posted to the UI thread; the title shown is the fixed chat string resource.
        runOnUiThread {
            setTitle(getString(R.string.chatbot_action_chat))
        }
    }

    fun isModal(): Boolean {
        val intent = getIntent()
        // The extra defaults to false, so a null intent or a missing extra both mean non-modal.
        if (intent == null || !intent.getBooleanExtra(
                StringDecoder.decode("U4n"),
                false
            )
        ) {
            return false
        }
        return true
    }
}
