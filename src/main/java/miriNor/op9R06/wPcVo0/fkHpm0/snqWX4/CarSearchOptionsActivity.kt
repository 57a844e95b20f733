/*
 * Shows a spinner of cost-center labels for the CarSearchOptions passed in the launching intent
 * and returns those options, with the chosen field set, as an OK result. createIntent stores the
 * options as an extra, and createPresenter reads them back to build the presenter. The presenter
 * fills the spinner through showCostCenters. A confirm click sends the spinner position to the
 * presenter, which records the field and calls finishWithResult.
 */
package miriNor.op9R06.wPcVo0.fkHpm0.snqWX4

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import miriNor.op9R06.wPcVo0.by4Vs3.BaseActivity2
import com.travel.app.exception.MissingExtraException
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import unnamed.CarSearchOptionsBinding
import unnamed.CarSearchOptionsView
import unnamed.CostCenterAdapter
import unnamed.ScreenId

class CarSearchOptionsActivity : BaseActivity2(), CarSearchOptionsView {
    companion object {
        fun createIntent(context: Context, carSearchOptions: CarSearchOptions): Intent = Intent(context,
            CarSearchOptionsActivity::class.java).putExtra(
                StringDecoder.decode("rE71r"), carSearchOptions
        )
    }

    private val viewBinding: CarSearchOptionsBinding by viewBinding(
            CarSearchOptionsBinding::bind,
            R.id.carSearchOptionsContainer
    )

    @InjectPresenter
    lateinit var presenter: CarSearchOptionsPresenter

    @ProvidePresenter
    fun createPresenter(): CarSearchOptionsPresenter {
        // The presenter cannot be built without the options extra, so a missing extra throws
        // MissingExtraException instead of opening the screen with no data.
        val carSearchOptions =
                                                                                                            intent.getParcelableExtra<CarSearchOptions>(StringDecoder
                                                                                                                .decode("rE7c")) ?:
            throw MissingExtraException(StringDecoder.decode("rE7M"))
        return CarSearchOptionsPresenter(carSearchOptions)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lifecycle helper is notified before the base class handles each event
        ActivityLifecycleHelper.onCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_search_options)
        viewBinding.confirmButton.setOnClickListener { view ->
            presenter.onCostCenterSelected(viewBinding.costCenterSpinner.selectedItemPosition)
            tracker.trackEvent(StringDecoder.decode("rE78"), StringDecoder.decode("rE7k"))
        }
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

    override fun finishWithResult(carSearchOptions: CarSearchOptions) {
        // The result carries the same options object the presenter received, now with
        // selectedField updated by onCostCenterSelected.
        setResult(Activity.RESULT_OK, Intent().putExtra(StringDecoder.decode("rE7Q"), carSearchOptions))
        finish()
    }

    override fun showCostCenters(costCenterList: List<String>, selectedIndex: Int) {
        val costCenterAdapter = CostCenterAdapter(this, costCenterList)
        viewBinding.costCenterSpinner.adapter = costCenterAdapter
        viewBinding.costCenterSpinner.setSelection(selectedIndex)
        // Returning false leaves the touch unconsumed, so the spinner still opens. The event is
        // tracked only on ACTION_UP, which gives one event per tap rather than one per motion
        // event.
        viewBinding.costCenterSpinner.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                tracker.trackEvent(StringDecoder.decode("rE7x"), StringDecoder.decode("rE7q"))
            }
            false
        }
        viewBinding.costCenterSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(arg0: AdapterView<*>?, arg1: View?, position: Int, id: Long) {
                // The entry at position 0 can never be confirmed. Selecting position 2 enables the
                // button, and moving back to 0 disables it again. A selectedIndex of 0 from the
                // presenter therefore leaves confirm disabled until the user picks another entry.
                viewBinding.confirmButton.isEnabled = position != 0
            }

            override fun onNothingSelected(arg0: AdapterView<*>) {

            }
        }
    }

    override val screen: ScreenId.Page = ScreenId.Page.CAR_SEARCH_OPTIONS
    override fun sendTrackingEvent() {tracker.trackScreen(StringDecoder.decode("rE7d"))}
}
