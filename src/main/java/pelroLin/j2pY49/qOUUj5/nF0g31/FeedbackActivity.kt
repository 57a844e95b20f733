/*
 * Hosts a web feedback form in a WebViewFragment. providePresenter builds the Moxy presenter from
 * the page name extra and device details. On first attach the presenter either calls openWebPage
 * or shows the error view. PageWebViewClient then reports page start, finish and error back to the
 * presenter, which answers through the FeedbackView calls below. The retry button restarts this
 * flow through openFeedback.
 */
package pelroLin.j2pY49.qOUUj5.nF0g31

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
import pelroLin.j2pY49.qOUUj5.u02dL7.BaseActivity2
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.ActivityFeedbackBinding
import unnamed.AnalyticsScreen.ScreenName
import unnamed.AppUtils
import unnamed.DeviceNames
import unnamed.FeedbackView
import unnamed.IntentFactory
import unnamed.Logger
import unnamed.WebViewFragment

class FeedbackActivity : BaseActivity2(), FeedbackView {
    private val binding: ActivityFeedbackBinding by viewBinding(ActivityFeedbackBinding::bind, R.id.feedbackContainer)

    @InjectPresenter
    internal lateinit var presenter: FeedbackPresenter

    override val pageType: ScreenName
        get() = ScreenName.FEEDBACK

    @ProvidePresenter
    fun providePresenter(): FeedbackPresenter {
        // A missing page name and an unknown device model both fall back to the same decoded
        // default, so neither of these two arguments is null.
        return FeedbackPresenter(intent.getStringExtra(StringDecoder.decode("hG4"))
                ?: StringDecoder.decode("hGD"),
                AppUtils.getAppVersion(this),
                DeviceNames.from(this).getDeviceName(Build.MODEL) ?: StringDecoder.decode("hGD"),
                android.os.Build.VERSION.RELEASE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onActivityCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // The binding delegate looks up feedbackContainer in the content view, so the layout has
        // to be set before binding is touched on the next line.
        setContentView(R.layout.activity_feedback)

        binding.retryButton.setOnClickListener { presenter.openFeedback() }
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResume(this)
        super.onResume()
    }

    override fun openWebPage(url: String) {
        // Each call builds a new fragment with its own PageWebViewClient, so page events from that
        // fragment reach the presenter.
        val webViewFragment = WebViewFragment.newInstance(url, null, null, null).apply {
            setWebViewClient(PageWebViewClient())
        }

        supportFragmentManager.beginTransaction().apply {
            D(R.id.fragmentContainer, webViewFragment, null)
            q()
            // Runs the pending fragment transaction right away instead of on a later pass of the
            // main loop.
            supportFragmentManager.executePendingTransactions()
        }
    }

    override fun showWebLoading() {
        // The presenter calls this when the URL is empty or a load fails; a new page start hides
        // the view again.
        binding.errorView.visibility = View.VISIBLE
    }

    override fun hideWebLoading() {
        binding.errorView.visibility = View.GONE
    }

    private inner class PageWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            Logger.logMessage(StringDecoder.decode("hGh") + url)
            presenter.onPageStarted()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            presenter.onPageFinished()
        }

        /**
         * This overload is called for any resource the page fails to load, not only the main
         * document, and each such failure shows the error view.
         */
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            Logger.logFormat(StringDecoder.decode("hG1"), error?.description)
            presenter.onPageError()
        }
    }

    companion object {
        @JvmField
        val PAGE_NAME_KEY = StringDecoder.decode("hG2")

        @JvmStatic
        fun newIntent(context: Context, pageName: String): Intent =
                IntentFactory.create(context, FeedbackActivity::class.java,
                        StringDecoder.decode("hGS"), pageName)
    }
}
