/*
 * Hosts the traveler message list and turns the presenter's calls into UI. Its presenter is built
 * from an advisory id read from the fragment arguments. The fragment passes taps on list items to
 * that presenter. In return it shows a header, a list of messages or an empty-state card, or
 * starts the details screen. The adapter is created in onViewCreated, so showMessages needs the
 * view to have been created first.
 */
package elrolia.cYYl96.wCJe34.dT5c88

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dravavo.apollographql.fragment.ApiEmptyStateCard
import com.dravavo.app.R
import protect.strings.StringDecoder
import unnamed.BaseFragment
import unnamed.CarAnalytics
import unnamed.EmptyMessageView
import unnamed.Inject
import unnamed.MessageAdapter
import unnamed.MessageListView
import unnamed.TravelerMessageListBinding
import unnamed.TripCategory
import unnamed.toEmptyStateModel

class TravelerMessageListFragment : BaseFragment(), MessageListView {
    @InjectPresenter
    lateinit var travelerMessagesListPresenter: TravelerMessageListPresenter

    @Inject
    lateinit var analyticsTracker: CarAnalytics

    private lateinit var adapter: MessageAdapter
    private val binding: TravelerMessageListBinding by viewBinding(TravelerMessageListBinding::bind)

    @ProvidePresenter
    fun providePresenter(): TravelerMessageListPresenter {
        // When arguments is null the presenter gets -1. Bundle.getInt returns 0 for a key that is
        // absent.
        return TravelerMessageListPresenter(arguments?.getInt(StringDecoder.decode("33q3k")) ?: -1)
    }

    override fun showHeader(companyName: String) {
        // An empty company name picks the header string that has no company placeholder.
        val headerText = if (companyName.isNotEmpty()) {
            getString(R.string.traveler_message_header_with_company, companyName)
        } else {
            getString(R.string.traveler_message_header_without_company)
        }
        binding.headerTextView.text = headerText
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMessageList()
    }

    override fun setupMessageList() {
        // Each tap on an item passes its view model to the presenter, which tracks the tap and
        // then calls openMessageDetails.
        adapter = MessageAdapter {
            travelerMessagesListPresenter.onMessageSelected(it)
        }
        // The list and adapter are set up when the view is created, so the adapter exists
        // before messages arrive.
        binding.messageList.layoutManager = LinearLayoutManager(requireContext())
        binding.messageList.adapter = adapter
    }

    override fun layoutResId(): Int {
        return R.layout.fragment_traveler_message_list
    }

    override fun showMessages(viewModels: List<TravelerMessageViewModel>) {
        adapter.setItems(viewModels)
    }

    /**
     * The trip category picked by the presenter is passed to the details screen with the message,
     * so that screen tracks its events under it.
     */
    override fun openMessageDetails(messageViewModel: TravelerMessageViewModel, analyticsLOB: TripCategory) {
        startActivity(
            TravelerMessageDetailsActivity.createIntent(
                requireContext(),
                messageViewModel,
                analyticsLOB,
            ),
        )
    }

    override fun showEmptyState(apiEmptyStateCard: ApiEmptyStateCard) {
        // The header is hidden and the empty state is shown. showHeader only sets the header text,
        // so it does not make the header visible again.
        binding.headerTextView.visibility = View.GONE
        binding.emptyStateView.visibility = View.VISIBLE
        // The card is turned into an empty-state model using the fragment's context and drawn
        // inside the setContent block.
        binding.emptyStateView.setContent {
            EmptyMessageView(model = apiEmptyStateCard.toEmptyStateModel(requireContext()))
        }
    }

    companion object {
        /**
         * Builds a new fragment and stores the advisory id in its arguments under an encoded key.
         */
        fun newInstance(advisoryId: Int): TravelerMessageListFragment {
            return TravelerMessageListFragment().apply {
                arguments = Bundle().apply { putInt(StringDecoder.decode("33q3p"), advisoryId) }
            }
        }
    }
}
