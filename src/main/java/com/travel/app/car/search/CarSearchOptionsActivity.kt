/*
 * Shows a spinner of cost center labels and returns the updated search options as the activity
 * result. The options arrive as an Intent extra, and providePresenter hands them to the presenter.
 * The presenter calls showCostCenters to fill the spinner. The confirm button asks the presenter
 * to store the chosen entry, and the presenter then calls returnSearchOptions to set the result
 * and finish. ActivityTracker is told of each lifecycle step before the superclass call.
 */
package com.travel.app.car.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import renvoRix.j40Dc9.kbeXT6.uooYc6.BaseActivity2
import com.travel.app.errors.MissingExtraException

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import runtime.lifecycle.ActivityTracker
import runtime.strings.StringDecoder

import unnamed.CarSearchOptionsBinding
import unnamed.CarSearchOptionsView
import unnamed.CostCenterAdapter
import unnamed.CutoverCallbacks

class CarSearchOptionsActivity : BaseActivity2(), CarSearchOptionsView {

    @InjectPresenter
    lateinit var presenter: CarSearchOptionsPresenter

    @ProvidePresenter
    fun providePresenter() = CarSearchOptionsPresenter(intent.getParcelableExtra<CarSearchOptions>(StringDecoder.decode("WxwoQ"))
            ?: throw MissingExtraException(StringDecoder.decode("WxwoA")))

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_search_options)

        binding.confirmButton.setOnClickListener {
            // The spinner position is passed unchanged, and the presenter indexes its own cost
            // center list with it, so the spinner and that list must share the same order.
            presenter.selectCostCenter(binding.costCenterSpinner.selectedItemPosition)
            tracker.trackEvent(StringDecoder.decode("Wxwom"), StringDecoder.decode("WxwoI"))
        }
    }

    override fun onDestroy() {
        ActivityTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityTracker.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityTracker.onActivityResumed(this)
        super.onResume()
    }

    override fun getScreenId() = CutoverCallbacks.ScreenId.CAR_SEARCH_OPTIONS

    override fun returnSearchOptions(carSearchOptions: CarSearchOptions) {
        // The same options object, now holding the chosen cost center, goes back to the calling
        // activity under a decoded extra key.
        setResult(RESULT_OK, Intent().putExtra(StringDecoder.decode("WxwoM"), carSearchOptions))
        finish()
    }

    override fun trackSkippedCostCenter() {
        tracker.trackScreen(StringDecoder.decode("Wxwok"))
    }

    override fun showCostCenters(costCenterList: List<String>, selectedIndex: Int) {
        binding.costCenterSpinner.adapter = CostCenterAdapter(this, costCenterList)
        binding.costCenterSpinner.setSelection(selectedIndex)
        // Returning false lets the spinner handle the touch as usual; the listener only logs an
        // event when the finger lifts.
        binding.costCenterSpinner.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                tracker.trackEvent(StringDecoder.decode("Wxwo4"), StringDecoder.decode("Wxwof"))
            }
            false
        }
        binding.costCenterSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>) {
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 0 leaves confirm disabled. For example, choosing the third entry
                // (position 2) enables it, while choosing the first entry does not.
                binding.confirmButton.isEnabled = position != 0
            }
        }
    }

    private val binding by viewBinding(CarSearchOptionsBinding::bind, R.id.carSearchOptionsContainer)

    companion object IntentFactory {
        fun createIntent(context: Context, carSearchOptions: CarSearchOptions) =
                android.content.Intent(context, CarSearchOptionsActivity::class.java).apply {
                    // The options are written as a Parcelable extra, using the parcel format of
                    // CarSearchOptions.
                    putExtra(StringDecoder.decode("WxwoY"), carSearchOptions)
                }
    }

}
