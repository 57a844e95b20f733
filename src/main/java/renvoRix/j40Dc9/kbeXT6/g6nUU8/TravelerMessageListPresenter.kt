/*
 * Presenter that loads the messages of an advisory and handles clicks on them. On the first view
 * attach, loadMessages shows the company name and then picks a source. If the repository holds an
 * API advisory, its messages are used, or its empty-state card when it has none. Otherwise the
 * traveler messages stored for advisoryId are used. Each source has its own mapper to
 * TravelerMessageViewModel. A click looks up the advisory's analytics key, tracks the event, then
 * asks the view to open the details.
 */
package renvoRix.j40Dc9.kbeXT6.g6nUU8

import com.dravavo.apollographql.fragment.ApiTripMessage
import com.travel.app.data.network.model.messages.TravelerMessage
import com.travel.app.presenter.BasePresenter
import moxy.InjectViewState
import unnamed.AdvisoryRepository
import unnamed.AnalyticsKeys
import unnamed.AppComponent
import unnamed.ExposedForTesting
import unnamed.Injected
import unnamed.SearchFormRouter
import unnamed.SessionManager
import unnamed.StringProvider
import unnamed.TravelerMessageListView
import unnamed.differsFrom
import unnamed.toDateString
import util.text.StringDecoder

@InjectViewState
class TravelerMessageListPresenter(private val advisoryId: Int) : BasePresenter<TravelerMessageListView>() {

    @Injected
    lateinit var repository: AdvisoryRepository

    @Injected
    lateinit var stringProvider: StringProvider

    @Injected
    lateinit var tripSession: SessionManager

    @Injected
    lateinit var tracker: SearchFormRouter

    /**
     * Runs before onFirstViewAttach, so repository, provider, session and tracker are set when
     * loadMessages first reads them.
     */
    init {
        (getComponent() as AppComponent.AppComponentBuilder).injectListPresenter(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadMessages()
    }

    @ExposedForTesting
    fun loadMessages() {
        // The name is sent even when empty; the view decides which header to show.
        viewState.showCompanyName(stringProvider.companyName(tripSession.currentUser()))

        val advisory = repository.apiAdvisory

        // A present apiAdvisory takes precedence, and advisoryId is not consulted on this path.
        if (advisory != null) {
            if (advisory.messages.isNotEmpty()) {
                viewState.showMessages(mapApiMessages(advisory.messages))
            } else {
                // With no messages and no card, nothing beyond the header is shown.
                advisory.emptyStateCard?.let {
                    viewState.showEmptyState(it)
                }
            }
        } else {
            // Without an advisory, use the traveler messages stored for this advisory id
            val messages = repository.findTravelerMessages(advisoryId)
            // A null result, a null list or an empty list all end here with no view call;
            // comparing with true covers the nulls.
            if (messages?.travelerMessages?.isNotEmpty() == true) {
                viewState.showMessages(messages.travelerMessages.toViewModels())
            }
        }
    }

    @ExposedForTesting
    fun List<TravelerMessage>.toViewModels(): List<TravelerMessageViewModel> = mapNotNull {

        it.localMessage?.run {
            TravelerMessageViewModel(
                title = title,
                date = (it.updatedAt ?: it.createdAt).toDateString(StringDecoder.decode("WxIti")),
                modified = it.createdAt.differsFrom(it.updatedAt),
                isImportant = it.isImportant,
                message = message,
            )
        }
    }

    /**
     * Messages missing a title, date or body are dropped rather than shown partially; the raw date
     * is kept as dateWithLabel.
     */
    private fun mapApiMessages(messages: List<ApiTripMessage>): List<TravelerMessageViewModel> = messages.mapNotNull {
        if (it.title == null || it.date == null || it.message == null) {
            return@mapNotNull null
        }

        TravelerMessageViewModel(
            title = it.title,
            date = StringDecoder.decode("WxIto"),
            modified = false,
            isImportant = StringDecoder.decode("WxItW") == it.importance,
            message = it.message,
            dateWithLabel = it.date,
        )
    }

    fun onMessageClicked(viewModel: TravelerMessageViewModel) {
        // An unknown advisory, or one with no analytics key, falls back to DEFAULT.
        val analyticsLob = repository.findAdvisory(advisoryId)?.analyticsLob() ?: AnalyticsKeys.DEFAULT

        tracker.trackEvent(analyticsLob, StringDecoder.decode("WxItG"), StringDecoder.decode("WxItp"))
        // The event is tracked before the details screen is opened, with the same analytics key
        // passed on.
        viewState.openDetails(viewModel, analyticsLob)
    }
}
