/*
 * Shows an animated waiting screen for a car search and routes its outcome. providePresenter
 * rebuilds the search request, locations and dates from the extras that buildIntent writes, and
 * the presenter then drives the screen through the CarLoadingView callbacks. A successful search
 * opens CarResultsActivity with an advisory id and closes this screen. Empty results show a
 * message with an action button that calls back into the presenter. Errors return a message and a
 * code to the caller as the activity result, and a back press reports failure to the presenter
 * before the screen finishes.
 */
package elrolia.cYYl96.wCJe34.uPUws8.xl28l1

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarSearchRequest

import com.dravavo.app.activity.BaseActivity
import elrolia.cYYl96.wCJe34.uPUws8.loM3B6.CarResultsActivity

import org.joda.time.LocalDate

import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder

import unnamed.ActivityInterstitialLoadingBinding
import unnamed.CarLoadingView
import unnamed.IntentUtils

/**
 * Shows a loading screen while searching for car inventory and starts [CarResultsActivity]
 * when results are found.
 *
 * @property carLoadingPresenter Presenter for the loading activity
 */
class CarLoadingActivity : BaseActivity(), CarLoadingView {
    /**
     * Moxy fills this field by calling providePresenter, which passes it the search data from the
     * intent.
     */
    @InjectPresenter
    lateinit var carLoadingPresenter: CarLoadingPresenter

    /**
     * The binding looks up the container by id, so it can only be used after setContentView in
     * onCreate.
     */
    private val viewBinding: ActivityInterstitialLoadingBinding by viewBinding(ActivityInterstitialLoadingBinding::bind, R.id.interstitialLoadingContainer)

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interstitial_loading)
        // showMessage makes this button visible; tapping it goes through onRetryClicked to the
        // presenter.
        viewBinding.actionButton.setOnClickListener { onRetryClicked(this, it) }
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onActivityResumed(this)
        super.onResume()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Failure is reported before the base back handling finishes the activity.
        onBackNavigation()
        super.onBackPressed()
    }

    fun onBackNavigation() {
        carLoadingPresenter.reportFailure()
    }

    override fun showError(errorCode: String) {
        // Pairs the generic service error text with the code the presenter reports.
        finishWithError(getString(R.string.general_service_error), errorCode)
    }

    override fun finishWithError(message: String, errorCode: String) {
        val errorIntent = Intent().apply {
            putExtra(StringDecoder.decode("33V3w"), message)
            putExtra(StringDecoder.decode("33V3y"), errorCode)
        }
        // The caller reads the message and the code from the result extras, and finish then
        // returns control to it.
        setResult(Activity.RESULT_OK, errorIntent)

        finish()
    }

    override fun openResults(advisoryId: Int) {
        val intent = Intent(this, CarResultsActivity::class.java)
        // The advisory id goes to the results screen, and finishing here takes the loader off the
        // back stack.
        intent.putExtra(StringDecoder.decode("33V3H"), advisoryId)
        startActivity(intent)
        finish()
    }

    override fun close() {
        finish()
    }

    override fun showSearching() {
        viewBinding.loadingImage.setImageDrawable(getDrawable(R.drawable.ic_car))
        val drawable = viewBinding.loadingImage.drawable
        // Only an AnimatedVectorDrawable is started; any other drawable is shown without
        // animation.
        if (drawable is AnimatedVectorDrawable) {
            drawable.start()
        }

        viewBinding.loadingText.text = getString(R.string.searching_for_cars)
    }

    override fun showNoResults() {
        showMessage(getString(R.string.car_no_results))
    }

    override fun showNoFilteredResults() {
        showMessage(getString(R.string.no_car_result_with_pre_selected_noneditable_corp_filter))
    }

    private fun showMessage(message: String) {
        // The same text view that showed the searching message now shows the outcome, next to the
        // action button.
        viewBinding.loadingText.text = message
        viewBinding.actionButton.visibility = View.VISIBLE
    }

    @ProvidePresenter
    fun providePresenter(): CarLoadingPresenter {
        // Extras are read with the same keys buildIntent writes. Either location falls back to a
        // decoded default when absent, but the two dates are cast without a null check, so
        // launching without them throws.
        return CarLoadingPresenter(
            IntentUtils.getObjectExtra(intent, StringDecoder.decode("33Vz"), CarSearchRequest::class.java),
            intent.getStringExtra(StringDecoder.decode("33VA")) ?: StringDecoder.decode("33V3W"),
            intent.getStringExtra(StringDecoder.decode("33Vt")) ?: StringDecoder.decode("33V3W"),
            intent.getSerializableExtra(StringDecoder.decode("33VG")) as LocalDate,
            intent.getSerializableExtra(StringDecoder.decode("33VI")) as LocalDate
        )
    }

    companion object {
        // Intent Extras
        @JvmField
        val EXTRA_SEARCH_REQUEST: String = StringDecoder.decode("33V39")
        @JvmField
        val EXTRA_PICKUP_LOCATION: String = StringDecoder.decode("33V37")
        @JvmField
        val EXTRA_DROPOFF_LOCATION: String = StringDecoder.decode("33V3p")
        @JvmField
        val EXTRA_PICKUP_DATE: String = StringDecoder.decode("33V35")
        @JvmField
        val EXTRA_DROPOFF_DATE: String = StringDecoder.decode("33V3a")

        /**
         * Build the intent to launch this activity.
         *
         * @param context the context
         * @return the intent
         */
        fun buildIntent(
            context: Context, carSearchRequest: CarSearchRequest,
            pickupLocation: String, dropoffLocation: String,
            pickupDate: LocalDate, dropoffDate: LocalDate
        ) = Intent(context, CarLoadingActivity::class.java).apply {
            // The request travels as an object extra through IntentUtils, and the dates go in as
            // Serializable LocalDate values that providePresenter casts back.
            IntentUtils.putObjectExtra(this, StringDecoder.decode("33Vz"), carSearchRequest)
            putExtra(StringDecoder.decode("33VA"), pickupLocation)
            putExtra(StringDecoder.decode("33Vt"), dropoffLocation)
            putExtra(StringDecoder.decode("33VG"), pickupDate)
            putExtra(StringDecoder.decode("33VI"), dropoffDate)
        }
    }

    private fun onRetryClicked(
		carLoadingActivity: CarLoadingActivity,
		it: View
	) {
		// The action button calls onEmptyResults on the presenter, which decides what happens
		// next.
		carLoadingActivity.carLoadingPresenter.onEmptyResults()
    }
}
