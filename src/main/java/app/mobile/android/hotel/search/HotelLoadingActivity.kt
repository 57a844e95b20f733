/*
 * Shows a loading screen while a hotel search runs, then turns each outcome the presenter reports
 * through the HotelLoadingView callbacks into navigation: an advisory screen, a banned-locations
 * screen, a plain finish, or a result Intent carrying error messages. createIntent packs the
 * search parameters and a flag into the launching Intent, and providePresenter reads extras back
 * from that Intent to build HotelLoadingPresenter. onCreate wires the cancel button to the
 * presenter and starts the rotating messages and the animated icon, and onDestroy stops the
 * rotator. Every error callback goes through finishWithErrors.
 */
package app.mobile.android.hotel.search

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import com.travel.app.bannedlocations.BannedLocationsActivity
import com.travel.app.activity.BaseActivity
import com.travel.app.hotel.results.HotelAdvisoryActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.entity.Place
import com.dravavo.app.hotel.model.request.HotelSearchParams
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria
import org.joda.time.LocalDate
import rtlJu8.nPGuc7.InjectPresenter
import rtlJu8.nPGuc7.ProvidePresenter
import runtime.lifecycle.hooks.ActivityEventDispatcher
import runtime.strings.StringDecoder
import unnamed.BannedLocationsViewModel
import unnamed.DrawableLoader
import unnamed.HotelLoadingBinding
import unnamed.HotelLoadingView
import unnamed.MessageRotator
import unnamed.getObjectExtra
import unnamed.putObjectExtra

class HotelLoadingActivity : BaseActivity(), HotelLoadingView {

    companion object {
        /**
         * Passed as a Long to MessageRotator.start in startLoadingAnimation.
         */
        const val ANIMATION_DURATION_MS = 4000

        @JvmField
        val HOTEL_LOADING_KEY: String = StringDecoder.decode("UIUQ")

        /**
         * Nullable arguments are forwarded without checks; only hotelName is tested, before it
         * becomes a filter.
         */
        fun createIntent(
            context: Context?, checkInDate: LocalDate?, checkOutDate: LocalDate?, place: Place?,
            hotelName: String?, travelerId: Int, companyId: Int, fetchMultiCityVicinity: Boolean
        ): Intent {
            val intent = Intent(context, HotelLoadingActivity::class.java)

            val hotelSearchParams = HotelSearchParams()
            hotelSearchParams.setCheckInDate(checkInDate)
            hotelSearchParams.setCheckOutDate(checkOutDate)
            hotelSearchParams.setPlace(place)
            hotelSearchParams.setTravelerId(travelerId)
            // Both travelerId and mainTravelerId end up holding the same value.
            hotelSearchParams.mainTravelerId = travelerId
            hotelSearchParams.setCompanyId(
                companyId
            )
            // An empty name adds no filter, while "Grand" gives HotelFilterCriteria(0, "Grand");
            // null and "" behave the same.
            if (hotelName != null && hotelName.length != 0) {
                hotelSearchParams.filterCriteria =
                    HotelFilterCriteria(0, hotelName)
            }
            // The params object goes in through the putObjectExtra helper, and the flag through
            // the standard Boolean putExtra.
            intent
                .putObjectExtra(StringDecoder.decode("UIX"), hotelSearchParams)
            intent.putExtra(StringDecoder.decode("UIQ"), fetchMultiCityVicinity)

            return intent
        }
    }

    /**
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    lateinit var hotelLoadingPresenter: HotelLoadingPresenter

    /**
     * A missing Boolean extra reads as false.
     */
    @ProvidePresenter
    fun providePresenter(): HotelLoadingPresenter = HotelLoadingPresenter(
        intent.getObjectExtra(
            StringDecoder.decode("UIUM"),
            HotelSearchParams::class.java
        ),
        intent.getBooleanExtra(StringDecoder.decode("UIUf"), false),
        intent.getBooleanExtra(StringDecoder.decode("UIUW"), false)
    )

