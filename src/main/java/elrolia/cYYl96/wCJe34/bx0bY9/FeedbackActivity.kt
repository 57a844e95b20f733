/*
 * Shows a feedback web page inside a fragment and shows or hides a content area while the page
 * loads. The presenter is built from an intent URL, the app version, the device's market name and
 * the OS release, and it then calls showWebPage. The FeedbackWebViewClient attached to the
 * fragment reports page start, finish and error back to the presenter. showContent and hideContent
 * let the presenter toggle the content area, and the action button passes its clicks to the
 * presenter. Each lifecycle callback reports to the tracker before the base class runs.
 */
package elrolia.cYYl96.wCJe34.bx0bY9

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.app.ActivityCompat
import com.dravavo.app.R
import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity2
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder
import unnamed.ActivityFeedbackBinding
import unnamed.Analytics
import unnamed.AppUtilities
import unnamed.DeviceNameDatabase
import unnamed.DeviceNameProvider
import unnamed.DeviceNames
import unnamed.FeedbackView
import unnamed.Intents
import unnamed.Log
import unnamed.WebViewFragment
import unnamed.activityViewBinding
import unnamed.emptyViewBindingCallback

class FeedbackActivity : BaseActivity2(), FeedbackView {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("DJt")

        /**
         * Creates an intent for [FeedbackActivity]
         * @param pageName the page name
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            pageName: String,
        ) = Intents.buildIntent(context, FeedbackActivity::class.java, StringDecoder.decode("DJg"), pageName)
    }

    @InjectPresenter
    lateinit var presenter: FeedbackPresenter

    /**
     * The binding looks up feedbackContainer on first access, and requireViewById throws if that
     * id is not found. It must therefore not be read before setContentView has run in onCreate.
     */
    private val binding by activityViewBinding(emptyViewBindingCallback()) { activity ->
        ActivityFeedbackBinding.bind(ActivityCompat.requireViewById(activity, R.id.feedbackContainer))
    }

    override fun getScreen() = Analytics.Screen.FEEDBACK

    override fun showWebPage(url: String) {
        val webViewFragment =
            WebViewFragment.newInstance(url, null, null, null)
        // The client is attached before the fragment is added, so events from the first load
        // already reach the presenter.
        webViewFragment.setWebViewClient(FeedbackWebViewClient())
        M8().beginTransaction().apply {
            D(R.id.fragmentContainer, webViewFragment, null)
            q()
        }
        M8().executePendingTransactions()
    }

    @ProvidePresenter
    fun createPresenter(): FeedbackPresenter {
        // If the intent lacks this extra, a decoded default URL is used instead.
        val url = intent.getStringExtra(StringDecoder.decode("DJL")) ?: StringDecoder.decode("DJC")
        val appVersion = AppUtilities.getAppVersion(this)
        // findMarketName can return null for a model it does not know; the same decoded default is
        // then used.
        val deviceModel =
            DeviceNameProvider.findMarketName(DeviceNames.provider(this) as DeviceNameDatabase, Build.MODEL) ?: StringDecoder.decode("DJC")
        // This is the user-visible release string, for example "14", not the API level.
        val osVersion = Build.VERSION.RELEASE
        return FeedbackPresenter(url, appVersion, deviceModel, osVersion)
    }

    override fun showContent() {
        binding.content.visibility = View.VISIBLE
    }

    override fun hideContent() {
        binding.content.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)

        // The listener is set only after setContentView, because the binding needs the inflated
        // layout.
        binding.actionButton.setOnClickListener {

            presenter.onActionClicked()
        }
    }

    override fun onResume() {
        ActivityLifecycleTracker.onActivityResumed(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    inner class FeedbackWebViewClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            // url may be null, and Kotlin string concatenation then appends the text "null".
            Log.debug(StringDecoder.decode("DJh") + url)
            presenter.onPageStarted()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            presenter.onPageFinished()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            // error may be null, in which case a null description is logged.
            Log.error(StringDecoder.decode("DJQ"), error?.description)

            // This overload is also called for failed subresources, not only the main page, so any
            // single failed resource reaches onPageError.
            presenter.onPageError()
        }
    }
}
