/*
 * Hosts the feedback web page. The presenter built in createPresenter decides what to load and
 * calls back into loadUrl, showError and hideError. This activity places a WebViewFragment in the
 * container and reports page start, finish and main frame errors back to the presenter. Each
 * lifecycle callback notifies ActivityEventDispatcher before the superclass runs. Callers build
 * the launch intent with createIntent, passing a page name.
 */
package com.travel.app.feedback

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.travel.app.activity.BaseActivity2
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.hooks.activity.ActivityEventDispatcher
import runtime.strings.StringDecoder
import unnamed.ActivityFeedbackBinding
import unnamed.AppInfo
import unnamed.DeviceNames
import unnamed.Devices
import unnamed.FeedbackView
import unnamed.IntentFactory
import unnamed.Logger
import unnamed.Messages
import unnamed.ScreenTracking
import unnamed.WebViewFragment

class FeedbackActivity : BaseActivity2(), FeedbackView {
  @InjectPresenter lateinit var presenter: FeedbackPresenter

  /**
   * Bound lazily from the view with id feedbackContainer, so it must not be read before
   * setContentView in onCreate has inflated that layout.
   */
  val binding: ActivityFeedbackBinding by viewBinding(ActivityFeedbackBinding::bind, R.id.feedbackContainer)

  override val screenTracking: ScreenTracking.Screen
    get() = ScreenTracking.Screen.FEEDBACK

  @ProvidePresenter
  fun createPresenter(): FeedbackPresenter {
    val unknown = StringDecoder.decode("Uf8")
    // A missing page name extra and a device model the lookup cannot name both fall back to the
    // same decoded placeholder, so the presenter always receives non-null strings.
    return FeedbackPresenter(pageName = intent.getStringExtra(StringDecoder.decode("Uf4")) ?: unknown, appVersion = AppInfo.versionName(this),
        deviceName = DeviceNames.lookup(Devices.get(this), Build.MODEL) ?: unknown, osVersion = Build.VERSION.RELEASE)
  }

  override fun onCreate(state: Bundle?) {
    // The dispatcher hears of each lifecycle step before the superclass handles it; onDestroy,
    // onPause and onResume keep the same order.
    ActivityEventDispatcher.dispatchCreate(this, state)
    super.onCreate(state)
    setContentView(R.layout.activity_feedback)

    // The retry button reruns openFeedbackPage, which reuses the presenter's cached URL instead of
    // building a new one.
    binding.retryButton.setOnClickListener {
      presenter.openFeedbackPage()
    }
  }

  override fun onDestroy() {
    ActivityEventDispatcher.dispatchDestroy(this)
    super.onDestroy()
  }

  override fun onPause() {
    ActivityEventDispatcher.dispatchPause(this)
    super.onPause()
  }

  override fun onResume() {
    ActivityEventDispatcher.dispatchResume(this)
    super.onResume()
  }

  override fun loadUrl(url: String) {
    val fragment = WebViewFragment.newInstance(url, null, null, null)
    fragment.setWebViewClient(object : WebViewClient() {
      override fun onPageFinished(v: WebView?, url: String?) {
        presenter.onPageLoaded()
      }

      override fun onPageStarted(v: WebView?, url: String?, f: Bitmap?) {
        Logger.d(Messages.format(StringDecoder.decode("UfY"), url))
        presenter.onPageStarted()
      }

      // Only a main frame error shows the error view, and a later page start hides it again.
      override fun onReceivedError(v: WebView?, r: WebResourceRequest?, e: WebResourceError?) {
        Logger.w(StringDecoder.decode("Ufk"), e?.description)
        if (r?.isForMainFrame == true) presenter.onPageError()
      }
    })
    supportFragmentManager.beginTransaction().run {
      add(R.id.fragmentContainer, fragment)
      commit()
    }

    // commit only schedules the add; running pending transactions here attaches the fragment
    // synchronously before loadUrl returns.
    supportFragmentManager.executePendingTransactions()
  }

  override fun showError(): Unit {
    binding.errorView.visibility = View.VISIBLE
  }

  override fun hideError(): Unit {
    // GONE takes the error view out of layout entirely rather than leaving an invisible gap.
    binding.errorView.visibility = View.GONE
  }

  companion object {
    @JvmField val TAG: String = StringDecoder.decode("UfU")

    @JvmStatic
    fun createIntent(context: Context, pageName: String): Intent =
        IntentFactory.create(context, FeedbackActivity::class.java, StringDecoder.decode("Ufd"), pageName)
  }
}
