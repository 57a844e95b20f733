/*
 * Shows an animated loading screen while a HotelLoadingPresenter runs a hotel search, and reacts
 * to the presenter through the HotelLoadingView callbacks. createIntent packs search parameters
 * and a flag into the launch intent, and providePresenter reads extras from the intent to build
 * the presenter. Error callbacks hand their messages back to the calling screen as a result. The
 * advisory and banned-location callbacks start another screen instead. All of these then finish
 * this activity.
 */
package elrolia.cYYl96.wCJe34.eUuwo1.xl28l1

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import com.dravavo.app.R
import com.dravavo.app.entity.Place
import com.dravavo.app.hotel.model.request.HotelSearchParams
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria
import elrolia.cYYl96.wCJe34.eUuwo1.loM3B6.AdvisoryActivity2
import elrolia.cYYl96.wCJe34.dXLCF8.BannedLocationsActivity
import elrolia.cYYl96.wCJe34.dXLCF8.BannedLocationsViewModel
import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity
import mvp.presenter.InjectPresenter
import mvp.presenter.ProvidePresenter
import org.joda.time.LocalDate
import protection.lifecycle.ActivityLifecycleTracker
import protection.strings.StringDecoder
import unnamed.ActivityInterstitialLoadingBinding
import unnamed.IntentExtras
import unnamed.LoadingMessageRotator
import unnamed.ResourceCompat
import unnamed.ViewBindingDelegates
import unnamed.ViewBindingUtils

class HotelLoadingActivity : BaseActivity(), HotelLoadingView {

    /**
     * The mvp framework fills this from providePresenter, so it is read only later, in the cancel
     * click handler.
     */
    @InjectPresenter
    lateinit var hotelLoadingPresenter: HotelLoadingPresenter

    /**
     * Binds against the activity's root view, so it must first be read after setContentView, as
     * onCreate does.
     */
    private val binding: ActivityInterstitialLoadingBinding by ViewBindingDelegates.viewBinding(this, ViewBindingUtils.emptyCallback(), { activity ->
        ActivityInterstitialLoadingBinding.bind(ViewBindingUtils.findRootView(activity))
    })

    /**
     * Nullable so that onDestroy skips the stop if setupLoadingView never ran.
     */
    private var loadingMessageRotator: LoadingMessageRotator? = null

