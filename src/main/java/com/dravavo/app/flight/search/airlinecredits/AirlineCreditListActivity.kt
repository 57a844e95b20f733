/*
 * Shows airline credits as a vertical list. The Moxy-injected presenter sends view models through
 * showAirlineCredits, which replaces the adapter's whole item list and redraws it. onCreate
 * inflates the layout, then gives the bound RecyclerView the adapter and a vertical
 * LinearLayoutManager. Each lifecycle override calls ActivityLifecycleHooks before the matching
 * super call.
 */
package com.dravavo.app.flight.search.airlinecredits

import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravavo.app.R
import com.dravavo.app.activity.BaseNavigationActivity
import com.dravavo.app.user.model.AirlineCreditViewModel
import credits.AirlineCreditListAdapter
import credits.AirlineCreditListView
import databinding.AirlineCreditListBinding
import guard.lifecycle.ActivityLifecycleHooks
import guard.strings.EncodedStrings
import moxy.presenter.InjectPresenter
import util.ViewBinder

class AirlineCreditListActivity : BaseNavigationActivity(),
    AirlineCreditListView {

    @InjectPresenter
    lateinit var airlineCreditListPresenter: AirlineCreditListPresenter

    /**
     * The block looks the list up by resource id and casts it to RecyclerView, and that one view
     * is passed as both arguments of AirlineCreditListBinding.
     */
    private val binding by Db.g_2.P(this) { activity ->
        val view = ViewBinder.requireView(
            activity,
            EncodedStrings.decode("24358"),
            activity,
            2131427450,
            EncodedStrings.decode("24359")
        ) as RecyclerView
        AirlineCreditListBinding(view, view)
    }

    private val adapter = AirlineCreditListAdapter()

    override fun getNavigationItemId(): Int = 3

    override fun showAirlineCredits(airlineCreditViewModels: List<AirlineCreditViewModel>) {
        adapter.items = airlineCreditViewModels
        // The items are replaced all at once with no diff, so every row is rebound.
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHooks.onActivityCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_airline_credit_list)
        // The binding is first read here, after setContentView has inflated the layout it looks
        // up.
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)
    }

    override fun onPause() {
        ActivityLifecycleHooks.onActivityPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHooks.onActivityResume(this)
        super.onResume()
    }
}
