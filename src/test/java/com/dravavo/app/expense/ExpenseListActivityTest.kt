package com.dravavo.app.expense

import com.dravavo.app.start.AppTestRunner
import com.dravavo.app.start.Backend
import com.dravavo.app.start.ComposeScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import renteLio.n1spo6.me9bK9.efYR44.ExpenseListActivity
import stubs.backend.BackendServer

/** The expense list screen: it shows the list from the back end and filters it as the user picks. */
@RunWith(AppTestRunner::class)
class ExpenseListActivityTest {

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer().start(0)
        Backend.pointAt(RuntimeEnvironment.getApplication(), backend)
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun showsTheExpensesAndFiltersThemByPillAndCriterion() {
        val activity = Robolectric.buildActivity(ExpenseListActivity::class.java).setup().get()
        val root = activity.window.decorView
        ComposeScreen.settle(root, 5000)
        val texts = { ComposeScreen.texts(activity.requireViewById(com.dravavo.app.R.id.expense_list_compose)) }

        assertTrue(texts().toString(), texts().containsAll(listOf("Open", "Submitted", "Cafe Central", "City Taxi", "Office Supplies Ltd")))

        assertTrue(ComposeScreen.click(root, "Receipt missing"))
        assertTrue(texts().contains("City Taxi"))
        assertFalse(texts().contains("Cafe Central"))

        assertTrue(ComposeScreen.click(root, "Receipt missing"))
        assertTrue(ComposeScreen.click(root, "Filters"))
        assertTrue(ComposeScreen.click(root, "Meals"))
        assertFalse(texts().contains("Office Supplies Ltd"))
        assertTrue(ComposeScreen.click(root, "Dismiss"))
        assertEquals(listOf("Cafe Central"), texts().filter { it in listOf("Cafe Central", "City Taxi", "Office Supplies Ltd") })
    }
}
