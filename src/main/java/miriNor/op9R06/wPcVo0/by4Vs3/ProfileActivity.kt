/*
 * Hosts a cutover web page. newIntent packs the url into the intent, and the provided
 * CutoverPresenter is built from an intent extra. displayTesseract loads the url with headers
 * derived from the auth token. Lifecycle callbacks are forwarded to ActivityLifecycleHelper, and
 * load failures show a general web-content error.
 */
package miriNor.op9R06.wPcVo0.by4Vs3

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import client.mobile.app.web.checkout.CutoverActivity
import client.mobile.app.web.checkout.CutoverPresenter
import kotlin.jvm.JvmStatic
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.CutoverView
import unnamed.DeviceUtils
import unnamed.IntentFactory
import unnamed.ScreenId

class ProfileActivity : CutoverActivity(), CutoverView {
  @InjectPresenter lateinit var cutoverPresenter: CutoverPresenter

  override val emptyResult: Void?
    get() = null

  override val screenId: ScreenId.Type?
    get() = null

  @ProvidePresenter
  fun createCutoverPresenter(): CutoverPresenter {
    // If the extra is absent, getStringExtra returns null and the presenter is constructed with
    // that null.
    return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("rEYDz")))
  }

  override fun onCreate(state: Bundle?) {
    super.onCreate(state)
    ActivityLifecycleHelper.onCreate(this, state)
  }

  override fun shouldDisplayAsGuest(url: String): Boolean {
    // Always false, so no url is shown as a guest page here.
    return false
  }

  override fun displayTesseract(authToken: String, cutoverUrl: String) {
    // The middle argument is null, so the token reaches the page only through the headers built by
    // authHeaders.
    loadUrl(cutoverUrl, null, authHeaders(authToken))
  }

  override fun onDestroy() {
    // The helper runs before super.onDestroy and DeviceUtils.release after it; pause and resume
    // likewise call the helper before super.
    ActivityLifecycleHelper.onDestroy(this)
    super.onDestroy()
    DeviceUtils.release()
  }

  override fun onPause() {
    ActivityLifecycleHelper.onPause(this)
    super.onPause()
  }

  override fun onResume() {
    ActivityLifecycleHelper.onResume(this)
    super.onResume()
  }

  override fun showLoadError() {
    showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)
  }

  companion object {
    @JvmStatic
    fun newIntent(
      context: Context,
      cutoverUrl: String
    ): Intent {
      val intent = IntentFactory.create(context, ProfileActivity::class.java, StringDecoder.decode("rEYrS"), cutoverUrl)
      // Besides the url, the intent always carries this boolean extra set to false.
      intent.putExtra(StringDecoder.decode("rEYr7"), false)
      return intent
    }
  }
}
