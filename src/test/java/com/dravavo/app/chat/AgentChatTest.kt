/*
 * Drives the travel-agent chat end to end against the started back end. openChat taps the
 * navigation's chat item on a FeedbackActivity, checks that the next intent targets
 * MessagingInappActivity, and builds that screen. Each test then types into and clicks the Compose
 * form by its visible labels, and reads every text on screen after letting it settle. The first
 * test fills the pre-chat form, waits for the greeting, sends a message and checks the formatted
 * reply. The second submits wrong and empty fields and checks the error strings.
 */
package com.dravavo.app.chat

import android.content.Intent
import com.dravavo.app.R
import com.dravavo.app.activity.FeedbackActivity
import com.dravavo.app.manager.DravavoApplication
import com.dravavo.app.notification.Session
import com.dravavo.app.start.AppTestRunner
import com.dravavo.app.start.Backend
import com.dravavo.app.start.ComposeScreen
import com.salesforce.android.smi.ui.MessagingInappActivity
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The chat with a travel agent: the navigation's chat item opens the messaging screen for the
 * company's deployment; the pre-chat form checks its fields, then messages go to the agent and
 * the agent's Markdown replies show as formatted text.
 */
@RunWith(AppTestRunner::class)
@Config(application = DravavoApplication::class)
class AgentChatTest {

    /**
     * A JUnit rule, so the back end is started around every test with these credentials, and
     * openChat runs against that user.
     */
    @get:Rule
    val backend = Backend.Started("anna.berg", "Fjord-2031")

    /** The chat item of the navigation, as a user taps it; the messaging screen it opens. */
    private fun openChat(): MessagingInappActivity {
        // setup() takes the activity through create, start and resume, so its navigation menu
        // exists before the click.
        val home = Robolectric.buildActivity(FeedbackActivity::class.java,
            FeedbackActivity.createIntent(RuntimeEnvironment.getApplication(), "Home")).setup().get()
        // clickMenuItem is true only when the activity handled the item, so a missing or ignored
        // chat item fails here.
        assertTrue(shadowOf(home).clickMenuItem(R.id.menu_chat_help))
        // The company's messaging deployment comes with the agent assist contact information.
        val next: Intent = Session.awaitStarted(home)
        // The !! fails the test when the intent has no explicit component, before the class name
        // is compared.
        assertEquals(MessagingInappActivity::class.java.name, next.component!!.className)
        val chat = Robolectric.buildActivity(MessagingInappActivity::class.java, next).setup().get()
        // Up to 5000 ms for the Compose content to settle, so the form's labels are there before
        // either test looks for them.
        ComposeScreen.settle(chat.window.decorView, 5000)
        return chat
    }

    @Test
    fun sendsAMessageAndShowsTheAgentsReply() {
        val root = openChat().window.decorView
        assertTrue(ComposeScreen.type(root, "First name", "Anna"))
        assertTrue(ComposeScreen.type(root, "Last name", "Berg"))
        assertTrue(ComposeScreen.type(root, "E-mail", "anna.berg@example.com"))
        assertTrue(ComposeScreen.click(root, "Start chat"))
        // Settling after the click gives the conversation time to start; reading texts before it
        // would miss the greeting.
        ComposeScreen.settle(root, 5000)
        var texts = ComposeScreen.texts(root)
        // texts.toString() as the message prints everything on screen when the greeting is absent.
        assertTrue(texts.toString(), texts.contains("Hello Anna, I am Maria, your travel agent. How can I help you?"))

        assertTrue(ComposeScreen.type(root, "Type a message", "My flight on trip 1200345 is cancelled"))
        assertTrue(ComposeScreen.click(root, "Send"))
        ComposeScreen.settle(root, 5000)
        texts = ComposeScreen.texts(root)
        assertTrue(texts.toString(), texts.contains("My flight on trip 1200345 is cancelled"))
        // The reply's Markdown (a quote, bold and italics) shows without its marks.
        assertTrue(texts.toString(), texts.any { it.startsWith("I am opening trip 1200345.") && it.contains("I will write to anna.berg@example.com.") })
        // No shown text may keep a bold mark or begin with a quote marker, which would mean the
        // Markdown was shown raw.
        assertFalse(texts.toString(), texts.any { it.contains("**") || it.startsWith("> ") })
    }

    @Test
    fun thePreChatFormChecksItsFields() {
        val chat = openChat()
        val root = chat.window.decorView
        // An e-mail with no domain and a trip number with a dash; first and last name are left
        // empty.
        assertTrue(ComposeScreen.type(root, "E-mail", "anna.berg"))
        assertTrue(ComposeScreen.type(root, "Trip number", "12-00"))
        assertTrue(ComposeScreen.click(root, "Start chat"))
        val texts = ComposeScreen.texts(root)
        // Exactly two required-field errors are expected, one for each empty name field.
        assertEquals(texts.toString(), 2, texts.count { it == chat.getString(R.string.prechat_error_required) })
        assertTrue(texts.toString(), texts.contains(chat.getString(R.string.prechat_error_email)))
        assertTrue(texts.toString(), texts.contains(chat.getString(R.string.prechat_error_number)))
        // No conversation starts while a field is wrong.
        assertTrue(texts.contains(chat.getString(R.string.prechat_title)))

        // The errors follow the input once the form was checked.
        assertTrue(ComposeScreen.type(root, "E-mail", "anna.berg@example.com"))
        // Only the e-mail is retyped and Start chat is not clicked again, so the error must clear
        // from the input alone.
        assertFalse(ComposeScreen.texts(root).contains(chat.getString(R.string.prechat_error_email)))
    }
}
