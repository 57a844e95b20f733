/*
 * Shows a list of travel advisories in a RecyclerView as the passive view of a Moxy presenter.
 * newInstance puts an int id into the fragment arguments, and providePresenter reads an int from
 * those arguments to build the presenter. The presenter then pushes items through showAdvisories
 * and asks for navigation through openDetails. setupView must run before showAdvisories, because
 * it creates the adapter that showAdvisories fills. Row taps go from the adapter back to the
 * presenter's onAdvisoryClick.
 */
package elrolia.cYYl96.wCJe34.dT5c88

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.dravavo.app.R

import obfuscation.strings.StringDecoder

import unnamed.BaseFragment
import unnamed.BindingProperty
import unnamed.DelegatedProperties
import unnamed.FragmentTravelAdvisoryListBinding
import unnamed.TravelAdvisoryAdapter
import unnamed.TravelAdvisoryListView
import unnamed.TripCategory
import unnamed.ViewBindingCallbacks
import unnamed.ViewBindingDelegates

class TravelAdvisoryListFragment : BaseFragment(), TravelAdvisoryListView {
    @InjectPresenter
    lateinit var travelAdvisoryListPresenter: TravelAdvisoryListPresenter

    @ProvidePresenter
    fun providePresenter() = TravelAdvisoryListPresenter(
        arguments?.getInt(StringDecoder.decode("33qht")) ?: -1
    )

    override val layoutResId: Int
        get() = R.layout.fragment_travel_advisory_list

    private lateinit var adapter: TravelAdvisoryAdapter

    /**
     * The binder calls requireView, which throws when there is no view, so getBinding works only
     * while the fragment's view exists.
     */
    private val viewBindingDelegate: BindingProperty<TravelAdvisoryListFragment, FragmentTravelAdvisoryListBinding> =
        ViewBindingDelegates.fragmentViewBinding(
            this,
            { fragment: Fragment -> FragmentTravelAdvisoryListBinding.bind(fragment.requireView()) },
            ViewBindingCallbacks.empty()
        )

    override fun setupView() {
        // Each row tap is forwarded to the presenter, which decides the analytics category and
        // then calls openDetails.
        adapter = TravelAdvisoryAdapter { viewModel ->
            getPresenter().onAdvisoryClick(viewModel)
        }

        with(getBinding().recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified this is needed because inside with, a bare adapter would resolve to
            // the RecyclerView's own adapter property and assign it to itself.
            adapter = this@TravelAdvisoryListFragment.adapter
        }
    }

    override fun showAdvisories(advisories: List<TravelAdvisoryViewModel>) {
        // This throws if setupView has not yet initialised the lateinit adapter.
        adapter.setItems(advisories)
    }

    override fun openDetails(viewModel: TravelAdvisoryViewModel, analyticsLOB: TripCategory) {
        startActivity(TravelAdvisoryDetailsActivity.intentFactory.createIntent(
            requireContext(), viewModel, analyticsLOB)
        )
    }

    fun getPresenter(): TravelAdvisoryListPresenter {
        return travelAdvisoryListPresenter
    }

    fun setPresenter(presenter: TravelAdvisoryListPresenter) {
        travelAdvisoryListPresenter = presenter
    }

    /**
     * Index 0 is the only entry in propertyDelegates.
     */
    fun getBinding(): FragmentTravelAdvisoryListBinding = viewBindingDelegate.getValue(this, propertyDelegates[0])

    companion object Factory {
        // Property metadata handed to the view binding delegate.
        private val propertyDelegates = arrayOf(
            DelegatedProperties.create(
                TravelAdvisoryListFragment::class.java,
                StringDecoder.decode("33qhe"),
                StringDecoder.decode("33qgW"),
                0
            )
        )

        // Callers should create the fragment through this factory, so the id travels in the
        // arguments and survives fragment recreation.
        fun newInstance(advisoryId: Int) = TravelAdvisoryListFragment().also { fragment ->
            fragment.arguments = Bundle().apply {
                putInt(StringDecoder.decode("33qDG"), advisoryId)
            }
        }
    }
}
