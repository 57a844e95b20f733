/*
 * Stand-in for the messaging SDK's configuration types in the package its callers name (not in
 * the first commit, served by no registry), written from unnamed.ChatConfiguration and
 * MessagingInappLauncher.
 */
package unnamed

import java.net.URL

interface ChatCoreConfiguration {
    val serviceAPI: URL
    val organizationId: String
    val developerName: String
    val isUserVerificationRequired: Boolean
    val remoteLocaleMap: Map<String, String>
}

/** How the chat opens the links of messages. */
enum class UrlDisplayMode { Default, InlineBrowser, ExternalBrowser }

/** The session settings of a UI client; the chat sends none of its own. */
class SessionConfig {
    companion object {
        val defaultConfig = SessionConfig()
    }
}

/** The open and close transition of the chat screen, set by the screen. */
class TransitionState

/** The number of messages of a conversation that the traveller has not seen. */
data class UnreadMessagesResult(val count: Int)
