/*
 * Lists the traveler messages for one advisory id. newInstance puts the id into the fragment
 * arguments, createPresenter reads the arguments to build the presenter, and the presenter drives
 * the screen through the TravelerMessageListView callbacks. A row tap goes from the adapter to the
 * presenter, which calls back openMessageDetails to start the details activity. showMessages needs
 * setupRecyclerView to have created the adapter first.
 */
package miriNor.op9R06.wPcVo0.i9ZWo1

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.app.R
import com.dravavo.apollographql.fragment.ApiEmptyStateCard
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import runtime.strings.StringDecoder
import unnamed.Analytics
import unnamed.BaseFragment
import unnamed.EmptyStateCard
import unnamed.FragmentListBinding
import unnamed.Inject
import unnamed.TrackingEvent
import unnamed.TravelerMessageListAdapter
import unnamed.TravelerMessageListView
import unnamed.mapToModel

internal class TravelerMessageListFragment :
    BaseFragment(), TravelerMessageListView {

    @Inject
    lateinit var analytics: Analytics

    @InjectPresenter
    lateinit var travelerMessagesListPresenter: TravelerMessageListPresenter

    /**
     * Assigned only in setupRecyclerView, so calling showMessages earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: TravelerMessageListAdapter

    private val viewBinding by viewBinding(FragmentListBinding::bind)

    @ProvidePresenter
    fun createPresenter(): TravelerMessageListPresenter {
        // The -1 applies only when arguments is null, because Bundle.getInt returns 0 for a key
        // that is missing.
        val advisoryId: Int = arguments?.getInt(StringDecoder.decode("rEnr0")) ?: -1
        return TravelerMessageListPresenter(advisoryId)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_traveler_message_list
    }

    override fun setupRecyclerView() {
        // Row clicks are passed straight to the presenter, which decides whether to open the
        // details.
        adapter = TravelerMessageListAdapter { viewModel: TravelerMessageViewModel ->
            travelerMessagesListPresenter.onMessageClicked(viewModel)
        }
        viewBinding.messageList.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.messageList.adapter = adapter
    }

    override fun showMessages(viewModels: List<TravelerMessageViewModel>) {
        adapter.setItems(viewModels)
    }

    override fun showEmptyState(apiEmptyStateCard: ApiEmptyStateCard) {
        // The header is hidden so that the empty-state card takes its place.
        viewBinding.headerText.visibility = View.GONE
        viewBinding.emptyStateView.visibility = View.VISIBLE
        // The card's API data is mapped to a display model with the current context before it is
        // rendered.
        viewBinding.emptyStateView.setContent {
            EmptyStateCard(
                data = apiEmptyStateCard.mapToModel(
                    context = requireContext(),
                )
            )
        }
    }

    override fun showCompanyName(companyName: String) {
        // For example, an empty name "" selects the header string without a company, and "Acme" is
        // formatted into the other string.
        val header = if (companyName.isNotEmpty()) {
            getString(R.string.traveler_message_header_with_company, companyName)
        } else {
            getString(R.string.traveler_message_header_without_company)
        }
        viewBinding.headerText.text = header
    }

    override fun openMessageDetails(
        messageViewModel: TravelerMessageViewModel,
        analyticsLOB: TrackingEvent,
    ) {
        // The message and its tracking event go into the intent, so the details screen gets both.
        startActivity(
            TravelerMessageDetailsActivity.createIntent(
                requireContext(),
                messageViewModel,
                analyticsLOB
            )
        )
    }

    companion object {

        fun newInstance(advisoryId: Int): TravelerMessageListFragment {
            val fragment = TravelerMessageListFragment()
            val arguments = Bundle()
            // The fragment arguments are restored by the system when it recreates the fragment, so
            // the id survives recreation.
            arguments.putInt(StringDecoder.decode("rEnE1"), advisoryId)
            fragment.arguments = arguments
            return fragment
        }
    }
}