    /**
     * The binder binds the activity's root content view, so this must be read only after
     * setContentView in onCreate.
     */
    private val binding: HotelLoadingBinding by viewBinding(HotelLoadingViewBinder())
    /**
     * Nullable because it is created only in startLoadingAnimation; onDestroy checks it before
     * stopping.
     */
    private var messageRotator: MessageRotator? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override notifies ActivityEventDispatcher before calling super.
        ActivityEventDispatcher.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interstitial_loading)
        // The click does not finish the screen itself; it closes when the presenter calls
        // onSearchCancelled or another outcome callback.
        binding.cancelButton.setOnClickListener { hotelLoadingPresenter.cancelSearch() }
        startLoadingAnimation()
    }

    override fun onResume() {
        ActivityEventDispatcher.onActivityResumed(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityEventDispatcher.onActivityPaused(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityEventDispatcher.onActivityDestroyed(this)
        super.onDestroy()
        if (messageRotator != null) {
            messageRotator!!.stop()
        }
    }

    /**
     * Reports errors with RESULT_OK, so the caller must look at the extras to tell an error from
     * success. Every caller except onSearchError relies on the default serviceErrorMessage.
     */
    private fun finishWithErrors(
        appErrorMessage: String,
        serviceErrorMessage: String? = StringDecoder.decode("UIU8")
    ) {
        val intent = Intent()
        intent.putExtra(StringDecoder.decode("UIUl"), appErrorMessage)
        intent.putExtra(StringDecoder.decode("UIUH"), serviceErrorMessage)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Starts the rotator with three status strings, then shows the icon. The cast requires the
     * loaded ic_hotel drawable to be an AnimatedVectorDrawable.
     */
    private fun startLoadingAnimation() {
        val messageView = binding.messageView
        messageRotator = MessageRotator(messageView)
        messageRotator!!.start(
            ANIMATION_DURATION_MS.toLong(),
            getString(R.string.searching_for_hotels),
            getString(R.string.checking_for_availability),
            getString(R.string.retrieving_hotels)
        )

        binding.loadingImage.setImageDrawable(
            DrawableLoader.load(this, R.drawable.ic_hotel)
        )

        (binding.loadingImage.drawable as AnimatedVectorDrawable).start()
    }

    /**
     * Finishing after startActivity means Back from the advisory screen skips this loading screen.
     */
    override fun openAdvisory(
        advisoryId: Int, resultAvailable: Boolean,
        fromSearchForm: Boolean
    ) {
        val intent = Intent(this, HotelAdvisoryActivity::class.java)
        intent.putExtra(StringDecoder.decode("UIUP"), advisoryId)
        intent.putExtra(StringDecoder.decode("UIUp"), resultAvailable)
        intent.putExtra(StringDecoder.decode("UIUe"), fromSearchForm)
        startActivity(intent)
        finish()
    }

    override fun onLocationServiceDisabled() {
        val errorMessage = getString(R.string.general_msg_locationServiceDisabled)
        finishWithErrors(errorMessage)
    }

    override fun onNoMatchingResults() {
        val errorMessage = getString(R.string.hotelSearch_msg_noMatchingResults)
        finishWithErrors(errorMessage)
    }

    override fun onCurrentLocationUnavailable() {
        val errorMessage = getString(R.string.hotelSearch_msg_currentLocationUnavailable)
        finishWithErrors(errorMessage)
    }

    /**
     * No setResult here, so the caller gets the default RESULT_CANCELED with no data.
     */
    override fun onSearchCancelled() {
        finish()
    }

    /**
     * Replaced by BannedLocationsActivity, with no result set.
     */
    override fun onBannedLocations(bannedLocationsViewModel: BannedLocationsViewModel) {
        startActivity(BannedLocationsActivity.createIntent(this, bannedLocationsViewModel))
        finish()
    }

    override fun onNetworkUnavailable() {
        val errorMessage = getString(R.string.general_msg_networkNotAvailable)
        finishWithErrors(errorMessage)
    }

    /**
     * The service message is passed through as it is and may be null.
     */
    override fun onSearchError(serviceErrorMessage: String?) {
        val appErrorMessage = getString(R.string.hotelSearch_msg_errorRetrivingHotels)
        finishWithErrors(appErrorMessage, serviceErrorMessage)
    }

    override fun trackPageView() {
        analyticsTracker().trackPage(StringDecoder.decode("UIUK"))
    }
}
