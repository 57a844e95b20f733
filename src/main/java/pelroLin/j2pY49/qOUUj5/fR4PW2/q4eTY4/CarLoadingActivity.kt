/*
 * Shows an animated loading screen while a presenter runs a car search, then either opens the
 * results screen or returns an error to the caller. The search request, both location names and
 * both dates are read from the launch intent to build the presenter. The presenter then drives
 * this screen through view callbacks such as showLoading, openResultsWithAdvisory and
 * showServiceError. Each lifecycle event is passed to a helper before the superclass handler runs,
 * and the close button goes through the presenter rather than finishing directly.
 */
package pelroLin.j2pY49.qOUUj5.fR4PW2.q4eTY4

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarSearchRequest
import pelroLin.j2pY49.qOUUj5.u02dL7.BaseActivity
import pelroLin.j2pY49.qOUUj5.fR4PW2.owM375.CarResultsActivity
import mvp.presenter.InjectPresenter
import mvp.presenter.ProvidePresenter
import org.joda.time.LocalDate
import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.ActivityInterstitialLoadingBinding
import unnamed.getObjectExtra
import unnamed.putObjectExtra

/**
 * Activity to display a loading screen for a car search. The caller must provide an [Intent]
 * with extras from [createIntent].
 *
 * If the result is [Activity.RESULT_OK], the search ended with an error, and the result
 * carries the error message and error code as extras.
 */
class CarLoadingActivity : BaseActivity(), CarLoadingView {
    /**
     * Public extra keys, each obtained from a decoded string when the companion is initialised.
     */
    companion object {
        @JvmField
        val INTENT_CAR_SEARCH_REQUEST: String = StringDecoder.decode("11jhj")
        @JvmField
        val INTENT_PICKUP_LOCATION_FULL_NAME_WITH_AIRPORT_TIMEZONE: String = StringDecoder.decode("11jhS")
        @JvmField
        val INTENT_DROPOFF_LOCATION_FULL_NAME_WITH_AIRPORT_TIMEZONE: String = StringDecoder.decode("11jhG")
        @JvmField
        val INTENT_PICKUP_DATE: String = StringDecoder.decode("11jhu")
        @JvmField
        val INTENT_DROPOFF_DATE: String = StringDecoder.decode("11jha")

        /**
         * Creates an [Intent] that can process and display results from a car search.
         */
        fun createIntent(
            context: Context,
            carSearchRequest: CarSearchRequest,
            pickupLocation: String,
            dropoffLocation: String,
            pickupDate: LocalDate,
            dropoffDate: LocalDate
        ): Intent = Intent(context, CarLoadingActivity::class.java).apply {
            // The request is stored as an object extra, which is why providePresenter reads it
            // back with getObjectExtra rather than a typed getter.
            putObjectExtra(this, StringDecoder.decode("11jc"), carSearchRequest)
            putExtra(StringDecoder.decode("11j8"), pickupLocation)
            putExtra(StringDecoder.decode("11ji"), dropoffLocation)
            // Joda LocalDate is Serializable, so these calls go to the Serializable putExtra
            // overload; providePresenter reads them with getSerializableExtra.
            putExtra(StringDecoder.decode("11jC"), pickupDate)
            putExtra(StringDecoder.decode("11jR"), dropoffDate)
        }
    }

    /**
     * Filled in by the presenter framework through providePresenter; it is lateinit, so reading it
     * before injection throws.
     */
    @InjectPresenter
    internal lateinit var carLoadingPresenter: CarLoadingPresenter

    /**
     * Bound to the view with id interstitialLoadingContainer, so it is only usable after
     * setContentView has run in onCreate.
     */
    private val binding by viewBinding(ActivityInterstitialLoadingBinding::bind, R.id.interstitialLoadingContainer)

    @ProvidePresenter
    fun providePresenter(): CarLoadingPresenter {
        val carSearchRequest = getObjectExtra(intent, StringDecoder.decode("11jhz"), CarSearchRequest::class.java)
        val defaultLocation = StringDecoder.decode("11jhL")
        // A missing location name falls back to one shared default string instead of null.
        val pickupLocationFullNameWithAirportTimezone = intent.getStringExtra(StringDecoder.decode("11jhk")) ?: defaultLocation
        val dropoffLocationFullNameWithAirportTimezone = intent.getStringExtra(StringDecoder.decode("11jhV")) ?: defaultLocation
        // The hard cast throws if the date extra is absent, so the launching intent must carry
        // both dates.
        val pickupDate = intent.getSerializableExtra(StringDecoder.decode("11jhf")) as LocalDate
        val dropoffDate = intent.getSerializableExtra(StringDecoder.decode("11jhy")) as LocalDate
        return CarLoadingPresenter(
            carSearchRequest,
            pickupLocationFullNameWithAirportTimezone,
            dropoffLocationFullNameWithAirportTimezone,
            pickupDate,
            dropoffDate
        )
    }

    /**
     * Puts the message and code into a fresh Intent, makes it this activity's result, and closes;
     * showServiceError reaches this with a generic service message.
     */
    override fun finishWithError(message: String, errorCode: String) {
        val data = Intent().apply {
            putExtra(StringDecoder.decode("11jhw"), message)
            putExtra(StringDecoder.decode("11jhY"), errorCode)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * The results screen gets only the advisory id, and finishing afterwards takes the loading
     * screen off the back stack.
     */
    override fun openResultsWithAdvisory(advisoryId: Int) {
        val intent = Intent(this, CarResultsActivity::class.java).apply {
            putExtra(StringDecoder.decode("11jhs"), advisoryId)
        }
        startActivity(intent)
        finish()
    }

    override fun showLoading() {
        with(binding) {
            loadingImage.setImageDrawable(getDrawable(R.drawable.ic_car))
            // The safe cast gives null for a drawable that is not an AnimatedVectorDrawable, in
            // which case nothing is started.
            val drawable = (loadingImage.drawable as? AnimatedVectorDrawable)
            drawable?.start()
            loadingText.text = getString(R.string.searching_for_cars)
        }
    }

    override fun showNoResults() {
        val message = getString(R.string.car_no_results)
        // Both no-result paths show a localized message; only the text differs when a corporate
        // filter is preselected.
        show(message)
    }

    override fun showNoResultsWithCorpFilter() {
        val message = getString(R.string.no_car_result_with_pre_selected_noneditable_corp_filter)
        show(message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The helper is told about creation before the superclass sets up the presenter.
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // Must run before binding is first read, because the binding resolves its view from this
        // layout.
        setContentView(R.layout.activity_interstitial_loading)
        with(binding) {
            closeButton.setOnClickListener {
                // The presenter decides what closing means; it may in turn call close or
                // finishWithError.
                carLoadingPresenter.onCloseClicked()
            }
        }
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    override fun retrySearch() {
        // Retrying is left entirely to the presenter.
        carLoadingPresenter.retrySearch()
    }

    override fun showServiceError(errorCode: String) {
        val message = getString(R.string.general_service_error)
        finishWithError(message, errorCode)
    }

    override fun close() {
        // Finishes without calling setResult, so the caller receives RESULT_CANCELED with no data.
        finish()
    }
}
