/*
 * Hosts a web-based flight search and checkout screen. The static factories turn a flight search
 * form into an intent, either with a Base64-encoded request appended to a web app URL or with a
 * ready cutover URL, and attach a FlightCutoverInput whose meeting and trip ids are cleared. The
 * presenters are built from those intent extras. When openCutover is called, the URL is resolved
 * through the web session helper, and then a WebView carrying auth headers and a custom client is
 * built on the UI thread and shown. showLoading rotates status messages until showContent hides
 * the loading layout, and the WebView client asks the presenter to submit the search when a
 * finished page's fragment matches a prefix.
 */
package com.travel.app.flight.search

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

import com.travel.app.advisory.AdvisoryActivity
import com.travel.app.advisory.AdvisoryBannerPresenter
import com.travel.app.errors.MissingIntentDataException
import app.travel.core.booking.model.api.messages.TravelerMessagesResponse
import com.travel.app.data.model.api.trip.BookingProductType
import com.travel.app.flight.model.cutover.FlightCutoverInput
import com.travel.app.common.confirmation.BookingConfirmationActivity
import com.travel.mobile.checkout.cutover.BaseCutoverActivity
import com.travel.app.checkout.cutover.BaseCutoverWebViewClient
import com.travel.mobile.checkout.cutover.BaseGlobalCheckoutActivity
import com.travel.mobile.checkout.cutover.CutoverPresenter
import app.mobile.android.travelermessages.TravelerMessagesActivity

import runtime.strings.StringDecoder
import runtime.monitor.lifecycle.LifecycleMonitor

import java.io.IOException

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.AdvisoryBannerBinder
import unnamed.AdvisoryBannerViewModel
import unnamed.AdvisoryHost
import unnamed.AppConstants
import unnamed.CheckoutComponent
import unnamed.ComponentInjector
import unnamed.CutoverHost
import unnamed.CutoverView
import unnamed.CutoverWebView
import unnamed.DrawableResolver
import unnamed.IntentExtras
import unnamed.IntentHelper
import unnamed.ActivityCutoverBinding
import unnamed.LoadingBinding
import unnamed.Logger
import unnamed.ScreenTracking
import unnamed.SearchMode
import unnamed.StatusTextHolder
import unnamed.UrlHelper

/**
 * Acts as the view for its presenters and as the host for the advisory banner and the cutover
 * flow; the lazy members below depend on the layout set in onCreate.
 */
class FlightCutoverActivity : BaseGlobalCheckoutActivity(), CutoverView, AdvisoryHost, CutoverHost, ComponentInjector {
    /**
     * Bound to the container id of the layout inflated in onCreate, so it can only be used after
     * setContentView.
     */
    private val binding: ActivityCutoverBinding by viewBinding(ActivityCutoverBinding::bind, com.dravavo.app.R.id.flightCutoverContainer)
    /**
     * Lazy so the loading layout is looked up on first use; the cancel listener set in onCreate is
     * that first use, after the layout exists.
     */
    private val loadingBindingLazy = lazy { getLoadingView(this) }
    private val loadingBinding: LoadingBinding get() = loadingBindingLazy.value
    /**
     * Wraps the loading message view; onDestroy calls cancel on it, which creates the holder there
     * if showLoading never ran.
     */
    private val statusTextLazy = lazy { createStatusTextHolder(this) }
    private val statusText: StatusTextHolder get() = statusTextLazy.value

    @InjectPresenter
    lateinit var flightCutoverPresenter: FlightCutoverPresenter

    @InjectPresenter
    lateinit var advisoryBannerPresenter: AdvisoryBannerPresenter

