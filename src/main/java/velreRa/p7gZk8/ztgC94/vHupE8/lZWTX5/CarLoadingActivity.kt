/*
 * Runs the interstitial loading screen for a car search and then either opens the results screen
 * or returns an error to the caller. createIntent packs the search request, the two location names
 * and the two dates into extras, and providePresenter reads extras back to build the
 * CarLoadingPresenter that Moxy injects. The presenter then drives the screen through the
 * LoadingView callbacks below. Each lifecycle override calls ActivityLifecycleHelper before the
 * superclass method.
 */
package velreRa.p7gZk8.ztgC94.vHupE8.lZWTX5

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle

import androidx.core.app.ActivityCompat

import velreRa.p7gZk8.ztgC94.kaVtV8.BaseActivity
import velreRa.p7gZk8.ztgC94.vHupE8.c3LZm8.CarResultsActivity

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarSearchRequest

import org.joda.time.LocalDate

import runtime.lifecycle.hooks.ActivityLifecycleHelper
import runtime.strings.StringDecoder

import unnamed.ActivityInterstitialLoadingBinding
import unnamed.IntentExtras
import unnamed.LoadingView
import unnamed.ViewBindingCallbacks
import unnamed.ViewBindingDelegates

class CarLoadingActivity : BaseActivity(), LoadingView {

    /**
     * Set by Moxy from providePresenter; since it is lateinit, reading it before injection throws.
     */
    @InjectPresenter
    lateinit var carLoadingPresenter: CarLoadingPresenter

    // Binds the layout rooted at the interstitial loading container
    val binding: ActivityInterstitialLoadingBinding by ViewBindingDelegates.viewBinding(
        this, ViewBindingCallbacks.emptyCallback()) { activity ->
        ActivityInterstitialLoadingBinding.bind(
            ActivityCompat.requireViewById(activity, R.id.interstitialLoadingContainer))
    }

    /**
     * Location names fall back to a default string when the extra is missing, but the dates are
     * force-cast with as, so a missing or wrongly typed date extra throws here.
     */
    @ProvidePresenter
    fun providePresenter() = CarLoadingPresenter(
        carSearchRequest = IntentExtras.getTypedExtra(intent, StringDecoder.decode("q6PUH"), CarSearchRequest::class.java),
        pickUpLocationName = intent.getStringExtra(StringDecoder.decode("q6PUJ")) ?: StringDecoder.decode("q6PUB"),
        dropOffLocationName = intent.getStringExtra(StringDecoder.decode("q6PUv")) ?: StringDecoder.decode("q6PUB"),
        pickUpDate = intent.getSerializableExtra(StringDecoder.decode("q6PUA")) as LocalDate,
        dropOffDate = intent.getSerializableExtra(StringDecoder.decode("q6PU1")) as LocalDate)

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        // Must run before binding is first read, because the binding finds
        // interstitialLoadingContainer with requireViewById, which throws if the layout is not yet
        // set.
        setContentView(R.layout.activity_interstitial_loading)
        binding.actionButton.setOnClickListener { carLoadingPresenter.onActionButtonClicked() }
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

    /**
     * The presenter decides when to call this, and it hands control straight back to the presenter
     * to begin the search.
     */
    override fun startLoading() {
        carLoadingPresenter.startSearch()
    }

    /**
     * The car drawable is animated only if it is an AnimatedVectorDrawable; otherwise it shows as
     * a static image.
     */
    override fun showLoading() = with(binding) {
        loadingImage.setImageDrawable(getDrawable(R.drawable.ic_car))
        val drawable = loadingImage.drawable
        if (drawable is AnimatedVectorDrawable) {
            drawable.start()
        }
        loadingText.text = getString(R.string.searching_for_cars)
    }

    /**
     * Both no-results paths only show a message and do not finish the activity; closeScreen is the
     * separate path the presenter can use to end it.
     */
    override fun showNoResultsWithFilter() {
        val message = getString(R.string.no_car_result_with_pre_selected_noneditable_corp_filter)
        showMessage(message)
    }

    override fun showNoResults() {
        val message = getString(R.string.car_no_results)
        showMessage(message)
    }

    /**
     * The failure is reported through two result extras under RESULT_OK, not through
     * RESULT_CANCELED, so a caller must read the extras to tell an error from success.
     */
    override fun finishWithError(message: String, errorCode: String) {
        val intent = Intent()
        intent.putExtra(StringDecoder.decode("q6PUD"), message)
        intent.putExtra(StringDecoder.decode("q6PU8"), errorCode)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * finish after startActivity removes this loading screen from the back stack, so Back from the
     * results does not return here.
     */
    override fun openResults(advisoryId: Int) {
        val intent = Intent(this, CarResultsActivity::class.java)
        intent.putExtra(StringDecoder.decode("q6PU3"), advisoryId)
        startActivity(intent)
        finish()
    }

    /**
     * Uses the generic service-error text and passes the code through to finishWithError.
     */
    override fun showGeneralError(errorCode: String) {
        val message = getString(R.string.general_service_error)
        finishWithError(message, errorCode)
    }

    override fun closeScreen() {
        finish()
    }

    companion object IntentFactory {

        @JvmField
        val EXTRA_CAR_SEARCH_REQUEST = StringDecoder.decode("q6PU6")
        @JvmField
        val EXTRA_PICK_UP_LOCATION_NAME = StringDecoder.decode("q6PUy")
        @JvmField
        val EXTRA_DROP_OFF_LOCATION_NAME = StringDecoder.decode("q6PUS")
        @JvmField
        val EXTRA_PICK_UP_DATE = StringDecoder.decode("q6PUP")
        @JvmField
        val EXTRA_DROP_OFF_DATE = StringDecoder.decode("q6PUi")

        /**
         * The dates use the Serializable putExtra overload, matching the getSerializableExtra
         * reads in providePresenter.
         */
        fun createIntent(
            context: Context,
            carSearchRequest: CarSearchRequest,
            pickupLocation: String,
            dropoffLocation: String,
            pickupDate: LocalDate,
            dropoffDate: LocalDate
        ): Intent {
            val intent = Intent(context, CarLoadingActivity::class.java)

            IntentExtras.putTypedExtra(intent, StringDecoder.decode("q6PZ"), carSearchRequest)
            intent.putExtra(StringDecoder.decode("q6Px"), pickupLocation)
            intent.putExtra(StringDecoder.decode("q6PD"), dropoffLocation)
            intent.putExtra(StringDecoder.decode("q6P8"), pickupDate)
            intent.putExtra(StringDecoder.decode("q6P3"), dropoffDate)
            return intent
        }
    }
}
