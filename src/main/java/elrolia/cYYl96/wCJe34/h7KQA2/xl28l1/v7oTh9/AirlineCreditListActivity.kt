/*
 * Shows the airline credits as a vertical list in a RecyclerView and lets a Moxy presenter fill
 * that list through the AirlineCreditListView interface. onCreate sets the layout and attaches one
 * adapter, which is kept for the activity's lifetime. When the presenter has data it calls
 * showAirlineCredits, which passes the list to that adapter. Each lifecycle callback reports to
 * ActivityLifecycleTracker before it calls the superclass.
 */
package elrolia.cYYl96.wCJe34.h7KQA2.xl28l1.v7oTh9

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import elrolia.cYYl96.wCJe34.aiEcd6.BaseActivity2
import com.dravavo.app.user.model.AirlineCreditViewModel
import moxy.presenter.InjectPresenter
import runtime.lifecycle.ActivityLifecycleTracker
import runtime.strings.StringDecoder
import unnamed.ActivityAirlineCreditListBinding
import unnamed.AirlineCreditAdapter
import unnamed.AirlineCreditListView
import unnamed.AppScreen

class AirlineCreditListActivity : BaseActivity2(), AirlineCreditListView {

    @InjectPresenter
    lateinit var airlineCreditListPresenter: AirlineCreditListPresenter

    /**
     * The binding looks up the view with this id, so it is read only after setContentView has
     * inflated the layout.
     */
    private val binding by viewBinding(ActivityAirlineCreditListBinding::bind, R.id.airlineCreditsRecyclerView)
    /**
     * Created with the activity, so the presenter can call showAirlineCredits at any time after
     * onCreate and reach an adapter that is already attached.
     */
    private val adapter = AirlineCreditAdapter()

    override fun getSection() = AppScreen.Section.FLIGHT

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.trackCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_airline_credit_list)
        binding.airlineCreditsRecyclerView.adapter = adapter
        binding.airlineCreditsRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.trackDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracker.trackPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.trackResume(this)
        super.onResume()
    }

    override fun showAirlineCredits(airlineCredits: List<AirlineCreditViewModel>) {
        // The list is taken as the presenter sends it; this method does no sorting or filtering.
        adapter.setItems(airlineCredits)
    }

    /**
     * Reports the page view under a fixed encoded screen name.
     */
    override fun reportScreenView() = getTracker().trackPageView(StringDecoder.decode("Djx"))
}
