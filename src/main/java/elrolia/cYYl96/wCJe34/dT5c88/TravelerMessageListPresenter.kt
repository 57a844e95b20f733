package elrolia.cYYl96.wCJe34.dT5c88

import moxy.InjectViewState
import com.dravavo.apollographql.fragment.ApiTripMessage
import com.travel.app.data.network.model.traveler.TravelerMessage
import com.travel.app.presenter.BasePresenter
import protect.strings.StringDecoder
import unnamed.BookingProvider
import unnamed.CarAnalytics
import unnamed.Components.AppComponent
import unnamed.DateFormatting
import unnamed.EmailProvider
import unnamed.Inject
import unnamed.MessageListView
import unnamed.MessageRepository
import unnamed.RequiresMainThread
import unnamed.TripCategory

@InjectViewState
class TravelerMessageListPresenter(private val advisoryId: Int) :
    BasePresenter<MessageListView>() {
    @Inject
    lateinit var repository: MessageRepository

    @Inject
    lateinit var textFormatter: EmailProvider

    @Inject
    lateinit var contextProvider: BookingProvider

    @Inject
    lateinit var analyticsTracker: CarAnalytics

    init {
        (component() as AppComponent).injectListPresenter(this)
    }

    @RequiresMainThread
    fun toViewModels(messages: List<TravelerMessage>): List<TravelerMessageViewModel> {
        // Messages without a local message are dropped; a null title or formatted date throws
        // instead of being skipped.
        return messages.mapNotNull {
            it.localMessage?.run {
                // Use updatedAt for the date, falling back to createdAt.
                val date = DateFormatting.formatDate(it.updatedAt ?: it.createdAt, StringDecoder.decode("33qDc"))
                TravelerMessageViewModel(
                    title!!,
                    date!!,
                    DateFormatting.hasChanged(it.createdAt, it.updatedAt),
                    it.isImportant,
                    message)
            }
        }
    }

    fun toViewModelsFromApi(messages: List<ApiTripMessage>): List<TravelerMessageViewModel> {
        return messages.mapNotNull { message ->
            if (message.title != null && message.date != null && message.message != null) {
                val isImportant = if (message.importance == StringDecoder.decode("33qDd")) true else false
                TravelerMessageViewModel(
                    message.title,
                    formattedDate = StringDecoder.decode("33qD8"),
                    modified = false,
                    isImportant = isImportant,
                    message = message.message,
                    unformattedDate = message.date
                )
            } else {
                null
            }
        }
    }

    @RequiresMainThread
    fun loadMessages() {
        val context = contextProvider.currentContext()
        val companyName = textFormatter.companyName(context)
        viewState.showHeader(companyName)
        // Trip messages take precedence over the advisory's stored traveler messages.
        val response = repository.tripMessages
        // When trip messages exist, stored traveler messages are never loaded, even if the trip
        // messages list is empty.
        if (response != null) {
            if (response.messages.isNotEmpty()) {
                val viewModels = toViewModelsFromApi(response.messages)
                viewState.showMessages(viewModels)
                // Returns right after showing trip messages so the empty-state branch below is not
                // reached.
                return
            } else {
                // An empty trip message list with no empty-state card leaves the list blank.
                response.emptyStateCard?.let {
                    viewState.showEmptyState(it)
                }
            }
        } else {
            repository.travelerMessages(advisoryId)?.let { response ->
                val messages = response.travelerMessages

                // A null or empty stored list shows nothing and has no empty state.
                if (messages?.isNotEmpty() == true) {
                    val viewModels = toViewModels(response.travelerMessages)
                    viewState.showMessages(viewModels)
                }
            }
        }
    }

    fun onMessageSelected(viewModel: TravelerMessageViewModel) {
        // Falls back to the default category when the advisory is not found, and the same category
        // is passed to the details screen.
        val category = repository.findAdvisory(advisoryId)?.analyticsLob() ?: TripCategory.DEFAULT
        analyticsTracker.trackAction(
            category,
            StringDecoder.decode("33qDo"),
            StringDecoder.decode("33qDb"))
        viewState.openMessageDetails(viewModel, category)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The header and messages load once, when the first view attaches.
        loadMessages()
    }
}
