/*
 * Loads traveler messages for one advisory id and maps them to list view models. loadMessages
 * first shows the formatted company name, then prefers the cache's trip-messages response: its
 * advisories become the list, or its empty-state card is shown when there are none. Only when that
 * response is null does it fall back to the advisory's stored traveler messages. Taps resolve
 * tracking keys from the cached advisory before asking the view to open details.
 */
package prisanix.oB55R1.aBTJs0.nA7859

import com.dravavo.apollographql.fragment.ApiTripMessage
import app.traveler.messages.TravelerMessage
import com.travel.app.presenter.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState
import protect.strings.StringDecoder
import unnamed.AdvisoryCache
import unnamed.DateUtils
import unnamed.JE6
import unnamed.PresenterComponent
import unnamed.SessionManager
import unnamed.Tracker
import unnamed.TrackingKeys
import unnamed.TravelerMessageListView
import unnamed.UserFormatter

@InjectViewState
class TravelerMessageListPresenter(private val advisoryId: Int) : BasePresenter<TravelerMessageListView>() {

    @Inject
    lateinit var cache: AdvisoryCache

    @Inject
    lateinit var analytics: Tracker

    @Inject
    lateinit var source: SessionManager

    @Inject
    lateinit var formatter: UserFormatter

    init {
        (component() as PresenterComponent.Builder).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadMessages()
    }

    @JE6
    fun loadMessages() {
        viewState.showCompanyName(formatter.companyName(source.currentUser()))
        // The return inside let makes the fallback run only when tripMessages is null; empty
        // advisories with no empty-state card show nothing.
        val responseModel = cache.tripMessages
        responseModel?.let {
            if (it.advisories.isNotEmpty()) {
                viewState.showMessages(mapApiMessages(it.advisories))
            } else {
                it.emptyState?.let { emptyApi -> viewState.showEmptyState(emptyApi) }
            }
            return
        }

        cache.findTravelerMessages(advisoryId)?.let {
            // A null or empty list leaves the view untouched, with no empty state.
            if (it.travelerMessages?.isNotEmpty() == true) {
                viewState.showMessages(mapToViewModels(it.travelerMessages))
            }
        }
    }

    @JE6
    fun mapToViewModels(messages: List<TravelerMessage>): List<TravelerMessageViewModel> {
        // Messages without a local message are dropped. The shown date is updatedAt when present,
        // else createdAt; the modified flag compares both timestamps, and the last field is null.
        return messages.mapNotNull { message ->
            val localMessage = message.localMessage
            localMessage?.let {
                val date = message.updatedAt ?: message.createdAt
                TravelerMessageViewModel(it.title, DateUtils.formatDate(date, StringDecoder.decode("mmOs")),
                        DateUtils.hasChanged(message.createdAt, message.updatedAt),
                        message.isImportant, it.message, null)
            }
        }
    }

    private fun mapApiMessages(messages: List<ApiTripMessage>): List<TravelerMessageViewModel> {
        // Entries missing a title, date or body are dropped. Kept ones get a fixed decoded string
        // in the date-text slot, modified false, and the raw date last; a null importance never
        // equals the decoded constant, so it counts as not important.
        return messages.mapNotNull { message ->
            if (message.title != null && message.date != null && message.message != null) {
                TravelerMessageViewModel(message.title, StringDecoder.decode("mmOR"), false,
                        StringDecoder.decode("mmO4").equals(message.importance), message.message, message.date)
            } else {
                null
            }
        }
    }

    fun onMessageClicked(viewModel: TravelerMessageViewModel) {
        // An unknown advisory, or one without keys, falls back to TrackingKeys.DEFAULT; the same
        // keys tag the click event and go to the details screen.
        val analyticsLOB: TrackingKeys = cache.findAdvisory(advisoryId)?.analyticsLob() ?: TrackingKeys.DEFAULT
        analytics.trackAction(analyticsLOB, StringDecoder.decode("mmOE"), StringDecoder.decode("mmOp"))
        viewState.openDetails(viewModel, analyticsLOB)
    }
}
