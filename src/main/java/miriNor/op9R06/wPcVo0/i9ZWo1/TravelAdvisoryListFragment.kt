/*
 * Shows a list of travel advisories for one id in a RecyclerView, driven by a Moxy presenter. The
 * id travels from newInstance through the fragment arguments into providePresenter, which builds
 * the presenter. setUpList must run before showAdvisories, because the adapter is lateinit. Item
 * clicks go from the adapter to the presenter, which calls back into openDetails to start the
 * details screen.
 */
package miriNor.op9R06.wPcVo0.i9ZWo1

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import protection.strings.StringDecoder
import unnamed.BaseFragment
import unnamed.FragmentTravelAdvisoryListBinding
import unnamed.TrackingEvent
import unnamed.TravelAdvisoryListAdapter
import unnamed.TravelAdvisoryListView

class TravelAdvisoryListFragment : BaseFragment(), TravelAdvisoryListView {

    @InjectPresenter
    lateinit var travelAdvisoryListPresenter: TravelAdvisoryListPresenter

    private val binding: FragmentTravelAdvisoryListBinding by viewBinding(FragmentTravelAdvisoryListBinding::bind)

    private lateinit var adapter: TravelAdvisoryListAdapter

    @ProvidePresenter
    fun providePresenter(): TravelAdvisoryListPresenter {
        val args = arguments
        // Without any arguments the presenter gets -1. A Bundle that lacks the key gives getInt's
        // default of 0 instead.
        return TravelAdvisoryListPresenter(args?.getInt(StringDecoder.decode("rEnEt")) ?: -1)
    }

    override fun getLayoutId(): Int = R.layout.fragment_travel_advisory_list

    override fun setUpList() {
        // The lambda turns each list click into a presenter call rather than navigating here, so
        // that analytics runs before openDetails.
        adapter = TravelAdvisoryListAdapter { viewModel ->
            travelAdvisoryListPresenter.onAdvisoryClicked(viewModel)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    override fun showAdvisories(advisories: List<TravelAdvisoryViewModel>) {
        adapter.setItems(advisories)
    }

    override fun openDetails(viewModel: TravelAdvisoryViewModel, analyticsLOB: TrackingEvent) {
        // The tracking event chosen by the presenter is passed through to the details activity
        // unchanged.
        startActivity(TravelAdvisoryDetailsActivity.buildIntent(requireContext(), viewModel, analyticsLOB))
    }

    companion object {
        fun newInstance(advisoryId: Int): TravelAdvisoryListFragment {
            val fragment = TravelAdvisoryListFragment()
            val args = Bundle()
            args.putInt(StringDecoder.decode("rEnDo"), advisoryId)
            fragment.arguments = args
            return fragment
        }
    }
}
