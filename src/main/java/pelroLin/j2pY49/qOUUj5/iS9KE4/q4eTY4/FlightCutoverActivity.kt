/*
 * Runs a flight checkout inside a web view and hands the user back to native screens when the page
 * signals it. The presenter drives the screen: showLoadingState runs while the cutover is
 * prepared, then startCutover gets a prepared URL from the session, moves to the UI thread and
 * builds an SgpWebView carrying the auth headers. CutoverWebClient watches finished pages, and a
 * matching URL fragment triggers the presenter's cutback. shouldOverrideUrl sends certain paths to
 * the native search form. The companion's buildIntent packs the search request into the launch URL
 * as Base64 JSON and stores the form params as an extra.
 */
package pelroLin.j2pY49.qOUUj5.iS9KE4.q4eTY4

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.AnimatedVectorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.WebView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.travel.app.exception.MissingDataException
import pelroLin.j2pY49.qOUUj5.hCee85.dXzGS3.BaseGlobalCheckoutActivity
import pelroLin.j2pY49.qOUUj5.hCee85.dXzGS3.CheckoutCutbackView
import pelroLin.j2pY49.qOUUj5.hCee85.dXzGS3.CutoverPresenter
import pelroLin.j2pY49.qOUUj5.hCee85.zB8dY6.BookingConfirmationActivity
import com.travel.app.flight.model.form.FlightSearchFormParams
import pelroLin.j2pY49.qOUUj5.pdlpH1.AdvisoryActivity
import pelroLin.j2pY49.qOUUj5.pdlpH1.AdvisoryBannerPresenter
import pelroLin.j2pY49.qOUUj5.r10Vf8.TravelerMessagesActivity
import com.travel.app.api.model.trip.event.TripEventType
import pelroLin.j2pY49.qOUUj5.rex169.oH0X50.wQ9xh6.e8PiL9.TravelerMessagesResponse
import java.io.IOException
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.ActivityComponent
import unnamed.AdvisoryBannerView
import unnamed.AdvisoryBannerViewModel
import unnamed.AdvisoryComposer
import unnamed.AnalyticsScreen
import unnamed.BookingNavigator
import unnamed.ContentBinding
import unnamed.DrawableLoader
import unnamed.Encodings
import unnamed.FlightCutoverBinding
import unnamed.FlightCutoverView
import unnamed.IntentBuilder
import unnamed.IntentExtras
import unnamed.LoadingIndicator
import unnamed.Logger2
import unnamed.MessageFormatter
import unnamed.SearchTarget
import unnamed.SgpWebClient
import unnamed.SgpWebView
import unnamed.TripCategory
import unnamed.WebViewOptions

class FlightCutoverActivity : BaseGlobalCheckoutActivity(), FlightCutoverView, AdvisoryBannerView, BookingNavigator, CheckoutCutbackView {
    private val viewBinding: FlightCutoverBinding by viewBinding(FlightCutoverBinding::bind, R.id.flightCutoverContainer)
    private val contentBinding: ContentBinding by lazy { viewBinding.content }
    /**
     * Lazy, so the indicator is created on first use; onDestroy's stop() will create one even if
     * loading was never shown.
     */
    private val loadingIndicatorLazy: LoadingIndicator by lazy { LoadingIndicator(contentBinding.loadingText) }

    @InjectPresenter
    lateinit var flightCutoverPresenter: FlightCutoverPresenter

