/*
 * Shows an animated waiting screen while a presenter runs a car search, then opens the results
 * screen, returns an error result to the caller, or shows an error message. Moxy injects
 * CarLoadingPresenter, built in createPresenter from Intent extras of the kind newIntent writes,
 * and the presenter drives the screen through the CarLoadingView callbacks. Each lifecycle
 * override reports to ActivityLifecycleHelper before calling super. The action button forwards to
 * the presenter's retrySearch.
 */
package prisanix.oB55R1.aBTJs0.jOOXG6.gef053

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarSearchRequest
import prisanix.oB55R1.aBTJs0.lQCTq3.BaseActivity
import prisanix.oB55R1.aBTJs0.jOOXG6.dKxA06.CarResultsActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.joda.time.LocalDate
import protection.runtime.lifecycle.ActivityLifecycleHelper
import protection.strings.StringDecoder
import unnamed.ActivityInterstitialLoadingBinding
import unnamed.CarLoadingView
import unnamed.JsonConverter

class CarLoadingActivity : BaseActivity(), CarLoadingView {

    @InjectPresenter
    lateinit var carLoadingPresenter: CarLoadingPresenter

    /**
     * Bound to the R.id.interstitialLoadingContainer view, so it must first be read only after
     * setContentView has run in onCreate.
     */
    private val binding: ActivityInterstitialLoadingBinding by viewBinding(
        ActivityInterstitialLoadingBinding::bind,
        R.id.interstitialLoadingContainer
    )

    /**
     * Missing location extras fall back to one shared decoded default. The date extras are cast
     * straight to LocalDate, so an absent or differently typed value throws when the presenter is
     * built.
     */
    @ProvidePresenter
    fun createPresenter() = CarLoadingPresenter(
        JsonConverter.getJsonExtra(intent, StringDecoder.decode("mKfmo"), CarSearchRequest::class.java),
        intent.getStringExtra(StringDecoder.decode("mKfmY")) ?: StringDecoder.decode("mKfm8"),
        intent.getStringExtra(StringDecoder.decode("mKfmd")) ?: StringDecoder.decode("mKfm8"),
        intent.getSerializableExtra(StringDecoder.decode("mKfmG")) as LocalDate,
        intent.getSerializableExtra(StringDecoder.decode("mKfmz")) as LocalDate)

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The helper is told about creation before BaseActivity's own onCreate runs.
        ActivityLifecycleHelper.onActivityCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_interstitial_loading)

        // Reading binding here is only possible because the layout was set just above.
        binding.actionButton.setOnClickListener { onCancelClick() }
    }

    public override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroy(this)
        super.onDestroy()
    }

    public override fun onPause() {
        ActivityLifecycleHelper.onActivityPause(this)
        super.onPause()
    }

    public override fun onResume() {
        ActivityLifecycleHelper.onActivityResume(this)
        super.onResume()
    }

    override fun showNoResults() {
        showError(getString(R.string.car_no_results))
    }

    override fun trackPageView() {
        carLoadingPresenter.trackEvent()
    }

    override fun showLoading() {
        binding.loadingImage.setImageDrawable(getDrawable(R.drawable.ic_car))
        (binding.loadingImage.drawable as? AnimatedVectorDrawable)?.start()
        binding.loadingText.text = getString(R.string.searching_for_cars)
    }

    /**
     * The message and error code go back to the caller as result extras, sent with RESULT_OK,
     * before this screen closes.
     */
    override fun finishWithError(message: String, errorCode: String) {
        val localIntent = Intent().apply {
            putExtra(StringDecoder.decode("mKfm6"), message)
            putExtra(StringDecoder.decode("mKfmO"), errorCode)
        }
        setResult(Activity.RESULT_OK, localIntent)
        finish()
    }

    /**
     * The results screen is started and this one finished, so going back from the results does not
     * return to the loading screen.
     */
    override fun showResults(advisoryId: Int) {
        val intent = Intent(this, CarResultsActivity::class.java).apply {
            putExtra(StringDecoder.decode("mKfmr"), advisoryId)
        }
        startActivity(intent)
        finish()
    }

    override fun showNoResultsForCorporateFilter() {
        showError(getString(R.string.no_car_result_with_pre_selected_noneditable_corp_filter))
    }

    /**
     * Service errors close the screen with a result, while the two no-results cases go through
     * showError instead.
     */
    override fun showServiceError(errorCode: String) {
        finishWithError(getString(R.string.general_service_error), errorCode)
    }

    override fun close() {
        finish()
    }

    private fun onCancelClick() {
        carLoadingPresenter.retrySearch()
    }

    /**
     * The public key constants are decoded once, when the companion is first initialised.
     */
    companion object {

        @JvmField
        val EXTRA_CAR_SEARCH_REQUEST: String = StringDecoder.decode("mKfmQ")
        @JvmField
        val EXTRA_PICKUP_LOCATION: String = StringDecoder.decode("mKfmJ")
        @JvmField
        val EXTRA_DROPOFF_LOCATION: String = StringDecoder.decode("mKfmP")
        @JvmField
        val EXTRA_PICKUP_DATE: String = StringDecoder.decode("mKfmE")
        @JvmField
        val EXTRA_DROPOFF_DATE: String = StringDecoder.decode("mKfmp")

        /**
         * Builds the launch Intent: the search request is stored as JSON through JsonConverter,
         * the locations as strings and the dates as extras.
         */
        fun newIntent(context: Context,
                      carSearchRequest: CarSearchRequest,
                      pickupLocation: String,
                      dropoffLocation: String,
                      pickupDate: LocalDate,
                      dropoffDate: LocalDate
        ): Intent {

            val intent = Intent(context, CarLoadingActivity::class.java)

            JsonConverter.putJsonExtra(intent, StringDecoder.decode("mKfv"), carSearchRequest)
            
            intent.apply {
                putExtra(StringDecoder.decode("mKfs"), pickupLocation)
                putExtra(StringDecoder.decode("mKfN"), dropoffLocation)
                // Joda LocalDate is Serializable, so the dates use the Serializable putExtra
                // overload.
                putExtra(StringDecoder.decode("mKf4"), pickupDate)
                putExtra(StringDecoder.decode("mKfR"), dropoffDate)
            }

            return intent
        }
    }
}
