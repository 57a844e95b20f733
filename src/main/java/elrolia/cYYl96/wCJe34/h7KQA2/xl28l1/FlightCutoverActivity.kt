/*
 * Runs a flight checkout that hands off to a web page inside the app, then goes to a native
 * confirmation screen once the web flow finishes. The companion's createIntent puts two things in
 * the intent: a URL with the Base64 search parameters, and a parcelled FlightSearchData. The
 * ProvidePresenter methods read these back to build CutoverPresenter and FlightCutoverPresenter.
 * openCutover prepares the URL and loads it in a WebPage with auth headers, a JavaScript interface
 * and CutoverWebViewClient. When a finished page's fragment matches, that client calls
 * flightCutoverPresenter.onViewReady. The advisory banner is driven by AdvisoryBannerPresenter and
 * by showAdvisories.
 */
package elrolia.cYYl96.wCJe34.h7KQA2.xl28l1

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
import com.travel.app.advisory.AdvisoryActivity
import com.travel.app.advisory.AdvisoryBannerPresenter
import com.dravavo.app.flight.checkout.FlightConfirmationActivity
import elrolia.cYYl96.wCJe34.uZNge8.bYE485.BaseGlobalCheckoutActivity
import elrolia.cYYl96.wCJe34.uZNge8.bYE485.CheckoutCutbackView
import elrolia.cYYl96.wCJe34.uZNge8.bYE485.CutoverPresenter
import com.dravavo.app.trips.model.response.messages.TravelerMessagesResponse
import travel.mobile.app.exception.MissingExtraException
import com.dravavo.app.flight.model.request.FlightSearchData
import com.dravavo.app.trips.messages.TravelerMessagesActivity
import guard.lifecycle.ActivityLifecycleTracker
import guard.strings.StringDecoder
import java.io.IOException
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import unnamed.ActivityComponent
import unnamed.AdvisoryBannerComposer
import unnamed.AdvisoryBannerView
import unnamed.AdvisoryBannerModel as AdvisoryBannerViewModel
import unnamed.CutoverBinding
import unnamed.CutoverNavigator
import unnamed.DrawableLoader
import unnamed.Intents as IntentHelper
import unnamed.JsBridge
import unnamed.CyclingLoadingText as LoadingView
import unnamed.Log
import unnamed.MainBinding
import unnamed.PageTracking
import unnamed.ParcelExtras
import unnamed.SearchFormTab
import unnamed.SgpCutoverWebViewClient
import unnamed.Strings
import unnamed.TravelerMessagesView
import unnamed.TripCategory
import unnamed.WebPage

/**
 * Acts as the view for its Moxy presenters, which call back into the interface methods implemented
 * below.
 */
