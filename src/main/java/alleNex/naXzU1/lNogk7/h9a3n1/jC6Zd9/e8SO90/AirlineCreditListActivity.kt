/*
 * Shows the user's airline credits as a vertical list. Moxy injects the presenter, and the
 * presenter calls showCredits, which hands the items to the one adapter this activity keeps. The
 * binding is resolved from the inflated layout, so onCreate has to call setContentView before it
 * attaches the adapter and layout manager. Each lifecycle override calls LifecycleHooks before the
 * matching super call.
 */
package alleNex.naXzU1.lNogk7.h9a3n1.jC6Zd9.e8SO90

import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravavo.app.R
import com.dravavo.app.user.model.AirlineCreditViewModel
import protection.lifecycle.LifecycleHooks
import protection.strings.StringDecoder
import com.travel.app.base.BaseActivity
import moxy.presenter.InjectPresenter
import unnamed.ActivityAirlineCreditListBinding
import unnamed.AirlineCreditAdapter
import unnamed.AirlineCreditListView
import unnamed.Analytics
import unnamed.ViewBindingCallbacks
import unnamed.ViewBindingDelegates

class AirlineCreditListActivity : BaseActivity(), AirlineCreditListView {

    @InjectPresenter
    lateinit var airlineCreditListPresenter: AirlineCreditListPresenter

    /**
     * requireViewById throws if airlineCreditsRecyclerView is not in the current content view, so
     * binding must not be read before setContentView.
     */
    val binding by ViewBindingDelegates.activityViewBinding(this, ViewBindingCallbacks.empty()) { activity ->
        val view = ActivityCompat.requireViewById<View>(activity, R.id.airlineCreditsRecyclerView)
        ActivityAirlineCreditListBinding.bind(view)
    }
    /**
     * The adapter is created along with the activity. showCredits can replace its items whenever
     * the presenter delivers a new list.
     */
    val adapter = AirlineCreditAdapter()

    override fun showCredits(airlineCredits: List<AirlineCreditViewModel>) {
        adapter.setItems(airlineCredits)
    }

    /**
     * On error the screen only reports a screen to the tracker and shows nothing to the user.
     */
    override fun showError() =
        getTracker().trackScreen(StringDecoder.decode("PSY"))

    override fun onCreate(savedInstanceState: Bundle?) {
        LifecycleHooks.onActivityCreated(this, savedInstanceState)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_airline_credit_list)
        // This line reads binding for the first time, which only works because setContentView ran
        // just before it.
        binding.airlineCreditsRecyclerView.adapter = adapter
        binding.airlineCreditsRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun onDestroy() {
        LifecycleHooks.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onPause() {
        LifecycleHooks.onActivityPaused(this)
        super.onPause()
    }

    override fun onResume() {
        LifecycleHooks.onActivityResumed(this)
        super.onResume()
    }

    override fun getAnalyticsScreen(): Analytics.Screen = Analytics.Screen.AIRLINE_CREDITS
}
