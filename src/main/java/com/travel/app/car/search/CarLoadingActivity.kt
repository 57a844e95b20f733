/*
 * Shows a loading screen while a car search runs, then either opens the results screen or closes
 * with an error. Moxy builds the CarLoadingPresenter from the launching intent's extras, and the
 * presenter drives the screen through the MessageView callbacks. Each lifecycle event is reported
 * to ActivityTracker before the superclass handles it.
 */
package com.travel.app.car.search

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.car.model.request.CarSearchRequest
import renvoRix.j40Dc9.kbeXT6.uooYc6.BaseActivity
import app.car.search.filter.widget.CarResultsActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.joda.time.LocalDate
import runtime.lifecycle.ActivityTracker
import runtime.strings.StringDecoder
import unnamed.ActivityInterstitialLoadingBinding
import unnamed.MessageView
import unnamed.getTypedExtra
import unnamed.putTypedExtra

internal class CarLoadingActivity : BaseActivity(), MessageView {
    /**
     * Moxy fills this field with the instance returned by providePresenter; the setter is
     * internal.
     */
    @InjectPresenter
    lateinit var carLoadingPresenter : CarLoadingPresenter
        internal set

    /**
     * The binding looks up the view with id interstitialLoadingContainer, so it can only be used
     * after setContentView has run in onCreate.
     */
    val binding: ActivityInterstitialLoadingBinding by viewBinding(ActivityInterstitialLoadingBinding::bind, R.id.interstitialLoadingContainer)

    @ProvidePresenter
    fun providePresenter() : CarLoadingPresenter {
        // The request is read through the typed-extra helper, and every extra key here is a string
        // decoded at runtime.
        val carSearchRequest = intent.getTypedExtra(StringDecoder.decode("Wxwxa"), CarSearchRequest::class.java)
        // Used for both locations when the extra is missing
        val defaultValue = StringDecoder.decode("WxwxT")
        val airportCode = intent.getStringExtra(StringDecoder.decode("WxwxO")) ?: defaultValue
        val airportCode2 = intent.getStringExtra(StringDecoder.decode("WxwxR")) ?: defaultValue
        // Both date extras must be present: casting a missing extra to the non-null LocalDate
        // throws while the presenter is being created.
        val airportDate1 = intent.getSerializableExtra(StringDecoder.decode("WxwxC")) as LocalDate
        val airportDate2 = intent.getSerializableExtra(StringDecoder.decode("WxwxU")) as LocalDate
        return CarLoadingPresenter(carSearchRequest, airportCode, airportCode2, airportDate1, airportDate2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityTracker.trackCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interstitial_loading)
        // Pressing cancel only calls the presenter's trackLoadingComplete; the activity does not
        // finish itself here.
        binding.cancelButton.setOnClickListener { carLoadingPresenter.trackLoadingComplete() }
    }

    override fun showSearching() {
        // The car icon is set again on each call, and it only animates when the drawable is an
        // AnimatedVectorDrawable; any other drawable type stays still.
        binding.loadingIcon.setImageDrawable(getDrawable(R.drawable.ic_car))
        val drawable = binding.loadingIcon.drawable
        if (drawable is AnimatedVectorDrawable) {
            drawable.start()
        }
        binding.searchingText.text = getString(R.string.searching_for_cars)
    }

    override fun showNoResults() {
        showMessage(getString(R.string.car_no_results))
    }

    override fun finishLoading() {
        finish()
    }

    override fun retrySearch() {
        carLoadingPresenter.trackRetry()
    }

    override fun showNoResultsPreselectedCorp() {
        showMessage(getString(R.string.no_car_result_with_pre_selected_noneditable_corp_filter))
    }

    /**
     * The message and error code go back to the caller in the result intent, under result code
     * RESULT_OK, and then the activity closes.
     */
    override fun finishWithError(message: String, errorCode: String) {
        val resultIntent = Intent()
        resultIntent.putExtra(StringDecoder.decode("WxwWW"), message)
        resultIntent.putExtra(StringDecoder.decode("WxwWo"), errorCode)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * The activity finishes after starting the results screen, so going back from the results does
     * not return to this loading screen.
     */
    override fun openResults(advisoryId: Int) {
        val intent = Intent(this, CarResultsActivity::class.java)
        intent.putExtra(StringDecoder.decode("WxwWt"), advisoryId)
        startActivity(intent)
        finish()
    }

    /**
     * Service errors take the same exit as finishWithError, with the generic service error text as
     * the message.
     */
    override fun showServiceError(errorCode: String) {
        finishWithError(getString(R.string.general_service_error), errorCode)
    }

    override fun onDestroy() {
        ActivityTracker.trackDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityTracker.trackPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityTracker.trackResume(this)
        super.onResume()
    }

    companion object {
        @JvmField
        val EXTRA_CAR_SEARCH_REQUEST: String = StringDecoder.decode("WxwxP")
        @JvmField
        val EXTRA_PICKUP_LOCATION: String = StringDecoder.decode("WxwxD")
        @JvmField
        val EXTRA_DROPOFF_LOCATION: String = StringDecoder.decode("WxwxE")
        @JvmField
        val EXTRA_PICKUP_DATE: String = StringDecoder.decode("Wxwx0")
        @JvmField
        val EXTRA_DROPOFF_DATE: String = StringDecoder.decode("WxwxB")
        fun createIntent(context: Context,
                         carSearchRequest: CarSearchRequest,
                         pickupLocation: String,
                         dropoffLocation: String,
                         pickupDate: LocalDate,
                         dropoffDate: LocalDate): Intent {
            // Each argument is stored under its own decoded key; the request is stored through the
            // typed-extra helper, and the dates are stored as serializable extras.
            val i = Intent(context, CarLoadingActivity::class.java)
            i.putTypedExtra(StringDecoder.decode("Wxw9"), carSearchRequest)
            i.putExtra(StringDecoder.decode("Wxw6"), pickupLocation)
            i.putExtra(StringDecoder.decode("WxwZ"), dropoffLocation)
            i.putExtra(StringDecoder.decode("Wxwh"), pickupDate)
            i.putExtra(StringDecoder.decode("Wxw5"), dropoffDate)
            return i
        }
    }
}
