/*
 * Loads the messages for one advisory and passes them to the list view. It first shows a header
 * with the current company's formatted name. It then prefers the repository's trip messages and
 * reads the advisory's stored traveler messages only when there is no trip message response. Both
 * sources are mapped to TravelerMessageViewModel, and entries that lack the needed fields are
 * dropped. Selecting a message tracks an analytics action under the advisory's brand and asks the
 * view to open the details screen with that category.
 */
package elrolia.cYYl96.wCJe34.dT5c88

import moxy.InjectViewState
import com.dravavo.apollographql.fragment.ApiTripMessage
import androidx.annotation.MainThread
import com.dravavo.app.trips.model.response.messages.TravelerMessage
import com.travel.app.presenter.BasePresenter
import javax.inject.Inject
import prisanix.oB55R1.aBTJs0.nA7859.TravelerMessageViewModel
import protect.strings.StringDecoder
import unnamed.AdvisoryRepository
import unnamed.AnalyticsLOB
import unnamed.AnalyticsManager
import unnamed.ApplicationComponent
import unnamed.CompanyNameFormatter
import unnamed.DateFormatter
import unnamed.SessionStore
import unnamed.TravelerMessageListView

@InjectViewState
class TravelerMessageListPresenter(private val advisoryId: Int) :
    BasePresenter<TravelerMessageListView>() {
    @Inject
    lateinit var repository: AdvisoryRepository

    @Inject
    lateinit var textFormatter: CompanyNameFormatter

    @Inject
    lateinit var sessionStore: SessionStore

    @Inject
    lateinit var analyticsTracker: AnalyticsManager

    /**
     * Injection runs here, when the presenter is built, so every injected field is set before
     * onFirstViewAttach calls loadMessages.
     */
    init {
        (component() as ApplicationComponent.Impl).injectTravelerMessageListPresenter(this)
    }

    @MainThread
    fun toViewModels(messages: List<TravelerMessage>): List<TravelerMessageViewModel> {
        // Messages without a local message are dropped. For the others, a null title or a null
        // formatted date throws at the !! checks.
        return messages.mapNotNull {
            it.localMessage?.run {
                // Use updatedAt for the date, falling back to createdAt.
                val date = DateFormatter.formatDate(it.updatedAt ?: it.createdAt, StringDecoder.decode("33qDc"))
                // The modified flag is whatever DateFormatter.hasChanged reports for createdAt and
                // updatedAt.
                TravelerMessageViewModel(
                    title!!,
                    date!!,
                    DateFormatter.hasChanged(it.createdAt, it.updatedAt),
                    it.isImportant,
                    message,
                    null)
            }
        }
    }

    /**
     * API messages that lack a title, date or body are skipped instead of failing.
     */
    fun toViewModelsFromApi(messages: List<ApiTripMessage>): List<TravelerMessageViewModel> {
        return messages.mapNotNull { message ->
            if (message.title != null && message.date != null && message.message != null) {
                // Importance is true only when the field equals the one decoded value, and any
                // other value, null included, gives false.
                val isImportant = if (message.importance == StringDecoder.decode("33qDd")) true else false
                // For API messages the received date goes into dateWithLabel, date gets a fixed
                // decoded string, and modified is always false.
                TravelerMessageViewModel(
                    message.title,
                    date = StringDecoder.decode("33qD8"),
                    modified = false,
                    isImportant = isImportant,
                    message = message.message,
                    dateWithLabel = message.date
                )
            } else {
                null
            }
        }
    }

    @MainThread
    fun loadMessages() {
        val context = sessionStore.currentCompany()
        val companyName = textFormatter.format(context)
        viewState.showHeader(companyName)
        // Trip messages take precedence over the advisory's stored traveler messages.
        val response = repository.tripMessages
        if (response != null) {
            // A non-empty list is shown and wins. An empty one shows the empty-state card when the
            // response has one, and otherwise the view gets no message call.
            if (response.messages.isNotEmpty()) {
                val viewModels = toViewModelsFromApi(response.messages)
                viewState.showMessages(viewModels)
                return
            } else {
                response.emptyStateCard?.let {
                    viewState.showEmptyState(it)
                }
            }
        } else {
            // The stored traveler messages are read only when there is no trip message response. A
            // null result or an empty list sends nothing to the view.
            repository.getTravelerMessages(advisoryId)?.let { response ->
                val messages = response.travelerMessages

                if (messages?.isNotEmpty() == true) {
                    val viewModels = toViewModels(response.travelerMessages)
                    viewState.showMessages(viewModels)
                }
            }
        }
    }

    fun onMessageSelected(viewModel: TravelerMessageViewModel) {
        // The category is the advisory's brand, or AnalyticsLOB.DEFAULT when there is no advisory
        // info. The same category is used for the tracked action and for the details screen.
        val category = repository.getAdvisoryInfo(advisoryId)?.brand() ?: AnalyticsLOB.DEFAULT
        analyticsTracker.trackAction(
            category,
            StringDecoder.decode("33qDo"),
            StringDecoder.decode("33qDb"))
        viewState.openMessageDetails(viewModel, category)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Messages load once, on the first view attach. A view that attaches again gets its state
        // back from the view state and not from a new load.
        loadMessages()
    }
}
