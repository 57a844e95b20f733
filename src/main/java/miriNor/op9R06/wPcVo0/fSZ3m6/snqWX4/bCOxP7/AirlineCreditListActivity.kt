/*
 * Lists airline credits. In onCreate the recycler view from the binding gets an adapter and a
 * vertical list layout. The injected presenter pushes data through showAirlineCredits, which
 * replaces the adapter's items. Each lifecycle callback reports to ActivityLifecycleHelper before
 * calling super.
 */
package miriNor.op9R06.wPcVo0.fSZ3m6.snqWX4.bCOxP7

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.app.user.model.AirlineCreditViewModel
import moxy.presenter.InjectPresenter
import runtime.lifecycle.ActivityLifecycleHelper
import runtime.strings.StringDecoder
import miriNor.op9R06.wPcVo0.by4Vs3.BaseActivity2
import unnamed.ActivityAirlineCreditListBinding
import unnamed.AirlineCreditAdapter
import unnamed.AirlineCreditListView
import unnamed.ScreenId

class AirlineCreditListActivity : BaseActivity2(), AirlineCreditListView {
    @InjectPresenter
    lateinit var airlineCreditListPresenter: AirlineCreditListPresenter

    private val adapter = AirlineCreditAdapter()

    override val analyticsScreen: ScreenId.Type
        get() = ScreenId.Type.AIRLINE_CREDITS

    /**
     * The binding is looked up from the given view id, so it can only be read after setContentView
     * has run.
     */
    private val binding by viewBinding(ActivityAirlineCreditListBinding::bind, R.id.airlineCreditsRecyclerView)

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        // Must come before any binding access below, since the binding finds its views in this
        // layout.
        setContentView(R.layout.activity_airline_credit_list)

        binding.airlineCreditsRecyclerView.adapter = adapter
        binding.airlineCreditsRecyclerView.layoutManager = LinearLayoutManager(this)

    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    override fun showAirlineCredits(airlineCredits: List<AirlineCreditViewModel>) {
        adapter.setItems(airlineCredits)
    }

    /**
     * Shows a fixed error message through the base activity's messenger.
     */
    override fun showErrorMessage() = messenger().showError(StringDecoder.decode("Ep1"))
}
