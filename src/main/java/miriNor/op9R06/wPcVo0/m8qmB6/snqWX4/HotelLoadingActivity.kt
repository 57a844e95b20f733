/*
 * Shows an animated waiting screen while a Moxy presenter runs a hotel search, then turns the
 * presenter's outcome into navigation or an error result. createIntent packs dates, place,
 * traveler and company ids, and an optional hotel-name filter into a HotelSearchParams object
 * stored as an intent extra. providePresenter reads the intent extras back to build the presenter.
 * Each error callback returns a pair of messages to the caller and finishes, while the advisory
 * and banned-locations callbacks start another activity and finish. The cancel button only
 * notifies the presenter.
 */
package miriNor.op9R06.wPcVo0.m8qmB6.snqWX4

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.entity.Place
import com.dravavo.app.hotel.model.request.HotelSearchParams
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.joda.time.LocalDate
import protection.strings.StringDecoder
import protection.lifecycle.ActivityLifecycleHelper
import miriNor.op9R06.wPcVo0.by4Vs3.BaseActivity
import miriNor.op9R06.wPcVo0.hC8yz0.BannedLocationsActivity
import miriNor.op9R06.wPcVo0.hC8yz0.BannedLocationsViewModel
import miriNor.op9R06.wPcVo0.m8qmB6.aURNr2.AdvisoryActivity2
import unnamed.ActivityInterstitialLoadingBinding
import unnamed.HotelLoadingView
import unnamed.LoadingAnimator
import unnamed.getObjectExtra
import unnamed.putObjectExtra
import unnamed.wr

class HotelLoadingActivity : BaseActivity(), HotelLoadingView {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("EBg")

        /**
         * Passed as the duration to LoadingAnimator.start, converted to Long, along with three
         * status messages.
         */
        const val LOADING_DURATION_MS = 4000

