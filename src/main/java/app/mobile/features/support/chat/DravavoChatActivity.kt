/*
 * Hosts a chat screen on top of CutoverActivity, which loads a web page with auth headers when
 * CutoverPresenter asks for it through the view callbacks. createIntent puts a modal flag and a
 * URL into the intent. isLaunchedAsModal reads that flag back, and the flag decides the slide
 * animations, the close menu item and the action bar call in updateActionBar. Links tapped in the
 * chat are resolved and handed to the injected Navigator. Each lifecycle step is also reported to
 * ActivityLifecycleHelper.
 */
package app.mobile.features.support.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.LinkResolver
import com.dravavo.app.common.interceptor.Navigator
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.strings.StringDecoder
import runtime.lifecycle.ActivityLifecycleHelper
import client.mobile.app.web.checkout.CutoverActivity
import client.mobile.app.web.checkout.CutoverPresenter
import unnamed.Formatter
import unnamed.Inject
import unnamed.ScreenId
import unnamed.CutoverView
import unnamed.AppComponent

class DravavoChatActivity : CutoverActivity(), CutoverView {

    companion object {
        @JvmField
        val extraKeyLabel = StringDecoder.decode("EJW")

        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String?, launchAsModal: Boolean = false): Intent {
            return Intent(context, DravavoChatActivity::class.java).apply {
                putExtra(StringDecoder.decode("EJD"), launchAsModal)
                putExtra(StringDecoder.decode("EJ1"), cutoverUrl)
            }
        }
    }

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var linkResolver: LinkResolver

    override fun getScreenType() = ScreenId.Type.CHAT

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The helper is told about creation before super.onCreate runs. updateActionBar runs after
        // super.onCreate, so it sees the activity as the base class set it up.
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        updateActionBar()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returns true whether or not the close item is inflated, so a non-modal launch shows an
        // empty menu.
        if (isLaunchedAsModal()) {
            menuInflater.inflate(R.menu.menu_close, menu)
        }
        return true
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        // Re-applies the modal or regular action bar setup whenever a new intent is delivered to
        // this instance.
        super.onNewIntent(intent)
        updateActionBar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Closing through this item calls the overridden finish, which adds the slide-out
        // animation for modal launches.
        if (item.itemId == R.id.close) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    @ProvidePresenter
    fun createCutoverPresenter(): CutoverPresenter {
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("EJq")))
    }

    override fun openCutover(authToken: String, cutoverUrl: String) {
        // Builds the headers from the token with buildAuthHeaders and adds one more entry holding
        // Formatter.format() before the URL is loaded.
        loadUrl(cutoverUrl, null, buildAuthHeaders(authToken).apply {
            put(StringDecoder.decode("EJk"), Formatter.format())
        })
    }

    override fun showGenericError() {
        showErrorMessage(getString(R.string.general_service_error), false)
    }

    override fun onChatTitleChanged(title: String?) {
        // Ignores the title passed in and always shows the fixed chat action string. The change is
        // posted to the UI thread because the callback is not guaranteed to run there.
        runOnUiThread {
            this.title = getString(R.string.chatbot_action_chat)
        }
    }

    override fun openChatLink(url: String): Boolean {
        // Returning true tells the caller the link was handled here, so it is not loaded in the
        // page.
        navigator.navigate(this, linkResolver.resolve(url))
        return true
    }

    // Whether the activity was launched as a modal
    fun isLaunchedAsModal(): Boolean {
        // A missing intent or a missing extra both give false, so the regular, non-modal layout is
        // the default.
        return intent?.getBooleanExtra(StringDecoder.decode("EJx"), false) ?: false
    }

    fun updateActionBar() {
        if (isLaunchedAsModal()) { // Modal transition
            // For a modal launch, the screen slides in from the bottom while the previous screen
            // holds still.
            overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
            supportActionBar?.X(false)
        } else { // Regular transition
            supportActionBar?.X(true)
        }
    }

    override fun finish() {
        // The transition is overridden after super.finish so it applies to this exit. Passing 0
        // means the screen underneath gets no enter animation.
        super.finish()
        if (isLaunchedAsModal()) {
            overridePendingTransition(0, R.anim.anim_slide_out_bottom)
        }
    }
}
