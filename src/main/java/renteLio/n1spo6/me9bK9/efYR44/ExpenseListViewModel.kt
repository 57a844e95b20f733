/*
 * Holds the state for an expense list screen. fetchExpenseList runs ExpenseListQuery through the
 * client that apolloClient supplies. Each good response sets primaryButton and rebuilds tabs
 * through loadTabs, and each bad one goes to onRetryRequested. Every ExpenseTab keeps its full
 * card list plus its own LiveData for the filtered cards, the empty-state flag and the chosen
 * search criteria, so filtering is per tab and always recomputed by applyFilters. Navigation
 * requests set navigationTarget first and then emit on actionEvents, so a collector can read the
 * target when the event arrives.
 */
package renteLio.n1spo6.me9bK9.efYR44

import androidx.compose.runtime.MutableState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravavo.apollographql.ExpenseListQuery
import com.dravavo.apollographql.fragment.ApiEGDSBasicOption
import com.dravavo.apollographql.fragment.ApiEGDSMenu
import com.dravavo.apollographql.fragment.ApiEGDSMenuAction
import com.dravavo.apollographql.fragment.ApiExpenseEGDSTabs
import com.dravavo.apollographql.fragment.ApiExpenseListContent.EmptyState
import com.dravavo.apollographql.fragment.ApiExpenseListContent.StatusCard
import com.dravavo.apollographql.fragment.ApiExpenseSearchPanel.QuickFilter
import com.dravavo.apollographql.fragment.ApiExpenseSearchPanel.SearchCriteria
import com.dravavo.apollographql.fragment.ApiStringFilterValue
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import app.strings.StringDecoder
import unnamed.ActionMapper2
import unnamed.AnalyticsManager
import unnamed.ContentTypes
import unnamed.DialogFactory
import unnamed.NavigationTarget
import unnamed.SelectionMap

class ExpenseListViewModel : ViewModel() {

    /**
     * These are set by injection before use; reading one earlier throws, since each is lateinit.
     */
    @Inject lateinit var apolloClient: DialogFactory
    @Inject lateinit var menuHandler: ActionMapper2
    @Inject lateinit var analyticsManager: AnalyticsManager

    val experienceLoading = MutableLiveData<Boolean>()
    val primaryButton = MutableLiveData<ExpenseListQuery.PrimaryButton>()
    val refreshing = MutableStateFlow(false)
    val selectedTabIndex = MutableLiveData<Int>()
    val tabs = MutableLiveData(emptyList<ExpenseTab>())
    val fetchFailed = MutableLiveData(false)
    val retryEvents = MutableSharedFlow<Boolean>()
    val navigationTarget = MutableLiveData<NavigationTarget>()
    val actionEvents = MutableSharedFlow<Boolean>()
    val menu = MutableLiveData<ApiEGDSMenu>()
    /**
     * Stays -1 until onExtraFiltersPillClicked records the id of the tab whose pill was tapped.
     */
    var pendingTabId = -1

    // The first failure only marks the fetch as failed; a repeated failure emits a retry event.
    private suspend fun onRetryRequested() {
        if (fetchFailed.value == true) retryEvents.emit(true) else fetchFailed.value = true
    }

    /**
     * expenseList is the unfiltered source for the tab; filteredTripListCards and
     * displayEmptyState are derived from it by applyFilters, and selectedQuickFilters is keyed by
     * the index of a pill in quickFilters.
     */
    data class ExpenseTab(
        val tabId: Int,
        val label: String = StringDecoder.decode("VxPh"),
        val expenseList: List<StatusCard> = emptyList(),
        val filteredTripListCards: MutableLiveData<List<StatusCard>> = MutableLiveData<List<StatusCard>>(),
        val quickFilters: List<QuickFilter> = emptyList(),
        val selectedQuickFilters: SelectionMap<Int, MutableState<Boolean>> = SelectionMap(),
        val emptyState: EmptyState? = null,
        val displayEmptyState: MutableLiveData<Boolean> = MutableLiveData(false),
        val searchCriteriaList: List<SearchCriteria> = emptyList(),
        val selectedSearchCriteria: MutableLiveData<Map<String, ApiEGDSBasicOption?>> = MutableLiveData(emptyMap()),
    )