    @InjectPresenter
    lateinit var advisoryBannerPresenter: AdvisoryBannerPresenter

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override calls the helper before its super call.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flight_web_cutover)

        // Taps are only forwarded; the presenter decides what happens.
        contentBinding.tmiTextView.setOnClickListener { onCutoverClick() }
    }

    public override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
        loadingIndicatorLazy.stop()
    }

    public override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    public override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    override fun showLoadingState() {
        // Passes LOADING_TIMEOUT_MS, 10000, converted to Long, and then four status strings in the
        // order listed.
        loadingIndicatorLazy.showMessages(
            LOADING_TIMEOUT_MS.toLong(),
            getString(R.string.flightSearch_msg_checkingAirlines),
            getString(R.string.flightSearch_msg_searchingShortestFlights),
            getString(R.string.flightSearch_msg_findingBestFares),
            getString(R.string.flightSearch_msg_finalizingPrices)
        )

        contentBinding.airlineImage.setImageDrawable(DrawableLoader.getDrawable(this, R.drawable.ic_flight))
        (contentBinding.airlineImage.getDrawable() as? AnimatedVectorDrawable)?.start()

        // The action bar stays hidden while loading and comes back in showContent.
        if (getSupportActionBar() != null) {
            getSupportActionBar()?.hide()
        }
    }

    override fun showContent() {
        // Swaps the loading views for the web container; it does not touch the advisory banner.
        contentBinding.loadingContainer.visibility = View.GONE
        viewBinding.webContainer.visibility = View.VISIBLE
        if (getSupportActionBar() != null) {
            getSupportActionBar()?.show()
        }
    }

    override fun openTravelerMessages(travelerMessagesResponse: TravelerMessagesResponse) {
        startActivity(
            TravelerMessagesActivity.buildIntent(
                this,
                travelerMessagesResponse,
                null,
                TripCategory.FLIGHT,
                StringDecoder.decode("hH17")
            )
        )
    }

    override fun startCutover(authToken: String, cutoverUrl: String) {
        // The prepared URL arrives through a callback, so loadCutoverPage is what moves the work
        // onto the UI thread.
        sgpSession().prepareUrl(cutoverUrl) { url -> loadCutoverPage(authToken, url) }
    }

    override fun injectInto(component: ActivityComponent) {
        component.inject(this)
    }

    @ProvidePresenter
    fun createAdvisoryBannerPresenter(): AdvisoryBannerPresenter {
        return AdvisoryBannerPresenter(-1, StringDecoder.decode("hH1u"), false, false, false)
    }

    @ProvidePresenter
    override fun createCutoverPresenter(): CutoverPresenter {
        // A missing extra gives a null token, which is passed on unchanged.
        val authToken: String? = getIntent().getStringExtra(StringDecoder.decode("hH1D"))
        return CutoverPresenter(authToken, false)
    }

    @ProvidePresenter
    fun createFlightCutoverPresenter(): FlightCutoverPresenter {
        val flightFormModel: FlightSearchFormParams? =
            IntentExtras.getExtra<FlightSearchFormParams?>(
                getIntent(),
                StringDecoder.decode("hH1a"),
                FlightSearchFormParams::class.java
            )
        // Without the form params the presenter cannot be built, so creation fails with an
        // exception rather than running with no search.
        if (flightFormModel == null) {
            throw MissingDataException(StringDecoder.decode("hH1d"))
        }

        return FlightCutoverPresenter(flightFormModel)
    }

    override fun closeScreen() {
        this.finish()
    }

    override fun onAdvisoryDismissed(advisoryId: Int) {
        // Reloads the advisory state for the current user after a dismissal.
        advisoryBannerPresenter.refreshAdvisory(advisoryId, userSession.getUserId(), true)
    }

    public override val trackingPage: AnalyticsScreen.ScreenName
        get() = AnalyticsScreen.ScreenName.FLIGHT_CUTOVER

    override fun openAdvisory(advisoryId: Int) {
        this.startActivityForResult(AdvisoryActivity.buildIntent(this, advisoryId), 200)
    }

    override fun openBookingConfirmation(bookingReference: String, tripId: String) {
        startActivity(BookingConfirmationActivity.buildIntent(this, bookingReference, TripEventType.FLIGHT, tripId))
        // Marks the booking complete only after the confirmation screen has been started.
        setBookingComplete(true)
    }

    private fun loadCutoverPage(authToken: String, cutoverUrl: String) {
        // runOnUiThread runs the block at once when already on the main thread and otherwise posts
        // it, so view creation never happens on a background thread.
        runOnUiThread { applyCutoverPage(authToken, cutoverUrl) }
    }

    private fun applyCutoverPage(authToken: String, cutoverUrl: String) {
        showWebView(buildCutoverWebView(cutoverUrl, buildAuthHeaders(authToken)))
    }

    private fun onCutoverClick() {
        flightCutoverPresenter.onTmiClick()
    }

    fun buildCutoverWebView(cutoverUrl: String, authHeaders: HashMap<String, String>): SgpWebView? {
        // Writes the inherited sgpWebView field, so each call replaces the web view the rest of
        // the class uses.
        sgpWebView = SgpWebView.create(cutoverUrl, null, authHeaders, null)
        sgpWebView.configure(WebViewOptions.Builder(), StringDecoder.decode("hH1U"))
        // Each call adds one more listener to the shared interceptor and does not remove any
        // earlier one.
        webInterceptor.addListener(CutoverWebClient(authHeaders, sgpSession().getVisitorId(), this))
        sgpWebView.setInterceptor(webInterceptor)
        return sgpWebView
    }

    override fun shouldOverrideUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val path = uri.getPath()

        // A matching path opens the native search form and returns true to consume the URL; a null
        // path, as with an opaque URI, falls through to the base handling.
        if (path != null && path.startsWith(StringDecoder.decode("hH13"))) {
            openSearchForm(SearchTarget.FLIGHT_SEARCH)
            return true
        }

        return super.shouldOverrideUrl(url)
    }

    override fun showAdvisoryBanner(advisoryBannerViewModel: AdvisoryBannerViewModel) {
        viewBinding.advisoryBanner.visibility = View.VISIBLE
        AdvisoryComposer.bind(viewBinding.advisoryBanner, advisoryBannerViewModel)
    }

    override fun hideAdvisoryBanner() {
        viewBinding.advisoryBanner.visibility = View.GONE
    }

    /**
     * Inner, so it can reach flightCutoverPresenter on the enclosing activity.
     */
    inner class CutoverWebClient(
        authHeaders: HashMap<String, String>,
        visitorId: String?,
        sgpCutoverWebviewListener: SgpWebClient.WebviewListener
    ) :
        SgpWebClient(authHeaders, visitorId, sgpCutoverWebviewListener) {
        // Skips the default page-start handling
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        }

        override fun onPageFinished(webView: WebView, url: String) {
            // The super call runs first so the base client's finish handling always happens before
            // the cutback check.
            super.onPageFinished(webView, url)
            // The fragment is the part after '#'. It is null when absent, so URLs without one
            // never trigger a cutback.
            val payload: String? = Uri.parse(url).fragment
            if (payload != null && payload.startsWith(StringDecoder.decode("hHhS"))) {
                flightCutoverPresenter.onCutback()
            }
        }
    }

    companion object {
        @JvmStatic
        fun buildIntent(context: Context, baseWebappUrl: String, flightSearchFormInput: FlightFormModel): Intent? {
            val flightSearchFormParams = FlightSearchFormParams(flightSearchFormInput)
            val encodedSearchRequestParams: String
            try {
                // The !! makes a null JSON result throw instead of returning null; only
                // IOException is caught below.
                val searchRequestJson: String = IntentExtras.toJson(flightSearchFormParams.getFlightSearchRequestParams())!!
                // NO_WRAP keeps the Base64 output on one line, so no line breaks end up inside the
                // formatted URL.
                encodedSearchRequestParams = String(
                    Base64.encode(searchRequestJson.toByteArray(Encodings.UTF8), Base64.NO_WRAP),
                    Encodings.UTF8
                )
            } catch (e: IOException) {
                Logger2.logger.error(e, StringDecoder.decode("hHb"), *arrayOf<Any?>())
                return null
            }

            // The encoded request is merged into the base webapp URL through the formatter, and
            // that URL goes into the intent.
            val intent: Intent = IntentBuilder.build(
                context,
                FlightCutoverActivity::class.java,
                StringDecoder.decode("hHY"),
                MessageFormatter.format(baseWebappUrl, StringDecoder.decode("hHw"), encodedSearchRequestParams)
            )
            intent.putExtra(StringDecoder.decode("hHs"), true)
            // The meeting and trip IDs are cleared only after the JSON was encoded, so the encoded
            // string keeps them while the input model and the stored extra do not.
            flightSearchFormInput.meetingId = null
            flightSearchFormInput.tripId = null
            flightSearchFormParams.getFlightSearchRequestParams().meetingId = null
            flightSearchFormParams.getFlightSearchRequestParams().tripId = null
            IntentExtras.putExtra(intent, StringDecoder.decode("hHE"), flightSearchFormParams)
            return intent
        }

        /**
         * In milliseconds; showLoadingState converts it to Long.
         */
        const val LOADING_TIMEOUT_MS = 10000

        /**
         * Public key constants, so other code can build or read this screen's extras.
         */
        @JvmField
        val EXTRA_AUTH_TOKEN: String = StringDecoder.decode("hHhR")

        @JvmField
        val EXTRA_CUTOVER_URL: String = StringDecoder.decode("hHhp")

        @JvmField
        val EXTRA_TRIP_ID: String = StringDecoder.decode("hHh9")
    }
}
