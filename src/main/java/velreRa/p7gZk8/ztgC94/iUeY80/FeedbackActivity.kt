/*
 * Hosts a web-based feedback form and reports its loading state back to FeedbackPresenter. The
 * presenter is built from the page name extra, the app version, a device name looked up for
 * Build.MODEL and the OS release, and it then decides which URL to show. showFeedbackPage puts a
 * WebFragment into fragmentContainer with a client whose page start, finish and error callbacks
 * call onPageLoading, onPageLoaded and onPageError. The error view changes only through showError
 * and hideError, and the binding's button asks the presenter to load the feedback page again.
 */
package velreRa.p7gZk8.ztgC94.iUeY80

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

import com.dravavo.app.R
import velreRa.p7gZk8.ztgC94.kaVtV8.BaseActivity3

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import runtime.strings.StringDecoder
import runtime.lifecycle.hooks.ActivityLifecycleHelper

import unnamed.ActivityIntents
import unnamed.AnalyticsPage
import unnamed.ContextUtils
import unnamed.DeviceInfoProvider
import unnamed.FeedbackBinding
import unnamed.FeedbackView
import unnamed.Logger
import unnamed.MessageFormatter2
import unnamed.WebFragment
import unnamed.viewBinding

class FeedbackActivity : BaseActivity3(), FeedbackView {
    private val binding: FeedbackBinding by viewBinding(FeedbackBinding::bind, R.id.feedbackContainer)

    @InjectPresenter
    lateinit var presenter: FeedbackPresenter

    override val screenName: AnalyticsPage.ScreenKind
        get() = AnalyticsPage.ScreenKind.FEEDBACK

    /**
     * A missing page name extra and a device model with no lookup entry both fall back to the same
     * decoded default string.
     */
    @ProvidePresenter
    fun providePresenter(): FeedbackPresenter =
        FeedbackPresenter(
            pageName = intent.getStringExtra(StringDecoder.decode("UZV")) ?: StringDecoder.decode("UZG"),
            appVersion = ContextUtils.appVersion(this),
            deviceName =
                DeviceInfoProvider.deviceInfo(this).lookup(Build.MODEL)
                    ?: StringDecoder.decode("UZG"),
            osVersion = Build.VERSION.RELEASE,
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)

        // The binding reads its views from the layout set on the line above, so this listener has
        // to stay after setContentView.
        binding.button.setOnClickListener { presenter.loadFeedbackPage() }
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

    override fun showFeedbackPage(url: String) {
        // Each call creates a fresh WebFragment for the URL, with the other three arguments null,
        // and attaches FeedbackWebViewClient so the page's progress reaches the presenter.
        val webFragment =
            WebFragment
                .newInstance(url, null, null, null)
                .apply { webViewClient = FeedbackWebViewClient() }
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentContainer, webFragment, null)
            commit()
        }
        // Runs the committed replace straight away instead of leaving it queued, so the new
        // fragment is attached by the time this method returns.
        supportFragmentManager.executePendingTransactions()
    }

    override fun showError() {
        binding.errorState.visibility = View.VISIBLE
    }

    override fun hideError() {
        binding.errorState.visibility = View.GONE
    }

    private inner class FeedbackWebViewClient : WebViewClient() {
        override fun onPageStarted(
            view: WebView?,
            url: String?,
            favicon: Bitmap?,
        ) {
            Logger.tree.d(
                MessageFormatter2.format(
                    StringDecoder.decode("UZy"),
                    url,
                ),
            )
            // Every page start clears any earlier error and shows loading, so a retry after an
            // error begins from a clean state.
            presenter.onPageLoading()
        }

        override fun onPageFinished(
            view: WebView?,
            url: String?,
        ) {
            presenter.onPageLoaded()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?,
        ) {
            // Every resource error is logged, but only a main frame error shows the error view.
            Logger.tree.w(StringDecoder.decode("UZS"), error?.description)
            if (request?.isForMainFrame == true) {
                presenter.onPageError()
            }
        }
    }

    companion object {
        @JvmField
        val EXTRA_PAGE_NAME = StringDecoder.decode("UZu")

        @JvmStatic
        fun createIntent(
            context: Context,
            pageName: String,
        ): Intent =
            ActivityIntents.create(
                context,
                FeedbackActivity::class.java,
                StringDecoder.decode("UZ6"),
                pageName,
            )
    }
}