    @ProvidePresenter
    fun providePresenter(): HotelLoadingPresenter {
        // Both boolean flags read below default to false when their extras are absent.
        val searchParams = IntentExtras.getExtra(intent, StringDecoder.decode("Dll"), HotelSearchParams::class.java)
        val fetchMultiCityVicinity = intent.getBooleanExtra(StringDecoder.decode("Dl1"), false)
        val isRadius = intent.getBooleanExtra(StringDecoder.decode("Dlr"), false)
        return HotelLoadingPresenter(searchParams, fetchMultiCityVicinity, isRadius)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each lifecycle override notifies the tracker before calling super.
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interstitial_loading)
        // The click only asks the presenter to cancel; this screen closes later, when the
        // presenter calls back.
        binding.cancelButton.setOnClickListener { hotelLoadingPresenter.cancelSearch() }
        setupLoadingView()
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
        // Stops the rotator so it no longer updates the loading text after the activity is gone.
        loadingMessageRotator?.stop()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onActivityResumed(this)
        super.onResume()
    }

    private fun setupLoadingView() {
        loadingMessageRotator = LoadingMessageRotator(binding.loadingText)
        val loadingMessages = arrayOf(
            getString(R.string.searching_for_hotels),
            getString(R.string.checking_for_availability),
            getString(R.string.retrieving_hotels))
        // Passes 4000 as a Long, and spreads the three strings as varargs.
        loadingMessageRotator!!.start(LOADING_DURATION_MS.toLong(), *loadingMessages)
        binding.loadingImage.setImageDrawable(ResourceCompat.getDrawable(this, R.drawable.ic_hotel))
        val drawable = binding.loadingImage.drawable
        (drawable as AnimatedVectorDrawable).start()
    }

    override fun onSearchAborted() {
        // Only records an analytics screen and leaves the activity open.
        getAnalytics().trackScreen(StringDecoder.decode("Dl7"))
    }

    override fun onFinishRequested() {
        finish()
    }

    /**
     * Starts the advisory screen with three extras, then finishes, so Back does not return to this
     * loading screen.
     */
    override fun openAdvisoryScreen(advisoryId: Int, resultAvailable: Boolean, fromSearchForm: Boolean) {
        val intent = Intent(this, AdvisoryActivity2::class.java)
        intent.putExtra(StringDecoder.decode("DlE"), advisoryId)
        intent.putExtra(StringDecoder.decode("DlO"), resultAvailable)
        intent.putExtra(StringDecoder.decode("DlZ"), fromSearchForm)
        startActivity(intent)
        finish()
    }

    override fun showCurrentLocationUnavailable() {
        returnErrors(getString(R.string.hotelSearch_msg_currentLocationUnavailable))
    }

    override fun showLocationServiceDisabled() {
        returnErrors(getString(R.string.general_msg_locationServiceDisabled))
    }

    override fun showErrorRetrievingHotels(serviceErrorMessage: String?) {
        returnErrors(getString(R.string.hotelSearch_msg_errorRetrivingHotels), serviceErrorMessage)
    }

    override fun showNetworkUnavailable() {
        returnErrors(getString(R.string.general_msg_networkNotAvailable))
    }

    override fun showNoMatchingResults() {
        returnErrors(getString(R.string.hotelSearch_msg_noMatchingResults))
    }

    /**
     * Hands the banned-locations model to the next screen, then closes this one.
     */
    override fun onBannedLocations(bannedLocationsViewModel: BannedLocationsViewModel) {
        startActivity(BannedLocationsActivity.createIntent(this, bannedLocationsViewModel))
        finish()
    }

    /**
     * Sends RESULT_OK even for errors, so the caller has to read the message extras to tell the
     * outcomes apart. Callers that pass only an app message, such as showNetworkUnavailable, get
     * the decoded default as the service message.
     */
    private fun returnErrors(appErrorMessage: String,
                             serviceErrorMessage: String? = StringDecoder.decode("Dlv")) {
        val data = Intent()
        data.putExtra(StringDecoder.decode("Dlo"), appErrorMessage)
        data.putExtra(StringDecoder.decode("Dlb"), serviceErrorMessage)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    companion object {

        /**
         * JvmField exposes this as a plain static field to Java callers.
         */
        @JvmField
        val SCREEN_TAG: String = StringDecoder.decode("Dld")

        const val LOADING_DURATION_MS = 4000

        /**
         * Builds the launch intent for this screen; the caller still has to start it.
         */
        fun createIntent(context: Context?,
                         checkInDate: LocalDate?,
                         checkOutDate: LocalDate?,
                         place: Place?,
                         hotelName: String?,
                         travelerId: Int,
                         companyId: Int,
                         fetchMultiCityVicinity: Boolean): Intent {
            val intent = Intent(context, HotelLoadingActivity::class.java)

            val searchParams = HotelSearchParams()
            searchParams.checkInDate = checkInDate
            searchParams.checkOutDate = checkOutDate
            searchParams.place = place
            searchParams.travelerId = travelerId
            // The same traveler id fills both the traveler and the main-traveler fields.
            searchParams.mainTravelerId = travelerId
            searchParams.companyId = companyId

            // A filter is added only for a non-null, non-empty hotel name, so an empty string
            // searches without a name filter.
            if (hotelName != null && hotelName.isNotEmpty()) {
                searchParams.setFilterCriteria(HotelFilterCriteria(0, hotelName))
            }

            // The parameters object goes in through the IntentExtras helper, while the flag goes
            // in as a plain boolean extra.
            IntentExtras.putExtra(intent, StringDecoder.decode("DlI"), searchParams)
            intent.putExtra(StringDecoder.decode("DlU"), fetchMultiCityVicinity)
            return intent
        }
    }
}
