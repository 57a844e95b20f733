/*
 * Checks the other chat route: once the contact information is fetched and chat settings exist,
 * the home's chat item starts DravavoChatActivity, which renders the back end's conversation page
 * as HTML data in its page view, not through a URL load.
 */
package com.dravavo.app.chat

import com.dravavo.app.R
import com.dravavo.app.helpcenter.chat.DravavoChatActivity
import com.dravavo.app.home.HomeActivity
import com.dravavo.app.manager.DravavoApplication
import com.dravavo.app.notification.Session
import com.dravavo.app.start.AppTestRunner
import com.dravavo.app.start.Backend
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The help centre's chat: a user whose chat settings name no messaging client opens the
 * navigation's chat item and gets the help centre's conversation page.
 */
@RunWith(AppTestRunner::class)
@Config(application = DravavoApplication::class)
class HelpCenterChatTest {

    @get:Rule
    val backend = Backend.Started("lukas.meyer", "Rhein-4417")

    @Test
    fun theChatItemOpensTheHelpCentresConversationPage() {
        val component = DravavoApplication.getComponent()
        component.agentAssistManager.fetchContactInfo()
        // await blocks until chatSettings is set, so the menu click below sees the settings the
        // back end returns for this user.
        Session.await { component.chatManager.chatSettings != null }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertTrue(shadowOf(home).clickMenuItem(R.id.menu_chat_help))
        // The started intent is read from the shadow, not launched, and is then used to build the
        // chat screen by hand.
        val next = shadowOf(home).nextStartedActivity
        assertEquals(DravavoChatActivity::class.java.name, next.component!!.className)

        val chat = Robolectric.buildActivity(DravavoChatActivity::class.java, next).setup().get()
        assertTrue(chat.isEmbeddedMode())
        // The page arrives through loadDataWithBaseURL, so the test waits for that call; the base
        // URL points at conversation HC-1 under the back end.
        Session.await { shadowOf(chat.pageView).lastLoadDataWithBaseURL != null }
        val page = shadowOf(chat.pageView).lastLoadDataWithBaseURL
        assertTrue(page.data, page.data.contains("Hello Lukas, this is conversation HC-1."))
        assertEquals(backend.baseUrl + "helpcenter/v1/conversations/HC-1", page.baseUrl)
        // The agent assist manager is still active after the page opened.
        assertTrue(component.agentAssistManager.isActive)
    }
}
