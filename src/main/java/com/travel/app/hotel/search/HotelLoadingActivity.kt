/*
 * Shows an animated loading screen while a presenter runs a hotel search, then acts on the result.
 * Moxy builds the presenter through provideHotelLoadingPresenter from the launching intent's
 * extras. The presenter then drives the screen through the HotelLoadingView callbacks: each one
 * either opens another screen and finishes, or returns an error message to the caller as the
 * activity result and finishes. The companion's createIntent builds the launching intent around a
 * HotelSearchParams extra. The message animator is created in onCreate and stopped in onDestroy.
 */
package com.travel.app.hotel.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.widget.TextView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.dravavo.app.entity.Place
import com.dravavo.app.hotel.model.request.HotelSearchParams
import com.dravavo.app.hotel.model.response.shopping.HotelFilterCriteria

import com.travel.app.hotel.results.AdvisoryActivity2
import renvoRix.j40Dc9.kbeXT6.hEwoC8.BannedLocationsActivity
import renvoRix.j40Dc9.kbeXT6.hEwoC8.BannedLocationsViewModel
import renvoRix.j40Dc9.kbeXT6.uooYc6.BaseActivity

import guard.lifecycle.ActivityTracker
import guard.strings.StringDecoder

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import org.joda.time.LocalDate

import unnamed.DrawableLoader
import unnamed.HotelLoadingBinding
import unnamed.HotelLoadingView
import unnamed.IntentExtras
import unnamed.MessageAnimator

class HotelLoadingActivity : BaseActivity(), HotelLoadingView {
    @InjectPresenter
    lateinit var hotelLoadingPresenter: HotelLoadingPresenter
    private val binding: HotelLoadingBinding by viewBinding(HotelLoadingBinding::bind)
    /**
     * Stays null until startLoadingAnimation assigns it, so onDestroy uses ?. to skip stopping it
     * in that case.
     */
    var messageAnimator: MessageAnimator? = null

    override fun closeScreen() {
        finish()
    }

    /**
     * Passes the advisory id and both flags under StringDecoder keys, then finishes so this
     * loading screen does not stay in the back stack.
     */
    override fun openAdvisory(advisoryId: Int, resultAvailable: Boolean, fromSearchForm: Boolean) {
        val intent = Intent(this, AdvisoryActivity2::class.java)
        intent.putExtra(StringDecoder.decode("x0xe"), advisoryId)
        intent.putExtra(StringDecoder.decode("x0xY"), resultAvailable)
        intent.putExtra(StringDecoder.decode("x0xn"), fromSearchForm)
        startActivity(intent)
        finish()
    }

    override fun showDialog() {
        getDialogManager().show(StringDecoder.decode("x0xh"))
    }

    /**
     * Swaps this screen for the banned-locations screen, built from the view model the presenter
     * supplies.
     */
    override fun showBannedLocations(bannedLocationsViewModel: BannedLocationsViewModel) {
        startActivity(BannedLocationsActivity.createIntent(this, bannedLocationsViewModel))
        finish()
    }

    override fun showLocationServiceDisabled() {
        setErrorResultAndFinish(getString(R.string.general_msg_locationServiceDisabled))
    }

    override fun showCurrentLocationUnavailable() {
        setErrorResultAndFinish(getString(R.string.hotelSearch_msg_currentLocationUnavailable))
    }

    override fun showNoMatchingResults() {
        setErrorResultAndFinish(getString(R.string.hotelSearch_msg_noMatchingResults))
    }

    override fun showNetworkUnavailable() {
        setErrorResultAndFinish(getString(R.string.general_msg_networkNotAvailable))
    }

    /**
     * This is the only error callback that passes the service's own message; the others fall back
     * to the default serviceErrorMessage.
     */
    override fun showErrorRetrievingHotels(serviceErrorMessage: String?) {
        setErrorResultAndFinish(getString(R.string.hotelSearch_msg_errorRetrivingHotels), serviceErrorMessage)
    }

    /**
     * ActivityTracker is notified before the super call in create, pause, resume and destroy. The
     * cancel button does not finish the activity itself; it only calls cancelSearch on the
     * presenter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityTracker.onActivityCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interstitial_loading)
        binding.cancelButton.setOnClickListener { hotelLoadingPresenter.cancelSearch() }
        startLoadingAnimation()
    }

    override fun onPause() {
        ActivityTracker.onActivityPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityTracker.onActivityResume(this)
        super.onResume()
    }

    override fun onDestroy() {
        ActivityTracker.onActivityDestroy(this)
        super.onDestroy()
        this.messageAnimator?.stop()
    }

    /**
     * Gives MessageAnimator the text view, TIME_INTERVAL as a Long (4000) and three loading
     * strings. The later cast throws if ic_hotel does not load as an AnimatedVectorDrawable.
     */
    private fun startLoadingAnimation() {
        val loadingMessageTextView: TextView = binding.loadingMessage
        loadingMessageTextView.apply {
            messageAnimator = MessageAnimator(this).also { it.start(TIME_INTERVAL.toLong(), getString(R.string.searching_for_hotels), getString(R.string.checking_for_availability), getString(R.string.retrieving_hotels)) }
        }

        binding.loadingIcon.setImageDrawable(DrawableLoader.getDrawable(this, R.drawable.ic_hotel))
        (binding.loadingIcon.drawable as AnimatedVectorDrawable).start()
    }

    /**
     * Reads the search params and two boolean flags from the launching intent. Either flag is
     * false when its extra is absent.
     */
    @ProvidePresenter
    fun provideHotelLoadingPresenter(): HotelLoadingPresenter {
        val hotelSearchParams = IntentExtras.getExtra(intent, StringDecoder.decode("x0xK"), HotelSearchParams::class.java)
        val orderInShoppingResult = intent.getBooleanExtra(StringDecoder.decode("x0xq"), false)
        val isMultiCityVicinity = intent.getBooleanExtra(StringDecoder.decode("x0xs"), false)
        return HotelLoadingPresenter(hotelSearchParams, orderInShoppingResult, isMultiCityVicinity)
    }

    /**
     * Failures are reported with RESULT_OK rather than RESULT_CANCELED, so the caller must check
     * the message extras, not the result code, to detect an error.
     */
    private fun setErrorResultAndFinish(appErrorMessage: String, serviceErrorMessage: String? = StringDecoder.decode("x0xL")) {
        val resultIntent = Intent()
        resultIntent.putExtra(StringDecoder.decode("x0x6"), appErrorMessage)
        resultIntent.putExtra(StringDecoder.decode("x0xZ"), serviceErrorMessage)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("x0xG")
        /**
         * Used only as the animator interval; startLoadingAnimation converts it to a Long.
         */
        const val TIME_INTERVAL = 4000

        /**
         * travelerId fills both travelerId and mainTravelerId. A name filter is added only when
         * hotelName is neither null nor empty, so passing "" leaves filterCriteria unset.
         * fetchMultiCityVicinity is written as a plain boolean extra next to the params.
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
        ): Intent {
            return Intent(context, HotelLoadingActivity::class.java)
                .also {
                    IntentExtras.putExtra(it, StringDecoder.decode("x0xy"), HotelSearchParams().apply {
                        this.checkInDate = checkInDate
                        this.checkOutDate = checkOutDate
                        setPlace(place)
                        this.travelerId = travelerId
                        mainTravelerId = travelerId
                        this.companyId = companyId
                        if (!hotelName.isNullOrEmpty()) filterCriteria = HotelFilterCriteria(0, hotelName)
                    })
                }
                .putExtra(StringDecoder.decode("x0xH"), fetchMultiCityVicinity)
        }
    }
}
