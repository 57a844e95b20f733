/*
 * Covers the expense details screen and the back end's receipt pages it shows. The first test
 * follows a list card to ExpenseDetailsActivity and checks the page URL and bearer header. The
 * second picks a file through the landing's document picker and then drives the details page's
 * receipt form by posting to it. The third answers the picker on a recreated landing, and the last
 * calls the page without a session. fetch sends a GET when form is null and a form POST otherwise,
 * so the pages' forms are exercised without a browser.
 */
package com.dravavo.app.expense

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.dravavo.app.R
import com.dravavo.app.notification.Session
import com.dravavo.app.start.AppTestRunner
import com.dravavo.app.start.Backend
import com.dravavo.app.start.ComposeScreen
import elrolia.cYYl96.wCJe34.c3wQw5.ExpenseDetailsActivity
import java.io.File
import java.net.URL
import org.junit.Rule
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import renteLio.n1spo6.me9bK9.efYR44.ExpenseLandingActivity
import renteLio.n1spo6.me9bK9.efYR44.ExpenseListActivity

/**
 * An expense's details: a card of the list opens its page, which shows its receipt or adds one that
 * the landing's "Add receipt" uploaded.
 */
@RunWith(AppTestRunner::class)
class ExpenseDetailsTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val backend = Backend.Started()

    @Test
    fun aCardOpensTheExpensePageWithItsReceipt() {
        // The token is kept to compare it with the web view's Authorization header.
        val token = Session.authenticate(backend, "anna.berg", "Fjord-2031").accessToken
        val list = Robolectric.buildActivity(ExpenseListActivity::class.java).setup().get()
        ComposeScreen.settle(list.window.decorView, 5000)
        // Clicking the merchant's text on its card starts the details screen; the started intent
        // is read rather than shown.
        assertTrue(ComposeScreen.click(list.window.decorView, "Cafe Central"))
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(ExpenseDetailsActivity::class.java.name, intent.component!!.className)

        val details = open(intent)
        val page = shadowOf(details.webView).lastLoadedUrl
        // E-1003 is the expense behind the Cafe Central card.
        assertEquals(backend.baseUrl + "expense/details/E-1003", page)
        val headers = shadowOf(details.webView).lastAdditionalHttpHeaders
        assertEquals("Bearer $token", headers["Authorization"])

        val shown = fetch(page, headers, null)
        assertTrue(shown.contains("Cafe Central") && shown.contains("EUR 23.40") && shown.contains("Receipt cafe-central.jpg"))
        // The receipt page is fetched without headers and shows the expense's total.
        assertTrue(fetch(backend.baseUrl + "expense/receipts/E-1003", emptyMap(), null).contains("Total EUR 23.40"))
    }

    @Test
    fun aReceiptPickedOnTheLandingIsAddedToTheExpenseAndOpens() {
        val token = Session.authenticate(backend, "anna.berg", "Fjord-2031").accessToken
        val landing = Robolectric.buildActivity(ExpenseLandingActivity::class.java).setup().get()
        ComposeScreen.settle(landing.window.decorView, 5000)
        assertTrue(ComposeScreen.click(landing.window.decorView, "Add receipt"))
        // Add receipt starts a document picker for a result; the request is taken from the queue
        // so the test can answer it.
        val picker = shadowOf(landing).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)

        // The picker answers with a small image.
        val image = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10, 0, -1, 0x7f)
        // Written into the app's cache dir so the picker's answer is a plain file URI; the file
        // name is what the back end lists later.
        val file = File(app.cacheDir, "taxi-receipt.png").apply { writeBytes(image) }
        // receiveResult matches the pending request by its intent and delivers RESULT_OK with the
        // file's URI.
        shadowOf(landing).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        Session.await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(landing.getString(R.string.receipt_uploaded), ShadowToast.getTextOfLatestToast())

        // The expense without a receipt offers the upload; its page's form adds it.
        val page = backend.baseUrl + "expense/details/E-1004"
        // E-1004 has no receipt yet, and the uploaded file is offered as an option in its form.
        assertTrue(fetch(page, mapOf("Authorization" to "Bearer $token"), null).contains("<option>taxi-receipt.png</option>"))
        // The posts walk the form's checks in turn: an empty file name, a file that was never
        // uploaded, a token that is not the session's, then the valid request.
        assertTrue(fetch("$page/receipt", emptyMap(), "token=$token&file=").contains("Choose the receipt's file."))
        assertTrue(fetch("$page/receipt", emptyMap(), "token=$token&file=other.png").contains("Upload the receipt first."))
        assertTrue(fetch("$page/receipt", emptyMap(), "token=stolen&file=taxi-receipt.png").contains("Please sign in again."))
        val after = fetch("$page/receipt", emptyMap(), "token=$token&file=taxi-receipt.png")
        assertTrue(after.contains("Receipt taxi-receipt.png") && !after.contains("No receipt yet"))

        // Opening the receipt shows the image.
        assertTrue(fetch(backend.baseUrl + "expense/receipts/E-1004", emptyMap(), null).contains("<img src=\"/expense/receipts/E-1004/image\">"))
        // The image is read with no headers and must equal the bytes written at the start.
        val shown = URL(backend.baseUrl + "expense/receipts/E-1004/image").openStream().use { it.readAllBytes() }
        assertArrayEquals(image, shown)
    }

    @Test
    fun aReceiptPickedWhileTheLandingIsRecreatedIsStillUploaded() {
        Session.authenticate(backend, "anna.berg", "Fjord-2031")
        val controller = Robolectric.buildActivity(ExpenseLandingActivity::class.java).setup()
        ComposeScreen.settle(controller.get().window.decorView, 5000)
        assertTrue(ComposeScreen.click(controller.get().window.decorView, "Add receipt"))
        val picker = shadowOf(controller.get()).nextStartedActivityForResult

        // The screen turns while the picker is open; the picker answers the new screen.
        val landing = controller.recreate().get()
        val file = File(app.cacheDir, "hotel-receipt.png").apply { writeBytes(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())) }
        shadowOf(landing).callOnActivityResult(picker.requestCode, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        Session.await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(landing.getString(R.string.receipt_uploaded), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutASessionThePageIsRefused() {
        val page = backend.baseUrl + "expense/details/E-1003"
        // No Authorization header is sent, so the page asks to sign in.
        assertTrue(fetch(page, emptyMap(), null).contains("Please sign in again."))
    }

    /** Starts the details screen and waits until its presenter has loaded the page. */
    private fun open(intent: Intent): ExpenseDetailsActivity {
        val activity = Robolectric.buildActivity(ExpenseDetailsActivity::class.java, intent).setup().get()
        // Returns only once the presenter has loaded a URL, so callers can read it at once.
        Session.await { shadowOf(activity.webView).lastLoadedUrl != null }
        return activity
    }

    /**
     * The form content type is passed even for a GET, where there is no body.
     */
    private fun fetch(url: String, headers: Map<String, String>, form: String?): String =
        Session.call(if (form == null) "GET" else "POST", url, headers, "application/x-www-form-urlencoded", form)
}
