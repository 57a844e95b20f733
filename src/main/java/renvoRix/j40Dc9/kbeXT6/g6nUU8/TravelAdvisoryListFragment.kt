/*
 * Shows the advisories for one location in a RecyclerView and passes user actions to a Moxy
 * presenter. Moxy creates travelAdvisoryListPresenter through createPresenter, using an id read
 * from the fragment arguments. The presenter then calls showAdvisories and showDetails back on
 * this view. setupRecyclerView must run before showAdvisories, because it sets the lateinit
 * adapter that showAdvisories uses. A tap on a row goes to onAdvisorySelected, and the presenter
 * answers by calling showDetails, which starts the details activity.
 */
package renvoRix.j40Dc9.kbeXT6.g6nUU8

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import support.strings.StringDecoder
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import unnamed.AnalyticsKeys
import unnamed.BaseFragment
import unnamed.FragmentTravelAdvisoryListBinding
import unnamed.TravelAdvisoryAdapter
import unnamed.TravelAdvisoryListView

/**
 * UI component for retrieving and displaying the destination advisories of a location.
 *
 * @see TravelAdvisoryListView
 * @see BaseFragment
 * @see Factory
 */
class TravelAdvisoryListFragment : BaseFragment(), TravelAdvisoryListView {

    @InjectPresenter
    lateinit var travelAdvisoryListPresenter: TravelAdvisoryListPresenter

    private lateinit var adapter: TravelAdvisoryAdapter
    /**
     * The delegate builds the binding with ViewBindingFactory, which binds the view that is
     * already inflated, so binding can only be read while the fragment has a view.
     */
    private val binding by viewBinding(ViewBindingFactory())

    @ProvidePresenter
    fun createPresenter(): TravelAdvisoryListPresenter {
        // -1 is used only when the fragment has no arguments bundle at all.
        val advisoryId = arguments?.getInt(StringDecoder.decode("WxIod")) ?: -1
        return TravelAdvisoryListPresenter(advisoryId)
    }

    override fun getLayoutId() = R.layout.fragment_travel_advisory_list

    override fun setupRecyclerView() {
        // Each row click goes straight to the presenter, which handles analytics and navigation
        // before asking the view to open the details.
        adapter = TravelAdvisoryAdapter { model ->
            travelAdvisoryListPresenter.onAdvisorySelected(model)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    /**
     * Method call to display the list of advisories using a [TravelAdvisoryAdapter].
     */
    override fun showAdvisories(advisories: List<TravelAdvisoryViewModel>) {
        adapter.submitList(advisories)
    }

    /**
     * Method call to display the details of a selected [TravelAdvisoryViewModel] inside a new activity.
     */
    override fun showDetails(viewModel: TravelAdvisoryViewModel, analyticsLOB: AnalyticsKeys) {
        val intent = TravelAdvisoryDetailsActivity.createIntent(requireContext(), viewModel, analyticsLOB)
        startActivity(intent)
    }

    /**
     * Factory for creating new instances of [TravelAdvisoryListFragment].
     */
    companion object Factory {

        fun newInstance(advisoryId: Int): TravelAdvisoryListFragment {
            return TravelAdvisoryListFragment().apply {
                arguments = Bundle().apply {
                    // Putting the id in the arguments Bundle means it survives when the system
                    // recreates the fragment.
                    putInt(StringDecoder.decode("WxIT"), advisoryId)
                }
            }
        }
    }

    private class ViewBindingFactory() : (Fragment) -> FragmentTravelAdvisoryListBinding {
        /**
         * Wrapping bind in a function object lets the viewBinding delegate call it with this
         * fragment; requireView throws if there is no view yet.
         */
        override fun invoke(fragment: Fragment) = FragmentTravelAdvisoryListBinding.bind(fragment.requireView())
    }
}
