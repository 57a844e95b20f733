/*
 * Hosts a flight checkout web page inside a WebView, with a loading overlay and an advisory banner
 * around it. The companion factories build the launch intent from a cutover URL and a JSON copy of
 * the flight search parameters, and the presenter providers read intent extras back when Moxy
 * creates the presenters. When a presenter calls openCutover, the URL is resolved, wrapped with
 * auth headers into a CutoverWebPage and shown. The page stays behind the rotating loading
 * messages until showCutoverContent swaps the overlay for the web container. CutoverWebViewClient
 * reports finished pages to the flight presenter, and shouldOverrideUrl sends certain links to the
 * native search form.
 */
package prisanix.oB55R1.aBTJs0.f1UAZ9.gef053

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.AnimatedVectorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.WebView

import androidx.compose.ui.platform.ComposeView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import java.io.IOException
import java.util.HashMap

import guard.strings.StringDecoder
import guard.runtime.hooks.ActivityLifecycleHelper

import unnamed.AdvisoryBannerHost
import unnamed.AdvisoryBannerRenderer
import unnamed.AdvisoryBannerViewModel
import unnamed.AdvisoryNavigator
import unnamed.Analytics
import unnamed.AppComponent
import unnamed.BookingConfirmationNavigator
import unnamed.CutoverWebPage
import unnamed.DrawableResources
import unnamed.FlightCutoverContainerBinding
import unnamed.FlightCutoverView
import unnamed.IntentBuilder
import unnamed.JsonConverter
import unnamed.LoadingMessageRotator
import unnamed.Logger
import unnamed.ProductLine
import unnamed.TrackingKeys
import unnamed.UrlComposer

import com.travel.app.flight.model.search.FlightSearchParams
import app.trips.model.booking.TripEventType
import app.traveler.messages.TravelerMessagesResponse

import com.travel.app.errors.MessageException
import prisanix.oB55R1.aBTJs0.dL9f59.hzbO63.BookingConfirmationActivity
import prisanix.oB55R1.aBTJs0.dL9f59.xT0es4.BaseCutoverWebViewClient
import prisanix.oB55R1.aBTJs0.dL9f59.xT0es4.BaseGlobalCheckoutActivity
import prisanix.oB55R1.aBTJs0.dL9f59.xT0es4.CutoverActivity
import prisanix.oB55R1.aBTJs0.dL9f59.xT0es4.CutoverPresenter
import prisanix.oB55R1.aBTJs0.hiBmC2.TravelerMessagesActivity
import prisanix.oB55R1.aBTJs0.nA7859.AdvisoryActivity
import prisanix.oB55R1.aBTJs0.nA7859.AdvisoryBannerPresenter

/**
 * Implements the navigator and view interfaces so that both presenters can drive navigation and
 * visibility through this activity.
 */