class FlightCutoverActivity :
  BaseGlobalCheckoutActivity(),
  TravelerMessagesView,
  AdvisoryBannerView,
  CutoverNavigator,
  CheckoutCutbackView {

  @InjectPresenter
  lateinit var flightCutoverPresenter: FlightCutoverPresenter

  @InjectPresenter
  lateinit var advisoryBannerPresenter: AdvisoryBannerPresenter

  /**
   * mainBinding and loadingView are lazy, so they resolve only after setContentView has inflated
   * the container they depend on.
   */
  private val viewBinding: CutoverBinding by viewBinding(CutoverBinding::bind, R.id.flightCutoverContainer)
  private val mainBinding: MainBinding by lazy { viewBinding.mainBinding }
  private val loadingView: LoadingView by lazy { LoadingView(mainBinding.loadingText) }

  override fun injectComponent(component: ActivityComponent) {
    component.inject(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    ActivityLifecycleTracker.trackCreate(this, savedInstanceState)
    super.onCreate(savedInstanceState)
    // The layout must be set before mainBinding is touched on the next line, or the binding would
    // have no views to bind.
    setContentView(R.layout.activity_flight_web_cutover)
    mainBinding.advisoryBanner.setOnClickListener { flightCutoverPresenter.trackContinue() }
  }

  override fun onResume() {
    ActivityLifecycleTracker.trackResume(this)
    super.onResume()
  }

  override fun onPause() {
    ActivityLifecycleTracker.trackPause(this)
    super.onPause()
  }

  override fun onDestroy() {
    ActivityLifecycleTracker.trackDestroy(this)
    super.onDestroy()
    loadingView.stop()
  }

  override fun showTravelerMessages(travelerMessages: TravelerMessagesResponse) {
    startActivity(
      TravelerMessagesActivity.createIntent(
        this,
        travelerMessages,
        null
      )
    )
  }

  override fun showCutoverView() {
    mainBinding.contentView.visibility = View.GONE
    viewBinding.cutoverContainer.visibility = View.VISIBLE
    supportActionBar?.hide()
  }

  /**
   * Reads the URL that createIntent stored under the same key; getStringExtra yields null if the
   * extra is absent.
   */
  @ProvidePresenter
  override fun createCutoverPresenter(): CutoverPresenter =
    CutoverPresenter(
      intent.getStringExtra(StringDecoder.decode("DYgS")),
      false
    )

  override fun openCutover(authToken: String, cutoverUrl: String) {
    // runOnUiThread moves the WebView work onto the main thread, where Android requires WebView
    // calls to run, whatever thread the callback uses.
    cookieProvider.prepareUrl(cutoverUrl) { url ->
      runOnUiThread {
        loadCutoverUrl(url, authToken)
      }
    }
  }

  override fun showLoadingMessages() {
    // Shows the four messages in turn, switching every MESSAGE_CYCLE_MS, so each stays on screen
    // for 10 seconds.
    loadingView.startCycling(
      MESSAGE_CYCLE_MS.toLong(),
      arrayOf(
        getString(R.string.flightSearch_msg_checkingAirlines),
        getString(R.string.flightSearch_msg_searchingShortestFlights),
        getString(R.string.flightSearch_msg_findingBestFares),
        getString(R.string.flightSearch_msg_finalizingPrices)
      )
    )
    mainBinding.loadingIcon.setImageDrawable(DrawableLoader.load(this, R.drawable.ic_flight))
    (mainBinding.loadingIcon.drawable as? AnimatedVectorDrawable)?.start()
    supportActionBar?.show()
  }

  override fun getPageType(): PageTracking.PageType = PageTracking.PageType.CUTOVER

  override fun handleUrl(url: String): Boolean {
    val uri: Uri = Uri.parse(url)
    // The path can be null; comparing with true treats null as no match, so the URL falls through
    // to the base handling.
    if (uri.path?.startsWith(StringDecoder.decode("DYY")) == true) {
      openSearchForm(SearchFormTab.FLIGHTS)
      return true
    }
    return super.handleUrl(url)
  }

  private fun loadCutoverUrl(
    url: String,
    authToken: String
  ) {
    showWebPage(createCutoverWebView(url, createAuthHeaders(authToken)))
  }

  fun createCutoverWebView(
    url: String,
    headers: HashMap<String, String>
  ): WebPage {
    // Stores the page in the inherited webPage field and appends a new client to the inherited
    // listeners list before handing the list to the page.
    webPage = WebPage.create(
      url,
      null,
      headers,
      null,
    )
    webPage.addJavascriptInterface(JsBridge.Handler(), StringDecoder.decode("DYb"))
    listeners.add(
      CutoverWebViewClient(
        headers,
        cookieProvider.visitorId(),
        this
      )
    )
    webPage.setListeners(listeners)
    return webPage
  }

  @ProvidePresenter
  fun createAdvisoryBannerPresenter(): AdvisoryBannerPresenter {
    return AdvisoryBannerPresenter(
      -1,
      StringDecoder.decode("DYR"),
      false
    )
  }

  override fun showAdvisoryBanner(viewModel: AdvisoryBannerViewModel) {
    viewBinding.advisoryBanner.run {
      visibility = View.VISIBLE
      AdvisoryBannerComposer.bind(this, viewModel)
    }
  }

  override fun showAdvisoryPopup(advisoryId: Int) {
    startActivityForResult(
      AdvisoryActivity.createIntent(this, advisoryId),
      REQUEST_CODE_ADVISORY
    )
  }

  fun onAdvisoryClicked(id: Int) {
    // Forwards the clicked id together with the current enabled state of advisoryState.
    advisoryBannerPresenter.onAdvisoryUpdated(id, advisoryState.isEnabled(), true)
  }

  override fun hideAdvisoryBanner() {
    viewBinding.advisoryBanner.visibility = View.GONE
  }

  @ProvidePresenter
  fun createFlightCutoverPresenter(): FlightCutoverPresenter {
    // Fails with MissingExtraException when the parcel is missing, so this activity can only start
    // from an intent built like createIntent's.
    val flightSearchData: FlightSearchData = ParcelExtras.getParcelable(
      intent,
      StringDecoder.decode("DYgm"),
      FlightSearchData::class.java
    ) ?: throw MissingExtraException(StringDecoder.decode("DY0"))
    return FlightCutoverPresenter(flightSearchData)
  }

  override fun openBookingConfirmation(
    bookingReference: String,
    tripId: String
  ) {
    startActivity(
      FlightConfirmationActivity.newIntent(
        this,
        bookingReference
      )
    )
    // Finishes the checkout with true only after the confirmation activity has been started.
    finishCheckout(true)
  }

  override fun close() {
    finish()
  }

  override fun showAdvisories(count: Int) {
    // count serves both as the plural selector and as the format argument; for example, 3 picks
    // the plural form for three and fills in 3, while 0 hides the banner.
    mainBinding.advisoryBanner.text = resources.getQuantityString(R.plurals.flight_cutover_advisories, count, count)
    mainBinding.advisoryBanner.visibility = if (count > 0) View.VISIBLE else View.GONE
  }

  /**
   * Continuing reuses the same view switch: the native content is hidden and the web container and
   * toolbar are swapped.
   */
  override fun showContinue() = showCutoverView()

  inner class CutoverWebViewClient(
    headers: HashMap<String, String>,
    visitorId: String?,
    sgpCutoverWebviewListener: SgpCutoverWebViewClient.SgpCutoverWebviewListener
  ) : SgpCutoverWebViewClient(headers, visitorId, sgpCutoverWebviewListener) {

    // Overriding without calling super skips the base class's page-start handling.
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
      // Left empty: the cutover end is detected once a page has finished loading.
    }

    override fun onPageFinished(view: WebView, url: String) {
      // The base handling runs first; only then is the fragment checked, and a URL with no
      // fragment never reaches onViewReady.
      super.onPageFinished(view, url)
      if (Uri.parse(url).fragment?.startsWith(StringDecoder.decode("DYDq")) == true) {
        flightCutoverPresenter.onViewReady()
      }
    }
  }

  companion object {
    @JvmStatic
    fun createIntent(
      context: Context,
      baseWebappUrl: String,
      flightSearchFormInput: FlightSearchFormInput
    ): Intent? {
      val flightSearchData = FlightSearchData(flightSearchFormInput)

      // The try expression either yields the encoded string or makes createIntent return null on
      // IOException. The !! throws outside this catch if toJson returns null.
      val encodedSearch = try {
        val json = ParcelExtras.toJson(flightSearchData.flightSearchRequestParams)!!
        // NO_WRAP leaves out line breaks, so the Base64 text stays one token when appended as a
        // URL parameter.
        String(Base64.encode(json.toByteArray(Charsets.UTF_8), Base64.NO_WRAP), Charsets.UTF_8)
      } catch (e: IOException) {
        Log.e(e, StringDecoder.decode("DYgu"))
        return null
      }

      val url = Strings.appendParam(baseWebappUrl, StringDecoder.decode("DYgH"), encodedSearch)
      // Uses the same key that createCutoverPresenter reads, which links the URL to the presenter.
      val intent = IntentHelper.buildIntent(
        context,
        FlightCutoverActivity::class.java,
        StringDecoder.decode("DYgS"),
        url
      )
      intent.putExtra(StringDecoder.decode("DYgT"), true)
      // Clear the meeting and trip ids on both the form input and the request params.
      flightSearchFormInput.meetingId = null
      flightSearchFormInput.tripId = null
      flightSearchData.flightSearchRequestParams.meetingId = null
      flightSearchData.flightSearchRequestParams.tripId = null
      // Stored under the key that createFlightCutoverPresenter reads back.
      ParcelExtras.putParcelable(intent, StringDecoder.decode("DYgm"), flightSearchData)
      return intent
    }

    /**
     * Interval in milliseconds between loading messages; converted to Long at the call site.
     */
    const val MESSAGE_CYCLE_MS: Int = 10000

    /**
     * Identifies the result of the advisory popup started in showAdvisoryPopup.
     */
    private const val REQUEST_CODE_ADVISORY = 200

    @JvmField
    val TAG_CUTOVER_WEB: String = StringDecoder.decode("DYG")

    @JvmField
    val TAG_CUTOVER_LOADING: String = StringDecoder.decode("DYI")

    @JvmField
    val TAG_CUTOVER_RESULT: String = StringDecoder.decode("DYU")
  }
}