    /**
     * Each tab's content list is searched by __typename: the expense-list entry gives the cards
     * and empty state, and the search-panel entry gives the pills and criteria. A missing entry
     * yields an empty list (or a null emptyState), and a null argument yields no tabs at all.
     */
    fun loadTabs(expenseListTab: ApiExpenseEGDSTabs?) {
        tabs.value = expenseListTab?.tabs?.map { tab ->
            val statusCards =
                tab.apiExpenseEGDSTab?.content?.find { it.__typename == ContentTypes.EXPENSE_LIST.typename }?.apiExpenseListContent?.statusCards
                    ?: emptyList()
            val quickFilters =
                tab.apiExpenseEGDSTab?.content?.find { it.__typename == ContentTypes.SEARCH_PANEL.typename }?.apiExpenseSearchPanel?.quickFilters
                    ?: emptyList()
            val emptyState =
                tab.apiExpenseEGDSTab?.content?.find { it.__typename == ContentTypes.EXPENSE_LIST.typename }?.apiExpenseListContent?.emptyState
            val searchCriteriaList =
                tab.apiExpenseEGDSTab?.content?.find { it.__typename == ContentTypes.SEARCH_PANEL.typename }?.apiExpenseSearchPanel?.searchCriterias
                    ?: emptyList()
            ExpenseTab(
                tabId = (tab.apiExpenseEGDSTab?.tabId ?: StringDecoder.decode("VxPx")).toInt(),
                label = tab.apiExpenseEGDSTab?.label ?: StringDecoder.decode("VxPx"),
                expenseList = statusCards,
                filteredTripListCards = MutableLiveData(statusCards),
                quickFilters = quickFilters,
                emptyState = emptyState,
                displayEmptyState = MutableLiveData(statusCards.isEmpty()),
                searchCriteriaList = searchCriteriaList,
                selectedSearchCriteria = MutableLiveData(emptyMap())
            )
        } ?: emptyList()

        /**
         * Falls back to 1 when the tabs object or its selectedTabId is null.
         */
        selectedTabIndex.value = expenseListTab?.selectedTabId?.toInt() ?: 1
    }

    /**
     * A null action does nothing. The mapping runs at once, while the emit needs a coroutine
     * because it suspends.
     */
    fun handleMenuAction(apiEGDSMenuAction: ApiEGDSMenuAction?) {
        apiEGDSMenuAction?.let {
            val result = menuHandler.mapMenu(it)
            viewModelScope.launch {
                menu.value = result.apiEGDSMenu
                navigationTarget.value = NavigationTarget.MENU
                actionEvents.emit(true)
            }
        }
    }

    fun updateSearchCriteria(expenseTab: ExpenseTab, index: String, selectedValue: ApiEGDSBasicOption?) {
        // The map is copied and a new one assigned, so observers of selectedSearchCriteria see a
        // fresh value. For example, an unselected option under key "status" is stored as status to
        // that option.
        val current = expenseTab.selectedSearchCriteria.value?.toMutableMap() ?: mutableMapOf()
        // Choosing an option that is already selected removes it from the criteria.
        if (selectedValue?.selected == true) current.remove(index) else current[index] = selectedValue
        expenseTab.selectedSearchCriteria.value = current
        applyFilters(expenseTab)
    }

    /**
     * The tab id is stored before the navigation event, so it is already set when observers react.
     */
    fun onExtraFiltersPillClicked(expenseTab: ExpenseTab) {
        pendingTabId = expenseTab.tabId
        viewModelScope.launch {
            navigationTarget.value = NavigationTarget.EXTRA_FILTERS
            actionEvents.emit(true)
        }
    }

    fun refreshFilters(expenseTab: ExpenseTab) {
        applyFilters(expenseTab)
    }

