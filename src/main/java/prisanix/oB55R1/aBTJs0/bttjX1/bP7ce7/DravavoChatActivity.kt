/*
 * Chat screen built on CutoverActivity: it loads a cutover URL into the inherited page with auth
 * headers and routes any URL it is asked to handle through the app's deep-link router and
 * navigator. The launch intent's flags decide modal mode, which changes the enter and exit
 * animations and adds a close menu item. The presenter is built from a string extra of the launch
 * intent, and onCutoverReady receives the token and URL to load.
 */
package prisanix.oB55R1.aBTJs0.bttjX1.bP7ce7

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.dravavo.app.R
import com.dravavo.app.common.interceptor.DeepLinkRouter
import com.dravavo.app.common.interceptor.UrlNavigator
import prisanix.oB55R1.aBTJs0.dL9f59.xT0es4.CutoverActivity
import prisanix.oB55R1.aBTJs0.dL9f59.xT0es4.CutoverPresenter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject
import protection.hooks.activity.ActivityHooks
import protection.strings.StringDecoder
import unnamed.ActivityComponent
import unnamed.ActivityStyle
import unnamed.ChatView
import unnamed.ClientInfo

class DravavoChatActivity : CutoverActivity(), ChatView {

  @Inject
  lateinit var navigator: UrlNavigator

  @Inject
  lateinit var intentFactory: DeepLinkRouter

  @InjectPresenter
  lateinit var cutoverPresenter: CutoverPresenter

  companion object {

    @JvmField
    val TAG: String = StringDecoder.decode("MZe")

    @JvmStatic
    fun createIntent(context: Context, cutoverUrl: String?, launchAsModal: Boolean = false): Intent {
      val intent = Intent(context, DravavoChatActivity::class.java)
      intent.putExtra(StringDecoder.decode("MZK"), launchAsModal)
      intent.putExtra(StringDecoder.decode("MZW"), cutoverUrl)
      return intent
    }
  }

  //region LIFECYCLE

  override fun onCreate(savedInstanceState: Bundle?) {
    // Each lifecycle override calls its ActivityHooks method before calling super.
    ActivityHooks.onCreate(this, savedInstanceState)

    super.onCreate(savedInstanceState)
    // The modal state is read from the activity's current intent here and again in onNewIntent.
    updateActionBar()
  }

  override fun onResume() {
    ActivityHooks.onResume(this)
    super.onResume()
  }

  override fun onPause() {
    ActivityHooks.onPause(this)
    super.onPause()
  }

  override fun onDestroy() {
    ActivityHooks.onDestroy(this)
    super.onDestroy()
  }

  //endregion

  //region OTHER

  override fun onServiceError() {
    showMessage(getString(R.string.general_service_error), false)
  }

  override fun finish() {
    super.finish()
    // A modal screen slides out downward; the 0 means no enter animation for the screen
    // underneath.
    if (isLaunchedAsModal()) {
      overridePendingTransition(0, R.anim.anim_slide_out_bottom)
    }
  }

  override fun activityType(): ActivityStyle.Type {
    return ActivityStyle.Type.CHAT
  }

  override fun onTitleChanged(title: String?) {
    // Ignores the given title and always shows the fixed chat title. runOnUiThread runs it at once
    // on the UI thread, or posts it there from any other thread.
    runOnUiThread { setTitle(getString(R.string.chatbot_action_chat)) }
  }

  override fun handleUrl(url: String): Boolean {
    val deepLink = intentFactory.resolve(url)
    navigator.navigate(this, deepLink)
    // Always returns true, so every URL counts as handled and goes through the app navigator.
    return true
  }

  override fun injectWith(component: ActivityComponent) {
    component.inject(this)
  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    // The close item exists only in modal mode. Returning true still shows the menu when it is
    // empty.
    if (isLaunchedAsModal()) {
      menuInflater.inflate(R.menu.menu_close, menu)
    }
    return true
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    updateActionBar()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.close) {
      finish()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  @ProvidePresenter
  fun provideCutoverPresenter(): CutoverPresenter {
    val cutoverPath = intent.getStringExtra(StringDecoder.decode("MZf"))
    return CutoverPresenter(cutoverPath)
  }


  override fun onCutoverReady(authToken: String, cutoverUrl: String) {
    val headers = buildHeaders(authToken)
    // Added after buildHeaders, so this value replaces any header already under the same key.
    headers[StringDecoder.decode("MZb")] = ClientInfo.identifier()
    loadUrl(cutoverUrl, null, headers)
  }

  //endregion

  private fun updateActionBar() {
    if (isLaunchedAsModal()) {
      // Modal entry slides in from the bottom while the screen beneath holds still.
      overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_hold)
      supportActionBar?.X(false)
    } else {
      supportActionBar?.X(true)
    }
  }

  /**
   * A missing intent or extra gives false, so the screen defaults to non-modal.
   */
  private fun isLaunchedAsModal() =
    intent?.getBooleanExtra(StringDecoder.decode("MZc"), false) == true
}
