/*
 * Shows airline credits in a RecyclerView. The presenter pushes lists through showAirlineCredits,
 * which hands them to a single adapter, and reports errors through showErrorMessage. Each
 * lifecycle callback reports to ActivityTracker before calling super.
 */
package renvoRix.j40Dc9.kbeXT6.zUeBX3.cgN2Z1.dyP5m0

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dravavo.app.R
import com.dravavo.app.user.model.AirlineCreditViewModel

import renvoRix.j40Dc9.kbeXT6.uooYc6.BaseActivity2

import moxy.presenter.InjectPresenter

import runtime.hooks.ActivityTracker
import runtime.strings.StringDecoder

import unnamed.ActivityAirlineCreditListBinding
import unnamed.AirlineCreditAdapter
import unnamed.AirlineCreditListView
import unnamed.CutoverCallbacks

class AirlineCreditListActivity : BaseActivity2(), AirlineCreditListView {

    /**
     * The binding is only usable after setContentView, because it binds from the view with this
     * id.
     */
    private val binding by viewBinding(ActivityAirlineCreditListBinding::bind, R.id.airlineCreditsRecyclerView)

    /**
     * Created with the activity, so every list the presenter sends replaces the items of this one
     * instance.
     */
    private val adapter = AirlineCreditAdapter()

    @InjectPresenter
    internal lateinit var airlineCreditListPresenter: AirlineCreditListPresenter

    override fun screenId(): CutoverCallbacks.ScreenId {
        return CutoverCallbacks.ScreenId.AIRLINE_CREDITS
    }

    override fun showAirlineCredits(airlineCredits: List<AirlineCreditViewModel>) {
        adapter.setItems(airlineCredits)
    }

    override fun showErrorMessage() {
        alertHelper().showError(StringDecoder.decode("xIZ"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracker is notified before super.onCreate runs.
        ActivityTracker.trackCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_airline_credit_list)

        with(binding.airlineCreditsRecyclerView) {
            // The qualified this is needed because inside with, a plain adapter refers to the
            // RecyclerView's own property.
            adapter = this@AirlineCreditListActivity.adapter
            layoutManager = LinearLayoutManager(this@AirlineCreditListActivity)
        }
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
}