    companion object {
        /**
         * Passed to showMessages as a Long in showLoading; 10000 ms is ten seconds.
         */
        const val LOADING_DELAY_MS = 10000

        @JvmField
        val EXTRA_KEY: String = StringDecoder.decode("UA2p")

        @JvmField
        val STATE_KEY: String = StringDecoder.decode("UA2e")

        @JvmField
        val RESULT_KEY: String = StringDecoder.decode("UA2A")

        /**
         * Returns null only when serializing the request params throws IOException, which is
         * logged; otherwise the params ride in the URL as Base64 and in the extras as the cutover
         * input.
         */
        @JvmStatic
        fun createSearchIntent(context: Context, baseWebappUrl: String, flightSearchFormInput: FlightSearchFormInput): Intent? {
            val flightCutoverInput = FlightCutoverInput(flightSearchFormInput)
            val flightRequestParamsBase64: String = try {
                val serializedFlightRequestParams = IntentExtras.serialize(flightCutoverInput.flightSearchRequestParams)
                // NO_WRAP leaves out line breaks, so the encoded text can be concatenated into a
                // URL as one segment.
                String(Base64.encode(serializedFlightRequestParams!!.toByteArray(Charsets.UTF_8), Base64.NO_WRAP), Charsets.UTF_8)
            } catch (e: IOException) {
                Logger.instance.error(e, StringDecoder.decode("UA7"))
                return null
            }
            val intent = IntentHelper.createIntent(
                context, FlightCutoverActivity::class.java, StringDecoder.decode("UAn"),
                UrlHelper.concat(baseWebappUrl, StringDecoder.decode("UAG"), flightRequestParamsBase64))
            intent.putExtra(StringDecoder.decode("UAO"), true)
            // The ids are cleared after the params were serialized above, so the URL keeps
            // whatever ids they held, while the attached extra carries them as null; the caller's
            // form input is also changed.
            flightSearchFormInput.meetingId = null
            flightSearchFormInput.tripId = null
            flightCutoverInput.flightSearchRequestParams.meetingId = null
            flightCutoverInput.flightSearchRequestParams.tripId = null
            IntentExtras.putExtra(intent, StringDecoder.decode("UAV"), flightCutoverInput)
            return intent
        }

        @JvmStatic
        fun createCutoverIntent(context: Context, cutoverUrl: String, flightSearchFormInput: FlightSearchFormInput): Intent {
            val flightCutoverInput = FlightCutoverInput(flightSearchFormInput)
            val intent = IntentHelper.createIntent(context, FlightCutoverActivity::class.java, StringDecoder.decode("UAk"), cutoverUrl)
            intent.putExtra(StringDecoder.decode("UAb"), true)
            flightSearchFormInput.meetingId = null
            flightSearchFormInput.tripId = null
            flightCutoverInput.flightSearchRequestParams.meetingId = null
            flightCutoverInput.flightSearchRequestParams.tripId = null
            IntentExtras.putExtra(intent, StringDecoder.decode("UAT"), flightCutoverInput)
            return intent
        }

        private fun getLoadingView(activity: FlightCutoverActivity): LoadingBinding =
            activity.binding.loadingLayout

        /**
         * The view argument is ignored; any tap on the cancel button reports a failure to the
         * presenter.
         */
        private fun onBannerClicked(activity: FlightCutoverActivity, view: View) {
            activity.flightCutoverPresenter.reportFailure()
        }

        private fun createStatusTextHolder(activity: FlightCutoverActivity): StatusTextHolder =
            StatusTextHolder(activity.loadingBinding.loadingMessage)

        /**
         * The callback from resolveUrl is posted to the UI thread, since a WebView must be created
         * and used there; note that the argument order differs from loadCutoverPage.
         */
        private fun runOnUiLoad(activity: FlightCutoverActivity, authToken: String, cutoverUrl: String) {
            activity.runOnUiThread { loadCutoverPage(activity, cutoverUrl, authToken) }
        }

        /**
         * Turns the token into request headers, builds the configured WebView and hands it to the
         * base class for display.
         */
        private fun loadCutoverPage(activity: FlightCutoverActivity, cutoverUrl: String, authToken: String) {
            activity.showWebContent(activity.createCutoverRequest(cutoverUrl, activity.buildHeaders(authToken)))
        }
    }

    override fun close() {
        finish()
    }

    /**
     * The monitor is notified before super, and the layout is set before the listener, because
     * setting the listener forces the lazy loading binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        LifecycleMonitor.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(com.dravavo.app.R.layout.activity_flight_web_cutover)
        loadingBinding.cancelButton.setOnClickListener { view -> onBannerClicked(this, view) }
    }

    /**
     * Cancelling after super stops any status messages still scheduled by showLoading.
     */
    override fun onDestroy() {
        LifecycleMonitor.onActivityDestroyed(this)
        super.onDestroy()
        statusText.cancel()
    }

    override fun onPause() {
        LifecycleMonitor.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        LifecycleMonitor.onActivityResumed(this)
        super.onResume()
    }

    override fun getAnalyticsScreen(): ScreenTracking.Screen {
        return ScreenTracking.Screen.FLIGHT_CUTOVER
    }

    override fun injectComponent(component: CheckoutComponent) {
        component.inject(this)
    }

    @ProvidePresenter
    fun provideAdvisoryBannerPresenter(): AdvisoryBannerPresenter {
        // The banner presenter is built as not dismissible, so the user can't close the banner.
        return AdvisoryBannerPresenter(-1, StringDecoder.decode("UA2Z"), isDismissible = false)
    }

    @ProvidePresenter
    fun provideFlightCutoverPresenter(): FlightCutoverPresenter {
        // An activity started without the extra the factories attach fails here with
        // MissingIntentDataException.
        val flightCutoverInput = IntentExtras.getExtra(intent, StringDecoder.decode("UA2F"), FlightCutoverInput::class.java)
            ?: throw MissingIntentDataException(StringDecoder.decode("UA2i"))
        return FlightCutoverPresenter(flightCutoverInput)
    }

    @ProvidePresenter
    override fun provideCutoverPresenter(): CutoverPresenter {
        // The URL comes from an intent extra and may be null if the extra is absent.
        return CutoverPresenter(intent.getStringExtra(StringDecoder.decode("UA2n")), false)
    }

    /**
     * The banner is made visible before its view model is bound.
     */
    override fun showAdvisoryBanner(advisoryBannerViewModel: AdvisoryBannerViewModel) {
        binding.advisoryBanner.visibility = View.VISIBLE
        val advisoryBannerComposeView = binding.advisoryBanner
        AdvisoryBannerBinder.bind(advisoryBannerComposeView, advisoryBannerViewModel)
    }

