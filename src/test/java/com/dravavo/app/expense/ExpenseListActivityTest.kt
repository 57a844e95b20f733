/*
 * Builds ExpenseListActivity against the rule's back end and reads texts only inside the
 * expense_list_compose view. The first test turns the Receipt missing pill on and off, then
 * applies a Meals criterion in the Filters sheet. The second drags a finger down the list in 16 ms
 * steps while a coroutine counts each time refreshing turns true, and expects exactly one reload.
 */
package com.dravavo.app.expense

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.dravavo.app.R
import java.time.Duration
import kotlinx.coroutines.MainScope
import com.dravavo.app.start.AppTestRunner
import com.dravavo.app.start.Backend
import com.dravavo.app.start.ComposeScreen
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import renteLio.n1spo6.me9bK9.efYR44.ExpenseListActivity

/** The expense list screen: it shows the list from the back end and filters it as the user picks. */
@RunWith(AppTestRunner::class)
class ExpenseListActivityTest {

    @get:Rule
    val backend = Backend.Started()

    @Test
    fun showsTheExpensesAndFiltersThemByPillAndCriterion() {
        val activity = Robolectric.buildActivity(ExpenseListActivity::class.java).setup().get()
        val root = activity.window.decorView
        ComposeScreen.settle(root, 5000)
        // A lambda, so each call reads the list as it is after the latest click.
        val texts = { ComposeScreen.texts(activity.requireViewById(R.id.expense_list_compose)) }

        assertTrue(texts().toString(), texts().containsAll(listOf("Open", "Submitted", "Cafe Central", "City Taxi", "Office Supplies Ltd")))

        // The pill leaves only expenses without a receipt: City Taxi stays and Cafe Central goes.
        assertTrue(ComposeScreen.click(root, "Receipt missing"))
        assertTrue(texts().contains("City Taxi"))
        assertFalse(texts().contains("Cafe Central"))

        // A second click turns the pill off, so the Meals check starts from the full list.
        assertTrue(ComposeScreen.click(root, "Receipt missing"))
        assertTrue(ComposeScreen.click(root, "Filters"))
        assertTrue(ComposeScreen.click(root, "Meals"))
        assertFalse(texts().contains("Office Supplies Ltd"))
        assertTrue(ComposeScreen.click(root, "Dismiss"))
        // Once the sheet is dismissed, Cafe Central is the only one of the three names left.
        assertEquals(listOf("Cafe Central"), texts().filter { it in listOf("Cafe Central", "City Taxi", "Office Supplies Ltd") })
    }

    /** A pull down the list, as a finger makes it, refreshes the list once. */
    @Test
    fun pullingTheListDownReloadsIt() {
        val activity = Robolectric.buildActivity(ExpenseListActivity::class.java).setup().get()
        val root = activity.window.decorView
        ComposeScreen.settle(root, 5000)
        var loads = 0
        // Started before the gesture so no true value is missed; each true value counts as one
        // load.
        val watcher = MainScope().launch { activity.viewModel.refreshing.collect { if (it) loads++ } }

        val list = activity.requireViewById<View>(R.id.expense_list_compose)
        // The touch runs down the middle of the list's width.
        val x = list.width / 2f
        var time = SystemClock.uptimeMillis()
        // Each event gets the running time and is followed by 16 ms of main-looper time, so the
        // gesture is paced at one event every 16 ms.
        fun touch(action: Int, y: Float) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
            time += 16
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        touch(MotionEvent.ACTION_DOWN, 300f)
        // 30 moves of 20 px take the finger from 300 to 900 px, where the UP lands.
        for (step in 1..30) touch(MotionEvent.ACTION_MOVE, 300f + step * 20f)
        touch(MotionEvent.ACTION_UP, 900f)
        ComposeScreen.settle(root, 5000)
        // Cancelled before the assertion so the count can no longer change.
        watcher.cancel()

        // One pull must give exactly one refresh, not one per move event.
        assertEquals(1, loads)
        assertTrue(ComposeScreen.texts(root).contains("Cafe Central"))
    }
}
