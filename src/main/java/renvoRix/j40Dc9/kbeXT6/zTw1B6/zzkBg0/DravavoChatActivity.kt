/*
 * Hosts a chat web page inside the cutover screen. buildIntent puts a URL and a modal flag into
 * intent extras, the presenter factory reads a URL extra to build CutoverPresenter, and
 * launchCutover loads a URL with auth headers plus one extra header. Links opened from the page
 * are resolved by linkInterceptor and then opened by navigationInterceptor. When the modal extra
 * is set, the screen slides in from the bottom, offers a close menu item and slides out on finish.
 * Each tracked lifecycle callback reports to ActivityTracker before calling super.
 */
package renvoRix.j40Dc9.kbeXT6.zTw1B6.zzkBg0

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.LinkInterceptor
import com.dravavo.app.common.interceptor.RouteInterceptor
import javax.inject.Inject
import nHSTI3.cG9Fh7.InjectPresenter
import nHSTI3.cG9Fh7.ProvidePresenter
import runtime.lifecycle.ActivityTracker
import runtime.strings.StringDecoder
import com.client.app.ui.cutover.CutoverActivity
import com.client.app.ui.cutover.CutoverPresenter
import unnamed.ActivityComponent
import unnamed.CutoverCallbacks
import unnamed.CutoverView
import unnamed.RequestHeaders

class DravavoChatActivity : CutoverActivity(), CutoverView {

    @Inject
    lateinit var linkInterceptor: LinkInterceptor

    @Inject
    lateinit var navigationInterceptor: RouteInterceptor

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    /**
     * Called by the presenter framework to create cutoverPresenter; the URL extra may be absent,
     * so the presenter can receive null.
     */
    @ProvidePresenter
    fun createCutoverPresenter(): CutoverPresenter {
        val cutoverUrl = intent.getStringExtra(StringDecoder.decode("xMg"))
        return CutoverPresenter(cutoverUrl)
    }

    override val pageType: CutoverCallbacks.ScreenId
        get() = CutoverCallbacks.ScreenId.CHAT

    /**
     * Reads the flag from the current intent, giving false when the intent or the extra is
     * missing.
     */
    val isLaunchedAsModal: Boolean
        get() = intent?.getBooleanExtra(StringDecoder.decode("xMX"), false) ?: false

    /**
     * Starts from the headers built for authToken and adds one more header before loading
     * cutoverUrl.
     */
    override fun launchCutover(authToken: String, cutoverUrl: String) {
        val cutoverHeaders = getCutoverHeaders(authToken)
                .apply {
                    put(StringDecoder.decode("xMZ"), RequestHeaders.headerValue())
                }
        loadUrl(cutoverUrl, null, cutoverHeaders)
    }

    /**
     * Ignores the given title and always sets the fixed chat title, posting to the UI thread so
     * the change happens there whichever thread calls this.
     */
    override fun setPageTitle(title: String?) {
        runOnUiThread { this.title = getString(R.string.chatbot_action_chat) }
    }

    /**
     * Returning true reports the URL as handled here once both interceptors have processed it.
     */
    override fun openUrl(url: String): Boolean {
        val interceptedUrl = linkInterceptor.resolve(url)
        navigationInterceptor.open(this, interceptedUrl)
        return true
    }

    override fun showGenericError() {
        showMessage(getString(R.string.general_service_error), isError = false)
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    fun updateActionBar() {
        // Modal launches slide in from the bottom and configure the action bar differently
        if (isLaunchedAsModal) {
            overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
            supportActionBar?.X(false)
        } else {
            supportActionBar?.X(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityTracker.trackCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        updateActionBar()
    }

    override fun onResume() {
        ActivityTracker.trackResume(this)
        super.onResume()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (isLaunchedAsModal) menuInflater.inflate(R.menu.menu_close, menu)
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        updateActionBar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.close -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPause() {
        ActivityTracker.trackPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityTracker.trackDestroy(this)
        super.onDestroy()
    }

    /**
     * The exit animation is overridden after super.finish so modal screens slide out to the bottom
     * instead of using the default transition.
     */
    override fun finish() {
        super.finish()
        if (isLaunchedAsModal) overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("xM3")

        /**
         * launchAsModal defaults to false; cutoverUrl may be null and is stored as given.
         */
        @JvmStatic
        fun buildIntent(context: Context, cutoverUrl: String?, launchAsModal: Boolean = false): Intent {
            val intent = Intent(context, DravavoChatActivity::class.java)
                    .apply {
                        putExtra(StringDecoder.decode("xMo"), launchAsModal)
                        putExtra(StringDecoder.decode("xMt"), cutoverUrl)
                    }
            return intent
        }
    }
}
