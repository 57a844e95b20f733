/*
 * Shows an interstitial loading screen for a hotel search while a Moxy presenter, built from the
 * launching intent's extras, runs the search. The activity itself only animates an icon and cycles
 * status texts. The presenter reports each outcome through the view callbacks implemented here,
 * and every one of them ends the activity. It does so either by starting the advisory or
 * banned-locations screen, or by returning error texts to the caller through setResult.
 * createIntent packages the search inputs into an intent for this activity. Each lifecycle
 * override notifies ActivityLifecycleHelper before calling super.
 */
package prisanix.oB55R1.aBTJs0.wIAQL7.gef053

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.entity.Place
import com.dravavo.app.hotel.model.request.HotelSearchParams
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.joda.time.LocalDate
import guard.strings.StringDecoder
import guard.lifecycle.hooks.ActivityLifecycleHelper
import unnamed.ContextResources
import unnamed.HotelLoadingView
import unnamed.InterstitialLoadingBinding
import unnamed.JsonConverter
import unnamed.MessageCycler
import prisanix.oB55R1.aBTJs0.lQCTq3.BaseActivity
import prisanix.oB55R1.aBTJs0.vWrwu0.BannedLocationsActivity
import prisanix.oB55R1.aBTJs0.vWrwu0.BannedLocationsViewModel
import prisanix.oB55R1.aBTJs0.wIAQL7.dKxA06.HotelAdvisoryActivity

class HotelLoadingActivity : BaseActivity(), HotelLoadingView {
    @InjectPresenter
    lateinit var hotelLoadingPresenter: HotelLoadingPresenter

    /**
     * Bound lazily from the layout set in onCreate, so it must not be read before setContentView
     * has run.
     */
    val binding by viewBinding(InterstitialLoadingBinding::bind)

    /**
     * Kept so onDestroy can stop the cycling. It stays null until startLoadingAnimation runs.
     */
    private var messageCycler: MessageCycler? = null

    override fun setupToolbar() {
        toolbarController().setTitle(StringDecoder.decode("MYi"))
    }

    /**
     * Moxy calls this to build the presenter from the intent extras. Both boolean flags default to
     * false when their extras are absent.
     */
    @ProvidePresenter
    fun providePresenter(): HotelLoadingPresenter {
        val searchParams = JsonConverter.extraOf(
            intent, StringDecoder.decode("MY3"), HotelSearchParams::class.java
        )
        val haveHotelNameFilter = intent.getBooleanExtra(
            StringDecoder.decode("MYH"), false
        )
        val fetchMultiCityVicinity = intent.getBooleanExtra(
            StringDecoder.decode("MYA"), false
        )
        return HotelLoadingPresenter(
            searchParams, haveHotelNameFilter, fetchMultiCityVicinity
        )
    }

    /**
     * The cancel listener only asks the presenter to cancel. Closing the screen is left to the
     * presenter's later view callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onCreated(
            this, savedInstanceState
        )
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interstitial_loading)
        binding.cancelButton.setOnClickListener {
            hotelLoadingPresenter.cancelSearch()
        }
        startLoadingAnimation()
    }

    /**
     * Rotates the three status strings in order on statusText. The first argument, 4000, equals
     * LOADING_INTERVAL.
     */
    private fun startLoadingAnimation() {
        messageCycler = MessageCycler(binding.statusText)
        messageCycler?.cycle(
            4000,
            getString(R.string.searching_for_hotels),
            getString(R.string.checking_for_availability),
            getString(R.string.retrieving_hotels)
        )

        binding.loadingImage.setImageDrawable(ContextResources.drawable(this, R.drawable.ic_hotel))
        (binding.loadingImage.drawable as AnimatedVectorDrawable).start()
    }

    override fun showNoMatchingResults() {
        finishWithError(
            getString(R.string.hotelSearch_msg_noMatchingResults)
        )
    }

