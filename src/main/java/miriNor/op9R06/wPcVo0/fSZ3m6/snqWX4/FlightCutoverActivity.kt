/*
 * Runs a flight checkout hand-off screen. It shows a loading banner with rotating messages while
 * the presenters work, then swaps in a web view fragment that loads the checkout page.
 * FlightCutoverPresenter is built from parameters in the launch intent and drives the screen
 * through the view callbacks, from showLoading through loadCutoverUrl to showBookingConfirmation
 * or close. AdvisoryBannerPresenter shows or hides an advisory banner on the same screen.
 * newIntent builds the launch intent, putting the search request into the URL as Base64-encoded
 * JSON.
 */
package miriNor.op9R06.wPcVo0.fSZ3m6.snqWX4

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.AnimatedVectorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.TextView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R

import java.io.IOException
import java.util.HashMap

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import runtime.strings.StringDecoder
import runtime.lifecycle.ActivityLifecycleHelper

import client.mobile.app.web.checkout.BaseGlobalCheckoutActivity
import client.mobile.app.web.checkout.CutoverActivity
import client.mobile.app.web.checkout.CutoverPresenter
import com.travel.app.checkout.cutover.SgpCutoverWebviewClient
import miriNor.op9R06.wPcVo0.bUUQP8.lI3bS7.BookingConfirmationActivity
import com.travel.app.flight.model.params.FlightCutoverParams
import miriNor.op9R06.wPcVo0.i9ZWo1.AdvisoryActivity
import miriNor.op9R06.wPcVo0.i9ZWo1.AdvisoryBannerPresenter
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.n2xPo4.TripEventType
import miriNor.op9R06.wPcVo0.icf6n8.bpOaK9.wqarJ8.oGxOF0.TravelerMessagesResponse
import miriNor.op9R06.wPcVo0.vGhP45.TravelerMessagesActivity
import com.travel.app.exceptions.MissingExtraException

import unnamed.ActivityFlightWebCutoverBinding
import unnamed.AdvisoryBannerView
import unnamed.AdvisoryBannerViewModel
import unnamed.AdvisoryNavigator
import unnamed.AppComponent
import unnamed.Converter
import unnamed.CutoverView
import unnamed.Drawables
import unnamed.FlightCutoverView
import unnamed.Intents
import unnamed.LayoutCutoverLoadingBinding
import unnamed.MessageOrigin
import unnamed.RotatingTextAnimator
import unnamed.SearchFormType
import unnamed.TG5
import unnamed.Tracking
import unnamed.Urls
import unnamed.bindAdvisoryBanner
import unnamed.pn5
import unnamed.y60

