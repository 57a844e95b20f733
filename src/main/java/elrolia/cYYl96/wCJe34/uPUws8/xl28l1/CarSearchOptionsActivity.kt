/*
 * Lets the user pick a cost center from a spinner and returns the edited CarSearchOptions to the
 * caller as an activity result. createIntent stores the options as an extra, createPresenter reads
 * them back to build the presenter, and the presenter fills the spinner through showCostCenters.
 * Pressing apply sends the spinner position to the presenter, which updates the options and calls
 * returnSearchOptions to set the result and finish. Page views, spinner taps and apply clicks are
 * sent to the tracker.
 */
package elrolia.cYYl96.wCJe34.uPUws8.xl28l1

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity2
import travel.mobile.app.exception.MissingExtraException
import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder
import unnamed.ActivityCarSearchOptionsBinding
import unnamed.CarSearchOptionsView
import unnamed.ScreenInfo
import unnamed.StringSpinnerAdapter

class CarSearchOptionsActivity : BaseActivity2(), CarSearchOptionsView {

    companion object {

        /**
         * Callers start this activity for a result with this intent, and the extra key must match
         * the one createPresenter reads.
         */
        fun createIntent(context: Context, carSearchOptions: CarSearchOptions): Intent {
            val intent = Intent(context, CarSearchOptionsActivity::class.java)
            intent.putExtra(
                StringDecoder.decode("33Vu"), carSearchOptions
            )
            return intent
        }
    }

    private val binding by viewBinding(ActivityCarSearchOptionsBinding::bind, R.id.carSearchOptionsContainer)

    @InjectPresenter
    lateinit var presenter: CarSearchOptionsPresenter

    @ProvidePresenter
    fun createPresenter(): CarSearchOptionsPresenter {
        // Moxy calls this to build the presenter, and if the options extra is missing it throws
        // MissingExtraException.
        val options = intent.getParcelableExtra<CarSearchOptions>(StringDecoder.decode("33Vu"))
            ?: throw MissingExtraException(StringDecoder.decode("33Vi"))

        return CarSearchOptionsPresenter(options)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_search_options)
        binding.applyButton.setOnClickListener(this::onApplyClicked)
    }

    /**
     * The presenter sends labels in the same order as costCenterOneList, so a spinner position is
     * also an index into that list.
     */
    override fun showCostCenters(costCenterList: List<String>, selectedIndex: Int) {
        val costCenterAdapter = StringSpinnerAdapter(this, costCenterList)
        binding.costCenterSpinner.adapter = costCenterAdapter
        binding.costCenterSpinner.setSelection(selectedIndex)
        binding.costCenterSpinner.setOnTouchListener(this::onSearchTouch)
        binding.costCenterSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Apply is only enabled once an entry other than the first is selected
                binding.applyButton.isEnabled = position != 0
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {
            }
        }
    }

    override fun returnSearchOptions(carSearchOptions: CarSearchOptions) {
        // The options go back under a different key from the incoming extra, and finishing returns
        // control to the caller.
        setResult(Activity.RESULT_OK, Intent().putExtra(StringDecoder.decode("33VW"), carSearchOptions))
        finish()
    }

    override fun trackPageView() {
        tracker().trackPage(StringDecoder.decode("33VDe"))
    }

    private fun onSearchTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            tracker().trackEvent(StringDecoder.decode("33VH"), StringDecoder.decode("33VS"))
        }
        // Returning false leaves the touch unconsumed so the spinner still opens, and tracking
        // only on ACTION_UP records one event per tap.
        return false
    }

    private fun onApplyClicked(v: View) {
        // Passes the raw spinner position, which the presenter maps back to a CustomDataField.
        presenter.selectCostCenter(binding.costCenterSpinner.selectedItemPosition)
        tracker().trackEvent(StringDecoder.decode("33VF"), StringDecoder.decode("33Vw"))
    }

    override fun getScreenType(): ScreenInfo.ScreenType {
        return ScreenInfo.ScreenType.CAR_SEARCH_OPTIONS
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
}
