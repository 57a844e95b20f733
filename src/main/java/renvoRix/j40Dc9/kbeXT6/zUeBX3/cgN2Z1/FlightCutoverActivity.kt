/*
 * Shows a flight-search loading animation, then loads a web checkout page in a web view and
 * switches to it. Moxy builds three presenters through the @ProvidePresenter factories, which read
 * the search criteria and a string from the launching intent. The flight presenter then drives the
 * screen through view methods such as showLoading, openCutover and showWebView. openCutover
 * resolves the URL, builds a loader with headers and a JavaScript bridge, and the inner web client
 * calls onDataReady when a finished page's fragment starts with a marker. newIntent builds the
 * launching intent and puts the search parameters, as Base64 JSON, in the URL.
 */
package renvoRix.j40Dc9.kbeXT6.zUeBX3.cgN2Z1

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.AnimatedVectorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.WebView
import java.io.IOException

import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R

import renvoRix.j40Dc9.kbeXT6.g6nUU8.AdvisoryActivity
import renvoRix.j40Dc9.kbeXT6.g6nUU8.AdvisoryBannerPresenter
import app.trips.model.TripEventType
import traveler.messages.TravelerMessagesResponse
import renvoRix.j40Dc9.kbeXT6.cZK095.kGID70.BookingConfirmationActivity
import com.travel.app.checkout.cutover.BaseCutoverWebClient
import com.client.app.ui.cutover.BaseGlobalCheckoutActivity
import com.travel.app.checkout.cutover.CutoverJsBridge
import com.client.app.ui.cutover.CutoverPresenter
import com.travel.app.common.MissingExtraException
import com.travel.app.flight.model.criteria.SearchCriteria
import renvoRix.j40Dc9.kbeXT6.oLCvb7.TravelerMessagesActivity

import runtime.strings.StringDecoder
import runtime.tracking.ActivityTracker

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.ActivityComponent
import unnamed.AdvisoryBannerView
import unnamed.AdvisoryBannerViewModel
import unnamed.AppLog
import unnamed.CutoverCallbacks
import unnamed.CutoverView
import unnamed.DrawableHelper
import unnamed.FlightCutoverBinding
import unnamed.FlightCutoverMainBinding
import unnamed.FlightCutoverView
import unnamed.MessageRotator
import unnamed.SearchTab
import unnamed.TravelerMessagesSource
import unnamed.TravelerMessagesView
import unnamed.WebContentLoader
import unnamed.build
import unnamed.getExtra
import unnamed.putExtra
import unnamed.render
import unnamed.toJson
import unnamed.withParam

