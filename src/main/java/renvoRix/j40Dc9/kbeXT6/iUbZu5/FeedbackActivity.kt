/*
 * Hosts a feedback screen that shows a web page inside a fragment, with a Moxy presenter deciding
 * what to show. The presenter is built from an intent extra plus app, device and OS details, and
 * the activity just carries out its view commands. A bottom button asks the presenter to load the
 * page. A WebViewClient passes page start, finish and error events back to the presenter, which
 * turns them into loader and content calls on this view.
 */
package renvoRix.j40Dc9.kbeXT6.iUbZu5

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

import renvoRix.j40Dc9.kbeXT6.uooYc6.BaseActivity2
import com.dravavo.app.R

import runtime.lifecycle.ActivityTracker
import runtime.strings.StringDecoder

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.ActivityFeedbackBinding
import unnamed.AppVersions
import unnamed.CutoverCallbacks
import unnamed.DeviceInfo
import unnamed.DeviceNameResolver
import unnamed.FeedbackView
import unnamed.IntentBuilder
import unnamed.Logger
import unnamed.WebFragment

class FeedbackActivity : BaseActivity2(), FeedbackView {

    /**
     * The binding looks up feedbackContainer on access, so it is only usable after setContentView
     * in onCreate has inflated the layout.
     */
    val binding: ActivityFeedbackBinding by viewBinding(ActivityFeedbackBinding::bind, R.id.feedbackContainer)

    @InjectPresenter
    lateinit var presenter: FeedbackPresenter


    /**
     * Moxy calls this to build the presenter. A missing page-name extra and an unresolved device
     * name both fall back to the same default string.
     */
    @ProvidePresenter
    fun createPresenter(): FeedbackPresenter {
        val defaultValue = StringDecoder.decode("xsG")
        val pageName: String = intent.getStringExtra(StringDecoder.decode("xsH")) ?: defaultValue
        val appVersion = AppVersions.versionName(this)
        val deviceName = DeviceNameResolver.resolve(DeviceInfo.forContext(this), Build.MODEL) ?: defaultValue
        val osVersion = Build.VERSION.RELEASE

        return FeedbackPresenter(pageName, appVersion, deviceName, osVersion)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle callback reports to ActivityTracker before the superclass runs.
        ActivityTracker.trackCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        // A click runs loadPage again, which reuses the URL the presenter already cached.
        binding.feedbackSubmitButtonBottomBtn.setOnClickListener {
            presenter.loadPage()
        }
    }

    override fun onResume() {
        ActivityTracker.trackResume(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityTracker.trackPause(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityTracker.trackDestroy(this)
        super.onDestroy()
    }


    override fun showPage(url: String) {
        val webFragment = WebFragment.newInstance(url, null, null, null)
        webFragment.setWebViewClient(WebClient())
        supportFragmentManager.beginTransaction().z(R.id.fragmentContainer, webFragment, null).m()
        // Runs pending fragment transactions right away, so the web fragment is in place when
        // showPage returns.
        supportFragmentManager.executePendingTransactions()
    }

    override fun showLoader() {
        binding.mobileLoadingView.visibility = View.VISIBLE
    }

    override fun hideLoader() {
        binding.mobileLoadingView.visibility = View.GONE
    }

    /**
     * On a page start the loader is hidden and errors are cleared, a finished page shows content,
     * and an error shows the loader. This onReceivedError overload also fires for failed
     * subresources, not only the main page.
     */
    inner class WebClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            presenter.showContent()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            Logger.d(StringDecoder.decode("xsC") + url)
            presenter.onPageStarted()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            Logger.warn(StringDecoder.decode("xs1"), error?.description)
            presenter.showLoader()
        }
    }

    override val pageType: CutoverCallbacks.ScreenId
        get() = CutoverCallbacks.ScreenId.FEEDBACK

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("xsx")
        @JvmStatic
        fun createIntent(context: Context, pageName: String): Intent = IntentBuilder.create(context, FeedbackActivity::class.java, StringDecoder.decode("xsZ"), pageName)
    }
}
