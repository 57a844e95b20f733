/*
 * Shows hotel reviews as web content inside BaseCutoverActivity. createIntent packs a cutover URL
 * into the intent through ActivityIntents. Moxy then builds CutoverPresenter through
 * providePresenter, which passes a string extra read from that intent. When the presenter calls
 * onCutoverAuth, the page loads with authentication headers built from the token. When it calls
 * showLoadError, a non-blocking failure message appears instead. The lifecycle callbacks report to
 * ActivityLifecycleHelper.
 */
package velreRa.p7gZk8.ztgC94.vpygb4.rJDar9.orLBf6

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import velreRa.p7gZk8.ztgC94.c0nWe3.skVx79.BaseCutoverActivity
import velreRa.p7gZk8.ztgC94.c0nWe3.skVx79.CutoverPresenter
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import protect.lifecycle.hooks.ActivityLifecycleHelper
import protect.strings.StringDecoder
import unnamed.ActivityIntents
import unnamed.AnalyticsPage
import unnamed.ContextUtils
import unnamed.HotelReviewsView

class HotelReviewsActivity : BaseCutoverActivity(), HotelReviewsView {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, cutoverUrl: String): Intent =
            ActivityIntents.newIntent(
                context,
                HotelReviewsActivity::class.java,
                StringDecoder.decode("U28"),
                cutoverUrl
            )
    }

    /**
     * Moxy injects this field, using the instance that providePresenter returns.
     */
    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    override fun getPageType() = AnalyticsPage.ScreenKind.HOTEL

    override fun shouldOverrideUrlLoading(url: String): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper is notified after super.onCreate here, the reverse of HotelAmenitiesActivity.
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
        // ContextUtils.release() runs only after the base teardown has finished.
        ContextUtils.release()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    @ProvidePresenter
    fun providePresenter(): CutoverPresenter =
        CutoverPresenter(intent.getStringExtra(StringDecoder.decode("U2v")))

    override fun onCutoverAuth(authToken: String, cutoverUrl: String) {
        // The second argument is passed as null. Only the auth headers derived from authToken go
        // with the request.
        loadUrl(cutoverUrl, null, authHeaders(authToken))
    }

    override fun showLoadError() = showErrorMessage(getString(R.string.general_msg_failToLoadWebContent), false)
}
