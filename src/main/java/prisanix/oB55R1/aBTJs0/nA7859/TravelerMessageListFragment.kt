/*
 * Hosts the traveler message list screen. Moxy builds the list presenter through providePresenter
 * from the fragment's arguments, and that presenter then drives this view through callbacks for
 * the header, the messages or an empty state. Item taps travel from the adapter back to the
 * presenter, which resolves tracking keys and calls openDetails to start the details activity.
 * setupRecycler must run before showMessages, because the adapter is lateinit.
 */
package prisanix.oB55R1.aBTJs0.nA7859

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.apollographql.fragment.ApiEmptyStateCard
import com.dravavo.app.R
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import protect.strings.StringDecoder
import unnamed.BaseFragment
import unnamed.EmptyState
import unnamed.FragmentTravelerMessageListBinding
import unnamed.Tracker
import unnamed.TrackingKeys
import unnamed.TravelerMessageAdapter
import unnamed.TravelerMessageListView
import unnamed.asEmptyState

class TravelerMessageListFragment : BaseFragment(), TravelerMessageListView {

    @Inject
    lateinit var analytics : Tracker

    @InjectPresenter
    lateinit var travelerMessagesListPresenter: TravelerMessageListPresenter

    private lateinit var adapter : TravelerMessageAdapter

    private val binding: FragmentTravelerMessageListBinding by viewBinding(FragmentTravelerMessageListBinding::bind)

    /**
     * When arguments are null the presenter gets -1 as its advisory id.
     */
    @ProvidePresenter
    fun providePresenter(): TravelerMessageListPresenter =
            TravelerMessageListPresenter(arguments?.getInt(StringDecoder.decode("mmOKy")) ?: -1)

    companion object {
        // Builds the fragment with the advisory id stored as an int in a fresh arguments bundle.
        fun newInstance(advisoryId: Int): TravelerMessageListFragment {
            return TravelerMessageListFragment().apply {
                arguments = Bundle().apply { putInt(StringDecoder.decode("mmOWA"), advisoryId) }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_traveler_message_list
    }

    /**
     * An empty name selects the header string without a company; otherwise the name is formatted
     * into the company variant.
     */
    override fun showCompanyName(companyName: String) {
        binding.travelerMessageHeader.text = if (companyName.isNotEmpty()) {
            getString(R.string.traveler_message_header_with_company, companyName)
        } else {
            getString(R.string.traveler_message_header_without_company)
        }
    }

    /**
     * Hides the header and shows the API empty-state card through setContent, converting it with
     * the fragment's context.
     */
    override fun showEmptyState(apiEmptyStateCard: ApiEmptyStateCard) {
        with(binding) {
            travelerMessageHeader.isVisible = false
            emptyStateView.isVisible = true
            emptyStateView.setContent {
                EmptyState(
                    state = with(requireContext()) {
                        apiEmptyStateCard.asEmptyState(this)
                    }
                )
            }
        }
    }

    override fun showMessages(viewModels: List<TravelerMessageViewModel>) {
        adapter.setItems(viewModels)
    }

    /**
     * Each item tap is forwarded through bindModel to the presenter; the list uses a vertical
     * LinearLayoutManager.
     */
    override fun setupRecycler() {
        adapter = TravelerMessageAdapter {
            bindModel(it)
        }
        binding.travelerMessageList.layoutManager = LinearLayoutManager(requireContext())
        binding.travelerMessageList.adapter = adapter
    }

    /**
     * The intent carries the tapped message and the keys the presenter resolved, so the details
     * screen tracks under the same keys as the click.
     */
    override fun openDetails(messageViewModel: TravelerMessageViewModel, analyticsLOB: TrackingKeys) {
        startActivity(
                TravelerMessageDetailsActivity.INTENT_FACTORY.createIntent(requireContext(), messageViewModel, analyticsLOB))
    }

    private fun bindModel(viewModel: TravelerMessageViewModel) {
        travelerMessagesListPresenter.onMessageClicked(viewModel)
    }
}
