/*
 * Shows a list of travel advisories for one id, with the logic kept in a Moxy presenter.
 * newInstance stores the id in the arguments, and createPresenter reads it back to build the
 * presenter. The adapter's click callback reports to the presenter, which calls back into
 * showAdvisories and openDetails. showAdvisories uses the lateinit adapter, so setupRecyclerView
 * must run before it.
 */
package prisanix.oB55R1.aBTJs0.nA7859

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.dravavo.app.R

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import support.text.StringDecoder

import unnamed.AnalyticsLOB
import unnamed.BaseFragment
import unnamed.FragmentTravelAdvisoryListBinding
import unnamed.TravelAdvisoryAdapter
import unnamed.TravelAdvisoryListView
import unnamed.viewBinding

class TravelAdvisoryListFragment : BaseFragment(), TravelAdvisoryListView {

    @InjectPresenter lateinit var travelAdvisoryListPresenter: TravelAdvisoryListPresenter
    /**
     * Moxy calls this to build the presenter from the int that newInstance stored. The -1 applies
     * only when the fragment has no arguments at all, since a Bundle that lacks the key makes
     * getInt return 0.
     */
    @ProvidePresenter fun createPresenter() =
            TravelAdvisoryListPresenter(arguments?.getInt(StringDecoder.decode("mmOM5")) ?: -1)

    private val binding by viewBinding(FragmentTravelAdvisoryListBinding::bind)

    private lateinit var adapter: TravelAdvisoryAdapter

    override val layoutId: Int get() = R.layout.fragment_travel_advisory_list

    override fun setupRecyclerView() {
        // A tapped row goes to the presenter, which tracks the click and then calls openDetails on
        // this view.
        adapter = TravelAdvisoryAdapter { travelAdvisoryListPresenter.onAdvisoryClicked(it) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    override fun showAdvisories(viewModels: List<TravelAdvisoryViewModel>) {
        adapter.setAdvisories(viewModels)
    }

    override fun openDetails(travelAdvisoryViewModel: TravelAdvisoryViewModel, analyticsLOB: AnalyticsLOB) {
        startActivity(TravelAdvisoryDetailsActivity.buildIntent(
            requireContext(), travelAdvisoryViewModel, analyticsLOB
        ))
    }

    companion object {
        fun newInstance(destinationId: Int) = TravelAdvisoryListFragment().apply {
            arguments = Bundle().apply {
                putInt(StringDecoder.decode("mmOKK"), destinationId)
            }
        }
    }
}
