/*
 * Fragment that shows the traveler messages of one advisory in a list and passes user actions to
 * its presenter. Moxy builds the presenter through createPresenter, which reads the advisory id
 * from the fragment arguments. The presenter then drives the screen through the view callbacks
 * here: header text, the message list, the empty-state card and opening details. A row click goes
 * from the adapter to the presenter's onMessageClicked, which calls back openDetails to start the
 * details activity.
 */
package renvoRix.j40Dc9.kbeXT6.g6nUU8

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravavo.apollographql.fragment.ApiEmptyStateCard
import com.dravavo.app.R
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import unnamed.AnalyticsKeys
import unnamed.BaseFragment
import unnamed.EmptyStateContent
import unnamed.FragmentTravelerMessageListBinding
import unnamed.Injected
import unnamed.SearchFormRouter
import unnamed.TravelerMessageAdapter
import unnamed.TravelerMessageListView
import unnamed.emptyBindingCallback
import unnamed.fragmentViewBinding
import unnamed.toEmptyStateModel
import util.text.StringDecoder

class TravelerMessageListFragment : BaseFragment(), TravelerMessageListView {

    @Injected
    lateinit var tracker: SearchFormRouter

    @InjectPresenter
    lateinit var travelerMessagesListPresenter: TravelerMessageListPresenter

    // Falls back to -1 when the fragment has no arguments
    @ProvidePresenter
    fun createPresenter() = TravelerMessageListPresenter(arguments?.getInt(StringDecoder.decode("WxIWk")) ?: -1)

    /**
     * The binder reads requireView(), so vb can only be used while the fragment has a view.
     */
    private val vb by fragmentViewBinding(
        this,
        { fragment: Fragment -> FragmentTravelerMessageListBinding.bind(fragment.requireView()) },
        emptyBindingCallback(),
    )

    /**
     * Set only in setupRecycler; showMessages before that throws because the property is still
     * uninitialized.
     */
    private lateinit var adapter: TravelerMessageAdapter

    override fun setupRecycler() {
        // The adapter's click lambda hands the clicked row's view model straight to the presenter,
        // which tracks it and answers with openDetails.
        adapter = TravelerMessageAdapter { travelerMessagesListPresenter.onMessageClicked(it) }

        vb.messageList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The label is needed because inside apply a bare adapter would mean the
            // RecyclerView's own adapter property.
            adapter = this@TravelerMessageListFragment.adapter
        }
    }

    override fun showMessages(viewModels: List<TravelerMessageViewModel>) {
        adapter.updateMessages(viewModels)
    }

    override fun openDetails(messageViewModel: TravelerMessageViewModel, analyticsLOB: AnalyticsKeys) {
        startActivity(TravelerMessageDetailsActivity.createIntent(requireContext(), messageViewModel, analyticsLOB))
    }

    override fun showCompanyName(companyName: String) {
        // The presenter passes the name through unfiltered, so this empty check decides between
        // the two header strings.
        if (companyName.isNotEmpty()) {
            vb.header.text = getString(R.string.traveler_message_header_with_company, companyName)
        } else {
            vb.header.text = getString(R.string.traveler_message_header_without_company)
        }
    }

    override fun showEmptyState(apiEmptyStateCard: ApiEmptyStateCard) {
        vb.apply {
            // The header is hidden so that only the empty-state card is shown.
            header.isVisible = false
            emptyState.isVisible = true
            emptyState.setContent {
                // The card is converted with requireContext(), so this content must be built while
                // the fragment is attached.
                EmptyStateContent(state = apiEmptyStateCard.toEmptyStateModel(requireContext()))
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_traveler_message_list

    companion object Factory {

        /**
         * The advisory id goes into the arguments bundle, which Android keeps when it recreates
         * the fragment.
         */
        fun newInstance(advisoryId: Int): TravelerMessageListFragment {
            return TravelerMessageListFragment().apply {
                arguments = Bundle().apply {
                    putInt(StringDecoder.decode("WxIxV"), advisoryId)
                }
            }
        }
    }
}
