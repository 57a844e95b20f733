/*
 * Interstitial loading screen for a car search. createPresenter builds a CarLoadingPresenter from
 * intent extras, and the presenter then drives the screen through CarLoadingView callbacks. Found
 * results open CarResultsActivity. Service errors end this activity with a result carrying a
 * message and an error code. The close button is routed to the presenter rather than finishing
 * directly.
 */
package miriNor.op9R06.wPcVo0.fkHpm0.snqWX4

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarSearchRequest
import miriNor.op9R06.wPcVo0.by4Vs3.BaseActivity
import miriNor.op9R06.wPcVo0.fkHpm0.aURNr2.CarResultsActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.joda.time.LocalDate
import protection.lifecycle.ActivityLifecycleHelper
import protection.strings.StringDecoder
import unnamed.CarLoadingView
import unnamed.InterstitialLoadingBinding
import unnamed.getObjectExtra
import unnamed.putObjectExtra

class CarLoadingActivity : BaseActivity(), CarLoadingView {

    /**
     * Bound to the interstitialLoadingContainer view, so it can only be read after setContentView
     * in onCreate.
     */
    private val binding by viewBinding(InterstitialLoadingBinding::bind, R.id.interstitialLoadingContainer)

    @InjectPresenter
    lateinit var carLoadingPresenter: CarLoadingPresenter

    override fun close() = finish()

    override fun startSearch() = carLoadingPresenter.search()

    override fun showNoResults() {
        showMessage(getString(R.string.car_no_results))
    }

    /**
     * The advisory id is the only extra passed on. Finishing drops the loading screen from the
     * back stack.
     */
    override fun showResults(advisoryId: Int) {
        startActivity(Intent(this, CarResultsActivity::class.java).apply {
            putExtra(StringDecoder.decode("rE7Db"), advisoryId)
        })
        finish()
    }

    override fun showSearchingState() {
        // The animation starts only if the drawable is an AnimatedVectorDrawable; any other
        // drawable is shown static.
        binding.loadingImage.setImageDrawable(getDrawable(R.drawable.ic_car))
        (binding.loadingImage.drawable as? AnimatedVectorDrawable)?.start()
        binding.loadingText.text = getString(R.string.searching_for_cars)
    }

    override fun showServiceError(errorCode: String) {
        finishWithResult(getString(R.string.general_service_error), errorCode)
    }

    override fun finishWithResult(message: String, errorCode: String) {
        // Errors also return RESULT_OK, so the caller has to read the message and error-code
        // extras to tell them apart.
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(StringDecoder.decode("rE7Df"), message)
            putExtra(StringDecoder.decode("rE7Dg"), errorCode)
        })
        finish()
    }

    override fun showNoResultsForCorpFilter() {
        showMessage(getString(R.string.no_car_result_with_pre_selected_noneditable_corp_filter))
    }

    @ProvidePresenter
    fun createPresenter(): CarLoadingPresenter {
        val carSearchRequest = intent.getObjectExtra(StringDecoder.decode("rE7DH"), CarSearchRequest::class.java)
        // A missing location name falls back to a decoded default string instead of null.
        val pickupLocationName = intent.getStringExtra(StringDecoder.decode("rE7DB")) ?: StringDecoder.decode("rE7Dv")
        val dropoffLocationName = intent.getStringExtra(StringDecoder.decode("rE7DI")) ?: StringDecoder.decode("rE7Dv")
        // This is a hard cast: a missing or non-LocalDate extra throws here and the presenter is
        // never built.
        val pickupDate = intent.getSerializableExtra(StringDecoder.decode("rE7Dj")) as LocalDate
        val dropoffDate = intent.getSerializableExtra(StringDecoder.decode("rE7D4")) as LocalDate

        return CarLoadingPresenter(
            carSearchRequest,
            pickupLocationName,
            dropoffLocationName,
            pickupDate,
            dropoffDate
        )
    }

    //region Activity Life Cycle

    override fun onCreate(savedInstanceState: Bundle?) {
        // Unlike the calendar screen, the helper runs before super.onCreate.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        // Must come before the binding is touched on the next line, since the binding looks up a
        // view in this layout.
        setContentView(R.layout.activity_interstitial_loading)

        binding.closeButton.setOnClickListener { carLoadingPresenter.onCloseClicked() }
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onResume(this)
        super.onResume()
    }

    //endregion

    companion object {
        @JvmField
        val EXTRA_KEY_1 = StringDecoder.decode("rE7DF")
        @JvmField
        val EXTRA_KEY_2 = StringDecoder.decode("rE7Di")
        @JvmField
        val EXTRA_KEY_3 = StringDecoder.decode("rE7DN")
        @JvmField
        val EXTRA_KEY_4 = StringDecoder.decode("rE7Do")
        @JvmField
        val EXTRA_KEY_5 = StringDecoder.decode("rE7Dl")

        fun createIntent(
            context: Context,
            carSearchRequest: CarSearchRequest,
            pickupLocation: String,
            dropoffLocation: String,
            pickupDate: LocalDate,
            dropoffDate: LocalDate
        ): Intent {
            return Intent(context, CarLoadingActivity::class.java).apply {
                putObjectExtra(StringDecoder.decode("rE7P"), carSearchRequest)
                putExtra(StringDecoder.decode("rE7F"), pickupLocation)
                putExtra(StringDecoder.decode("rE7i"), dropoffLocation)
                // LocalDate goes through the Serializable overload of putExtra, which is what
                // getSerializableExtra reads back.
                putExtra(StringDecoder.decode("rE7N"), pickupDate)
                putExtra(StringDecoder.decode("rE7o"), dropoffDate)
            }
        }
    }

}
