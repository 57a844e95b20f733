/*
 * Shows the travel advisories for one advisory id inside a search tab: a Moxy presenter loads and
 * maps the data, and this fragment only renders it and reports clicks. The factory stores the id
 * in the arguments, providePresenter reads the arguments to build the presenter, and setupViews
 * wires a recycler whose item clicks go back to the presenter. Since adapter is lateinit,
 * setupViews must run before showAdvisories is called.
 */
package velreRa.p7gZk8.ztgC94.zUZtQ1

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import qjSpf3.beaSO7.haizF0
import unnamed.SearchTabFragment
import unnamed.TrackingCategory
import unnamed.TravelAdvisoryAdapter
import unnamed.TravelAdvisoryListBinding
import unnamed.TravelAdvisoryListView

class TravelAdvisoryListFragment : SearchTabFragment(), TravelAdvisoryListView {

    companion object Factory {
        fun create(advisoryId: Int): TravelAdvisoryListFragment {
            return TravelAdvisoryListFragment().apply {
                arguments = Bundle().apply {
                    putInt(haizF0.eVb0Z2("qqVqj"), advisoryId)
                }
            }
        }

        /**
         * Lives in the companion, so the click lambda passes the fragment in explicitly; it needs
         * the presenter to be injected before any item is clicked.
         */
        private fun forwardModel(fragment: TravelAdvisoryListFragment, model: TravelAdvisoryViewModel) {
            fragment.travelAdvisoryListPresenter.onAdvisoryClicked(model)
        }
    }

    internal val binding: TravelAdvisoryListBinding by viewBinding(TravelAdvisoryListBinding::bind)

    internal lateinit var adapter: TravelAdvisoryAdapter

    @InjectPresenter
    lateinit var travelAdvisoryListPresenter: TravelAdvisoryListPresenter

    // Without arguments the presenter gets -1 as advisory id
    @ProvidePresenter
    fun providePresenter(): TravelAdvisoryListPresenter =
        TravelAdvisoryListPresenter(arguments?.getInt(haizF0.eVb0Z2("qqVyU")) ?: -1)

    override val layoutId: Int
        get() = R.layout.fragment_travel_advisory_list

    override fun setupViews() {
        // Each item click hands that item's view model to the presenter through forwardModel.
        adapter = TravelAdvisoryAdapter({ forwardModel(this, it) })
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
    }

    override fun showAdvisories(advisories: List<TravelAdvisoryViewModel>) {
        adapter.submitList(advisories)
    }

    override fun openDetails(viewModel: TravelAdvisoryViewModel, analyticsLOB: TrackingCategory) {
        // Details open in a separate activity that carries the tracking category the presenter
        // chose.
        startActivity(TravelAdvisoryDetailsActivity.create(requireContext(), viewModel, analyticsLOB))
    }
}