        /**
         * The nullable context, dates and place are passed through unchecked, and only the hotel
         * name is tested before use.
         */
        fun createIntent(context: Context?,
                         checkInDate: LocalDate?,
                         checkOutDate: LocalDate?,
                         place: Place?,
                         hotelName: String?,
                         travelerId: Int,
                         companyId: Int,
                         fetchMultiCityVicinity: Boolean
        ): Intent {

            val intent = Intent(context, HotelLoadingActivity::class.java)
            val params = HotelSearchParams().apply {
                setCheckInDate(checkInDate)
                setCheckOutDate(checkOutDate)
                setPlace(place)
                setTravelerId(travelerId)
                // The same id fills both the traveler and the main-traveler fields.
                setMainTravelerId(travelerId)
                setCompanyId(companyId)
                // A null or empty name leaves the filter unset, so a filter is attached only when
                // a real name was given.
                if (!hotelName.isNullOrEmpty()) {
                    setFilterCriteria(HotelFilterCriteria(0, hotelName))
                }
            }
            // The params are stored with putObjectExtra, which matches the getObjectExtra read in
            // providePresenter.
            intent.putObjectExtra(StringDecoder.decode("EBEn"), params)
            intent.putExtra(StringDecoder.decode("EBE2"), fetchMultiCityVicinity)
            return intent
        }
    }

    /**
     * Kept nullable so onDestroy can stop it; it stays null until startLoadingAnimation runs from
     * onCreate.
     */
    private var loadingAnimator: LoadingAnimator? = null

    /**
     * The binding is only touched after setContentView in onCreate, since it binds to the inflated
     * layout.
     */
    private val binding: ActivityInterstitialLoadingBinding by viewBinding(ActivityInterstitialLoadingBinding::bind)

    @InjectPresenter
    lateinit var hotelLoadingPresenter: HotelLoadingPresenter

    /**
     * Moxy calls this to create the presenter; both boolean extras default to false when the
     * intent lacks them.
     */
    @ProvidePresenter
    fun providePresenter(): HotelLoadingPresenter {
        val searchParams = intent.getObjectExtra(StringDecoder.decode("EBEO"), HotelSearchParams::class.java)
        val fetchMultiCityVicinity = intent.getBooleanExtra(StringDecoder.decode("EBEV"), false)
        val isLoyaltyRatesShown = intent.getBooleanExtra(StringDecoder.decode("EBE5"), false)
        return HotelLoadingPresenter(searchParams, fetchMultiCityVicinity, isLoyaltyRatesShown)
    }

    private fun startLoadingAnimation() {
        loadingAnimator = LoadingAnimator(binding.loadingText).apply {
            start(LOADING_DURATION_MS.toLong(), 
                getString(com.dravavo.app.R.string.searching_for_hotels),
                getString(com.dravavo.app.R.string.checking_for_availability),
                getString(com.dravavo.app.R.string.retrieving_hotels))
        }
        binding.loadingImage.setImageDrawable(
            wr.b(this, com.dravavo.app.R.drawable.ic_hotel)
        )
        // The drawable is cast to AnimatedVectorDrawable so its animation can be started.
        binding.loadingImage.drawable.apply {
            val d = this as AnimatedVectorDrawable
            d.start()
        }
    }

    override fun trackPageView() {
        getTracker().trackPage(StringDecoder.decode("EBE1"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Every lifecycle override calls the helper before super.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(com.dravavo.app.R.layout.activity_interstitial_loading)
        // Cancelling does not finish the activity here; closing waits for a presenter callback
        // such as close.
        binding.cancelButton.setOnClickListener { hotelLoadingPresenter.cancelSearch() }
        startLoadingAnimation()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
        // Stops the text animation once the activity is destroyed; the safe call covers an
        // animator that was never created.
        loadingAnimator?.stop()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    override fun close() {
        finish()
    }

    override fun showLocationServiceDisabled() {
        setErrorResult(getString(com.dravavo.app.R.string.general_msg_locationServiceDisabled))
    }

    override fun showCurrentLocationUnavailable() {
        setErrorResult(getString(com.dravavo.app.R.string.hotelSearch_msg_currentLocationUnavailable))
    }

    override fun showNetworkUnavailable() {
        setErrorResult(getString(com.dravavo.app.R.string.general_msg_networkNotAvailable))
    }

    override fun showNoMatchingResults() {
        setErrorResult(getString(com.dravavo.app.R.string.hotelSearch_msg_noMatchingResults))
    }

    /**
     * The three values are forwarded to AdvisoryActivity2, and finish removes the loading screen
     * from the back stack.
     */
    override fun openAdvisory(advisoryId: Int, resultAvailable: Boolean, fromSearchForm: Boolean) {
        startActivity(Intent(this, AdvisoryActivity2::class.java).apply {
            putExtra(StringDecoder.decode("EBEL"), advisoryId)
            putExtra(StringDecoder.decode("EBEZ"), resultAvailable)
            putExtra(StringDecoder.decode("EBEh"), fromSearchForm)
        })
        finish()
    }

    override fun openBannedLocations(bannedLocationsViewModel: BannedLocationsViewModel) {
        startActivity(BannedLocationsActivity.createIntent(this, bannedLocationsViewModel))
        finish()
    }

    /**
     * The service's own message, possibly null, travels as the second extra next to the app's
     * generic text.
     */
    override fun showServiceError(serviceErrorMessage: String?) {
        setErrorResult(getString(com.dravavo.app.R.string.hotelSearch_msg_errorRetrivingHotels), serviceErrorMessage)
    }

    /**
     * Errors are reported with RESULT_OK carrying two message extras, then finish returns control
     * to the caller; callers without a service message get the default value.
     */
    private fun setErrorResult(appErrorMessage: String, serviceErrorMessage: String? = StringDecoder.decode("EBC")) {
        setResult(RESULT_OK, Intent().apply {
            putExtra(StringDecoder.decode("EBEr"), appErrorMessage)
            putExtra(StringDecoder.decode("EBED"), serviceErrorMessage)
        })
        finish()
    }
}
