/*
 * Shows the list of traveler messages for one advisory and opens a message's detail screen when
 * one is picked. newInstance stores the advisory id in the fragment arguments, and
 * providePresenter reads it back to build TravelerMessageListPresenter. setupViews wires an
 * adapter whose item taps go to the presenter. The presenter in turn calls back showHeader,
 * showMessages, showEmptyState or openMessageDetails. showMessages relies on setupViews having run
 * first.
 */
package com.travel.app.advisory

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.apollographql.fragment.ApiEmptyStateCard
import com.dravavo.app.R
import elrolia.cYYl96.wCJe34.dT5c88.TravelerMessageListPresenter
import prisanix.oB55R1.aBTJs0.nA7859.TravelerMessageViewModel
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import protection.strings.StringDecoder
import unnamed.AnalyticsLOB
import unnamed.AnalyticsManager
import unnamed.BaseFragment
import unnamed.EmptyStateCard
import unnamed.FragmentTravelerMessageListBinding
import unnamed.TravelerMessageAdapter
import unnamed.TravelerMessageListView
import javax.inject.Inject
import unnamed.toEmptyStateModel

class TravelerMessageListFragment : BaseFragment(), TravelerMessageListView {

    companion object {
        fun newInstance(advisoryId: Int): TravelerMessageListFragment {
            val fragment = TravelerMessageListFragment()
            val arguments = Bundle()
            // This key must match the one read in providePresenter.
            arguments.putInt(StringDecoder.decode("wwxwG"), advisoryId)
            fragment.arguments = arguments
            return fragment
        }
    }

    @Inject
    lateinit var analytics: AnalyticsManager

    private val binding: FragmentTravelerMessageListBinding by viewBinding(FragmentTravelerMessageListBinding::bind)

    private lateinit var adapter: TravelerMessageAdapter

    @InjectPresenter
    lateinit var travelerMessagesListPresenter: TravelerMessageListPresenter

    @ProvidePresenter
    fun providePresenter(): TravelerMessageListPresenter {
        // With no arguments bundle the id becomes -1. If the bundle exists but lacks the key,
        // Bundle.getInt yields 0 instead.
        val advisoryId = arguments?.getInt(StringDecoder.decode("wwxwG")) ?: -1
        return TravelerMessageListPresenter(advisoryId)
    }

    override fun getLayoutId() = R.layout.fragment_traveler_message_list

    override fun showHeader(companyName: String) {
        binding.messageHeader.text = when {
            // An empty name picks the header without a company; any non-empty name is formatted
            // into the with-company string.
            companyName.isNotEmpty() -> getString(R.string.traveler_message_header_with_company, companyName)
            else -> getString(R.string.traveler_message_header_without_company)
        }
    }

    override fun setupViews() {
        // Each tapped item's view model is passed to the presenter's onMessageSelected.
        adapter = TravelerMessageAdapter { viewModel: TravelerMessageViewModel ->
            travelerMessagesListPresenter.onMessageSelected(viewModel)
        }

        binding.messageList.layoutManager = LinearLayoutManager(requireContext())
        binding.messageList.adapter = adapter
    }

    override fun showMessages(viewModels: List<TravelerMessageViewModel>) {
        // adapter is lateinit, so this throws UninitializedPropertyAccessException if setupViews
        // has not yet assigned it.
        adapter.submitMessages(viewModels)
    }

    override fun showEmptyState(apiEmptyStateCard: ApiEmptyStateCard) {
        // The header is hidden so that only the empty-state card shows in its place.
        binding.messageHeader.visibility = View.GONE
        binding.emptyStateView.visibility = View.VISIBLE

        // Renders a Compose EmptyStateCard built from the API card, which is converted using the
        // fragment's context.
        binding.emptyStateView.setContent {
            EmptyStateCard(model = toEmptyStateModel(apiEmptyStateCard, requireContext()))
        }
    }

    override fun openMessageDetails(messageViewModel: TravelerMessageViewModel, analyticsLOB: AnalyticsLOB) {
        // Builds the Intent with the activity's own createIntent, so the extras carry the keys its
        // presenter expects.
        startActivity(
            TravelerMessageDetailsActivity.createIntent(
                requireContext(),
                messageViewModel,
                analyticsLOB
            )
        )
    }
}
