/*
 * Drives the expense list view model against a back end that Backend starts before each test and
 * stops after it. setUp wires the view model's client, menu handler and analytics by hand, load
 * runs the fetch, and titles reads the cards a tab shows after filtering. Each test loads first,
 * because tabs and the filtered cards are only set by the fetch. It then changes pills or criteria
 * through the view model and reads the result back.
 */
package com.dravavo.app.expense

import androidx.compose.runtime.mutableStateOf
import org.robolectric.RuntimeEnvironment
import com.dravavo.app.common.interceptor.AppUrlHandler
import com.dravavo.app.start.AppTestRunner
import com.dravavo.app.start.Backend
import com.dravavo.apollographql.fragment.ApiEGDSBasicOption
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import renteLio.n1spo6.me9bK9.efYR44.ExpenseListViewModel
import stubs.backend.BackendServer
import unnamed.ActionMapper2
import unnamed.AnalyticsManager
import unnamed.DialogFactory
import unnamed.TripActionItem

/** The expense list job: load the list from the back end, refresh it and filter it. */
@RunWith(AppTestRunner::class)
class ExpenseListViewModelTest {

    private lateinit var backend: BackendServer
    private lateinit var viewModel: ExpenseListViewModel

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // The returned server is kept so that tearDown, or a test that restarts it, can stop it.
        backend = Backend.start(context)
        // What the app's component injects into the view model.
        viewModel = ExpenseListViewModel().apply {
            apolloClient = DialogFactory(context)
            menuHandler = ActionMapper2(AppUrlHandler())
            analyticsManager = AnalyticsManager()
        }
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * runBlocking holds the test thread until fetchExpenseList returns, so the assertions that
     * follow see the loaded tabs or the failure flag.
     */
    private fun load() = runBlocking { viewModel.fetchExpenseList() }

    /**
     * Reads the titles in display order; the !! throws if the tab's filtered cards were never set,
     * so call it only after load.
     */
    private fun titles(tab: ExpenseListViewModel.ExpenseTab) =
        tab.filteredTripListCards.value!!.map { it.title.text }

    @Test
    fun listsTheExpensesOfEachTabFromTheBackEnd() {
        load()

        val tabs = viewModel.tabs.value!!
        assertEquals(listOf("Open", "Submitted"), tabs.map { it.label })
        // The second tab starts selected; the checks below read the first tab's cards all the
        // same.
        assertEquals(1, viewModel.selectedTabIndex.value)
        assertEquals(listOf("Cafe Central", "City Taxi", "Office Supplies Ltd"), titles(tabs[0]))
        assertEquals(listOf("Draft", "Receipt missing"), tabs[0].quickFilters.map { it.apiEGDSStandardPill!!.primary })
        assertEquals("Add receipt", viewModel.primaryButton.value!!.apiPrimaryButton.primary)
        assertFalse(viewModel.fetchFailed.value!!)
    }

    @Test
    fun quickFilterPillAndCriteriaMustAllMatch() {
        load()
        val open = viewModel.tabs.value!![0]

        // The pill's state is set directly, then refreshFilters recomputes the cards; with this
        // pill alone, three cards become two.
        open.selectedQuickFilters[0] = mutableStateOf(true) // the "Draft" pill
        viewModel.refreshFilters(open)
        assertEquals(listOf("Cafe Central", "Office Supplies Ltd"), titles(open))

        val meals = open.searchCriteriaList[0].apiEGDSBasicSelect!!.options
            .map { it.apiEGDSBasicOption!! }.first { it.value == "Meals" }
        // The criterion and the pill must both hold: of the two cards the pill keeps, only the one
        // in the Meals category stays.
        viewModel.updateSearchCriteria(open, "category", meals)
        assertEquals(listOf("Cafe Central"), titles(open))
        assertFalse(open.displayEmptyState.value!!)

        // An option that no card matches leaves an empty list, and only then does
        // displayEmptyState turn true.
        viewModel.updateSearchCriteria(open, "category", ApiEGDSBasicOption("Taxi", null, "Taxi"))
        assertEquals(emptyList<String>(), titles(open))
        assertTrue(open.displayEmptyState.value!!)

        // The pill is turned off apart from clearFilters and the cards are refreshed again, so the
        // final count of three is read with no criterion and no pill selected.
        viewModel.clearFilters(open)
        open.selectedQuickFilters[0] = mutableStateOf(false)
        viewModel.refreshFilters(open)
        assertEquals(3, titles(open).size)
    }

    @Test
    fun choosingTheSelectedOptionAgainRemovesTheCriterion() {
        load()
        val open = viewModel.tabs.value!![0]

        // The option's second argument differs between the two calls: false adds the Meals
        // criterion and leaves one card, while true, as for an option already chosen, drops it and
        // brings back all three.
        viewModel.updateSearchCriteria(open, "category", ApiEGDSBasicOption("Meals", false, "Meals"))
        assertEquals(listOf("Cafe Central"), titles(open))
        viewModel.updateSearchCriteria(open, "category", ApiEGDSBasicOption("Meals", true, "Meals"))
        assertEquals(3, titles(open).size)
    }

    @Test
    fun aFailedLoadIsMarkedAndASuccessfulOneClearsIt() {
        // Stopping the server before the first load makes the fetch fail, which sets fetchFailed
        // and leaves tabs as an empty list rather than null.
        backend.stop()
        load()
        assertTrue(viewModel.fetchFailed.value!!)
        assertTrue(viewModel.tabs.value!!.isEmpty())

        // The new server replaces the field so that tearDown stops it; pointAt runs before the new
        // apolloClient is built, so that client is made after the app points at the restarted
        // server.
        backend = BackendServer().start(0)
        Backend.pointAt(RuntimeEnvironment.getApplication(), backend)
        viewModel.apolloClient = DialogFactory(RuntimeEnvironment.getApplication())
        load()
        assertFalse(viewModel.fetchFailed.value!!)
        assertEquals(2, viewModel.tabs.value!!.size)
    }

    @Test
    fun theAddReceiptButtonMapsToItsUploadQuery() {
        load()
        val action = viewModel.primaryButton.value!!.apiPrimaryButton.action!!.apiAction

        // resolve turns the button's action into a TripActionItem; the expected item carries the
        // query name, no parameters and the action's key.
        val mapped = viewModel.menuHandler.resolve(action, null)

        assertEquals(TripActionItem.QueryWithParamsV2("uploadReceipt", emptyList(), "expense.list.addReceipt"), mapped)
    }
}