    override fun hideAdvisoryBanner() {
        binding.advisoryBanner.visibility = View.GONE
    }

    override fun openAdvisory(advisoryId: Int) {
        // The advisory screen is started with request code 200.
        startActivityForResult(
            AdvisoryActivity.createIntent(this, advisoryId),
            200
        )
    }

    override fun onAdvisoryUpdated(id: Int) {
        // Refreshes the banner for the changed advisory, using the advisory scope of the current
        // user session.
        advisoryBannerPresenter.onAdvisoryUpdated(id, userSession.advisoryScope(), true)
    }

    override fun openTravelerMessages(travelerMessagesResponse: TravelerMessagesResponse) {
        startActivity(TravelerMessagesActivity.createIntent(this, travelerMessagesResponse, null, AppConstants.FLIGHT, StringDecoder.decode("UA2V")))
    }

    override fun openCutover(authToken: String, cutoverUrl: String) {
        // The URL is resolved first, then loaded with the auth headers on the UI thread
        webSessionHelper().resolveUrl(cutoverUrl) { runOnUiLoad(this, authToken, it) }
    }

    /**
     * Registers the JS bridge. If listenerHolder is non-null, it gets a new CutoverWebViewClient
     * as its listener and is itself installed as the WebView client; if it is null, no client is
     * set. The view is kept in currentWebView.
     */
    fun createCutoverRequest(cutoverUrl: String, headers: HashMap<String, String?>): CutoverWebView {
        val webView = CutoverWebView.create(cutoverUrl, null, headers, null)
        webView.addJavascriptInterface(BaseCutoverActivity.CutoverJsBridge(), StringDecoder.decode("UA2z"))
        listenerHolder?.apply {
            setListener(
                CutoverWebViewClient(
                    headers,
                    webSessionHelper().visitorId(),
                    this@FlightCutoverActivity
                )
            )
        }?.also(webView::setWebViewClient)
        currentWebView = webView
        return webView
    }

    override fun showLoading() {
        // Passes the four search progress strings to the holder with the ten-second delay from
        // LOADING_DELAY_MS.
        statusText.showMessages(
            LOADING_DELAY_MS.toLong(),
            getString(com.dravavo.app.R.string.flightSearch_msg_checkingAirlines),
            getString(com.dravavo.app.R.string.flightSearch_msg_searchingShortestFlights),
            getString(com.dravavo.app.R.string.flightSearch_msg_findingBestFares),
            getString(com.dravavo.app.R.string.flightSearch_msg_finalizingPrices)
        )
        loadingBinding.loadingImage.setImageDrawable(DrawableResolver.getDrawable(this, com.dravavo.app.R.drawable.ic_flight))
        // The safe cast means a drawable that is not an AnimatedVectorDrawable is shown without
        // animation instead of throwing.
        val animatedDrawable = loadingBinding.loadingImage.drawable as? AnimatedVectorDrawable
        animatedDrawable?.start()
        supportActionBar?.B()
    }

    override fun showContent() {
        // Hides the loading container and reveals the cutover content, reversing showLoading.
        loadingBinding.loadingContainer.visibility = View.GONE
        binding.cutoverContent.visibility = View.VISIBLE
        supportActionBar?.B0()
    }

    override fun openBookingConfirmation(bookingReference: String, tripId: String) {
        // Opens the confirmation screen for the flight before calling finishCheckout with true.
        startActivity(BookingConfirmationActivity.createIntent(this, bookingReference, BookingProductType.FLIGHT, tripId))
        finishCheckout(true)
    }

    /**
     * A URL whose path starts with the decoded prefix is consumed by opening a new search form;
     * URLs with a null path or another prefix go to the base handling.
     */
    override fun shouldOverrideUrl(url: String): Boolean {
        val path = Uri.parse(url).path
        return if (path != null && path.startsWith(StringDecoder.decode("UA2x"))) {
            openSearchForm(SearchMode.NEW_SEARCH)
            true
        } else {
            super.shouldOverrideUrl(url)
        }
    }

    /**
     * Declared inner so it can reach the activity's flight presenter from page callbacks.
     */
    inner class CutoverWebViewClient(
        headers: HashMap<String, String?>, visitorId: String?, listener: BaseCutoverWebViewClient.Listener,
    ) : BaseCutoverWebViewClient(headers, visitorId, listener) {
        /**
         * The base handling runs first; a pageUrl with no fragment, or a fragment without the
         * decoded prefix, triggers nothing.
         */
        override fun onPageFinished(webView: WebView, pageUrl: String) {
            super.onPageFinished(webView, pageUrl)
            val fragment = Uri.parse(pageUrl).fragment
            if (fragment != null && fragment.startsWith(StringDecoder.decode("UA20"))) {
                this@FlightCutoverActivity.flightCutoverPresenter.submitSearch()
            }
        }

        // Skips the base handling when a page starts loading
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {}
    }
}
