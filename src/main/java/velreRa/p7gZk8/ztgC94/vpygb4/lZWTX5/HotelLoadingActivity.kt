/*
 * Shows a hotel search waiting screen while a Moxy presenter does the work and reports back
 * through the HotelLoadingView callbacks. Callers build the launch intent with createIntent, which
 * packs a HotelSearchParams object and a boolean flag into extras. providePresenter reads extras
 * back out to construct the presenter. onCreate inflates the layout, routes the cancel button to
 * the presenter and starts rotating text plus an animated icon. Every callback except
 * showRetryMessage ends the screen: errors go back as result extras, and banned-location or
 * advisory outcomes first start another activity.
 */
package velreRa.p7gZk8.ztgC94.vpygb4.lZWTX5

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import app.travel.mobile.advisory.TravelAdvisoryActivity
import velreRa.p7gZk8.ztgC94.w48uP9.BannedLocationsActivity
import velreRa.p7gZk8.ztgC94.w48uP9.BannedLocationsViewModel
import velreRa.p7gZk8.ztgC94.kaVtV8.BaseActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.entity.Place
import com.dravavo.app.hotel.model.request.HotelSearchParams
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.joda.time.LocalDate
import runtime.hooks.activity.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.ActivityInterstitialLoadingBinding
import unnamed.HotelLoadingView
import unnamed.IntentExtras
import unnamed.MessageRotator
import unnamed.xr

class HotelLoadingActivity : BaseActivity(), HotelLoadingView {

    // ---------------------------------------------
    // Companion
    // ---------------------------------------------

    companion object Launcher {

        @JvmField
        val TAG = StringDecoder.decode("UWS")

        /**
         * Kept as an Int and widened with toLong() where it is handed to the message rotator.
         */
        const val SEARCH_DELAY_MS = 4000

        fun createIntent(
            context: Context?,
            checkInDate: LocalDate?,
            checkOutDate: LocalDate?,
            place: Place?,
            hotelName: String?,
            travelerId: Int,
            companyId: Int,
            fetchMultiCityVicinity: Boolean
        ): Intent {

            val intent = Intent(context, HotelLoadingActivity::class.java)

            val params =
                HotelSearchParams().apply {
                    this.checkInDate = checkInDate
                    this.checkOutDate = checkOutDate
                    this.place = place
                    this.travelerId = travelerId
                    // The same traveler id fills both travelerId and mainTravelerId, so a search
                    // launched here always treats the given traveler as the main one.
                    this.mainTravelerId = travelerId
                    this.companyId = companyId

                    // A name filter is set only for real text: "Hilton" gives
                    // HotelFilterCriteria(0, "Hilton"), while null or "" leaves filterCriteria at
                    // whatever HotelSearchParams defaults to.
                    if (!hotelName.isNullOrEmpty()) {

                        this.filterCriteria = HotelFilterCriteria(0, hotelName)
                    }
                }

            // The params object goes through IntentExtras.putObject, and the flag on the next line
            // is a plain boolean extra.
            IntentExtras.putObject(intent, StringDecoder.decode("UW4"), params)
            intent.putExtra(StringDecoder.decode("UWQ"), fetchMultiCityVicinity)

            return intent
        }
    }

    // ---------------------------------------------
    // Presenter
    // ---------------------------------------------

    @InjectPresenter
    lateinit var hotelLoadingPresenter: HotelLoadingPresenter
        internal set

    /**
     * Moxy calls this when it needs to create the presenter. Boolean extras that are absent fall
     * back to false, so an intent carrying neither flag yields HotelLoadingPresenter(params,
     * false, false).
     */
    @ProvidePresenter
    fun providePresenter(): HotelLoadingPresenter {

        val params =
            IntentExtras.getObject(intent, StringDecoder.decode("UWA"), HotelSearchParams::class.java)

        val performCheapestFetch =
            intent.getBooleanExtra(StringDecoder.decode("UWc"), false)

        val cheapestFetchSuccessful =
            intent.getBooleanExtra(StringDecoder.decode("UW1"), false)

        return HotelLoadingPresenter(params, performCheapestFetch, cheapestFetchSuccessful)
    }

    // ---------------------------------------------
    // Binding
    // ---------------------------------------------

    private val binding by viewBinding(ActivityInterstitialLoadingBinding::bind)

    // ---------------------------------------------
    // Loading animation
    // ---------------------------------------------

