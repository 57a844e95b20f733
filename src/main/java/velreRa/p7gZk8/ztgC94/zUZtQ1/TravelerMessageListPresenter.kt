/*
 * Builds the traveler message list for one advisory id: on first attach it sets the header from
 * the session text, then reads messages from the resolver and maps them into
 * TravelerMessageViewModel rows for the view. Two sources are used: the resolver's current result,
 * holding trip messages and an optional empty-state card, and a per-id response holding traveler
 * messages, read only when the result is null. A click resolves a tracking category from the
 * stored trip request, records an event with it and passes it on to navigation.
 */
package velreRa.p7gZk8.ztgC94.zUZtQ1

import com.dravavo.apollographql.fragment.ApiTripMessage
import travel.messages.TravelerMessage
import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import qjSpf3.beaSO7.haizF0
import unnamed.AdvisoryResolver
import unnamed.AnalyticsTracker
import unnamed.DateFormatter
import unnamed.JE6
import unnamed.MessageFormatter
import unnamed.TrackingCategory
import unnamed.TravelerMessageListView
import unnamed.UserSession
import unnamed.rE2

@InjectViewState
class TravelerMessageListPresenter(private val advisoryId: Int) : BasePresenter<TravelerMessageListView>() {

    @rE2 lateinit var messageStore: AdvisoryResolver

    @rE2 lateinit var textResolver: MessageFormatter

    @rE2 lateinit var trackingSettings: UserSession

    @rE2 lateinit var analyticsTracker: AnalyticsTracker

    init {
        appComponent().injectListPresenter(this)
    }

    @JE6
    fun mapTravelerMessages(messages: List<TravelerMessage>): List<TravelerMessageViewModel> {
        val models = ArrayList<TravelerMessageViewModel>()
        for (message in messages) {
            // Entries without a local message are dropped, so the output can be shorter than the
            // input.
            val travelerMessage = message.localMessage

            val viewModel = if (travelerMessage != null) TravelerMessageViewModel(
                title = travelerMessage.title,
                date = DateFormatter.formatDate(message.updatedAt ?: message.createdAt, haizF0.eVb0Z2("qqVqD")),
                modified = DateFormatter.isEdited(message.createdAt, message.updatedAt),
                isImportant = (message.isImportant),
                message = travelerMessage.message
            ) else null

            if (viewModel != null) {
                models.add(viewModel)
            }
        }

        return models
    }

    fun mapTripMessages(messages: List<ApiTripMessage>): List<TravelerMessageViewModel> {
        val models = ArrayList<TravelerMessageViewModel>()
        for (message in messages) {
            // A trip message missing its title, date or text is skipped entirely. Its date goes to
            // dateWithLabel, while date gets a fixed string and modified stays false.
            val viewModel = if (message.title != null && message.date != null && message.message != null) TravelerMessageViewModel(
                title = message.title,
                isImportant = haizF0.eVb0Z2("qqVq3") == message.importance,
                message = message.message,
                dateWithLabel = message.date,
                date = haizF0.eVb0Z2("qqVqI"),
                modified = false
            ) else null
            if (viewModel != null) {
                models.add(viewModel)
            }
        }

        return models
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadMessages()
    }

    @JE6
    fun loadMessages() {
        viewState.showCompanyHeader(textResolver.format(trackingSettings.sessionData))
        val advisory = messageStore.result
        if (advisory != null) {
            if(advisory.messages.isNotEmpty()) {
                viewState.showMessages(mapTripMessages(advisory.messages))
            } else {
                // With no messages and no empty-state card, the view gets nothing besides the
                // header.
                advisory.emptyState?.let {
                    viewState.showEmptyState(it)
                }
            }
        } else {
            // Without a result, fall back to the traveler messages response
            val response = messageStore.getResponse(advisoryId)
            // A null response or an empty message list leaves only the header on screen.
            if (response != null && !response.travelerMessages.isNullOrEmpty()) {
                viewState.showMessages(mapTravelerMessages(response.travelerMessages))
            }
        }
    }

    fun onMessageClicked(viewModel: TravelerMessageViewModel) {
        val trip = messageStore.getTripRequest(advisoryId)
        // A missing trip request falls back to the default category, which is used both for the
        // event and for the details screen.
        val category = trip?.category ?: TrackingCategory.DEFAULT

        analyticsTracker.trackEvent(category, haizF0.eVb0Z2("qqVq4"), haizF0.eVb0Z2("qqVqQ"))
        viewState.navigateToMessageDetails(viewModel, category)
    }
}