    /**
     * The loading screen finishes right after starting the advisory screen, so it does not remain
     * in the back stack behind it.
     */
    override fun openAdvisory(
        advisoryId: Int,
        resultAvailable: Boolean,
        fromSearchForm: Boolean
    ) {
        startActivity(
            Intent(
                this, HotelAdvisoryActivity::class.java
            ).apply {
                putExtra(
                    StringDecoder.decode("MYb"), advisoryId
                )
                putExtra(
                    StringDecoder.decode("MYI"), resultAvailable
                )
                putExtra(
                    StringDecoder.decode("MYF"), fromSearchForm
                )
            }
        )
        finish()
    }

    /**
     * As with openAdvisory, finishing here replaces the loading screen with the banned-locations
     * screen rather than stacking on top of it.
     */
    override fun openBannedLocations(bannedLocationsViewModel: BannedLocationsViewModel) {
        startActivity(
            BannedLocationsActivity.createIntent(
                this, bannedLocationsViewModel
            )
        )
        finish()
    }

    override fun closeScreen() = finish()

    /**
     * Pairs the fixed app text with the server-supplied message, which may be null.
     */
    override fun showServiceError(serviceErrorMessage: String?) {
        finishWithError(
            getString(R.string.hotelSearch_msg_errorRetrivingHotels),
            serviceErrorMessage
        )
    }

    override fun showCurrentLocationUnavailable() {
        finishWithError(
            getString(R.string.hotelSearch_msg_currentLocationUnavailable)
        )
    }

    override fun showLocationServiceDisabled() {
        finishWithError(
            getString(R.string.general_msg_locationServiceDisabled)
        )
    }

    override fun showNetworkUnavailable() {
        finishWithError(
            getString(R.string.general_msg_networkNotAvailable)
        )
    }

    /**
     * Errors travel back under RESULT_OK, so the caller has to look at these two extras rather
     * than the result code to detect a failure. All callers except showServiceError rely on the
     * default second text.
     */
    private fun finishWithError(
        appErrorMsg: String,
        serviceErrorMsg: String? = StringDecoder.decode("MYW")
    ) {
        setResult(
            RESULT_OK,
            Intent().apply {
                putExtra(StringDecoder.decode("MYx"), appErrorMsg)
                putExtra(StringDecoder.decode("MY2"), serviceErrorMsg)
            }
        )
        finish()
    }

    /**
     * Stopping the cycler keeps it from updating statusText after the screen is gone.
     */
    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroyed(
            this
        )
        super.onDestroy()
        messageCycler?.stop()
    }

    companion object {
        const val LOADING_INTERVAL = 4000
        @JvmField
        val TAG = StringDecoder.decode(
            "MYM"
        )

        /**
         * Builds the HotelSearchParams on the caller's side and stores them as JSON in the intent.
         * travelerId fills both the traveler and the main traveler fields. Null dates or a null
         * place are passed through unchanged.
         */
        fun createIntent(
            context: Context?,
            checkInDate: LocalDate?,
            checkOutDate: LocalDate?,
            place: Place?,
            hotelName: String?,
            travelerId: Int,
            companyId: Int,
            fetchMultiCityVicinity: Boolean
        ) = Intent(
            context, HotelLoadingActivity::class.java
        ).apply {
            val searchParams = HotelSearchParams().apply {
                setCheckInDate(
                    checkInDate
                )
                setCheckOutDate(
                    checkOutDate
                )
                setPlace(
                    place
                )
                setTravelerId(
                    travelerId
                )
                setMainTravelerId(
                    travelerId
                )
                setCompanyId(
                    companyId
                )
                // A hotel name adds a name filter, for example "Grand" becomes
                // HotelFilterCriteria(0, "Grand"). A null or empty name leaves filterCriteria
                // unset.
                if (!hotelName.isNullOrEmpty()) {
                    filterCriteria = HotelFilterCriteria(
                        0, hotelName
                    )
                }
            }
            // The params go in as a JSON string rather than a Parcelable, so HotelSearchParams
            // needs no Android serialization support.
            JsonConverter.putExtra(this, StringDecoder.decode("MYMe"), searchParams)
            putExtra(StringDecoder.decode("MYMf"), fetchMultiCityVicinity)
        }
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResumed(
            this
        )
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPaused(
            this
        )
        super.onPause()
    }
}