    private var loadingMessages: MessageRotator? = null

    private fun setupLoadingAnimation() {

        loadingMessages = MessageRotator(binding.loadingText)

        // Passes 4000L followed by three message strings.
        loadingMessages?.start(
            SEARCH_DELAY_MS.toLong(),
            getString(R.string.searching_for_hotels),
            getString(R.string.checking_for_availability),
            getString(R.string.retrieving_hotels)
        )

        binding.loadingImage.setImageDrawable(xr.b(this,
            R.drawable.ic_hotel))

        (binding.loadingImage.drawable as AnimatedVectorDrawable).start()
    }

    // ---------------------------------------------
    // Callbacks from presenter
    // ---------------------------------------------

    override fun closeScreen() {
        // No setResult is made here, so the caller gets the Activity default result,
        // RESULT_CANCELED, with no data.
        finish()
    }

    override fun showRetryMessage() {
        // Only records a screen view through the tracker; nothing visible changes and the screen
        // stays open.
        this.tracker().trackScreen(StringDecoder.decode("UWJ"))
    }

    override fun showNoMatchingResults() {
        // Omits the second argument, so the default service message from finishWithError is used.
        finishWithError(getString(R.string.hotelSearch_msg_noMatchingResults))
    }

    override fun showErrorRetrievingHotels(serviceErrorMessage: String?) {
        // A null serviceErrorMessage is passed through as null; Kotlin uses the default only when
        // the argument is left out.
        finishWithError(getString(R.string.hotelSearch_msg_errorRetrivingHotels), serviceErrorMessage)
    }

    override fun showNetworkUnavailable() {
        finishWithError(getString(R.string.general_msg_networkNotAvailable))
    }

    override fun showLocationServiceDisabled() {
        finishWithError(getString(R.string.general_msg_locationServiceDisabled))
    }

    override fun showCurrentLocationUnavailable() {
        finishWithError(getString(R.string.hotelSearch_msg_currentLocationUnavailable))
    }

    override fun openBannedLocations(bannedLocationsViewModel: BannedLocationsViewModel) {

        // The next screen is started before finish(), so pressing Back there skips this loading
        // screen.
        this.startActivity(BannedLocationsActivity.createIntent(this, bannedLocationsViewModel))

        finish()
    }

    override fun openAdvisory(
        advisoryId: Int,
        resultAvailable: Boolean,
        fromSearchForm: Boolean
    ) {

        val intent = Intent(this, TravelAdvisoryActivity::class.java).apply {

            putExtra(StringDecoder.decode("UWZ"), advisoryId)
            putExtra(StringDecoder.decode("UWx"), resultAvailable)
            putExtra(StringDecoder.decode("UWD"), fromSearchForm)
        }

        startActivity(intent)
        finish()
    }

    // ---------------------------------------------
    // Helpers
    // ---------------------------------------------

    private fun finishWithError(
        appErrorMessage: String,
        serviceErrorMessage: String? = StringDecoder.decode("UWC")
    ) {

        val intent = Intent().apply {

            putExtra(StringDecoder.decode("UWR"), appErrorMessage)
            putExtra(StringDecoder.decode("UWH"), serviceErrorMessage)
        }

        // The result code is RESULT_OK even for errors, so the failure is carried only by the two
        // message extras.
        this.setResult(Activity.RESULT_OK, intent)

        finish()
    }

    // ---------------------------------------------
    // Activity lifecycle
    // ---------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {

        // The helper runs before super.onCreate, and the same helper-first order is kept in every
        // lifecycle override below.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)

        super.onCreate(savedInstanceState)

        // The layout must be set before binding is first read, because the viewBinding delegate
        // binds to the already inflated content view.
        setContentView(R.layout.activity_interstitial_loading)

        binding.cancelButton.setOnClickListener { hotelLoadingPresenter.onCancelClicked() }

        setupLoadingAnimation()
    }

    override fun onDestroy() {

        ActivityLifecycleHelper.onDestroy(this)

        super.onDestroy()

        // Runs after super.onDestroy. The safe call tolerates a rotator that was never created.
        loadingMessages?.stop()
    }

    override fun onPause() {

        ActivityLifecycleHelper.onPause(this)

        super.onPause()
    }

    override fun onResume() {

        ActivityLifecycleHelper.onResume(this)

        super.onResume()
    }
}