class FlightCutoverActivity : BaseGlobalCheckoutActivity(), FlightCutoverView, CutoverView, AdvisoryBannerView,
    AdvisoryNavigator {
    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    /**
     * The delegate binds the view found under flightCutoverContainer, so binding and everything
     * derived from it are usable only after setContentView in onCreate.
     */
    val binding: ActivityFlightWebCutoverBinding by viewBinding(
        ActivityFlightWebCutoverBinding::bind, R.id.flightCutoverContainer)

    /**
     * Lazy, so the loading layout is not looked up until the first call that needs it.
     */
    private val lazyBannerBinding = lazy { binding.loadingLayout }
    val bannerBinding: LayoutCutoverLoadingBinding get() = lazyBannerBinding.value

    /**
     * Created once, on first use. showLoading starts it and onDestroy stops it.
     */
    private val lazyMessageAnimator = lazy {
        // Get views
        val messageView: TextView = bannerBinding.loadingMessage
        // Wrap the message view with a helper
        RotatingTextAnimator(messageView)
    }
    val messageAnimator: RotatingTextAnimator get() = lazyMessageAnimator.value

    @InjectPresenter
    lateinit var advisoryBannerPresenter: AdvisoryBannerPresenter

    @InjectPresenter
    lateinit var flightCutoverPresenter: FlightCutoverPresenter

    /**
     * Built with advisoryId -1 and automatic popup disabled, so the banner appears only when
     * loadAdvisory is called.
     */
    @ProvidePresenter
    fun provideAdvisoryBannerPresenter() =
        AdvisoryBannerPresenter(
            advisoryId = -1, pageName = StringDecoder.decode("EwD3"), autoPopupEnabled = false)

    /**
     * The presenter cannot exist without the params extra: if Converter returns null,
     * MissingExtraException is thrown and the activity fails to start.
     */
    @ProvidePresenter
    fun provideFlightCutoverPresenter() =
        Converter.getExtra(intent, StringDecoder.decode("EwDE"), FlightCutoverParams::class.java)?.let{ params ->
            FlightCutoverPresenter(params)
        } ?: throw MissingExtraException(StringDecoder.decode("EwDr"))

    /**
     * Each lifecycle override calls ActivityLifecycleHelper before super.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flight_web_cutover)

        // Wired after setContentView, because bannerBinding resolves through the inflated layout.
        bannerBinding.closeButton.apply {
            setOnClickListener {
                flightCutoverPresenter.onCloseClicked()
            }
        }
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
        messageAnimator.stop()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    override fun getTrackingPage(): Tracking.Page = Tracking.Page.FLIGHT_CUTOVER

    /**
     * Reads a string extra from the launch intent and passes it with false to the shared cutover
     * presenter.
     */
    override fun createCutoverPresenter() =
        CutoverPresenter(intent.getStringExtra(StringDecoder.decode("EwDL")), false)

    override fun showAdvisoryBanner(advisoryBannerViewModel: AdvisoryBannerViewModel) {
        binding.advisoryBanner.visibility = View.VISIBLE
        binding.advisoryBanner.bindAdvisoryBanner(advisoryBannerViewModel)
    }

    /**
     * Hides the loading content and shows the web container, the reverse of the state showLoading
     * sets up.
     */
    override fun showWebContent() {
        bannerBinding.loadingContent.visibility = View.GONE
        binding.webContainer.visibility = View.VISIBLE
        supportActionBar?.B0()
    }

    override fun close() {
        finish()
    }

    override fun showTravelerMessages(travelerMessagesResponse: TravelerMessagesResponse) {
        val intent = TravelerMessagesActivity.newIntent(
            this, travelerMessagesResponse, null, MessageOrigin.FLIGHT_CUTOVER, StringDecoder.decode("EwDh"))
        startActivity(intent)
    }

    /**
     * The auth token becomes request headers, and the cutover URL is resolved through the session
     * before any page loads.
     */
    override fun loadCutoverUrl(authToken: String, cutoverUrl: String) {
        getCutoverSession().resolveUrl(cutoverUrl) { url ->
            // The resolved url arrives off the main thread
            runOnUiThread {
                showWebFragment(buildWebRequest(url, buildAuthHeaders(authToken)))
            }
        }
    }

    /**
     * Attaches a JavaScript bridge and, when the fragment has a webClientWrapper, routes its
     * callbacks through CutoverWebViewClient with the same headers and the session visitor id.
     * Without a wrapper, no custom client is set. The fragment is kept in webViewFragment.
     */
    fun buildWebRequest(url: String, headerParams: HashMap<String, String>): WebViewFragment =
        WebViewFragment.newInstance(url, null, headerParams, null).apply {
            addJavascriptInterface(CutoverActivity.JavascriptBridge(), StringDecoder.decode("Ewrb"))
            webClientWrapper?.let { callback ->
                callback.setDelegate(
                    CutoverWebViewClient(headerParams, getCutoverSession().getVisitorId(), this@FlightCutoverActivity))
                setWebViewClient(callback)
            }
            webViewFragment = this
        }

    /**
     * Returning true marks the URL as handled here, so the web view does not load it and the
     * flight search form opens instead. A URL with no path, or a path that fails the check, goes
     * to the base class.
     */
    override fun handleUrlLoading(url: String): Boolean {
        val path = Uri.parse(url).path
        return if (path != null && pn5.n3(path, StringDecoder.decode("EwD5"), false, 2, null)) {
            openSearchForm(SearchFormType.FLIGHT)
            true
        } else {
            super.handleUrlLoading(url)
        }
    }

    /**
     * Inner so it can reach flightCutoverPresenter and report a booking confirmation.
     */
    inner class CutoverWebViewClient(
        headerParams: HashMap<String, String>,
        visitorId: String?,
        callback: SgpCutoverWebviewClient.SgpCutoverWebviewListener
    ) : SgpCutoverWebviewClient(headerParams, visitorId, callback) {
        /**
         * The base handling runs first. Only the fragment part of the URL, after '#', is then
         * checked, so URLs without a fragment never trigger onBookingConfirmed.
         */
        override fun shouldOverrideUrlLoading(webView: WebView, url: String) {
            super.shouldOverrideUrlLoading(webView, url)
            val fragment = Uri.parse(url).fragment
            fragment?.let {
                if (pn5.n3(it, StringDecoder.decode("EwES"), false, 2, null)) {
                    flightCutoverPresenter.onBookingConfirmed()
                }
            }
        }

        // Overridden without calling super, so nothing happens when a page starts loading.
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {}
    }

    /**
     * The confirmation screen is started before this activity finishes with result true, so the
     * caller learns the booking succeeded.
     */
    override fun showBookingConfirmation(bookingReference: String, tripId: String) {
        startActivity(
            BookingConfirmationActivity.newIntent(
                this,
                bookingReference,
                TripEventType.FLIGHT,
                tripId
            )
        )
        finishWithResult(true)
    }

    override fun hideAdvisoryBanner() {
        binding.advisoryBanner.visibility = View.GONE
    }

    /**
     * Passes the current user and true to the advisory presenter, which answers through
     * showAdvisoryBanner or hideAdvisoryBanner.
     */
    override fun loadAdvisory(id: Int) {
        advisoryBannerPresenter.loadAdvisory(id, userSession.getUser(), true)
    }

    /**
     * Uses request code 200 for the advisory screen.
     */
    override fun openAdvisory(advisoryId: Int) {
        startActivityForResult(
            AdvisoryActivity.newIntent(this, advisoryId),
            200
        )
    }

    /**
     * Starts four rotating messages spaced MESSAGE_INTERVAL_MS apart. The Int constant 10000
     * becomes a Long of 10000 ms, which is 10 seconds per message.
     */
    override fun showLoading() {
        messageAnimator.start(
            MESSAGE_INTERVAL_MS.toLong(),
            getString(R.string.flightSearch_msg_checkingAirlines),
            getString(R.string.flightSearch_msg_searchingShortestFlights),
            getString(R.string.flightSearch_msg_findingBestFares),
            getString(R.string.flightSearch_msg_finalizingPrices)
        )

        // The icon is only animated when the drawable is an AnimatedVectorDrawable; any other
        // drawable stays static.
        bannerBinding.loadingIcon.apply {
            setImageDrawable(Drawables.get(this@FlightCutoverActivity, R.drawable.ic_flight))
            (drawable as? AnimatedVectorDrawable)?.start()
        }

        supportActionBar?.B()
    }

    companion object {
        @JvmField
        val EXTRA_KEY_PRIMARY: String = StringDecoder.decode("Ewrm")
        @JvmField
        val EXTRA_KEY_SECONDARY: String = StringDecoder.decode("Ewr4")
        @JvmField
        val EXTRA_KEY_TERTIARY: String = StringDecoder.decode("Ewr6")

        const val MESSAGE_INTERVAL_MS = 10000

        /**
         * Creates an intent with all the parameters necessary to construct the target URL.
         *
         * @return The intent to use to launch the activity, or null if the search input can't be serialized.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            baseWebappUrl: String,
            flightSearchFormInput: FlightSearchFormInput
        ): Intent? {

            // Wraps the form input, and the request parameters are read from this object.
            val flightCutoverParams = FlightCutoverParams(flightSearchFormInput)

            // The request JSON is Base64-encoded with NO_WRAP so no line breaks enter the URL; for
            // example, 3 bytes of JSON become 4 characters. Only IOException is caught: it is
            // logged and null is returned. A null from toJson fails the non-null assertion
            // instead.
            val queryParamsJson = try {
                // Get Flight Search request parameters for the url query
                val jsonData = Converter.toJson(flightCutoverParams
                    .flightSearchRequestParams)!!
                String(Base64.encode(jsonData.toByteArray(y60.b), Base64.NO_WRAP), y60.b)
            } catch (e: IOException) {
                TG5.a.f(e, StringDecoder.decode("EwEE"))
                return null
            }

            // The target URL joins the base web app URL, a path segment and the encoded query.
            val launchIntent = Intents.create(
                context,
                FlightCutoverActivity::class.java,
                StringDecoder.decode("EwC"),
                Urls.join(baseWebappUrl, StringDecoder.decode("EwG"), queryParamsJson)
            )

            // Adds a boolean extra set to true.
            launchIntent.putExtra(StringDecoder.decode("Ewz"), true)

            // Meeting and trip ids are cleared before the input is passed on
            flightSearchFormInput.meetingId = null
            flightSearchFormInput.tripId = null

            // The same ids are cleared on the request parameters inside the params, not only on
            // the form input.
            flightCutoverParams.flightSearchRequestParams.meetingId = null
            flightCutoverParams.flightSearchRequestParams.tripId = null

            // The params travel as an extra, so the activity can rebuild its presenter from the
            // intent.
            Converter.putExtra(launchIntent, StringDecoder.decode("EwE3"), flightCutoverParams)
            return launchIntent
        }
    }
}
