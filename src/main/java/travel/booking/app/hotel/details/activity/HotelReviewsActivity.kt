/*
 * Shows hotel reviews as a web page inside the cutover web activity. The presenter is built from a
 * URL read from an intent extra. It later calls back loadCutoverPage with an auth token and the
 * URL to load, or onLoadError when loading fails. On destroy the shared CutoverSession is cleared
 * after the base teardown.
 */
package travel.booking.app.hotel.details.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dravavo.app.R
import com.client.app.ui.cutover.CutoverActivity
import com.client.app.ui.cutover.CutoverPresenter
import support.tracking.ActivityTracker
import support.text.StringDecoder
import kotlin.jvm.JvmStatic
import mvp.presenter.InjectPresenter
import mvp.presenter.ProvidePresenter
import unnamed.CutoverSession
import unnamed.CutoverView
import unnamed.IntentBuilder
import unnamed.ScreenTracking.ScreenId

/**
 * Activity to display hotel reviews webpage
 */
class HotelReviewsActivity : CutoverActivity(), CutoverView {

    @InjectPresenter
    lateinit var cutoverPresenter: CutoverPresenter

    /**
     * Provides the presenter instance for load hotel review mobile web page
     */
    @ProvidePresenter
    fun providePresenter(): CutoverPresenter {
        // getStringExtra returns null when the extra is absent, and that value goes straight into
        // the presenter.
        val hotelReviewsUrl = intent.getStringExtra(StringDecoder.decode("xAg"))
        return CutoverPresenter(hotelReviewsUrl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityTracker.onActivityCreated(this, savedInstanceState)
    }

    override fun loadCutoverPage(authToken: String, cutoverUrl: String) {
        // The auth token is sent as request headers built by buildAuthHeaders rather than as part
        // of the URL.
        loadWebPage(cutoverUrl, null, buildAuthHeaders(authToken))
    }

    override fun onLoadError() {
        // The false argument is passed along with the shared failure message for web content.
        showError(getString(R.string.general_msg_failToLoadWebContent), false)
    }

    /**
     * Returns false for every URL, so this screen claims no URL for custom handling.
     */
    override fun handleUrl(url: String): Boolean {
        return false
    }

    override fun getScreenId(): ScreenId {
        return ScreenId.HOTEL_DETAILS
    }

    override fun onDestroy() {
        ActivityTracker.onActivityDestroyed(this)
        super.onDestroy()
        // Clearing runs after super.onDestroy, so the session is emptied only once the base
        // teardown has finished.
        CutoverSession.clear()
    }

    override fun onResume() {
        ActivityTracker.onActivityResumed(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityTracker.onActivityPaused(this)
        super.onPause()
    }

    companion object {

        @JvmStatic
        fun newIntent(context: Context, cutoverUrl: String): Intent {
            return IntentBuilder.build(context, HotelReviewsActivity::class.java, StringDecoder.decode("xAX"), cutoverUrl)
        }
    }

}