class FlightCutoverActivity : BaseGlobalCheckoutActivity(), AdvisoryNavigator, BookingConfirmationNavigator,
    FlightCutoverView, AdvisoryBannerHost {

    /**
     * Moxy injects this presenter, building it through provideAdvisoryPresenter.
     */
    @InjectPresenter
    lateinit var advisoryBannerPresenter: AdvisoryBannerPresenter

    /**
     * Built by provideFlightCutoverPresenter, which fails if the search-params extra is missing.
     */
    @InjectPresenter
    lateinit var flightCutoverPresenter: FlightCutoverPresenter

    val binding by viewBinding(FlightCutoverContainerBinding::bind, R.id.flightCutoverContainer)

    /**
     * Lazy, so the overlay and rotator are looked up only after the content view exists.
     */
    val overlayBinding by lazy { binding.overlay }

    val messageHolder by lazy { LoadingMessageRotator(overlayBinding.loadingMessage) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle callback notifies ActivityLifecycleHelper before calling super.
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // Must run before the next line, because the view binding finds its views by id in this
        // content view.
        setContentView(R.layout.activity_flight_web_cutover)
        overlayBinding.retryButton.setOnClickListener { flightCutoverPresenter.trackScreen() }
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
        messageHolder.stop()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    override fun getTrackingPage(): Analytics.Page {
        return Analytics.Page.FLIGHT_CUTOVER
    }

    override fun injectComponent(component: AppComponent) {
        component.inject(this)
    }

    override fun closeScreen() {
        finish()
    }

    /**
     * The resolved URL arrives in a callback, and the page is built and shown inside runOnUiThread
     * because WebView work belongs on the UI thread.
     */
    override fun openCutover(authToken: String, cutoverUrl: String) {
        cutoverService.resolveCutoverUrl(cutoverUrl) { url ->
            runOnUiThread { showCutoverPage(buildCutoverRequest(url, buildAuthHeaders(authToken))) }
        }
    }

    override fun openTravelerMessages(travelerMessagesResponse: TravelerMessagesResponse) {
        startActivity(
            TravelerMessagesActivity.newIntent(
                this,
                travelerMessagesResponse,
                null,
                TrackingKeys.FLIGHT,
                StringDecoder.decode("MvKv")
            )
        )
    }

    /**
     * Makes the Compose host visible first, then renders the view model into it.
     */
    override fun showAdvisoryBannerView(advisoryBannerViewModel: AdvisoryBannerViewModel) {
        binding.advisoryBanner.visibility = View.VISIBLE
        val composeView: ComposeView = binding.advisoryBanner
        AdvisoryBannerRenderer.render(composeView, advisoryBannerViewModel)
    }

    override fun hideAdvisoryBanner() {
        // GONE also frees the banner's layout space, not just its pixels.
        binding.advisoryBanner.visibility = View.GONE
    }

    override fun showCutoverContent() {
        overlayBinding.loadingContainer.visibility = View.GONE
        binding.webViewContainer.visibility = View.VISIBLE
        supportActionBar?.B0()
    }

    /**
     * Four localized messages are handed to the rotator along with POLL_TIMEOUT_MS widened to a
     * Long, 10000L.
     */
    override fun showLoadingMessages() {
        val holder = messageHolder
        val strArr = arrayOf(
            getString(R.string.flightSearch_msg_checkingAirlines),
            getString(R.string.flightSearch_msg_searchingShortestFlights),
            getString(R.string.flightSearch_msg_findingBestFares),
            getString(R.string.flightSearch_msg_finalizingPrices)
        )
        holder.start(POLL_TIMEOUT_MS.toLong(), strArr)
        overlayBinding.loadingIcon.setImageDrawable(DrawableResources.getDrawable(this, R.drawable.ic_flight))
        val icon = overlayBinding.loadingIcon.drawable
        // Only an animated vector drawable can be started; any other drawable type stays static.
        if (icon is AnimatedVectorDrawable) {
            icon.start()
        }
        supportActionBar?.B()
    }

    override fun openAdvisory(advisoryId: Int) {
        // The advisory screen is opened for a result with request code 200.
        startActivityForResult(AdvisoryActivity.newIntent(this, advisoryId), 200)
    }

    override fun openBookingConfirmation(bookingReference: String, tripId: String) {
        startActivity(BookingConfirmationActivity.createIntent(this, bookingReference, TripEventType.FLIGHT, tripId))
        // Marks the screen non-shareable after the confirmation screen is launched.
        markNonShareable(true)
    }

    override fun showAdvisoryBanner(advisoryId: Int) {
        // Forwards the id with the current locale language so the banner presenter can reload its
        // content.
        advisoryBannerPresenter.onAdvisoryUpdated(advisoryId, localeProvider.language, true)
    }

    /**
     * The same header map goes to both the page and the web view client, so requests the client
     * makes carry the same auth headers. If no client wrapper exists, the page keeps its default
     * client. The result is also stored in cutoverPage before it is returned.
     */
    fun buildCutoverRequest(cutoverUrl: String, headers: HashMap<String, String>): CutoverWebPage {
        val request = CutoverWebPage.newInstance(cutoverUrl, null, headers, null)
        request.addJavascriptInterface(CutoverActivity.CutoverRequestTag(), StringDecoder.decode("MvKw"))
        val clientWrapper = webViewClientWrapper
        if (clientWrapper != null) {
            clientWrapper.setDelegate(CutoverWebViewClient(headers, cutoverService.visitorId, this))
            request.setClientWrapper(clientWrapper)
        }
        cutoverPage = request
        return request
    }

    @ProvidePresenter
    fun provideAdvisoryPresenter(): AdvisoryBannerPresenter {
        // Created as non-dismissible, with a fixed id of -1.
        return AdvisoryBannerPresenter(-1, StringDecoder.decode("MvKA"), isDismissible = false)
    }

    @ProvidePresenter
    fun provideFlightCutoverPresenter(): FlightCutoverPresenter {
        // A missing or unparsable extra throws MessageException, so presenter creation fails.
        val params = JsonConverter.getJsonExtra(intent, StringDecoder.decode("MvKC"), FlightSearchParams::class.java)
            ?: throw MessageException(StringDecoder.decode("MvKb"))
        return FlightCutoverPresenter(params)
    }

    @ProvidePresenter
    override fun createCutoverPresenter(): CutoverPresenter {
        // getStringExtra returns null when the extra is absent, and that null is passed on
        // unchanged.
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("MvK4")), false)
    }

    override fun shouldOverrideUrl(url: String): Boolean {
        // The path is null for URLs that have no hierarchical path, and such URLs fall through to
        // the base handling.
        val path = Uri.parse(url).path
        if (path != null && path.contains(StringDecoder.decode("MvKS"))) {
            openSearchForm(ProductLine.FLIGHT)
            // Returning true stops the WebView from loading the URL, because the native search
            // form is opened instead.
            return true
        }
        return super.shouldOverrideUrl(url)
    }

    /**
     * Declared inner so the client can reach flightCutoverPresenter on the enclosing activity.
     */
    inner class CutoverWebViewClient(
        headers: HashMap<String, String>,
        visitorId: String?,
        sgpCutoverWebviewListener: BaseCutoverWebViewClient.CutoverWebviewListener
    ) : BaseCutoverWebViewClient(headers, visitorId, sgpCutoverWebviewListener) {

        // Deliberately skips the base handling.
        override fun onCutoverPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        }

        override fun onCutoverPageFinished(webView: WebView, url: String) {
            // The base handling runs first, and the presenter is notified only when the URL has a
            // fragment containing the marker.
            super.onCutoverPageFinished(webView, url)
            // Uri.fragment is null when the URL has no '#' part.
            val fragment = Uri.parse(url).fragment
            if (fragment != null && fragment.contains(StringDecoder.decode("MvMX"))) {
                flightCutoverPresenter.onCutoverPageLoaded()
            }
        }
    }

    companion object {
        /**
         * 10000 milliseconds, which is 10 seconds.
         */
        const val POLL_TIMEOUT_MS = 10000

        /**
         * Key values are decoded once, when the companion object is initialized.
         */
        @JvmField
        val KEY_PRIMARY: String = StringDecoder.decode("MvKW")

        @JvmField
        val KEY_SECONDARY: String = StringDecoder.decode("MvKe")

        @JvmField
        val KEY_TERTIARY: String = StringDecoder.decode("MvKf")

        @JvmStatic
        fun newIntent(context: Context, baseWebappUrl: String, flightSearchFormInput: FlightSearchForm): Intent? {
            val params = FlightSearchParams(flightSearchFormInput)
            val encodedParams: String
            try {
                // Search params travel Base64-encoded in the URL.
                val json = JsonConverter.toJson(params.flightSearchRequestParams)!!
                val bytes = json.toByteArray(Charsets.UTF_8)
                // NO_WRAP leaves out line breaks, so the encoded text stays on one line inside the
                // URL.
                val encoded = Base64.encode(bytes, Base64.NO_WRAP)
                encodedParams = String(encoded, Charsets.UTF_8)
            } catch (e: IOException) {
                Logger.error(e, StringDecoder.decode("Mvmg"))
                return null
            }
            val url = UrlComposer.compose(baseWebappUrl, StringDecoder.decode("Mvmp"), encodedParams)
            val intent = IntentBuilder.withStringExtra(
                context,
                FlightCutoverActivity::class.java,
                StringDecoder.decode("MvmV"),
                url
            )
            // Sets a fixed boolean flag on the intent for the receiving screen.
            intent.putExtra(StringDecoder.decode("Mvmt"), true)
            // The meeting and trip ids are cleared only after the URL was encoded, so the clearing
            // affects the JSON extra and the caller's form object, which this call mutates.
            flightSearchFormInput.meetingId = null
            flightSearchFormInput.tripId = null
            params.flightSearchRequestParams.meetingId = null
            params.flightSearchRequestParams.tripId = null
            JsonConverter.putJsonExtra(intent, StringDecoder.decode("MvmU"), params)
            return intent
        }

        @JvmStatic
        fun newCutoverIntent(context: Context, cutoverUrl: String, flightSearchFormInput: FlightSearchForm): Intent {
            // Takes a URL that is already complete and does no encoding, so it has no failure path
            // and always returns an Intent.
            val params = FlightSearchParams(flightSearchFormInput)
            val intent = IntentBuilder.withStringExtra(
                context,
                FlightCutoverActivity::class.java,
                StringDecoder.decode("Mvm8"),
                cutoverUrl
            )
            // Same flag as newIntent sets, under this method's own decoded key.
            intent.putExtra(StringDecoder.decode("Mvmd"), true)
            // The meeting and trip ids are cleared on both the form and the params object before
            // the params are stored as a JSON extra.
            flightSearchFormInput.meetingId = null
            flightSearchFormInput.tripId = null
            params.flightSearchRequestParams.meetingId = null
            params.flightSearchRequestParams.tripId = null
            JsonConverter.putJsonExtra(intent, StringDecoder.decode("MvmG"), params)
            return intent
        }
    }
}
