/*
 * Shows a feedback web page inside a WebView fragment and passes its loading events to
 * FeedbackPresenter, which decides what the screen shows. The presenter is built from an intent
 * extra and from app and device details. When the first view attaches, it tells the activity
 * through FeedbackView to show a page, an error or a loading state. The inner WebViewClient turns
 * page start, page finish and main-frame errors into presenter calls, and the retry button sends
 * control back into the presenter's load step.
 */
package prisanix.oB55R1.aBTJs0.uWqE60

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

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import runtime.strings.StringDecoder
import runtime.monitor.lifecycle.ActivityLifecycleHelper

import com.dravavo.app.R

import unnamed.Analytics
import unnamed.AppInfo
import unnamed.DeviceInfo
import unnamed.DeviceProvider
import unnamed.Devices
import unnamed.FeedbackBinding
import unnamed.FeedbackView
import unnamed.IntentFactory
import unnamed.LogMessages
import unnamed.Logger
import unnamed.WebViewFragment

import prisanix.oB55R1.aBTJs0.lQCTq3.BaseActivity2

class FeedbackActivity : BaseActivity2(), FeedbackView {
    @InjectPresenter
    lateinit var presenter: FeedbackPresenter

    /**
     * The delegate looks up feedbackContainer in the content view, so the binding can be read only
     * after setContentView in onCreate has run.
     */
    private val binding: FeedbackBinding by viewBinding(FeedbackBinding::bind, R.id.feedbackContainer)

    /**
     * Moxy calls this to construct the presenter with arguments. A missing page extra and an
     * unknown device name both fall back to the same default string.
     */
    @ProvidePresenter
    fun createPresenter(): FeedbackPresenter {
        val pageName = intent.getStringExtra(StringDecoder.decode("M1O"))
        // Fallback used when the page name or the device name is missing
        val none = StringDecoder.decode("M1r")
        return FeedbackPresenter(
                pageName ?: none,
                AppInfo.versionName(this),
                DeviceInfo.nameFor(Devices.from(this) as DeviceProvider, Build.MODEL) ?: none,
                Build.VERSION.RELEASE
        )
    }

    override val screen: Analytics.Screen get() = Analytics.Screen.FEEDBACK

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lifecycle helper is told before the base class runs, and the other lifecycle
        // overrides below follow the same order.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        // Retry runs the presenter's load step again, which reuses the URL built on the first
        // load.
        binding.retryButton.setOnClickListener { presenter.loadPage() }
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    override fun showPage(url: String) {
        // The client is set before the fragment is committed, so its WebView reports page events
        // to this activity's presenter from the start.
        val fragment = WebViewFragment.newInstance(url, null, null, null).apply {
            client = WebClient()
        }
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment, null).commit()
        // Running the pending transaction now attaches the fragment at once instead of on a later
        // main-thread pass, so any earlier page is replaced before this call returns.
        supportFragmentManager.executePendingTransactions()
    }

    override fun showError() {
        binding.errorView.visibility = View.VISIBLE
    }

    override fun hideError() {
        binding.errorView.visibility = View.GONE
    }

    /**
     * It is an inner class so its callbacks can reach the activity's presenter. Page start makes
     * the presenter hide any earlier error and show loading, and page finish hides loading.
     */
    inner class WebClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            Logger.d(LogMessages.format(StringDecoder.decode("M1g"), url))
            presenter.onPageStarted()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            presenter.onPageLoaded()
        }

        /**
         * Every request error is logged, but only a main page error shows the error view.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            Logger.error(StringDecoder.decode("M1k"), error?.description)
            if (request?.isForMainFrame == true) presenter.showError()
        }
    }

    companion object {
        @JvmField
        val KEY_PAGE: String = StringDecoder.decode("M1G")

        /**
         * Builds the intent that opens this screen and passes pageName as an extra through
         * IntentFactory.
         */
        @JvmStatic
        fun createIntent(context: Context, pageName: String): Intent {
            return IntentFactory.create(context, FeedbackActivity::class.java, StringDecoder.decode("M18"), pageName)
        }
    }
}
