/*
 * Shows an interstitial loading screen for a hotel search while a Moxy presenter does the work,
 * and turns the presenter's view callbacks into navigation or a finished result. createIntent
 * packs a HotelSearchParams and a vicinity flag into a launch intent. providePresenter reads
 * search params and two flags from the launching intent to build the presenter. While waiting, a
 * MessageRotator cycles three status strings and an animated hotel icon plays. Each error callback
 * ends the screen through finishWithError, while the advisory and banned-location callbacks start
 * another screen and finish this one.
 */
package ncg646.veBw33.uAsOt8.vhaDL8.zbyre1

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle

import com.dravavo.app.R
import com.dravavo.app.entity.Place
import com.dravavo.app.hotel.model.request.HotelSearchParams
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria

import runtime.strings.StringDecoder
import runtime.lifecycle.LifecycleTracker

import ncg646.veBw33.uAsOt8.bFzSu8.BaseActivity
import com.travel.app.bannedlocations.BannedLocationsActivity
import com.travel.app.bannedlocations.BannedLocationsViewModel
import ncg646.veBw33.uAsOt8.vhaDL8.bmzJQ0.AdvisoryActivity2

import org.joda.time.LocalDate

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import unnamed.ActivityInterstitialLoadingBinding
import unnamed.DrawableLoader
import unnamed.HotelLoadingView
import unnamed.MessageRotator
import unnamed.ViewBindingDelegates
import unnamed.ViewBindingUtils
import unnamed.readExtra
import unnamed.writeExtra

class HotelLoadingActivity : BaseActivity(), HotelLoadingView {

    /**
     * The binding is built from the activity's root view, so onCreate sets the content view before
     * its first access to binding.
     */
    private val binding: ActivityInterstitialLoadingBinding by ViewBindingDelegates.forActivity(this, ViewBindingUtils.emptyCallback()) {
        ActivityInterstitialLoadingBinding.bind(ViewBindingUtils.rootViewOf(it))
    }

    @InjectPresenter
    lateinit var hotelLoadingPresenter: HotelLoadingPresenter

    private var messageRotator: MessageRotator? = null

    /**
     * Moxy calls this to construct the presenter. A missing search-params extra yields null, and
     * both flags default to false when absent.
     */
    @ProvidePresenter
    fun providePresenter(): HotelLoadingPresenter {
        val hotelSearchParams: HotelSearchParams? = intent.readExtra(
            StringDecoder.decode("L0Lb"),
            HotelSearchParams::class.java)

        val isFetchVicinity = intent.getBooleanExtra(StringDecoder.decode("L0Lz"), false)
        val isRebookingFromPlaceDetails = intent.getBooleanExtra(StringDecoder.decode("L0L2"), false)
        return HotelLoadingPresenter(hotelSearchParams,
            isFetchVicinity, isRebookingFromPlaceDetails)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LifecycleTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interstitial_loading)

