/*
 * Runs the expense landing against a BackendServer this class starts and stops itself, not through
 * the rule, since the second test stops the server mid-test and points the app at a new one. The
 * first test checks the summary by tab and that the list button opens the list; the second checks
 * the error shown on a failed load and the Refresh that follows.
 */
package com.dravavo.app.expense

import com.dravavo.app.start.AppTestRunner
import com.dravavo.app.start.Backend
import com.dravavo.app.start.ComposeScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import renteLio.n1spo6.me9bK9.efYR44.ExpenseLandingActivity
import renteLio.n1spo6.me9bK9.efYR44.ExpenseListActivity
import stubs.backend.BackendServer

/** The expense landing: it sums the expenses up by tab and opens the list. */
@RunWith(AppTestRunner::class)
class ExpenseLandingActivityTest {

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        // Backend.start both starts the server and points the application at it before each test.
        backend = Backend.start(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun showsTheSummaryAndOpensTheList() {
        val activity = Robolectric.buildActivity(ExpenseLandingActivity::class.java).setup().get()
        val root = activity.window.decorView
        ComposeScreen.settle(root, 5000)

        val texts = ComposeScreen.texts(root)
        // The Open tab sums 3 expenses to EUR 109.30; the Submitted tab shows CHF 500.50 and EUR
        // 67.80.
        assertTrue(texts.toString(), texts.containsAll(listOf("Open", "3 expenses", "EUR 109.30", "Submitted", "CHF 500.50", "EUR 67.80")))

        assertTrue(ComposeScreen.click(root, "View expenses"))
        assertEquals(ExpenseListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aFailedLoadOffersToTryAgain() {
        // Stopping the server before the screen is built makes its first load fail.
        backend.stop()
        val activity = Robolectric.buildActivity(ExpenseLandingActivity::class.java).setup().get()
        val root = activity.window.decorView
        ComposeScreen.settle(root, 5000)
        assertTrue(ComposeScreen.texts(root).contains(activity.getString(com.dravavo.app.R.string.general_service_error)))

        // Port 0 lets the server pick a free port; pointAt then moves the application to it.
        backend = BackendServer().start(0)
        Backend.pointAt(RuntimeEnvironment.getApplication(), backend)
        // The view model is given a client built for the activity before Refresh, so the retry
        // goes to the new server.
        activity.viewModel.apolloClient = unnamed.DialogFactory(activity)
        assertTrue(ComposeScreen.click(root, "Refresh"))
        // No settle follows the click, so the list button's text must already show once the click
        // returns.
        assertTrue(ComposeScreen.texts(root).contains("View expenses"))
    }
}
