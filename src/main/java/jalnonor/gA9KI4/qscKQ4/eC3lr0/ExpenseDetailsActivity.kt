/*
 * Shows a cutover web page on a screen driven by a Moxy CutoverPresenter, which calls back through
 * CutoverView to load the page with auth headers, open punchout links in BermudaPunchoutActivity
 * or show a load error. The presenter is built from a string extra of the launching intent, and
 * buildIntent puts the URL and the navigation flag into extras. Lifecycle callbacks are reported
 * to ActivityEventDispatcher, and leaving by back reports RESULT_OK.
 */
package jalnonor.gA9KI4.qscKQ4.eC3lr0

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import com.travel.mobile.checkout.cutover.BaseCutoverActivity
import com.travel.mobile.checkout.cutover.CutoverPresenter
import com.travel.app.common.punchout.BermudaPunchoutActivity
import sdk.strings.StringDecoder
import sdk.hooks.activity.ActivityEventDispatcher
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import unnamed.CutoverView
import unnamed.IntentFactory
import unnamed.ScreenTracking

class ExpenseDetailsActivity : BaseCutoverActivity(), CutoverView {

  @InjectPresenter
  lateinit var cutoverPresenter: CutoverPresenter

  override fun loadCutover(authToken: String, cutoverUrl: String) {
    // The token reaches the page only through the headers from buildAuthHeaders; the second
    // argument is passed as null.
    loadPage(cutoverUrl, null, buildAuthHeaders(authToken))
  }

  override fun openPunchout(url: String) {
    startActivity(BermudaPunchoutActivity.buildIntent(this, url))
  }

  override fun showLoadError() {
    showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)
  }

  override fun shouldOverrideUrl(url: String): Boolean = false

  override fun getNavigationTarget(): ScreenTracking.Screen? = null

  @Deprecated("Deprecated in Java")
  override fun onBackPressed() {
    // The result is set before super because super may finish the activity, and the caller then
    // receives RESULT_OK.
    setResult(Activity.RESULT_OK)
    super.onBackPressed()
  }

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    ActivityEventDispatcher.onActivityCreated(this, bundle)
  }

  override fun onDestroy() {
    ActivityEventDispatcher.onActivityDestroyed(this)
    super.onDestroy()
  }

  override fun onPause() {
    ActivityEventDispatcher.onActivityPaused(this)
    super.onPause()
  }

  override fun onResume() {
    ActivityEventDispatcher.onActivityResumed(this)
    super.onResume()
  }

  fun nullResult(): Nothing? = null

  @ProvidePresenter
  fun providePresenter(): CutoverPresenter = CutoverPresenter(intent.getStringExtra(StringDecoder.decode("UMH")))

  companion object {

    /**
     * Creates component intent using required arguments.
     *
     * @param context entity's context
     * @param cutoverUrl web path to open in WebView
     * @param enableNavigation passed to the screen as an extra
     */
    @JvmStatic
    fun buildIntent(context: Context, cutoverUrl: String, enableNavigation: Boolean): Intent {
      return IntentFactory
          .create(context, ExpenseDetailsActivity::class.java, StringDecoder.decode("UMw4"), cutoverUrl)
          .apply { putExtra(StringDecoder.decode("UMw8"), enableNavigation) }
    }
  }
}
