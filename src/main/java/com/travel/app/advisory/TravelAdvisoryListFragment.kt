/*
 * Shows the advisories for one advisory id in a list and opens the details screen for a tapped
 * item. newInstance stores the id in the fragment arguments, and providePresenter reads it back
 * under the same key to build the list presenter. setupViews wires the adapter so that a tap goes
 * to the presenter, which answers through openAdvisoryDetails. The presenter's showAdvisories call
 * fills the adapter.
 */
package com.travel.app.advisory

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import prisanix.oB55R1.aBTJs0.nA7859.TravelAdvisoryViewModel
import unnamed.AnalyticsLOB
import unnamed.BaseFragment
import unnamed.FragmentTravelAdvisoryListBinding
import unnamed.TravelAdvisoryAdapter
import unnamed.TravelAdvisoryListView
import util.strings.StringDecoder

class TravelAdvisoryListFragment : BaseFragment(), TravelAdvisoryListView {

    @InjectPresenter
    lateinit var travelAdvisoryListPresenter: TravelAdvisoryListPresenter

    private val binding: FragmentTravelAdvisoryListBinding by viewBinding(FragmentTravelAdvisoryListBinding::bind)

    /**
     * Created in setupViews, which must run before showAdvisories uses it.
     */
    private lateinit var adapter: TravelAdvisoryAdapter

    companion object {
        fun newInstance(advisoryId: Int): TravelAdvisoryListFragment {
            val fragment = TravelAdvisoryListFragment()

            val bundle = Bundle()
            bundle.putInt(StringDecoder.decode("wwxV"), advisoryId)

            fragment.arguments = bundle

            return fragment
        }
    }

    @ProvidePresenter
    fun providePresenter(): TravelAdvisoryListPresenter {
        // With no arguments at all, the id falls back to -1. A bundle that lacks the key gives
        // getInt's default of 0 instead.
        return TravelAdvisoryListPresenter(arguments?.getInt(StringDecoder.decode("wwxV")) ?: -1)
    }

    override fun getLayoutId(): Int = R.layout.fragment_travel_advisory_list

    override fun setupViews() {
        adapter = TravelAdvisoryAdapter {
            travelAdvisoryListPresenter.showAdvisoryDetails(it)
        }
        binding.advisoryList.layoutManager = LinearLayoutManager(requireContext())
        binding.advisoryList.adapter = adapter
    }

    /**
     * The line of business chosen by the presenter is forwarded together with the view model to
     * the details activity.
     */
    override fun openAdvisoryDetails(viewModel: TravelAdvisoryViewModel, analyticsLob: AnalyticsLOB) {
        requireContext().also {
            startActivity(
                TravelAdvisoryDetailsActivity.createIntent(
                    it,
                    viewModel,
                    analyticsLob
                )
            )
        }
    }

    override fun showAdvisories(advisories: List<TravelAdvisoryViewModel>) {
        adapter.submitAdvisories(advisories)
    }
}
