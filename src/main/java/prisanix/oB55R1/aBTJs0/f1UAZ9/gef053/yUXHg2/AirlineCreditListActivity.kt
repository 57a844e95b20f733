/*
 * Shows airline credits as a vertical list that the presenter fills through `showCredits`. One
 * adapter instance lives for the whole activity, so items pushed at any time replace that
 * adapter's contents. Each lifecycle callback reports to `ActivityLifecycleHelper` before calling
 * `super`. `showError` shows a toast with a decoded string.
 */
package prisanix.oB55R1.aBTJs0.f1UAZ9.gef053.yUXHg2

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.user.model.AirlineCreditViewModel
import moxy.presenter.InjectPresenter
import guard.lifecycle.hooks.ActivityLifecycleHelper
import guard.strings.StringDecoder
import unnamed.Analytics
import unnamed.AirlineCreditListView
import unnamed.AirlineCreditAdapter
import unnamed.ActivityAirlineCreditListBinding
import prisanix.oB55R1.aBTJs0.lQCTq3.BaseActivity2

class AirlineCreditListActivity : BaseActivity2(), AirlineCreditListView {

    @InjectPresenter
    lateinit var airlineCreditListPresenter: AirlineCreditListPresenter
    /**
     * Bound to the view with id `airlineCreditsRecyclerView`, so it is only usable after
     * `setContentView` has inflated the layout.
     */
    private val binding by viewBinding(ActivityAirlineCreditListBinding::bind, R.id.airlineCreditsRecyclerView)

    override fun screen(): Analytics.Screen = Analytics.Screen.AIRLINE_CREDIT_LIST

    /**
     * Created with the activity, not in `onCreate`, so items set through `showCredits` go into the
     * same adapter the list later displays.
     */
    private val adapter = AirlineCreditAdapter()

    override fun showCredits(airlineCredits: List<AirlineCreditViewModel>) {
        adapter.setItems(airlineCredits)
    }

    override fun showError() {
        toaster().show(StringDecoder.decode("Msa"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.trackCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_airline_credit_list)

        // Must follow `setContentView`, or the binding has no view to bind.
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.trackDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.trackPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.trackResume(this)
        super.onResume()
    }
}
