/*
 * Hosts the feedback web page in a WebFragment and shows its loading state on screen. Moxy builds
 * FeedbackPresenter through providePresenter from the intent's page name, app version, device name
 * and OS release. The presenter pushes loadPage and the progress and loading toggles to this view.
 * FeedbackWebViewClient reports page start, finish and errors back to the presenter. Each
 * lifecycle override notifies ActivityLifecycleHelper before calling super.
 */
package miriNor.op9R06.wPcVo0.lpM2L9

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
import miriNor.op9R06.wPcVo0.by4Vs3.BaseActivity2

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import protection.lifecycle.ActivityLifecycleHelper
import protection.strings.StringDecoder

import unnamed.ActivityFeedbackBinding
import unnamed.DeviceNameProvider
import unnamed.DeviceNameProviderImpl
import unnamed.DeviceNameProviders
import unnamed.FeedbackView
import unnamed.Intents
import unnamed.Logger
import unnamed.ScreenTracking
import unnamed.UserLocationCatalog
import unnamed.WebFragment

/**
 * Shows the feedback web page.
 */
class FeedbackActivity : BaseActivity2(), FeedbackView {

    /**
     * Binding for views
     */
    private val binding by viewBinding(ActivityFeedbackBinding::bind, R.id.feedbackContainer)

    override val trackingScreen: ScreenTracking.Screen get() = ScreenTracking.Screen.FEEDBACK

    @InjectPresenter
    lateinit var presenter: FeedbackPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onActivityCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        // The button only asks the presenter again; the presenter also opens the page by itself
        // when first attached.
        binding.submitButton.setOnClickListener { presenter.openFeedbackPage() }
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

    /**
     * A missing page-name extra or a null device name falls back to the same decoded default; the
     * cast throws ClassCastException if DeviceNameProviders returns another implementation.
     */
    @ProvidePresenter
    fun providePresenter() = FeedbackPresenter(
        intent.getStringExtra(StringDecoder.decode("EYV")) ?: StringDecoder.decode("EY5"),
        UserLocationCatalog.getAppVersion(this),
        DeviceNameProvider.getDeviceName(DeviceNameProviders.get(this) as DeviceNameProviderImpl, Build.MODEL)
            ?: StringDecoder.decode("EY5"),
        Build.VERSION.RELEASE
    )

    /**
     * Each call builds a new WebFragment; executePendingTransactions runs the queued fragment work
     * at once, so the fragment is in place when this returns.
     */
    override fun loadPage(url: String) {
        val fragment = WebFragment.newInstance(url, null, null, null)
        fragment.setWebViewClient(FeedbackWebViewClient()) // Track progress in Webview
        val transaction = supportFragmentManager.beginTransaction()
        transaction.z(R.id.fragmentContainer, fragment, null)
        transaction.m()
        supportFragmentManager.executePendingTransactions()
    }

    /**
     * The presenter shows progressView for an empty URL or a load error; GONE also frees its
     * layout space.
     */
    override fun showProgress() {
        binding.progressView.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.progressView.visibility = View.GONE
    }

    /**
     * Capture web events for load start, load success and error
     */
    inner class FeedbackWebViewClient : WebViewClient() {
        /**
         * The presenter answers by hiding progressView and showing the loading indicator.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            Logger.debug(StringDecoder.decode("EYb") + url)
            presenter.onLoadStarted()
        }

        override fun onPageFinished(view: WebView?, url: String?) = presenter.onLoadFinished()

        /**
         * WebView calls this overload for failed subresources as well as the main page, so any
         * such failure shows progressView; the description may be null and is logged as is.
         */
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            Logger.warn(StringDecoder.decode("EYG"), error?.description)
            presenter.showLoadError()
        }
    }

    companion object {

        @JvmField
        val TAG: String = StringDecoder.decode("EYE")

        /**
         * Packs pageName into the launch Intent under a decoded extra key via Intents.create.
         */
        @JvmStatic
        fun createIntent(context: Context, pageName: String): Intent =
            Intents.create(context, FeedbackActivity::class.java, StringDecoder.decode("EYu"), pageName)
    }

}
