/*
 * Screen that lets the user pick a cost center from a spinner and hands the result back to the
 * caller. The presenter is built from the options in the starting Intent and pushes labels and a
 * start index to showCostCenters. On submit it gets the spinner position and calls
 * finishWithResult, which returns the updated options as RESULT_OK and closes the screen. Touches
 * and submits are reported to the tracker.
 */
package prisanix.oB55R1.aBTJs0.jOOXG6.gef053

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import prisanix.oB55R1.aBTJs0.lQCTq3.BaseActivity2
import com.travel.app.exception.MessageException
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.hooks.activity.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.ActivityCarSearchOptionsBinding
import unnamed.Analytics.ScreenName
import unnamed.CarSearchOptionsView
import unnamed.CostCenterAdapter

class CarSearchOptionsActivity : BaseActivity2(), CarSearchOptionsView {
    @InjectPresenter
    lateinit var presenter : CarSearchOptionsPresenter

    override fun screenName() : ScreenName = ScreenName.CAR_SEARCH_OPTIONS

    override fun finishWithResult(carSearchOptions : CarSearchOptions) {
        setResult(RESULT_OK, Intent().putExtra(StringDecoder.decode("mKfY"), carSearchOptions))
        finish()
    }

    override fun onNoCostCenters() {
        tracker().trackState(StringDecoder.decode("mKf8"))
    }

    override fun showCostCenters(costCenterList : List<String>, selectedIndex : Int) {
        CostCenterAdapter(this, costCenterList).let {
            binding.carSearchOptionsCostCenter.adapter = it
            binding.carSearchOptionsCostCenter.setSelection(selectedIndex)
            // trackTouch returns false, so the spinner still handles the touch and opens its
            // dropdown.
            binding.carSearchOptionsCostCenter.setOnTouchListener(::trackTouch)
            binding.carSearchOptionsCostCenter.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(arg0 : AdapterView<*>?, arg1 : View?, position : Int, id : Long) {
                    // Position 0 keeps submit disabled, so the user has to choose another entry
                    // before submitting.
                    binding.submitCostCenters.isEnabled = (position != 0)
                }

                override fun onNothingSelected(arg0 : AdapterView<*>) {}
            }
        }
    }

    private val binding by viewBinding(ActivityCarSearchOptionsBinding::bind, R.id.carSearchOptionsContainer)

    @ProvidePresenter
    fun providePresenter() : CarSearchOptionsPresenter {
        // The options must arrive with the Intent; without that extra the presenter can't be built
        // and a MessageException is thrown.
        return CarSearchOptionsPresenter(
            intent.getParcelableExtra<CarSearchOptions>(StringDecoder.decode("mKfz"))
                ?: throw MessageException(StringDecoder.decode("mKfl"))
        )
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        // In each lifecycle callback the helper is notified before the superclass.
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_search_options)
        // The binding is used only after setContentView, because the delegate binds the view found
        // by the container id.
        binding.submitCostCenters.setOnClickListener(::onSubmitClick)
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

    private fun onSubmitClick(view : View) {
        // Passes the raw spinner position, which the presenter uses as an index into the list from
        // CostCenterList.of.
        presenter.selectCostCenter(binding.carSearchOptionsCostCenter.selectedItemPosition)
        tracker().trackEvent(StringDecoder.decode("mKft"), StringDecoder.decode("mKfU"))
    }

    private fun trackTouch(view : View, event : MotionEvent) : Boolean {
        // Only ACTION_UP is tracked, so one tap records a single event instead of one per down or
        // move.
        if (event.action == MotionEvent.ACTION_UP) {
            tracker().trackEvent(StringDecoder.decode("mKfg"), StringDecoder.decode("mKfk"))
        }
        return false
    }

    companion object IntentFactory {
        /**
         * Builds the Intent that starts this screen, with the options attached as a Parcelable
         * extra.
         */
        fun createIntent(context : Context, carSearchOptions : CarSearchOptions) : Intent {
            return Intent(context, CarSearchOptionsActivity::class.java).apply {
                putExtra(StringDecoder.decode("mKfE"), carSearchOptions)
            }
        }
    }
}