    fun onReceiptGalleryData() {
        viewModelScope.launch {
            navigationTarget.value = NavigationTarget.RECEIPT_GALLERY
            actionEvents.emit(true)
        }
    }

    /**
     * While a refresh is running, further calls are ignored. The flag clears only after
     * fetchExpenseList returns, which is when the query flow completes.
     */
    fun refreshExperienceData() {
        if (refreshing.value == true) return
        viewModelScope.launch {
            refreshing.emit(true)
            fetchExpenseList()
            refreshing.emit(false)
        }
    }

    fun clearFilters(expenseTab: ExpenseTab) {
        expenseTab.selectedSearchCriteria.value = emptyMap()
        applyFilters(expenseTab)
    }

    /**
     * Criteria with a null option are dropped, and each remaining option becomes an id/value pair
     * whose id is its group key. Pills count only when their index holds true in
     * selectedQuickFilters. For example, with status=open chosen and one pill for type=hotel, a
     * card is kept only if its filterableValues contain both pairs. When nothing is chosen, the
     * full list is shown.
     */
    fun applyFilters(expenseTab: ExpenseTab) {
        val criteriaValues = expenseTab.selectedSearchCriteria.value
            ?.mapNotNull { (key, value) ->
                value?.let { it.toFilterValue(key) }
            } ?: emptyList()

        val pillValues = expenseTab
            .quickFilters
            .filterIndexed { index, _ -> expenseTab.selectedQuickFilters[index]?.value == true }
            .mapNotNull { it.apiEGDSStandardPill?.action?.apiFilterAction?.filterValue?.apiStringFilterValue }

        val result =
            if (criteriaValues.isNotEmpty() || pillValues.isNotEmpty()) {
                expenseTab.expenseList.filter { item ->
                    item.matchesAll(criteriaValues) && item.matchesAll(pillValues)
                }
            }
            else {
                expenseTab.expenseList
            }

        expenseTab.filteredTripListCards.value = result.ifEmpty { emptyList() }
        expenseTab.displayEmptyState.value = result.isEmpty()
    }

    /**
     * Each wanted pair must equal the id and value of some filterable entry on the card. An empty
     * list matches every card, because all returns true for no elements.
     */
    private fun StatusCard.matchesAll(
        criteriaValues: List<ApiStringFilterValue>
    ): Boolean {
        return criteriaValues.all { criteria ->
            filterableValues.any { filterable ->
                criteria.id == filterable.apiStringFilterValue?.id
                        &&
                        criteria.value == filterable.apiStringFilterValue?.value
            }
        }
    }

    /**
     * The criteria group key becomes the id, so criteria compare against card values the same way
     * pills do.
     */
    fun ApiEGDSBasicOption.toFilterValue(groupId: String): ApiStringFilterValue {
        return ApiStringFilterValue(
            id = groupId,
            value = value
        )
    }

    /**
     * Every response the flow emits is handled. Only one with data, no GraphQL errors and no
     * exception counts as success, and it also resets fetchFailed. The call suspends until the
     * flow completes.
     */
    suspend fun fetchExpenseList() {
        apolloClient.client().query(query = ExpenseListQuery()).toFlow().collect { expenseList ->
            val expenseListData = expenseList.data
            if (expenseListData != null && !expenseList.hasErrors() && expenseList.exception == null) {
                fetchFailed.value = false
                val tabs = expenseListData.fetchSpenderExpenseList.content.apiExpenseEGDSTabs
                primaryButton.value =
                    expenseListData.fetchSpenderExpenseList.header.primaryButton
                loadTabs(tabs)
            } else {
                onRetryRequested()
            }
        }
    }

    /**
     * Same guard pattern as refreshExperienceData but with its own flag, so a load and a refresh
     * can run at the same time.
     */
    fun fetchExperienceData() {
        if (experienceLoading.value == true) return
        viewModelScope.launch {
            experienceLoading.value = true
            fetchExpenseList()
            experienceLoading.value = false
        }
    }
}