        // Cancel goes to the presenter rather than finishing this screen directly.
        binding.cancelButton.setOnClickListener { hotelLoadingPresenter.cancelSearch() }
        setupLoadingAnimation()
    }

    private fun setupLoadingAnimation() {
        // The rotator is kept in a field so that onDestroy can stop it.
        val rotator = MessageRotator(binding.loadingText)
        messageRotator = rotator
        // LOADING_TIMEOUT_MS is 4 * 1000 = 4000 ms, widened to Long and passed together with three
        // string resources.
        rotator.start(
            LOADING_TIMEOUT_MS.toLong(),
            getString(R.string.searching_for_hotels),
            getString(R.string.checking_for_availability),
            getString(R.string.retrieving_hotels)
        )

        binding.loadingImage.setImageDrawable(DrawableLoader.load(this, R.drawable.ic_hotel))
        (binding.loadingImage.drawable as AnimatedVectorDrawable).start()
    }

    /**
     * Both messages go back as extras under RESULT_OK, so the caller has to read the extras rather
     * than the result code to tell a failure apart. The service message falls back to a decoded
     * constant when only the app message is given.
     */
    private fun finishWithError(
        appErrorMessage: String?,
        serviceErrorMessage: String? = StringDecoder.decode("L0Lj")
    ) {
        val resultIntent = Intent()
        resultIntent.putExtra(StringDecoder.decode("L0Ld"), appErrorMessage)
        resultIntent.putExtra(StringDecoder.decode("L0La"), serviceErrorMessage)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun closeScreen() {
        finish()
    }

    override fun openAdvisory(
        advisoryId: Int,
        resultAvailable: Boolean,
        fromSearchForm: Boolean
    ) {
        val intent = Intent(this, AdvisoryActivity2::class.java)
        intent.putExtra(StringDecoder.decode("L0LI"), advisoryId)
        intent.putExtra(StringDecoder.decode("L0Lg"), resultAvailable)
        intent.putExtra(StringDecoder.decode("L0L6"), fromSearchForm)
        startActivity(intent)
        // Finishing after startActivity removes this loading screen from the back stack, so Back
        // from the advisory screen does not return here.
        finish()
    }

    override fun openBannedLocations(bannedLocationsViewModel: BannedLocationsViewModel) {
        startActivity(BannedLocationsActivity.createIntent(this@HotelLoadingActivity, bannedLocationsViewModel))
        finish()
    }

    override fun showMessage() {
        // Despite the name, this only dismisses the dialog registered under a decoded tag.
        dialogManager().dismiss(StringDecoder.decode("L0LJ"))
    }

    override fun showLocationUnavailable() {
        finishWithError(getString(R.string.hotelSearch_msg_currentLocationUnavailable))
    }

    override fun showLocationServiceDisabled() {
        finishWithError(getString(R.string.general_msg_locationServiceDisabled))
    }

    override fun showNetworkUnavailable() {
        finishWithError(getString(R.string.general_msg_networkNotAvailable))
    }

    override fun showNoResults() {
        finishWithError(getString(R.string.hotelSearch_msg_noMatchingResults))
    }

    override fun showServiceError(serviceErrorMessage: String?) {
        // This is the only error path that passes its own second message; the other error
        // callbacks use the default.
        finishWithError(getString(R.string.hotelSearch_msg_errorRetrivingHotels), serviceErrorMessage)
    }

    override fun onDestroy() {
        LifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
        // Stops the message rotation once the activity is being destroyed.
        messageRotator?.stop()
    }

    override fun onPause() {
        LifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        LifecycleTracker.onActivityResumed(this)
        super.onResume()
    }

    companion object {

        @JvmField
        val TAG: String = StringDecoder.decode("L0LZ")
        /**
         * The value is in milliseconds; it stays an Int here and is converted to Long where it is
         * used.
         */
        const val LOADING_TIMEOUT_MS = 4 * 1000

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
            val hotelSearchParams = HotelSearchParams()
            hotelSearchParams.checkInDate = checkInDate
            hotelSearchParams.checkOutDate = checkOutDate
            hotelSearchParams.place = place
            hotelSearchParams.travelerId = travelerId
            // The same traveler id fills both travelerId and mainTravelerId.
            hotelSearchParams.mainTravelerId = travelerId
            hotelSearchParams.companyId = companyId

            // A null or empty name leaves filterCriteria unset. For example, "Grand" becomes
            // HotelFilterCriteria(0, "Grand").
            if (hotelName != null && hotelName.isNotEmpty()) {
                val criteria = HotelFilterCriteria(0, hotelName)
                hotelSearchParams.filterCriteria = criteria
            }

            intent.writeExtra(StringDecoder.decode("L0LF"), hotelSearchParams)
            intent.putExtra(StringDecoder.decode("L0LH"), fetchMultiCityVicinity)

            return intent
        }
    }
}