class FlightCutoverActivity : BaseGlobalCheckoutActivity(), CutoverView, FlightCutoverView,
    AdvisoryBannerView, TravelerMessagesView {

    @InjectPresenter lateinit var advisoryBannerPresenter: AdvisoryBannerPresenter
    @InjectPresenter lateinit var flightCutoverPresenter: FlightCutoverPresenter

    val binding: FlightCutoverBinding by viewBinding(FlightCutoverBinding::bind, R.id.flightCutoverContainer)
    val mainBinding: FlightCutoverMainBinding by lazy { binding.mainBinding }
    val progressHolder: MessageRotator by lazy { MessageRotator(mainBinding.messageText) }

    @ProvidePresenter
    override fun provideCutoverPresenter(): CutoverPresenter {
        // getStringExtra returns null when the intent lacks this key, and that null is passed
        // straight to the presenter.
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("xmWK")), false)
    }

    @ProvidePresenter
    fun createAdvisoryBannerPresenter(): AdvisoryBannerPresenter {
        return AdvisoryBannerPresenter(
            -1,
            StringDecoder.decode("xmWg"),
            isDismissible = false
        )
    }

    @ProvidePresenter
    fun createFlightCutoverPresenter(): FlightCutoverPresenter {
        // If the criteria extra is absent, MissingExtraException is thrown, so the screen cannot
        // start without search criteria in the intent.
        val criteria = getExtra(intent, StringDecoder.decode("xmWy"), SearchCriteria::class.java)
            ?: throw MissingExtraException(StringDecoder.decode("xmWH"))
        return FlightCutoverPresenter(criteria)
    }

    override fun closeScreen() {
        finish()
    }

    override val screenId: CutoverCallbacks.ScreenId
        get() = CutoverCallbacks.ScreenId.FLIGHT

    override fun handleCutbackUrl(url: String): Boolean {
        // Uri.parse gives a null path for URLs without a hierarchical part, so the null check
        // keeps such URLs on the base class path.
        val path = Uri.parse(url).path
        if (path != null && path.startsWith(StringDecoder.decode("xmW9"))) {
            // Returning true marks the URL as handled here, so the base class never sees paths
            // that match this prefix.
            openSearchForm(SearchTab.FLIGHT)
            return true
        }
        return super.handleCutbackUrl(url)
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivityTracker.trackCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // The view binding looks up R.id.flightCutoverContainer, so the layout must be set before
        // mainBinding is first touched on the next line.
        setContentView(R.layout.activity_flight_web_cutover)
        // The back button goes to the presenter's onContinue instead of calling finish directly.
        mainBinding.backButton.setOnClickListener { flightCutoverPresenter.onContinue() }
    }

    public override fun onDestroy() {
        ActivityTracker.trackDestroy(this)
        super.onDestroy()
        // progressHolder is lazy, so if showLoading never ran, this line creates the rotator from
        // the bound views just to stop it.
        progressHolder.stop()
    }

    public override fun onPause() {
        ActivityTracker.trackPause(this)
        super.onPause()
    }

    public override fun onResume() {
        ActivityTracker.trackResume(this)
        super.onResume()
    }

    override fun openAdvisory(advisoryId: Int) {
        // The advisory screen is started for a result with request code 200.
        startActivityForResult(AdvisoryActivity.newIntent(this, advisoryId), 200)
    }

    override fun openBookingConfirmation(bookingReference: String, tripId: String) {
        startActivity(BookingConfirmationActivity.newIntent(this, bookingReference, TripEventType.FLIGHT, tripId))
        // finishFlow runs after the confirmation screen is started, so the new screen is already
        // queued when this flow ends.
        finishFlow(true)
    }

    override fun openCutover(authToken: String, cutoverUrl: String) {
        // The resolver answers through a callback, and runOnUiThread moves the loader setup onto
        // the main thread, where WebView work must run.
        visitorSession.resolveCutoverUrl(cutoverUrl) { resolvedUrl ->
            runOnUiThread {
                displayWebLoader(loadUrlWithHeaders(resolvedUrl, buildHeaders(authToken)))
            }
        }
    }

    override fun openTravelerMessages(travelerMessagesResponse: TravelerMessagesResponse) {
        startActivity(
            TravelerMessagesActivity.newIntent(
                this,
                travelerMessagesResponse,
                null,
                TravelerMessagesSource.FLIGHT_SEARCH,
                StringDecoder.decode("xmWh")
            )
        )
    }

    public override fun hideBanner() {
        binding.advisoryBannerView.visibility = View.GONE
    }

    public override fun renderAdvisoryBanner(advisoryBannerViewModel: AdvisoryBannerViewModel) {
        binding.advisoryBannerView.visibility = View.VISIBLE
        binding.advisoryBannerView.render(advisoryBannerViewModel)
    }

    public override fun showAdvisory(id: Int) {
        advisoryBannerPresenter.showAdvisory(
            id,
            advisoryPopupSettings.shouldAutoPopup(),
            true
        )
    }

    public override fun showLoading() {
        // The four messages rotate under the 10000 ms LOADING_TIMEOUT_MS, which is widened from
        // Int to Long for the call.
        progressHolder.start(
            LOADING_TIMEOUT_MS.toLong(),
            getString(R.string.flightSearch_msg_checkingAirlines),
            getString(R.string.flightSearch_msg_searchingShortestFlights),
            getString(R.string.flightSearch_msg_findingBestFares),
            getString(R.string.flightSearch_msg_finalizingPrices)
        )
        mainBinding.airplaneIcon.setImageDrawable(
            DrawableHelper.getDrawable(this, R.drawable.ic_flight)
        )
        val drawable = mainBinding.airplaneIcon.drawable
        // The animation only starts if the drawable loaded as an AnimatedVectorDrawable; otherwise
        // the icon stays still.
        if (drawable is AnimatedVectorDrawable) {
            drawable.start()
        }
        supportActionBar?.B()
    }

    public override fun showWebView() {
        // Only visibility changes here; the message rotator keeps running until onDestroy stops
        // it.
        mainBinding.loadingContainer.visibility = View.GONE
        binding.webContainer.visibility = View.VISIBLE
        supportActionBar?.B0()
    }

    fun loadUrlWithHeaders(url: String, headers: HashMap<String, String>): WebContentLoader {
        // Each call replaces the webLoader field, so only the most recent loader is kept.
        webLoader = WebContentLoader.newInstance(url, null, headers, null)
        webLoader.addJavascriptInterface(CutoverJsBridge.Handler(), StringDecoder.decode("xmWW"))
        // The cutover web client is only attached when the base screen provides a configurator.
        val configurator = webClientConfigurator
        if (configurator != null) {
            // The client gets the same headers as the loader, plus the visitor id, and uses this
            // activity as its listener.
            configurator.setWebClient(CutoverWebClient(headers, visitorSession.visitorId, this))
            webLoader.setClientConfigurator(configurator)
        }
        return webLoader
    }

    inner class CutoverWebClient(
        headers: HashMap<String, String>,
        visitorId: String,
        sgpCutoverWebviewListener: BaseCutoverWebClient.Listener
    ) : BaseCutoverWebClient(headers, visitorId, sgpCutoverWebviewListener) {

        /**
         * Because super is not called, the base client's page-start handling is skipped as well.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // Page starts are deliberately ignored here.
        }

        override fun onPageFinished(webView: WebView, url: String) {
            // super runs first, so the base client's finish handling is done before the presenter
            // is told that data is ready.
            super.onPageFinished(webView, url)
            // The fragment is the text after '#', so a URL ending in "#abc" gives "abc"; with no
            // '#' it is null and nothing happens.
            val fragment = Uri.parse(url).fragment
            if (fragment != null && fragment.startsWith(StringDecoder.decode("xmQ"))) {
                flightCutoverPresenter.onDataReady()
            }
        }
    }

    companion object {
        /**
         * 10000 ms, that is 10 seconds of message rotation.
         */
        const val LOADING_TIMEOUT_MS = 10000

        @JvmField
        val REQUEST_KEY_ONE: String = StringDecoder.decode("xmxR")

        @JvmField
        val REQUEST_KEY_TWO: String = StringDecoder.decode("xmxC")

        @JvmField
        val REQUEST_KEY_THREE: String = StringDecoder.decode("xmx1")

        @JvmStatic
        fun newIntent(context: Context, baseWebappUrl: String, flightSearchFormInput: FlightSearchForm): Intent? {
            val criteria = SearchCriteria(flightSearchFormInput)
            val encodedParams = try {
                // If toJson returns null, the !! throws NullPointerException, which the
                // IOException catch below does not handle.
                val params = toJson(criteria.flightSearchRequestParams)!!
                val bytes = params.toByteArray(Charsets.UTF_8)
                // NO_WRAP keeps the encoding on one line with no line breaks; for example, the
                // bytes of "ab" become "YWI=".
                String(Base64.encode(bytes, Base64.NO_WRAP), Charsets.UTF_8)
            } catch (e: IOException) {
                AppLog.e(e, StringDecoder.decode("xm0"))
                return null
            }

            // The Base64 string is attached to the base web app URL as a query parameter.
            val url = baseWebappUrl.withParam(StringDecoder.decode("xmw"), encodedParams)
            val intent = build(context, FlightCutoverActivity::class.java, StringDecoder.decode("xmP"), url)
            intent.putExtra(StringDecoder.decode("xmD"), true)

            // These fields are cleared only after the URL is built, so the encoded URL still
            // carries meetingId and tripId. The caller's form object and the stored criteria lose
            // them.
            flightSearchFormInput.meetingId = null
            flightSearchFormInput.tripId = null
            criteria.flightSearchRequestParams.meetingId = null
            criteria.flightSearchRequestParams.tripId = null

            // The criteria go into the intent after the clearing, so the stored copy holds no
            // meetingId or tripId.
            putExtra(intent, StringDecoder.decode("xmE"), criteria)
            return intent
        }
    }
}
