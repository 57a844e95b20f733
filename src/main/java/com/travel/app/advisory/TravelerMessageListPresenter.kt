/*
 * Builds the message list for the advisory chosen by advisoryId. loadMessages first gives the view
 * the repository's message stream for the current trip. If messageSource has a cache, it shows the
 * cached API messages or the cached error. Otherwise it shows the local traveler messages from the
 * response for advisoryId. Both mappers turn their input into MessageViewModel and drop items
 * missing required fields. openMessage tracks an event under the advisory's screen and opens the
 * detail view.
 */
package com.travel.app.advisory

import androidx.annotation.VisibleForTesting
import com.dravavo.apollographql.fragment.ApiTripMessage
import com.travel.app.base.BasePresenter
import app.travel.core.booking.model.api.messages.TravelerMessage
import moxy.InjectViewState
import runtime.strings.StringDecoder
import unnamed.AnalyticsManager
import unnamed.AppComponents
import unnamed.AppConstants
import unnamed.DateFormatter
import unnamed.MessageRepository
import unnamed.MessageSource
import unnamed.MessageViewModel
import unnamed.SessionStore
import unnamed.TravelerMessageListView
import javax.inject.Inject

@InjectViewState
internal class TravelerMessageListPresenter(private val advisoryId: Int) : BasePresenter<TravelerMessageListView>() {

    @Inject
    lateinit var messageSource: MessageSource

    @Inject
    lateinit var messageRepository: MessageRepository

    @Inject
    lateinit var tripSource: SessionStore

    @Inject
    lateinit var tracker: AnalyticsManager

    init {
        component<AppComponents.Component>().inject(this)
    }

    /**
     * Messages without a localMessage are skipped, so three messages with one null localMessage
     * yield two view models. The date shown is updatedAt when present, else createdAt.
     */
    @VisibleForTesting
    fun mapLocalMessages(messages: List<TravelerMessage>): List<MessageViewModel>
    {
        return mutableListOf<MessageViewModel>().apply {
            messages.mapNotNullTo(this) { travelerMessage ->

                travelerMessage.localMessage?.let { localMessage ->
                    with(travelerMessage) {
                        MessageViewModel(
                            title = localMessage.title,
                            date = DateFormatter.format(updatedAt ?: createdAt, StringDecoder.decode("wwxUY")),
                            isEdited = DateFormatter.isEdited(createdAt, updatedAt),
                            isImportant = isImportant,
                            message = localMessage.message)
                    }
                }
            }
        }
    }

    /**
     * An item is dropped when its title, date or message is null. The view model's date field is a
     * fixed decoded string, and item.date goes in as the last positional argument. isImportant is
     * true only when importance equals a decoded constant.
     */
    private fun mapApiMessages(messages: List<ApiTripMessage>): List<MessageViewModel> {

        return mutableListOf<MessageViewModel>().apply {
            messages.mapNotNullTo(this) { item ->
                MessageViewModel(
                    title = item.title?.takeIf { item.date != null } ?: return@mapNotNullTo null,
                    date = StringDecoder.decode("wwxUT"),
                    isEdited = false,
                    isImportant = StringDecoder.decode("wwxUb").equals(item.importance),
                    message = item.message ?: return@mapNotNullTo null,
                    item.date ?: return@mapNotNullTo null
                )
            }
        }
    }

    @VisibleForTesting
    internal fun loadMessages() {

        viewState.showMessageStream(messageRepository.getMessages(tripSource.getTripId()))

        val cache = messageSource.cache
        // When a cache exists, the response is never consulted. Cached messages take precedence
        // over a cached error, and if both are absent nothing beyond the stream is shown.
        when {
            cache != null -> {
                when {
                    cache.messages.isNotEmpty() -> viewState.showMessages(mapApiMessages(cache.messages))
                    cache.error != null -> {
                        cache.error?.let { error ->
                            viewState.showError(error)
                        }
                    }
                }
            }
            else -> {
                // Nothing is shown here when the response is null, or when its travelerMessages
                // are null or empty.
                messageSource.getResponse(advisoryId)?.let { response ->
                    if (response.travelerMessages?.isNotEmpty() == true) {
                        viewState.showMessages(mapLocalMessages(response.travelerMessages))
                    }
                }
            }
        }
    }

    fun openMessage(viewModel: MessageViewModel) {

        // Falls back to HOME when there is no advisory for advisoryId or its screen is null.
        val screen = messageSource.getAdvisory(advisoryId)?.screen ?: AppConstants.HOME

        tracker.trackEvent(
            screen,
            StringDecoder.decode("wwxww"),
            StringDecoder.decode("wwxw2")
        )

        viewState.showMessageDetail(viewModel, screen)
    }

    /**
     * Messages load once, on the first attach of a view state.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadMessages()
    }
}
