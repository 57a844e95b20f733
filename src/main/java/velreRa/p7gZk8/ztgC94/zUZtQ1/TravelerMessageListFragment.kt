/*
 * Hosts the traveler message list: it builds the list and its adapter, creates its presenter from
 * the fragment arguments, and carries out the presenter's view commands by filling the adapter,
 * setting the header text, showing an empty-state card or opening the details screen. A row tap
 * goes back through the presenter, which records analytics and then calls navigateToMessageDetails
 * here. setupView must run before showMessages, because the adapter is a lateinit field that would
 * throw if read uninitialized.
 */
package velreRa.p7gZk8.ztgC94.zUZtQ1

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.apollographql.fragment.ApiEmptyStateCard
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import qjSpf3.beaSO7.haizF0
import unnamed.AnalyticsTracker
import unnamed.EmptyStateCardView
import unnamed.MessageListBinding
import unnamed.SearchTabFragment
import unnamed.TrackingCategory
import unnamed.TravelerMessageAdapter
import unnamed.TravelerMessageListView
import unnamed.rE2
import unnamed.toEmptyState

class TravelerMessageListFragment : SearchTabFragment(), TravelerMessageListView {

    private val binding by viewBinding(MessageListBinding::bind)
    private lateinit var messageAdapter: TravelerMessageAdapter

    @rE2 lateinit var analyticsTracker: AnalyticsTracker

    @InjectPresenter
    lateinit var travelerMessagesListPresenter: TravelerMessageListPresenter

    override fun getLayoutResId(): Int {
        return R.layout.fragment_traveler_message_list
    }

    override fun setupView() {
        // Each row tap hands its view model to the presenter rather than navigating directly, so
        // the tracking category can be resolved first.
        messageAdapter = TravelerMessageAdapter { travelerMessageViewModel ->
            travelerMessagesListPresenter.onMessageClicked(travelerMessageViewModel)
        }

        binding.messageList.layoutManager = LinearLayoutManager(requireContext())
        binding.messageList.adapter = messageAdapter
    }

    override fun showCompanyHeader(companyName: String) {
        with(binding.headerText) {
            // An empty name, for example when the session text formats to nothing, chooses the
            // header string that has no company placeholder.
            text = if (companyName.isNotEmpty()) {
                getString(R.string.traveler_message_header_with_company, companyName)
            } else {
                getString(R.string.traveler_message_header_without_company)
            }
        }
    }

    override fun showMessages(viewModels: List<TravelerMessageViewModel>) {
        messageAdapter.items = viewModels
    }

    override fun showEmptyState(apiEmptyStateCard: ApiEmptyStateCard) {
        // The header is hidden while the empty-state card is shown; the list view itself is left
        // as it is.
        binding.headerText.visibility = View.GONE
        binding.emptyStateView.visibility = View.VISIBLE
        binding.emptyStateView.setContent {
            EmptyStateCardView(
                emptyState = apiEmptyStateCard.toEmptyState(requireContext())
            )
        }
    }

    override fun navigateToMessageDetails(
        messageViewModel: TravelerMessageViewModel,
        analyticsLOB: TrackingCategory,
    ) {
        val intent = TravelerMessageDetailsActivity.INTENT_FACTORY.buildIntent(requireContext(), messageViewModel, analyticsLOB)
        startActivity(intent)
    }

    @ProvidePresenter
    fun providePresenter(): TravelerMessageListPresenter {
        // The -1 fallback applies only when no arguments bundle is set; a bundle without this key
        // gives the Bundle default of 0 instead.
        return TravelerMessageListPresenter(arguments?.getInt(haizF0.eVb0Z2("qqV6N")) ?: -1)
    }

    companion object {
        fun newInstance(advisoryId: Int): TravelerMessageListFragment {
            return TravelerMessageListFragment().apply {
                arguments = Bundle().apply { putInt(haizF0.eVb0Z2("qqVUN"), advisoryId) }
            }
        }
    }
}
